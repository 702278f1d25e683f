/*
 * Shows system messages in a scrolling list and loads the next batch when the scroll view reaches
 * its bottom. Requests go through SystemListPresenter. Answers arrive in updateSystemList, which
 * appends them to the list held by MsgAdapter and resets the adapter's footer state. endEvent
 * reopens loading. Each time the fragment is shown again, the list restarts from offset 0.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.bean.SystemListbean;
import com.milevex.ldnydfuz.madapter.MsgAdapter;
import com.milevex.ldnydfuz.minterface.SystemListinterfacce;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.ScrollBottomScrollView;
import com.milevex.ldnydfuz.presenter.SystemListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgFragment extends HttpFragment implements SystemListinterfacce {


    @BindView(R.id.scale_scroll_wheel)
    ScrollBottomScrollView scaleScrollWheel;
    @BindView(R.id.msg_recyclerView)
    MaxRecyclerView msgRecyclerView;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;

    Unbinder unbinder;

    private SystemListPresenter systemListPresenter;

    private MsgAdapter msgAdapter;

    /**
     * listBeans holds only the latest answer and gates load-more; addListBeans accumulates all
     * answers and is the list given to MsgAdapter.
     */
    private List<SystemListbean.DataBean.MessageListBean> listBeans = new ArrayList<>();
    private List<SystemListbean.DataBean.MessageListBean> addListBeans = new ArrayList<>();

    private int mindex = 0;
    /** Set while a load-more request is pending; endEvent clears it when any answer arrives. */
    private boolean loading;
    private int mpageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_msg_fragment_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        titleNameTv.setText("消息");

        systemListPresenter = new SystemListPresenter(this);

        // The first request goes out before the adapter is created. The answer is expected later,
        // when msgAdapter already exists.
        PostGetmessageList(mindex, mpageSize);

        msgAdapter = new MsgAdapter(getContext(), addListBeans);

        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        msgRecyclerView.setAdapter(msgAdapter);

        initLoadMoreListener();


        return view;
    }

    private void PostGetmessageList(int mindex, int mpageSize) {

        Map<String, Object> map = new HashMap<>();

        map.put("page", mindex);
        map.put("pageSize", mpageSize);

        systemListPresenter.selectSystemList(map);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateSystemList(List<SystemListbean.DataBean.MessageListBean> listBeans) {


        this.listBeans.clear();
        this.listBeans.addAll(listBeans);
        addListBeans.addAll(this.listBeans);

        // Every answer sets the footer back to NO_LOAD_MORE, ending the LOADING_MORE state set by
        // the scroll listener.
        msgAdapter.changeMoreStatus(MsgAdapter.NO_LOAD_MORE);

    }

    private void initLoadMoreListener() {

        msgAdapter.changeMoreStatus(MsgAdapter.NO_LOAD_MORE);

        scaleScrollWheel.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {

                // An empty latest answer leaves listBeans empty, so further scrolls do nothing
                // until onHiddenChanged reloads.
                if (listBeans.size() >= 1 && !loading) {

                    loading = true;
                    msgAdapter.changeMoreStatus(MsgAdapter.LOADING_MORE);
                    // An item offset sent as "page" with pageSize 10: the number of messages
                    // shown, so the first scroll sends 10, the second 20.
                    mindex = addListBeans.size();
                    PostGetmessageList(mindex, mpageSize);
                }

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Unlike the order list, this refresh does not keep the scrolled-in count: it clears all
        // messages and asks again for offset 0 and 10 items.
        if(!hidden){
            addListBeans.clear();
            mindex = 0;
            mpageSize = 10;
            PostGetmessageList(mindex,mpageSize);
        }
    }

    @Override
    public void endEvent() {
        super.endEvent();
        loading = false;
    }
}
