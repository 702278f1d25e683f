/*
 * Shows the accepted task that is waiting for service, with its details in text views and its
 * position as a marker on an AMap view. onCreateView binds the views, sets up the map, creates
 * three presenters that report back through this fragment's interface methods, and asks for the
 * task. updateWaitService stores the reply in mTask and redraws the screen, and each button click
 * builds its request map from mTask. Cancel and start each need a confirm dialog, then go through
 * ServiceStatus and trigger a fresh fetch. Amending fetches the repair options, edits them in a
 * checkbox dialog, sends the ticked ids and fetches again. The map view's lifecycle is forwarded
 * by hand from the fragment's lifecycle methods.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.bean.SkillListbean;
import com.milevex.ldnydfuz.bean.WaitServicebean;
import com.milevex.ldnydfuz.madapter.ServecenterAdapter;
import com.milevex.ldnydfuz.minterface.PostwaitServieinterface;
import com.milevex.ldnydfuz.minterface.ServeCentenrinterface;
import com.milevex.ldnydfuz.minterface.UpdateLocationInterface;
import com.milevex.ldnydfuz.myView.MapContainer;
import com.milevex.ldnydfuz.myView.RecyclerScrollView;
import com.milevex.ldnydfuz.presenter.PostwaitServiePresenter;
import com.milevex.ldnydfuz.presenter.ServeCentenrPresenter;
import com.milevex.ldnydfuz.presenter.UpdateLocationPresenter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.XToast;

/**
 * Shows the accepted task waiting for service and its place on the map. The task can be cancelled,
 * its repair list amended, navigated to and its service started; status changes go through
 * ServiceStatus (status 0 cancels, 2 starts the service).
 */
