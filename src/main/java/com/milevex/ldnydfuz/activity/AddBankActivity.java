/*
 * Collects a cardholder name, card number and bank name from three text fields and posts them to
 * the server to add a bank card. A click on the submit button checks the fields in order and stops
 * at the first empty one with a prompt. Only when all three have text does it show a loading
 * indicator and send the request with the stored user token. Every callback path hides the
 * indicator, and a successful result closes the screen.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class AddBankActivity extends HttpActivity {
    @BindView(R.id.holder_edit)
    EditText holderEdit;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.bankaddress_edit)
    EditText bankaddressEdit;
    /**
     * The three values are trimmed input captured at click time; PostaddBankInfo reads them, so
     * they must be set before it runs.
     */
    private String mholder = "";
    private String maccount = "";
    private String mbankaddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);
        addTitleName("添加银行卡");

    }

    /**
     * 添加银行卡
     */
    private void PostaddBankInfo(){
        Map<String,Object> map=new HashMap<>();
        map.put("holder",mholder);
        map.put("bankaddress",mbankaddress);
        map.put("account",maccount);
        // Code 200 closes the screen, and any other code shows the server message. A network
        // failure hides the loading and shows a network message.
        HttpModel.netApi().addBankInfo(UserSp.getInstance().getTO_KEN(),map).enqueue(new Callback<LdnsmNodatebean>() {
            @Override
            public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                dismissLoading();
                // Retrofit gives no body for a non-successful HTTP status, so this path shows a
                // generic network prompt instead of dereferencing null.
                if (response.body() == null) {
                    XToast.make("网络异常，请重试...").show();
                    return;
                }
                    if (response.body().getCode()==200){
                        XToast.make("添加成功").show();
                        AddBankActivity.this.finish();
                    }else {
                        XToast.make(response.body().getMsg()+"").show();
                    }

            }

            @Override
            public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                XToast.make("网络开小差啦...").show();
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.put_in)
    public void onViewClicked() {
        mholder=holderEdit.getText().toString().trim();
        // Each field is read and checked only after the one before it passes, so with all three
        // blank only the holder-name prompt appears.
        if(mholder!=null&&!mholder.equals("")){
            maccount=accountEdit.getText().toString().trim();
            if (maccount!=null&&!maccount.equals("")){
                mbankaddress=bankaddressEdit.getText().toString().trim();
                if(mbankaddress!=null&&!mbankaddress.equals("")){
                    // Loading is shown here and hidden in every callback of PostaddBankInfo,
                    // including the null-body and failure paths.
                    showLoading();
                    PostaddBankInfo();
                }else {
                    XToast.make("请输入银行名称").show();
                }
            }else {
                XToast.make("请输入卡号").show();
            }
        }else {
            XToast.make("请输入持卡人姓名").show();
        }

    }

}
