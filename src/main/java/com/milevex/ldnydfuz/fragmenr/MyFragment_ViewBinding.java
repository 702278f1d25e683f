/*
 * Connects a MyFragment to its layout in one pass: eight views are stored in fragment fields, and
 * the click targets get listeners that forward the tapped view. Five views are both stored and
 * tapped, so each is looked up once and cast; the six that are only tapped live solely in this
 * class's private fields. unbind clears the fragment fields first, then detaches every listener,
 * then drops the target, so the object cannot be reused.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.CircleImageView;

/**
 * Binds the profile views of MyFragment and its eleven click targets (the numbers in its @OnClick),
 * all routed to onViewClicked. unbind may run only once.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * One private reference per click target, read only by unbind to remove listeners; MyFragment
   * never sees these.
   */
  private View headImgVView;

  private View takeOrderImgView;

  private View titleFunTvView;

  private View userinfoLayoutView;

  private View myLocationLauoutView;

  private View incomeLayoutView;

  private View takeOrderLayoutView;

  private View vipLayoutView;

  /**
   * userInfoLayoutView and userinfoLayoutView are separate views bound from the ids
   * user_info_layout and userinfo_layout; only the first is also stored in the fragment, as
   * userInfoLayout.
   */
  private View userInfoLayoutView;

  private View opinionLayoutView;

  private View safetyLayoutView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView runs once and castView
    // reuses its result, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.headImgV, "field 'headImgV' and method 'onViewClicked'");
    // castView throws with a message naming headImgV if the view at this id is not a
    // CircleImageView.
    target.headImgV = Utils.castView(view, R.id.headImgV, "field 'headImgV'", CircleImageView.class);
    headImgVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_order_img, "field 'take_order_img' and method 'onViewClicked'");
    target.take_order_img = Utils.castView(view, R.id.take_order_img, "field 'take_order_img'", ImageView.class);
    takeOrderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are display-only: each gets a typed field but no listener and no
    // private reference.
    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nikeName_tv, "field 'nikeNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    titleFunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onViewClicked'");
    target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_layout, "field 'vipLayout' and method 'onViewClicked'");
    target.vipLayout = Utils.castView(view, R.id.vip_layout, "field 'vipLayout'", LinearLayout.class);
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only tapped, so unbind can reach them solely through the private
    // fields assigned below.
    view = Utils.findRequiredView(source, R.id.userinfo_layout, "method 'onViewClicked'");
    userinfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_location_lauout, "method 'onViewClicked'");
    myLocationLauoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_layout, "method 'onViewClicked'");
    incomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_order_layout, "method 'onViewClicked'");
    // onViewClicked has no case for take_order_layout, so a tap on it does nothing.
    takeOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_layout, "method 'onViewClicked'");
    opinionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_layout, "method 'onViewClicked'");
    safetyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines MyFragment reads null from each of its bound view fields.
    target.headImgV = null;
    target.take_order_img = null;
    target.nikeNameTv = null;
    target.locationTv = null;
    target.titleNameTv = null;
    target.titleFunTv = null;
    target.userInfoLayout = null;
    target.vipLayout = null;

    // The anonymous listeners capture target, so each one is removed before its reference is
    // dropped to keep the old views from holding the fragment.
    headImgVView.setOnClickListener(null);
    headImgVView = null;
    takeOrderImgView.setOnClickListener(null);
    takeOrderImgView = null;
    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    userinfoLayoutView.setOnClickListener(null);
    userinfoLayoutView = null;
    myLocationLauoutView.setOnClickListener(null);
    myLocationLauoutView = null;
    incomeLayoutView.setOnClickListener(null);
    incomeLayoutView = null;
    takeOrderLayoutView.setOnClickListener(null);
    takeOrderLayoutView = null;
    opinionLayoutView.setOnClickListener(null);
    opinionLayoutView = null;
    safetyLayoutView.setOnClickListener(null);
    safetyLayoutView = null;

    // With target null, any further unbind call hits the check at the top and throws.
    this.target = null;
  }
}
