/*
 * Lets the user pick one of two feedback categories and submit a text message through
 * AddFeedBackPresenter. Tapping either a row layout or its radio button sets the same category
 * code. Submit checks the text, shows loading and hands a request map to the presenter. The
 * presenter reports back through addFeedBacksuccese or addFeedBackerror. Both hide loading, and
 * only success closes the screen.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.minterface.AddFeedBackinterface;
import com.milevex.ldnydfuz.presenter.AddFeedBackPresenter;

import java.util.HashMap;
import java.util.Map;

import toast.XToast;

public class AddFeedBackActivity extends HttpActivity implements AddFeedBackinterface{
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.radio_dysfunction)
    RadioButton radiodysfunction;
    @BindView(R.id.radio_else_issue)
    RadioButton radioElseIssue;
    //接口1 功能障碍 2其他问题
    private int type=1;
    /**
     * Holds the trimmed text read at submit time.
     */
    private String editconten="";

    private AddFeedBackPresenter addFeedBackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feed_back);
        ButterKnife.bind(this);
        addTitleName("意见反馈");
        addFeedBackPresenter=new AddFeedBackPresenter(this,this);
    }

    //设置监听
    @OnClick({R.id.dysfunction_layout, R.id.else_issue_layout,R.id.hand_in,R.id.radio_dysfunction,R.id.radio_else_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dysfunction_layout:
            case R.id.radio_dysfunction:
                // Both buttons are set by hand, so exactly one stays checked whichever view was
                // tapped, and type always matches the checked one.
                radioElseIssue.setChecked(false);
                radiodysfunction.setChecked(true);
                type=1;
                break;
            case R.id.else_issue_layout:
            case R.id.radio_else_issue:
                radioElseIssue.setChecked(true);
                radiodysfunction.setChecked(false);
                type=2;
                break;
            case R.id.hand_in:
                editconten=contentEdit.getText().toString().trim();
                // Category 1 accepts blank text and sends an empty string. Category 2 needs
                // content: with blank text it shows a prompt and returns before loading is shown.
                if(type==1){
                    if(editconten.equals("")||editconten==null){
                        editconten="";
                    }
                }else {
                    if(editconten.equals("")||editconten==null){
                        XToast.make("请输入您的问题或建议").show();
                        return;
                    }
                }
                showLoading();
                //交给p
                Map<String,Object> map=new HashMap<>();
                map.put("type",type);
                map.put("content",editconten);
                // appType is fixed at 2 for every request from this screen.
                map.put("appType",2);
                addFeedBackPresenter.addFeedBack(map);
                break;

        }
    }

    /**
     * 添加意见反馈
     */
    @Override
    public void addFeedBacksuccese() {
        dismissLoading();
        finish();
    }

    @Override
    public void addFeedBackerror() {
        // On error the screen stays open with its input, so the user can submit again.
        dismissLoading();
    }
}
