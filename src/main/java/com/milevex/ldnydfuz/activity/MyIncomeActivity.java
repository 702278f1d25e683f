/*
 * Shows the logged-in user's income summary and opens the income detail and withdrawal screens.
 * The summary is fetched with the stored token in onCreate and again in every onResume, so it
 * reloads when the user comes back from either screen. Because onResume also follows onCreate, the
 * first opening sends two requests.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.MyIncomebean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class MyIncomeActivity extends HttpActivity {


    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.cashMoney_tv)
    TextView cashMoneyTv;
    @BindView(R.id.priceTotal_tv)
    TextView priceTotalTv;
    @BindView(R.id.countTotal_tv)
    TextView countTotalTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        addTitleName("          我的收入");
        titleFunTv.setText("收入明细");
        updateMyIncome();
    }

    private void updateMyIncome(){
        // The request is asynchronous. Its callback writes to the bound text views, which relies
        // on Retrofit on Android delivering callbacks on the main thread.
        HttpModel.netApi().myIncome(UserSp.getInstance().getTO_KEN()).enqueue(new Callback<MyIncomebean>() {
            @Override
            public void onResponse(Call<MyIncomebean> call, Response<MyIncomebean> response) {
                // A null body ends quietly. onFailure only shows a network message, so on any error
                // the views keep their previous text.
                if (response.body() == null) {
                    return;
                }
                // Code 200 is the only success; any other code shows the server's message as a
                // toast and leaves the views unchanged.
                if (response.body().getCode() == 200) {
                    MyIncomebean dataBean = response.body();
                    if (dataBean != null) {
                        // Prefixing "" shows a missing amount as the text "null".
                        cashMoneyTv.setText("" + dataBean.getData().getCashMoney());
                        priceTotalTv.setText("历史收入：¥" + dataBean.getData().getPriceTotal());
                        countTotalTv.setText("累计接单量：" + dataBean.getData().getCountTotal() + "单");
                    }
                } else {
                    XToast.make("" + response.body().getMsg()).show();
                }

            }

            @Override
            public void onFailure(Call<MyIncomebean> call, Throwable t) {
                XToast.make("网络开小差啦...").show();
            }
        });
    }

    @OnClick({R.id.title_fun_tv, R.id.put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_fun_tv:
                // Both targets open on top of this screen; when the user returns, onResume reloads
                // the summary.
                startActivity(new Intent(this,IncomeDetailActivity.class));
                break;
            case R.id.put_in:
                startActivity(new Intent(this,WithdrawActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMyIncome();
    }
}
