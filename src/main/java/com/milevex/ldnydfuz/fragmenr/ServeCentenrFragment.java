/*
 * Displays one service task and lets the user call its contact or move on to finishing it.
 * onCreateView binds the views, creates the presenter and starts the first fetch; updateNewTask
 * then stores the task and either hides the whole page or fills the ht or bt section according to
 * the task type. Further fetches start from onResume, onHiddenChanged, updateserveCentenr and
 * updateServiceStatus. The button handlers read their phone number, id and type from the stored
 * task.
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
import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.activity.PhotoViewActivity;
import com.milevex.ldnydfuz.activity.UploadImgActivity;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.madapter.IssueDetailsgridViewAdapter;
import com.milevex.ldnydfuz.madapter.RefundOrderDetileAdapter;
import com.milevex.ldnydfuz.minterface.ServeCentenrinterface;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;
import com.milevex.ldnydfuz.presenter.ServeCentenrPresenter;

import java.util.Arrays;

/**
 * Shows the task in service with the customer's name and phone. Left_bt calls the customer,
 * Right_bt finishes the service through UploadImgActivity.
 */
public class ServeCentenrFragment extends HttpFragment implements ServeCentenrinterface {
    Unbinder unbinder;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.linkName)
    TextView linkName;
    @BindView(R.id.linkPhone)
    TextView linkPhone;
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
    @BindView(R.id.bt_linkName)
    TextView btLinkName;
    @BindView(R.id.bt_linkPhone)
    TextView btLinkPhone;
    @BindView(R.id.Left_bt)
    TextView LeftBt;
    @BindView(R.id.Right_bt)
    TextView RightBt;
    @BindView(R.id.all_layout)
    LinearLayout all_layout;
    private ServeCentenrPresenter serveCentenrPresenter;
    /**
     * The task on screen. The buttons sit in all_layout, which is hidden while there is none.
     */
    private NewTaskbean.DataBean mTask;
    /**
     * False until the first onResume, which follows the fetch made in onCreateView.
     */
    private boolean isResume = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serve_centenr, container, false);
        // Binding happens before the fetch, so the fields are set before any task is written into
        // them.
        unbinder = ButterKnife.bind(this, view);
        serveCentenrPresenter = new ServeCentenrPresenter(this);
        showLoading();
        serveCentenrPresenter.postnewTask();
        return view;
    }

    /**
     * Lets OrderFragment refresh the task; does nothing before onCreateView.
     */
    public void updateserveCentenr() {
        if (serveCentenrPresenter != null)
            serveCentenrPresenter.postnewTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; each onCreateView creates a new unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.Left_bt, R.id.Right_bt, R.id.linkPhone, R.id.bt_linkPhone})
    public void onViewClicked(View view) {
        // Left_bt and both phone texts (linkPhone in the ht section, bt_linkPhone in the bt
        // section) share one branch and dial the same number from mTask.
        switch (view.getId()) {
            case R.id.Left_bt:
            case R.id.linkPhone:
            case R.id.bt_linkPhone:
                Utils.callPhone(getContext(), mTask.getOrderLinkphone(), getFragmentManager());
                break;
            case R.id.Right_bt:
                // UploadImgActivity receives the task's id and type under the keys id and type.
                startActivity(new Intent(getContext(), UploadImgActivity.class)
                        .putExtra("id", mTask.getId())
                        .putExtra("type", mTask.getType()));
                break;
        }
    }

    @Override
    public void updateNewTask(NewTaskbean.DataBean bean) {
        // mTask is set before the null check, so it matches what is on screen even when nothing is
        // shown.
        mTask = bean;
        if (bean == null) {
            all_layout.setVisibility(View.GONE);
            return;
        }
        all_layout.setVisibility(View.VISIBLE);
        orderTv.setText("服务编号：" + bean.getOrderSn());
        // Types 1 and 3 use the ht layout, type 2 the bt layout, as in NewOrderFragment.
        switch (bean.getType()) {
            case 1://换胎
            case 3://售后服务
                htLayout.setVisibility(View.VISIBLE);
                btLayout.setVisibility(View.GONE);
                // Types 1 and 3 share this branch, so the title text is the only thing that tells
                // them apart.
                orderType.setText(bean.getType() == 1 ? "换胎服务" : "售后服务");
                htOrderTime.setText("订单时间：" + bean.getCreateTime());
                htAddress.setText("位置：" + bean.getOrderAddress());
                htAnzhuangTime.setText("安装时间：" + bean.getRepairTime());
                linkName.setText("联系人：" + bean.getOrderLinkman());
                linkPhone.setText(bean.getOrderLinkphone());
                // A new layout manager and adapter are set on every update, so the list shows the
                // goods of the latest task.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(new RefundOrderDetileAdapter(getContext(), bean.getGoodsList()));
                break;
            case 2://补胎
                htLayout.setVisibility(View.GONE);
                btLayout.setVisibility(View.VISIBLE);
                orderType.setText("补胎服务");
                btOrderTime.setText("订单时间：" + bean.getCreateTime());
                btAddress.setText("位置：" + bean.getOrderAddress());
                btLinkName.setText("联系人：" + bean.getOrderLinkman());
                btLinkPhone.setText(bean.getOrderLinkphone());
                btRepairlist.setText("维修选项：" + bean.getRepairList());
                // Concatenating with an empty string shows the text null when the detail is null
                // instead of throwing.
                btProblemDetail.setText("" + bean.getProblemDetail());
                String str = bean.getProblemImage();
                // Images come as one comma-separated string, so "a.jpg,b.jpg" gives two grid
                // cells; when the string is null or empty no adapter is set.
                if (str != null && !str.equals("")) {
                    btGridView.setAdapter(new IssueDetailsgridViewAdapter(getContext(), Arrays.asList(str.split(",")), new IssueDetailsgridViewAdapter.OnClickListenerImgUrl() {
                        @Override
                        public void returnUrl(String imgurl, ImageView imageView) {
                            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                            // Only the tapped URL is passed, as a one-element array, and the
                            // thumbnail is animated under the transition name photoarray.
                            intent.putExtra("photoarray", new String[]{imgurl});
                            getContext().startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, "photoarray").toBundle());
                        }
                    }));
                }
                break;
        }
    }

    @Override
    public void updateServiceStatus() {
        // A status change triggers a reload of the current task.
        serveCentenrPresenter.postnewTask();
    }

    /**
     * Coming back from UploadImgActivity the finished task is gone, so later resumes refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skipping the first call avoids a second request on top of the one onCreateView made.
        if (isResume)
            serveCentenrPresenter.postnewTask();
        isResume = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide get no onResume, so becoming visible is another
        // refetch point; the null check covers a change before onCreateView.
        if (!hidden && serveCentenrPresenter != null) {
            serveCentenrPresenter.postnewTask();
        }
    }
}
