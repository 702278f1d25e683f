/*
 * Runs a withdrawal screen. On create, and on resume until a card arrives over EventBus, it loads
 * bank-card info and shows the available amount and the receiving card. A card id posted on
 * EventBus reloads that card. Submit checks the card and the amount, then opens a pay-password
 * bottom sheet, or opens the pay-password setup screen if the user has none. The password callback
 * sends the cash-apply request. The fields id, allMoney and mmoney carry state between the load,
 * the submit and the password callback.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.BankInfobean;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.myView.PayPasswordView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class WithdrawActivity extends HttpActivity implements PayPasswordView.inputPasswordinterface{

    @BindView(R.id.account_tv)
    TextView accountTv;

    @BindView(R.id.money_tv)
    TextView moneyTv;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    /**
     * Available amount as text from the last successful load, shown in moneyTv; the all_tv button
     * copies it into the input.
     */
    private String allMoney = "";
    /**
     * Card id from the last successful bankInfo response. A non-200 response resets it to null.
     * Submit refuses to go on while it is null, and the request sends it as cardId.
     */
    private Integer id = null;//银行卡id
    /**
     * Last non-null card id received through Event; once it is set, onResume stops reloading.
     */
    private Integer ids = null;//银行卡id

    /**
     * Amount read at submit. topaswString later parses it into a BigDecimal, so it is only set on
     * the path that runs the format check.
     */
    private String mmoney = "";

    PayPasswordView payPasswordView;

    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        addTitleName("        提现");
        // Event can only receive posts after this registration; onDestroy undoes it.
        EventBus.getDefault().register(this);
        titleFunTv.setText("提现明细");
        // id is still null here, so the first request sends "id" mapped to null.
        PostDate(this.id);
    }

    /**
     * Runs on the main thread when an Integer is posted. Null posts are ignored; any other value
     * reloads the info for that card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer i) {
        if (i != null) {
            ids = i;
            PostDate(ids);
        }
    }

    /**
     * A null card id still goes into the map under "id"; HashMap accepts null values.
     */
    private void PostDate(Integer ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", ids);
        updatebankInfo(params);
    }

    private void updatebankInfo(Map<String, Object> BodyMap) {
        HttpModel.netApi().bankInfo(UserSp.getInstance().getTO_KEN(), BodyMap)
                .enqueue(new Callback<BankInfobean>() {

                    @Override
                    public void onResponse(Call<BankInfobean> call, Response<BankInfobean> response) {
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            BankInfobean.DataBean bean = response.body().getData();
                            // Fields change only when both data and info are present; otherwise
                            // the previous id and texts stay.
                            if (bean != null) {
                                if (bean.getInfo() != null) {
                                    id = bean.getInfo().getId();
                                    allMoney = bean.getMoney() + "";
                                    moneyTv.setText("可提现金额：" + allMoney + "元");
                                    // Longer accounts show only their last three characters, e.g.
                                    // account "6222001234" shows "234"; three characters or fewer
                                    // are shown whole.
                                    if (bean.getInfo().getAccount().length() > 3) {
                                        accountTv.setText("到账银行卡    " + bean.getInfo().getBankAddress() + "  " + bean.getInfo().getAccount().substring(bean.getInfo().getAccount().length() - 3));
                                    } else {
                                        accountTv.setText("到账银行卡    " + bean.getInfo().getBankAddress() + "  " + bean.getInfo().getAccount());
                                    }
                                }
                            }
                        } else {
                            // Clearing the id makes submit ask the user to choose a card until a
                            // later load succeeds.
                            id = null;
                            XToast.make("" + response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BankInfobean> call, Throwable t) {
                        XToast.make("网络开小差啦...").show();
                    }
                });
    }


    @OnClick({R.id.account_layout, R.id.all_tv, R.id.put_in, R.id.title_fun_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_layout:
                Intent intent = new Intent(this, BankListActivity.class);
                startActivity(intent);
                break;
            case R.id.all_tv:
                editText.setText(allMoney);
                break;
            case R.id.put_in:
                // id comes only from a successful load, so this branch blocks submit before any
                // card info has arrived.
                if (id == null) {
                    XToast.make("请选择银行卡").show();
                } else {
                    // Trimmed before the checks, so surrounding spaces do not fail the format
                    // check.
                    mmoney = editText.getText().toString().trim();
                    if (mmoney == null || mmoney.equals("")) {
                        XToast.make("请输入提现金额").show();
                    } else if (!mmoney.matches("\\d+\\.?\\d*|\\.\\d+")) {
                        // Only digits with at most one decimal point can be sent as the amount.
                        XToast.make("请输入正确的提现金额").show();
                    } else {
                        // Reached only with a card id and an amount such as "12", "12." , "12.5"
                        // or ".5".
                        updateCashApply();
                    }
                }
                break;
            case R.id.title_fun_tv:
                Intent intent1 = new Intent(this, ExtractDetailActivity.class);
                startActivity(intent1);
                break;
        }
    }

    private void updateCashApply() {
        // The stored has-password flag chooses between entering the password here and first
        // setting one up.
        if (UserSp.getInstance().GET_ISHASPWD()) {
            openPayPasswordDialog();
        } else {
            Intent intent1 = new Intent(this, SettingPaypaswActivity.class);
            startActivity(intent1);
        }
    }

    private void openPayPasswordDialog() {
        // Each submit builds a new view and dialog and replaces the previous references; this
        // activity is passed as the password listener.
        payPasswordView = new PayPasswordView(this, this);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Called by PayPasswordView with the entered password. Nothing is sent if no dialog was
     * opened.
     */
    @Override
    public void topaswString(String PasswordString) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("cardId", id);
            // mmoney passed the format check at submit, e.g. "12.50" is sent as the BigDecimal
            // 12.50.
            params.put("money", new BigDecimal(mmoney));
            params.put("pwd", PasswordString);
            HttpModel.netApi().cashApply(UserSp.getInstance().getTO_KEN(), params).enqueue(new Callback<LdnsmNodatebean>() {

                @Override
                public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                    // Dismissed before the body check, so the spinner ends on every response path.
                    dismissLoading();
                    if (response.body() == null) {
                        XToast.make("网络异常，请重试...").show();
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        XToast.make("提现请求已发送，等待后台审核").show();
                        // On success the screen closes; any other code shows the server message
                        // and stays open.
                        finish();
                    } else {
                        XToast.make("" + response.body().getMsg()).show();
                    }
                }

                @Override
                public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                    XToast.make("网络开小差啦...").show();
                    dismissLoading();
                }
            });


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from running when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the last loaded id only while no card id has come through Event; after
        // that, Event's own reload is the source of updates.
        if (ids == null) {
            PostDate(id);
        }
    }
}
