/*
 * Lists the user's income records, fetching more rows whenever the scroll view reaches its bottom.
 * onCreate asks for page 0 and then registers the bottom listener. The record callback appends
 * each page to the list bound to the adapter and refreshes it. listBeans holds only the newest
 * page and alllistBeans everything received, and the listener reads both, along with the loading
 * flag, before it starts another request.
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
import com.milevex.ldnydfuz.bean.IncomeDetailbean;
import com.milevex.ldnydfuz.madapter.IncomeDetailAdapter;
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
 * 收入明细界面
 */

public class IncomeDetailActivity extends HttpActivity {

    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollBottomScrollView scrollView;
    /**
     * Paging: page is 0 on the first call, then the number of rows shown on each scroll to the
     * bottom, giving 0, 10, 20, 30; pageSize stays 10. loading holds further scrolls until the
     * pending page answers, and a failed page is asked for again on the next scroll.
     */
    private boolean loading;
    private int mindex = 0;
    private String limitTime="";
    private int mpageSize=10;


    private IncomeDetailAdapter incomeDetailAdapter;
    /**
     * Newest page only; an empty one makes the bottom listener stop asking for more.
     */
    private List<IncomeDetailbean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * All rows received, in order; the adapter is built over this list, and its size is the next
     * page offset.
     */
    private List<IncomeDetailbean.DataBean.ListBean> alllistBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        addTitleName("收入明细");
        incomeDetailAdapter=new IncomeDetailAdapter(this,alllistBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(incomeDetailAdapter);
        PostDate(mindex);
        initLoadMoreListener();
    }
    private void PostDate(int point){
        Map<String, Object> map = new HashMap<>();
        map.put("page", point);
        map.put("pageSize", mpageSize);
        updateRecord(map);
    }
    private void updateRecord(Map<String, Object> map) {
        HttpModel.netApi().record(UserSp.getInstance().getTO_KEN(),map)
                .enqueue(new Callback<IncomeDetailbean>() {
                    @Override
                    public void onResponse(Call<IncomeDetailbean> call, Response<IncomeDetailbean> response) {
                        // Reset on every outcome, so a null body or an error code also lets the
                        // next scroll start a request.
                        loading = false;
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode()==200){
                            IncomeDetailbean.DataBean data=response.body().getData();
                            if (data!=null){
                                // Clearing first means the emptiness check in the listener sees
                                // the newest page, not an older one.
                                listBeans.clear();
                                listBeans.addAll(data.getList());
                                alllistBeans.addAll(listBeans);
                                incomeDetailAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // The server message is shown as is; a null message becomes the text
                            // "null" through the concatenation.
                            XToast.make(response.body().getMsg()+"").show();
                        }
                    }
                    @Override
                    public void onFailure(Call<IncomeDetailbean> call, Throwable t) {
                        loading = false;
                        XToast.make("网络开小差啦...").show();
                    }
                });
    }
    private void initLoadMoreListener() {
        scrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Example: after pages of 10, 10 and 4 rows, the newest page holds 4 and the next
                // scroll asks for page 24; an empty reply there ends paging.
                if (listBeans.size() >= 1 && !loading) {
                    loading = true;
                    mindex = alllistBeans.size();
                    PostDate(mindex);

                }
            }
        });
    }
}
