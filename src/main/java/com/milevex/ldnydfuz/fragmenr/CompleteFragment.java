/*
 * Shows a scrolling list of finished orders and loads further pages when the scroll view reaches
 * its bottom. Each request goes through FinishListPresenter. Each answer arrives in
 * updateFinishList, which appends the page to the adapter's list and stores the returned times
 * value for the next request. endEvent clears the loading flag. updatePostDate and onHiddenChanged
 * both restart the list from offset 0, but onHiddenChanged requests as many rows as had been
 * loaded.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.bean.FinishListbean;
import com.milevex.ldnydfuz.madapter.CompleteAdapter;
import com.milevex.ldnydfuz.minterface.FinishListinterface;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.ScrollBottomScrollView;
import com.milevex.ldnydfuz.presenter.FinishListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteFragment extends HttpFragment implements FinishListinterface {


    @BindView(R.id.scrollView)
    ScrollBottomScrollView scrollView;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private CompleteAdapter completeAdapter;
    private FinishListPresenter finishListPresenter;

    /**
     * mindex is sent as "page" but holds an item offset: the number of orders shown. The first
     * scroll sends 10, the second 20, and so on. loading holds further scrolls until the pending
     * page answers, and a failed page is asked for again on the next scroll.
     */
    private int mindex = 0;
    private boolean loading;
    /**
     * The times value from the last answer, sent back as "times" on the next request; every
     * refresh resets it to empty.
     */
    private String limitTime = "";
    private int mpageSize = 10;

    /**
     * listBeans holds only the most recent page and is used to gate load-more; addlistBeans
     * accumulates all pages and is the list given to the adapter.
     */
    private List<FinishListbean.DataBean.ListBean> listBeans = new ArrayList<>();
    private List<FinishListbean.DataBean.ListBean> addlistBeans = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.order_complete_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        finishListPresenter = new FinishListPresenter(this);

        completeAdapter = new CompleteAdapter(getActivity(), addlistBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(completeAdapter);

        // A tap on an order's phone number is handed to Utils.callPhone together with the fragment
        // manager.
        completeAdapter.setitemPhoneinterface(new CompleteAdapter.itemPhoneinterface() {
            @Override
            public void updatePosition(String phone) {
                Utils.callPhone(getContext(), phone, getFragmentManager());
            }
        });

        // The first request sends page 0 with pageSize 10. No loading flag is set here, but the
        // scroll gate stays shut because listBeans is empty until this answer arrives.
        PostDate(mindex);
        initLoadMoreListener();

        return view;

    }

    /**
     * The parameter shadows the field, so the value sent is whatever the caller passes.
     */
    private void PostDate(int mindex) {

        Map<String, Object> map = new HashMap<>();

        map.put("page", mindex);
        map.put("pageSize", mpageSize);
        map.put("times", limitTime);
        finishListPresenter.finishList(map);

    }

    /**
     * Restarts from the first page: the accumulated rows, times and offset are reset. The adapter
     * is only notified when the answer reaches updateFinishList.
     */
    public void updatePostDate() {

        addlistBeans.clear();
        limitTime = "";
        mindex = 0;

        Map<String, Object> map = new HashMap<>();

        map.put("page", mindex);
        map.put("pageSize", mpageSize);
        map.put("times", limitTime);
        finishListPresenter.finishList(map);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        // The null check skips the reload when onHiddenChanged runs before onCreateView has
        // created the presenter.
        if (!hidden && finishListPresenter != null) {

            addlistBeans.clear();
            limitTime = "";


            Map<String, Object> map = new HashMap<>();

            // After scrolling, everything loaded so far comes back in one request: page 0 with
            // pageSize set to the last page's offset plus its size. For example, mindex 20 gives
            // page 0 and pageSize 30.
            // addlistBeans was cleared above, so the result replaces the list.
            if (mindex == 0) {
                map.put("page", mindex);
                map.put("pageSize", mpageSize);
                map.put("times", limitTime);
                finishListPresenter.finishList(map);
            } else {

                map.put("page", 0);
                map.put("pageSize", mindex + mpageSize);
                map.put("times", limitTime);
                finishListPresenter.finishList(map);
            }

        }


    }


    @Override
    public void endEvent() {
        super.endEvent();
        // Clearing loading here reopens the scroll gate once the pending request has ended.
        loading = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initLoadMoreListener() {


        scrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {

                // The gate needs a non-empty last page. An empty answer therefore stops further
                // loading until a refresh fills listBeans again.
                if (listBeans.size() >= 1 && !loading) {

                    loading = true;
                    mindex = addlistBeans.size();
                    PostDate(mindex);
                }

            }
        });

    }

    @Override
    public void updateFinishList(FinishListbean.DataBean dataBean) {

        // Replaces listBeans with this page and appends the page to addlistBeans. With 10 rows
        // shown and a page of 10, the adapter then shows 20.
        limitTime = dataBean.getTimes();
        listBeans.clear();
        listBeans.addAll(dataBean.getList());
        addlistBeans.addAll(listBeans);

        completeAdapter.notifyDataSetChanged();


    }
}