public class AwaitFragment extends HttpFragment implements PostwaitServieinterface, ServeCentenrinterface, UpdateLocationInterface {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.bt_order_time)
    TextView btOrderTime;
    @BindView(R.id.linknameTv)
    TextView linknameTv;
    @BindView(R.id.linkPhone)
    TextView linkPhone;
    @BindView(R.id.orderAddress)
    TextView orderAddress;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    /**
     * An AMap MapView needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * forwarded; the lifecycle methods below do that.
     */
    @BindView(R.id.my_map)
    MapView myMapView;
    @BindView(R.id.map_container)
    MapContainer map_container;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.cancel_order_bt)
    TextView cancelOrderBt;
    @BindView(R.id.amend_bt)
    TextView amendBt;
    @BindView(R.id.navigation_bt)
    TextView navigationBt;
    @BindView(R.id.start_serve_bt)
    TextView startServeBt;
    /**
     * Taken from myMapView once; cleared on every task refresh so at most one marker is shown.
     */
    private AMap aMap;
    /**
     * Fetches the waiting task; its reply arrives in updateWaitService.
     */
    private PostwaitServiePresenter postwaitServiePresenter;
    /**
     * Sends status changes; success comes back through updateServiceStatus.
     */
    private ServeCentenrPresenter serveCentenrPresenter;
    /**
     * Used here only for the repair option calls; its position callback is left empty.
     */
    private UpdateLocationPresenter updateLocationPresenter;
    /**
     * The task on screen. The buttons sit in allLayout, which is hidden while there is none.
     */
    private WaitServicebean.DataBean mTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_await, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before getMap so that the map is created with any saved state.
        myMapView.onCreate(savedInstanceState);
        aMap = myMapView.getMap();
        // Draws the info window that updateWaitService opens on the task marker.
        aMap.setInfoWindowAdapter(new ServecenterAdapter(getContext()));
        // The map takes its own drags instead of the scroll view around it.
        map_container.setScrollView(scrollView);
        postwaitServiePresenter = new PostwaitServiePresenter(this);
        serveCentenrPresenter = new ServeCentenrPresenter(this);
        updateLocationPresenter = new UpdateLocationPresenter(this);
        showLoading();
        // The first fetch; the result lands in updateWaitService, which also handles the case of
        // no task.
        postwaitServiePresenter.PostwaitServiceList();
        return view;
    }

    /**
     * Lets OrderFragment refresh the task; does nothing before onCreateView.
     */
    public void updatePostwaitServiceList() {
        // The presenter is null until onCreateView has run, so an early call does nothing.
        if (postwaitServiePresenter != null)
            postwaitServiePresenter.PostwaitServiceList();
    }

    @OnClick({R.id.linkPhone, R.id.cancel_order_bt, R.id.amend_bt, R.id.navigation_bt, R.id.start_serve_bt})
    public void onViewClicked(View view) {
        // Precondition: mTask is non-null, since it is read here for every click, including the
        // phone number. The map is final so that the dialog callbacks below can add "status" to
        // it.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", mTask.getId());
        map.put("type", mTask.getType());
        switch (view.getId()) {
            case R.id.linkPhone:
                Utils.callPhone(getContext(), mTask.getOrderLinkphone(), getFragmentManager());
                break;
            case R.id.cancel_order_bt:
                new XDialog().setTitle("确认取消订单").setBtn1("取消", null).setBtn2("确认", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        // Added only inside the confirm button's callback, so pressing 取消 sends
                        // nothing.
                        map.put("status", 0);
                        serveCentenrPresenter.updateServiceStatus(map);
                    }
                }).show2bNoMsg(getFragmentManager());
                break;
            case R.id.amend_bt:
                showLoading();
                // Sends id and type; the options come back in updateRepairList.
                updateLocationPresenter.getRepairList(map);
                break;
            case R.id.navigation_bt:
                // E.g. lat 30.5, lng 114.3 and address "A B" give
                // "geo:30.5,114.3?q=30.5,114.3(A%20B)"; encoding keeps spaces and parentheses in
                // the address from breaking the query.
                Uri uri = Uri.parse("geo:" + mTask.getLat() + "," + mTask.getLng() + "?q=" + mTask.getLat() + "," + mTask.getLng()
                        + "(" + Uri.encode(mTask.getOrderAddress()) + ")");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Without a matching app, startActivity would throw ActivityNotFoundException, so
                // a toast is shown instead.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    XToast.make("未找到可导航的地图应用").show();
                }
                break;
            case R.id.start_serve_bt:
                new XDialog().setTitle("确认开始服务").setBtn1("取消", null).setBtn2("确认", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        // Like the cancel branch, the status is set only on confirm; the refetch
                        // that follows comes from updateServiceStatus.
                        map.put("status", 2);
                        serveCentenrPresenter.updateServiceStatus(map);
                    }
                }).show2bNoMsg(getFragmentManager());
                break;
        }
    }

    @Override
    public void updateWaitService(WaitServicebean.DataBean bean) {
        // Stored even when null, so that later clicks always see the task that is on screen.
        mTask = bean;
        // Removes the previous marker first, so repeated refreshes never stack markers.
        aMap.clear();
        if (bean == null) {
            allLayout.setVisibility(View.GONE);
            return;
        }
        allLayout.setVisibility(View.VISIBLE);
        orderTv.setText("服务编号：" + bean.getOrderSn());
        // A type outside 1 to 3 leaves whatever text orderType already had.
        switch (bean.getType()) {
            case 1://换胎
                orderType.setText("换胎服务");
                break;
            case 2://补胎
                orderType.setText("补胎服务");
                break;
            case 3://售后服务
                orderType.setText("售后服务");
                break;
        }
        btOrderTime.setText("订单时间：" + bean.getCreateTime());
        linknameTv.setText("联系人：" + bean.getOrderLinkman());
        linkPhone.setText(bean.getOrderLinkphone());
        orderAddress.setText("位置：" + bean.getOrderAddress());
        orderPrice.setText("订单金额：￥" + bean.getOrderPrice());
        // With either coordinate missing, no marker is added and the camera stays where it was.
        if (bean.getLat() != null && bean.getLng() != null) {
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            aMap.addMarker(new MarkerOptions().position(latLng).title(bean.getOrderAddress())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))).showInfoWindow();
            // Zooms first, then centres; the two moves together frame the marker at level 16.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /**
     * The repair options in a dialog, ticked as they are on the order; confirming sends the ticked
     * ids as the array "repairIds".
     */
    @Override
    public void updateRepairList(final RepairListbean.DataBean dataBean) {
        NiceDialog.init()
                .setLayoutId(R.layout.screens_dialog_repair_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The reply's own items: ticking a box changes their type in place, and
                        // the confirm handler reads the ticks back from these same objects.
                        final List<SkillListbean.DataBean.ListBean> list = dataBean.getList();
                        LinearLayout listLayout = holder.getView(R.id.screens_repair_list);
                        for (final SkillListbean.DataBean.ListBean item : list) {
                            CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext())
                                    .inflate(R.layout.screens_item_repair, listLayout, false);
                            checkBox.setText(item.getName());
                            // Items with type 1 are on the order already, so they start ticked.
                            checkBox.setChecked(item.getType() == 1);
                            checkBox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // E.g. unticking an item whose type is 1 sets it to 0, which
                                    // drops its id from repairIds.
                                    item.setType(((CheckBox) v).isChecked() ? 1 : 0);
                                }
                            });
                            listLayout.addView(checkBox);
                        }
                        holder.getView(R.id.screens_repair_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.screens_repair_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // E.g. items with id 3 and type 1, id 5 and type 0, and id 7 and
                                // type 1 give [3, 7].
                                List<Integer> repairIds = new ArrayList<>();
                                for (SkillListbean.DataBean.ListBean item : list) {
                                    if (item.getType() == 1) repairIds.add(item.getId());
                                }
                                dialog.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", mTask.getId());
                                // Sent as a List so that the JSON body carries a real array. This
                                // map holds only id, without the type that the click map sends.
                                map.put("repairIds", repairIds);
                                // Success is reported in updateRepairListsuccess.
                                updateLocationPresenter.updateRepairList(map);
                            }
                        });
                    }
                })
                .setWidth(300)
                .show(getFragmentManager());
    }

    @Override
    public void updateRepairListsuccess() {
        XToast.make("修改成功").show();
        // Fetches the task again after the change is accepted.
        postwaitServiePresenter.PostwaitServiceList();
    }

    /**
     * After a cancel or a service start the task leaves this tab, so it is fetched again.
     */
    @Override
    public void updateServiceStatus() {
        // Called for both status 0 and status 2; either way the screen is rebuilt from a fresh
        // fetch.
        postwaitServiePresenter.PostwaitServiceList();
    }

    /**
     * Required by ServeCentenrinterface; this screen shows no new tasks, so it does nothing.
     */
    @Override
    public void updateNewTask(NewTaskbean.DataBean dataBean) {
    }

    /**
     * Required by UpdateLocationInterface; no position is sent from here, so it does nothing.
     */
    @Override
    public void updatePositionSuccess() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment is shown again through show and hide; the null check
        // covers calls that come before onCreateView.
        if (!hidden && postwaitServiePresenter != null) {
            postwaitServiePresenter.PostwaitServiceList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map resumes drawing along with the fragment.
        myMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the map pauses along with the fragment.
        myMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // ButterKnife's unbind sets bound fields to null, so after onDestroyView myMapView may
        // already be null here.
        if (myMapView != null) myMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map before unbind, because unbind clears myMapView.
        myMapView.onDestroy();
        unbinder.unbind();
    }
}
