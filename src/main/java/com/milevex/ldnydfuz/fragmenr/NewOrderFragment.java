/*
 * Shows the single pending service order and lets the user accept or decline it. NewTaskPresenter
 * fetches the order into updateNewTask, which fills one of two layouts by order type and stores
 * the order's id and type. The accept and decline buttons send those stored values with a status
 * through the presenter. Its updateServiceStatus callback then fetches again, so the next order or
 * an empty state appears. Fetches also happen on creation, on becoming visible and through
 * updatepostnewTask.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.activity.PhotoViewActivity;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.madapter.IssueDetailsgridViewAdapter;
import com.milevex.ldnydfuz.madapter.RefundOrderDetileAdapter;
import com.milevex.ldnydfuz.minterface.NewTaskinterface;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;
import com.milevex.ldnydfuz.presenter.NewTaskPresenter;
import com.othershe.nicedialog.XDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderFragment extends HttpFragment implements NewTaskinterface {
    Unbinder unbinder;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.linkName)
    TextView linkName;
    @BindView(R.id.linkPhone_layout)
    LinearLayout linkPhoneLayout;

    @BindView(R.id.ht_order_time)
    TextView htOrderTime;
    @BindView(R.id.ht_address)
    TextView htAddress;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.ht_anzhuang_time)
    TextView htAnzhuangTime;
    @BindView(R.id.ht_layout)
    LinearLayout htLayout;
    @BindView(R.id.bt_order_time)
    TextView btOrderTime;
    @BindView(R.id.bt_address)
    TextView btAddress;
    @BindView(R.id.bt_repairlist)
    TextView btRepairlist;
    @BindView(R.id.bt_problem_detail)
    TextView btProblemDetail;
    @BindView(R.id.bt_gridView)
    SourcePanelGlidView btGridView;
    @BindView(R.id.bt_layout)
    LinearLayout btLayout;

    @BindView(R.id.Left_bt)
    TextView LeftBt;
    @BindView(R.id.Right_bt)
    TextView RightBt;
    private NewTaskPresenter newTaskPresenter;
    @BindView(R.id.bt_linkName)
    TextView btLinkName;
    @BindView(R.id.bt_linkPhone_layout)
    LinearLayout btLinkPhoneLayout;
    @BindView(R.id.all_layout)
    LinearLayout all_layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_new_order_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Contact name and phone views in both layouts stay hidden for the whole life of the view.
        linkName.setVisibility(View.GONE);
        linkPhoneLayout.setVisibility(View.GONE);
        btLinkName.setVisibility(View.GONE);
        btLinkPhoneLayout.setVisibility(View.GONE);
        newTaskPresenter = new NewTaskPresenter(this);
        // The fetch starts with loading shown.
        showLoading();
        newTaskPresenter.postnewTask();

        return view;
    }

    /**
     * Lets outside code trigger a refetch. It does nothing while the presenter has not been
     * created.
     */
    public void updatepostnewTask() {
        if (newTaskPresenter != null)
            newTaskPresenter.postnewTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Filled from the most recent order. Both stay null before the first result and are not
     * cleared when a later result is empty.
     */
    private Integer id;
    private Integer type;

    @OnClick({R.id.Left_bt, R.id.Right_bt})
    public void onViewClicked(View view) {

        // A new map is built on each tap and captured by the dialog callback. The status is added
        // only when the user confirms, so cancelling sends nothing.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        switch (view.getId()) {
            case R.id.Left_bt:
                new XDialog().setTitle("暂不接单").setBtn1("取消", null).setBtn2("确认", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        // Status 0 is sent from the left button and 1 from the right, each with
                        // the stored id and type.
                        map.put("status", 0);
                        newTaskPresenter.updateServiceStatus(map);
                    }
                }).show2bNoMsg(getFragmentManager());
                break;
            case R.id.Right_bt:
                new XDialog().setTitle("确认接单").setBtn1("取消", null).setBtn2("确认", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        map.put("status", 1);
                        newTaskPresenter.updateServiceStatus(map);
                    }
                }).show2bNoMsg(getFragmentManager());
                break;
        }
    }

    @Override
    public void updateNewTask(NewTaskbean.DataBean bean) {
        // A null order hides the whole content layout.
        if (bean == null) {
            all_layout.setVisibility(View.GONE);
        } else {
            all_layout.setVisibility(View.VISIBLE);
            id = bean.getId();
            type = bean.getType();
            orderTv.setText("服务编号：" + bean.getOrderSn());
            // Types 1 and 3 use the same layout and goods list and differ only in the label. Type
            // 2 uses the second layout. Any other type leaves the layouts as they were.
            switch (bean.getType()) {
                case 1://换胎
                    htLayout.setVisibility(View.VISIBLE);
                    btLayout.setVisibility(View.GONE);
                    orderType.setText("换胎服务");

                    htOrderTime.setText("订单时间：" + bean.getCreateTime());
                    htAddress.setText("位置：" + bean.getOrderAddress());
                    htAnzhuangTime.setText("安装时间：" + bean.getRepairTime());
                    RefundOrderDetileAdapter refundOrderDetileAdapter = new RefundOrderDetileAdapter(getContext(), bean.getGoodsList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(refundOrderDetileAdapter);
                    break;
                case 2://补胎
                    htLayout.setVisibility(View.GONE);
                    btLayout.setVisibility(View.VISIBLE);
                    orderType.setText("补胎服务");
                    btOrderTime.setText("订单时间：" + bean.getCreateTime());
                    btAddress.setText("位置：" + bean.getOrderAddress());
                    btRepairlist.setText("维修选项：" + bean.getRepairList());
                    btProblemDetail.setText("" + bean.getProblemDetail());

                    String str = bean.getProblemImage();
                    // A null or empty image string leaves the grid's adapter unchanged, so images
                    // from an earlier order may stay visible.
                    if (str != null && !str.equals("")) {
                        // Splits on commas. For example, "a.jpg,b.jpg" gives a list of two URLs,
                        // one per grid cell.
                        String urlarray[] = str.split(",");
                        List<String> imgUrllist = Arrays.asList(urlarray);
                        IssueDetailsgridViewAdapter issueDetailsgridViewAdapter = new IssueDetailsgridViewAdapter(getContext(), imgUrllist, new IssueDetailsgridViewAdapter.OnClickListenerImgUrl() {
                            @Override
                            public void returnUrl(String imgurl, ImageView imageView) {
                                // Opens the viewer with a one-element array holding the tapped
                                // URL, animating from the tapped image under the shared name
                                // "photoarray".
                                Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                                intent.putExtra("photoarray", new String[]{imgurl});
                                getContext().startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, "photoarray").toBundle());

                            }
                        });
                        btGridView.setAdapter(issueDetailsgridViewAdapter);
                    }

                    break;
                case 3://售后服务
                    htLayout.setVisibility(View.VISIBLE);
                    btLayout.setVisibility(View.GONE);
                    orderType.setText("售后服务");
                    htOrderTime.setText("订单时间：" + bean.getCreateTime());
                    htAddress.setText("位置：" + bean.getOrderAddress());
                    htAnzhuangTime.setText("安装时间：" + bean.getRepairTime());
                    final RefundOrderDetileAdapter refundOrderDetileAdapters = new RefundOrderDetileAdapter(getContext(), bean.getGoodsList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(refundOrderDetileAdapters);
                    break;
            }
        }
    }

    @Override
    public void updateServiceStatus() {

        // A refetch after accept or decline loads the next pending order, or null, which hides the
        // layout.
        newTaskPresenter.postnewTask();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the fragment is shown again. The null check covers a call made
        // before onCreateView.
        if (!hidden && newTaskPresenter != null) {
            newTaskPresenter.postnewTask();
        }
    }
}
