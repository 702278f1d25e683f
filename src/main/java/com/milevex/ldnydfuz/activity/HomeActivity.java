/*
 * Main screen with a bottom bar of four tabs whose content fragments share one container. init
 * creates the four fragments in a fixed order and hands them to a FragmentSwitcher on
 * home_frame_layout. A tab tap calls UiInif to swap the tab icons and text colours, then asks the
 * switcher to show the fragment at that tab's position. The switcher, the four tab labels and
 * their list sit in static fields, so each new HomeActivity replaces what an earlier one stored
 * there.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.xpermission.FragmentSwitcher;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.fragmenr.HomeFragment;
import com.milevex.ldnydfuz.fragmenr.MsgFragment;
import com.milevex.ldnydfuz.fragmenr.MyFragment;
import com.milevex.ldnydfuz.fragmenr.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends HttpActivity {

    @BindView(R.id.home_frame_layout)
    FrameLayout homeFrameLayout;
    /**
     * The order here fixes the positions used by showFragment in onViewClicked: 0 home, 1 order, 2
     * msg, 3 my.
     */
    private List<FragmentSwitcher.FragmentInfo> mFragments = new ArrayList<>();// 用于切换的列表
    public static FragmentSwitcher fragmentSwitcher;
    /**
     * Each init creates fresh fragment instances rather than reusing any already kept in these
     * fields.
     */
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private MsgFragment msgFragment;
    private MyFragment myFragment;

    public static TextView homePageTv;
    public static TextView homeissueTv;
    public static TextView homefindTv;
    public static TextView homemyTv;
    /**
     * This list is static; init empties it before adding this activity's four views, so it never
     * holds views of an earlier HomeActivity. UiInif compares by identity, so only the exact view
     * passed in gets the selected colour.
     */
    static List<TextView> TvBtlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        init();
    }
    /**
     * Sets the starting look with only the home icon selected, matching the home_page_bt case of
     * UiInif; text colours stay as the layout gives them until the first tap.
     */
    private void init() {
        homePageTv = (TextView)findViewById(R.id.homePageTv);
        homeissueTv = (TextView) findViewById(R.id.homeissueTv);
        homefindTv = (TextView) findViewById(R.id.homefindTv);
        homemyTv = (TextView)findViewById(R.id.homemyTv);
        homePageTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_bt_yes,0,0);
        homeissueTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_order_bt_no,0,0);
        homefindTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_msg_bt_no,0,0);
        homemyTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_my_bt_no,0,0);
        TvBtlist.clear();
        TvBtlist.add(homePageTv);
        TvBtlist.add(homeissueTv);
        TvBtlist.add(homefindTv);
        TvBtlist.add(homemyTv);
        //首页
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        msgFragment = new MsgFragment();
        myFragment = new MyFragment();
        mFragments.add(new FragmentSwitcher.FragmentInfo(homeFragment, "home"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(orderFragment, "order"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(msgFragment, "msg"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(myFragment, "my"));
        //创建切换方式 在此处切换界面
        fragmentSwitcher = new FragmentSwitcher(mFragments, getSupportFragmentManager(), R.id.home_frame_layout);
    }
    /**
     * The tapped ids are the bar's containers, not the TextViews, and each case passes the label
     * for the same tab. Example: home_find_bt selects homefindTv and the msg icon, then shows
     * position 2, MsgFragment.
     */
    @OnClick({R.id.home_find_bt, R.id.home_issue_bt, R.id.home_my_bt, R.id.home_page_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_find_bt:
                UiInif(homefindTv,R.id.home_find_bt);
                fragmentSwitcher.showFragment(2);
                break;
            case R.id.home_issue_bt:
                UiInif(homeissueTv,R.id.home_issue_bt);
                fragmentSwitcher.showFragment(1);
                break;
            case R.id.home_my_bt:
                UiInif(homemyTv,R.id.home_my_bt);
                fragmentSwitcher.showFragment(3);
                break;
            case R.id.home_page_bt:
                UiInif(homePageTv,R.id.home_page_bt);
                fragmentSwitcher.showFragment(0);
                break;
        }
    }
    /**
     * id picks which tab gets its selected icon and v picks which label gets the selected colour,
     * so callers must pass the pair for one tab. An id outside the four leaves every icon as it
     * was but still recolours the labels.
     */
    public void UiInif(TextView v,int id) {
        switch (id){
            case R.id.home_find_bt:
                homePageTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_bt_no,0,0);
                homeissueTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_order_bt_no,0,0);
                homefindTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_msg_bt_yes,0,0);
                homemyTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_my_bt_no,0,0);
                break;
            case R.id.home_issue_bt:
                homePageTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_bt_no,0,0);
                homeissueTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_order_bt_yes,0,0);
                homefindTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_msg_bt_no,0,0);
                homemyTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_my_bt_no,0,0);
                break;
            case R.id.home_my_bt:
                homePageTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_bt_no,0,0);
                homeissueTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_order_bt_no,0,0);
                homefindTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_msg_bt_no,0,0);
                homemyTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_my_bt_yes,0,0);
                break;
            case R.id.home_page_bt:
                homePageTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_bt_yes,0,0);
                homeissueTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_order_bt_no,0,0);
                homefindTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_msg_bt_no,0,0);
                homemyTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_home_my_bt_no,0,0);
                break;
        }
        // If v is not one of the four listed labels, every label turns grey_bc and none is shown
        // as selected.
        for (int i=0;i<TvBtlist.size();i++){
            if (v==TvBtlist.get(i)){
                v.setTextColor(getResources().getColor(R.color.grey_3));
            }else{
                    TvBtlist.get(i).setTextColor(getResources().getColor(R.color.grey_bc));
            }
        }
    }
}
