/*
 * Hosts the order screen: a title and four tabs above a frame layout that shows one of four child
 * order-list fragments at a time. onCreateView inflates and binds the layout, creates the four
 * children and registers them in order with a FragmentSwitcher kept in a public static field. It
 * also starts polling for the location permission. A tab click shows the child at the matching
 * index and restyles the tabs. When this fragment becomes visible again after being hidden, the
 * child at the last chosen index reloads its data, and onDestroyView releases the bindings and
 * stops the polling.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.IsPermission;
import com.milevex.ldnydfuz.Util.xpermission.FragmentSwitcher;
import com.milevex.ldnydfuz.Util.xpermission.xutils.XPermissions;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends HttpFragment {
    /**
     * The title, tab labels, underline views and container are filled by ButterKnife.bind in
     * onCreateView and nulled by unbind in onDestroyView, so they are usable only while the view
     * exists.
     */
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.new_order)
    TextView newOrder;
    @BindView(R.id.new_order_w)
    TextView newOrderW;
    @BindView(R.id.await_tv)
    TextView awaitTv;
    @BindView(R.id.await_w)
    TextView awaitW;
    @BindView(R.id.serve_tv)
    TextView serveTv;
    @BindView(R.id.serve_w)
    TextView serveW;
    @BindView(R.id.achieve_tv)
    TextView achieveTv;
    @BindView(R.id.achieve_w)
    TextView achieveW;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    Unbinder unbinder;
    private NewOrderFragment newOrderFragment;
    private AwaitFragment awaitFragment;
    private ServeCentenrFragment serveCentenrFragment;
    private CompleteFragment completeFragment;
    /**
     * Static, so one switcher is shared by every instance and by any code that reads it. It stays
     * null until the first onCreateView, and each later onCreateView replaces it.
     */
    public static FragmentSwitcher fragmentSwitcher;
    /**
     * Indexes in this list are the positions passed to showFragment and stored in fragmenPosition.
     */
    private List<FragmentSwitcher.FragmentInfo> mFragments = new ArrayList<>();
    /**
     * Bound to the thread that creates the fragment, so the permission check runs on that thread.
     */
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_order_layout, container, false);
        // Binding must happen before any bound field is used, starting with the title on the next
        // line.
        unbinder = ButterKnife.bind(this, view);
        titleNameTv.setText("订单");
        XPermissions.init(getActivity());
        // The children are created anew on every onCreateView, replacing earlier instances along
        // with the switcher.
        newOrderFragment = new NewOrderFragment();
        awaitFragment = new AwaitFragment();
        serveCentenrFragment = new ServeCentenrFragment();
        completeFragment = new CompleteFragment();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Keep asking for the location permission until it is granted
                if (!IsPermission.getIsPermissions(getContext(), AppConfig.locationPermissions)) {
                    IsPermission.getPermission(AppConfig.locationPermissions);
                    // Re-posting the same runnable repeats the check every three seconds; the
                    // first check runs 100 ms after onCreateView.
                    mHandler.postDelayed(this, 3000);
                } else {
                    // Removes every pending callback and message on mHandler, not just this
                    // runnable.
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        };
        mHandler.postDelayed(runnable, 100);
        // A second onCreateView starts the list again, so positions 0..3 hold this view's fragments.
        mFragments.clear();
        mFragments.add(new FragmentSwitcher.FragmentInfo(newOrderFragment, "newOrderFragment"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(awaitFragment, "awaitFragment"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(serveCentenrFragment, "serveCentenrFragment"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(completeFragment, "completeFragment"));
        // The switcher gets the children in tab order, the fragment manager and the container id.
        // Index 0 is newOrderFragment and 3 is completeFragment.
        fragmentSwitcher = new FragmentSwitcher(mFragments, getFragmentManager(), R.id.frame_layout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field and throws if called twice. The handler is then stopped
        // so the permission runnable cannot keep running after the view is gone.
        unbinder.unbind();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Index of the last chosen tab, 0 to 3. It starts at 0 and, as a plain field, survives view
     * recreation.
     */
    private int fragmenPosition = 0;

    @OnClick({R.id.new_order, R.id.await_tv, R.id.serve_tv, R.id.achieve_tv})
    public void onViewClicked(View view) {
        // While the static switcher is null, a click changes neither the shown child nor the tab
        // colours.
        if (fragmentSwitcher != null) {
            switch (view.getId()) {
                case R.id.new_order:
                    // Every case follows one pattern: store the index, show that child, give the
                    // chosen tab grey_3 text and an eb8b2d underline, and reset the other three to
                    // colors_8e text on white. For example, tapping await_tv stores 1 and shows
                    // awaitFragment.
                    fragmenPosition = 0;
                    fragmentSwitcher.showFragment(fragmenPosition);
                    newOrder.setTextColor(getResources().getColor(R.color.grey_3));
                    newOrderW.setBackgroundColor(getResources().getColor(R.color.eb8b2d));
                    awaitTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    awaitW.setBackgroundColor(getResources().getColor(R.color.white));
                    serveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    serveW.setBackgroundColor(getResources().getColor(R.color.white));
                    achieveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    achieveW.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case R.id.await_tv:
                    fragmenPosition = 1;
                    fragmentSwitcher.showFragment(fragmenPosition);
                    newOrder.setTextColor(getResources().getColor(R.color.colors_8e));
                    newOrderW.setBackgroundColor(getResources().getColor(R.color.white));
                    awaitTv.setTextColor(getResources().getColor(R.color.grey_3));
                    awaitW.setBackgroundColor(getResources().getColor(R.color.eb8b2d));
                    serveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    serveW.setBackgroundColor(getResources().getColor(R.color.white));
                    achieveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    achieveW.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case R.id.serve_tv:
                    fragmenPosition = 2;
                    fragmentSwitcher.showFragment(fragmenPosition);
                    newOrder.setTextColor(getResources().getColor(R.color.colors_8e));
                    newOrderW.setBackgroundColor(getResources().getColor(R.color.white));
                    awaitTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    awaitW.setBackgroundColor(getResources().getColor(R.color.white));
                    serveTv.setTextColor(getResources().getColor(R.color.grey_3));
                    serveW.setBackgroundColor(getResources().getColor(R.color.eb8b2d));
                    achieveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    achieveW.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case R.id.achieve_tv:
                    fragmenPosition = 3;
                    fragmentSwitcher.showFragment(fragmenPosition);
                    newOrder.setTextColor(getResources().getColor(R.color.colors_8e));
                    newOrderW.setBackgroundColor(getResources().getColor(R.color.white));
                    awaitTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    awaitW.setBackgroundColor(getResources().getColor(R.color.white));
                    serveTv.setTextColor(getResources().getColor(R.color.colors_8e));
                    serveW.setBackgroundColor(getResources().getColor(R.color.white));
                    achieveTv.setTextColor(getResources().getColor(R.color.grey_3));
                    achieveW.setBackgroundColor(getResources().getColor(R.color.eb8b2d));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible does work: it calls the refresh method of the child at
        // fragmenPosition, so position 2 calls updateserveCentenr. The null checks cover the case
        // where no view, and so no child, has been created yet.
        if (!hidden) {
            switch (fragmenPosition) {
                case 0:
                    if (newOrderFragment != null) {
                        newOrderFragment.updatepostnewTask();
                    }
                    break;
                case 1:
                    if (awaitFragment != null) {
                        awaitFragment.updatePostwaitServiceList();
                    }
                    break;
                case 2:
                    if (serveCentenrFragment != null) {
                        serveCentenrFragment.updateserveCentenr();
                    }
                    break;
                case 3:
                    if (completeFragment != null) {
                        completeFragment.updatePostDate();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
