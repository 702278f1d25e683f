/*
 * Lists the signed-in user's bank cards and lets them pick, delete or add one. The list is fetched
 * in onCreate, again on every onResume (for example after returning from AddBankActivity) and
 * after a successful delete. listBeans is shared with the adapter and refilled in place. Tapping a
 * row posts that card's id on the default EventBus and closes the screen.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.BankListbean;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.madapter.BankListAdapter;
import com.othershe.nicedialog.XDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class BankListActivity extends HttpActivity implements BaseAdapter.OnItemClick {

    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This one list instance is given to the adapter and only cleared and refilled, never
     * replaced, so the adapter keeps seeing the current cards.
     */
    private List<BankListbean.DataBean.ListBean> listBeans = new ArrayList<>();
    private BankListAdapter bankListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);

        addTitleName("    选择银行卡");
        titleFunTv.setText("添加");
        bankListAdapter = new BankListAdapter(this, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClick(this);
        // The delete callback receives a row position; the card id is read from listBeans only
        // when the user confirms in the dialog.
        bankListAdapter.setitemDelectinterface(new BankListAdapter.itemDelectinterface() {
            @Override
            public void updatePosition(final int position) {
                new XDialog().setTitle("确认删除")
                        .setBtn1("取消", null)
                        .setBtn2("确认",  new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                Map<String, Object> map = new HashMap<>();
                                // position indexes listBeans as it stands when Confirm is pressed.
                                map.put("id", listBeans.get(position).getId());
                                deleteBankInfo(map);
                            }
                        })
                        .show2bNoMsg(getSupportFragmentManager());
            }
        });
        // onResume also runs right after onCreate, so opening the screen sends this request twice.
        updaBankList();
    }


    @OnClick(R.id.title_fun_tv)
    public void onViewClicked() {    //添加银行卡
        startActivity(new Intent(this, AddBankActivity.class));
    }

    /**
     * 更新银行卡列表
     */
    private void updaBankList() {
        Map<String, Object> map = new HashMap<>();
        // Asks for a single page, page 0 with size 100; no further pages are requested.
        map.put("page", 0);
        map.put("pageSize", 100);
        HttpModel.netApi().bankList(UserSp.getInstance().getTO_KEN(), map)
                .enqueue(new Callback<BankListbean>() {
                    @Override
                    public void onResponse(Call<BankListbean> call, Response<BankListbean> response) {
                        // Retrofit gives a null body for non-2xx replies or bodies it cannot
                        // parse; the list is left unchanged in that case.
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            BankListbean.DataBean dataBean = response.body().getData();
                            // A 200 reply with no data also leaves the current list as it is.
                            if (dataBean != null) {
                                listBeans.clear();
                                listBeans.addAll(dataBean.getList());
                                bankListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the toast.
                            XToast.make("" + response.body().getMsg()).show();
                        }
                    }

                    // A network failure shows a message, and the list keeps its previous contents.
                    @Override
                    public void onFailure(Call<BankListbean> call, Throwable t) {
                        XToast.make("网络开小差啦...").show();
                    }
                });
    }

    /**
     * 删除银行卡
     */
    private void deleteBankInfo(Map<String, Object> objectMap) {
        HttpModel.netApi().deleteBankInfo(UserSp.getInstance().getTO_KEN(), objectMap)
                .enqueue(new Callback<LdnsmNodatebean>() {
                    @Override
                    public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            XToast.make("删除成功").show();
                            // The list is fetched again after a successful delete instead of
                            // removing the row locally, so it matches the server.
                            updaBankList();
                        } else {
                            XToast.make("" + response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                        XToast.make("网络开小差啦...").show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created in onCreate, so this check only passes after the list view has
        // been set up.
        if (bankListAdapter != null) {
            updaBankList();
        }
    }

    @Override
    public void itemClick(View view, int position) {
        // EventBus delivers events by type, so subscribers to Integer receive this card id;
        // finish() then returns to the screen that opened this one.
        Integer id = listBeans.get(position).getId();
        EventBus.getDefault().post(id);
        finish();
    }
}
