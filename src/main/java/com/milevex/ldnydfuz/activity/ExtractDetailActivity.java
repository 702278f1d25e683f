/*
 * Shows the user's withdrawal records as a list that grows a page at a time. onCreate requests the
 * first page. Each time the scroll view reports reaching its bottom, the listener asks for the
 * next page, and the Retrofit callback appends the answer to the list the adapter draws from. The
 * loading flag, the latest page and the accumulated list are shared between the scroll listener
 * and the callback, and together they decide whether another request may start.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.CashRecordListbean;
import com.milevex.ldnydfuz.madapter.ExtractDetailAdapter;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.ScrollBottomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

/**
 * 提现明细表
 */

public class ExtractDetailActivity extends HttpActivity {

    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollBottomScrollView scrollView;
    /**
     * Paging state: the first request sends page 0, then each scroll to the bottom sends the
     * number of rows shown, so page goes 0, 10, 20, 30 while pageSize stays 10. loading holds
     * further scrolls until the pending page answers.
     */
    private boolean loading;
    private int mindex = 0;
    private String limitTime="";
    private int mpageSize=10;
    private ExtractDetailAdapter extractDetailAdapter;
    /**
     * Holds only the most recently received page; once a page comes back empty, the scroll check
     * below stops asking for more.
     */
    private List<CashRecordListbean.DataBean.CashListBean> cashListBeans=new ArrayList<>();
    /**
     * Every row received so far, in arrival order; the adapter is built over this list, and its
     * size is the offset of the next page.
     */
    private List<CashRecordListbean.DataBean.CashListBean> addcashListBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_detail);
        ButterKnife.bind(this);
        addTitleName("提现明细");
        extractDetailAdapter=new ExtractDetailAdapter(this, addcashListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(extractDetailAdapter);
        // No scroll can fire a request before this first page answers, because the latest-page
        // list is still empty until then.
        PostDate(mindex);
        initLoadMoreListener();
    }
    private void PostDate(int point){
        Map<String, Object> map = new HashMap<>();
        map.put("page", point);
        map.put("pageSize", mpageSize);
        updateCashRecordList(map);
    }

    private void updateCashRecordList(Map<String, Object> map) {
        HttpModel.netApi().cashRecordList(UserSp.getInstance().getTO_KEN(),map)
                .enqueue(new Callback<CashRecordListbean>() {
                    @Override
                    public void onResponse(Call<CashRecordListbean> call, Response<CashRecordListbean> response) {
                        // Cleared before any other check, so a null body, an error code or a good
                        // answer all let the next scroll start a request.
                        loading = false;
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode()==200){
                            CashRecordListbean.DataBean data=response.body().getData();
                            if (data!=null){
                                // Replacing the latest page and then appending it keeps the
                                // accumulated list growing, while the scroll check looks only at
                                // the newest page.
                                cashListBeans.clear();
                                cashListBeans.addAll(data.getCashList());
                                addcashListBeans.addAll(cashListBeans);
                                extractDetailAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // The string concatenation turns a null message into the text "null"
                            // rather than passing null to the toast.
                            XToast.make(response.body().getMsg()+"").show();
                        }
                    }
                    @Override
                    public void onFailure(Call<CashRecordListbean> call, Throwable t) {
                        loading = false;
                        XToast.make("网络开小差啦...").show();
                    }
                });
    }
    private void initLoadMoreListener() {
        scrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Example: after pages of 10 and 3 rows, the latest page holds 3, so the next
                // scroll asks for page 13; if that comes back empty, no further request is sent.
                if (cashListBeans.size() >= 1 && !loading) {
                    loading = true;
                    mindex = addcashListBeans.size();
                    PostDate(mindex);

                }
            }
        });
    }
}
