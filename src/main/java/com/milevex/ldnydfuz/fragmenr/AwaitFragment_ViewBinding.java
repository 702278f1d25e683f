/*
 * Binds the AwaitFragment layout to the fragment's fields and sends clicks from five views (the
 * phone link and the cancel, amend, navigation and start-serve buttons) to target.onViewClicked.
 * The constructor fills every field from the inflated source view and attaches the click
 * listeners. unbind reverses both steps. The constructor must run on the UI thread. unbind may be
 * called only once per binding.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.MapContainer;
import com.milevex.ldnydfuz.myView.RecyclerScrollView;

public class AwaitFragment_ViewBinding<T extends AwaitFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Holds the linkPhone view so unbind can detach its listener; the next four fields do the same
   * for the cancel, amend, navigation and start-serve views.
   */
  private View view2131230994;

  private View view2131230803;

  private View view2131230769;

  private View view2131231033;

  private View view2131231173;

  @UiThread
  public AwaitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when source has no view with that id or the view is not of the
    // given class; the quoted string names the field in that error.
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.btOrderTime = Utils.findRequiredViewAsType(source, R.id.bt_order_time, "field 'btOrderTime'", TextView.class);
    target.linknameTv = Utils.findRequiredViewAsType(source, R.id.linknameTv, "field 'linknameTv'", TextView.class);
    // The clickable views are found as plain Views first and then cast for the field, so the same
    // instance both gets the listener and is stored for unbind.
    View view = Utils.findRequiredView(source, R.id.linkPhone, "field 'linkPhone' and method 'onViewClicked'");
    target.linkPhone = Utils.castView(view, R.id.linkPhone, "field 'linkPhone'", TextView.class);
    view2131230994 = view;
    // The debouncing listener lets only one of several rapid taps through to onViewClicked; all
    // five listeners call that one method and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.myMapView = Utils.findRequiredViewAsType(source, R.id.my_map, "field 'myMapView'", MapView.class);
    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_bt, "field 'cancelOrderBt' and method 'onViewClicked'");
    target.cancelOrderBt = Utils.castView(view, R.id.cancel_order_bt, "field 'cancelOrderBt'", TextView.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amend_bt, "field 'amendBt' and method 'onViewClicked'");
    target.amendBt = Utils.castView(view, R.id.amend_bt, "field 'amendBt'", TextView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bt, "field 'navigationBt' and method 'onViewClicked'");
    target.navigationBt = Utils.castView(view, R.id.navigation_bt, "field 'navigationBt'", TextView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_serve_bt, "field 'startServeBt' and method 'onViewClicked'");
    target.startServeBt = Utils.castView(view, R.id.start_serve_bt, "field 'startServeBt'", TextView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a repeated
    // unbind throws at once instead of running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment keeps no reference to the destroyed view tree.
    target.orderTv = null;
    target.orderType = null;
    target.btOrderTime = null;
    target.linknameTv = null;
    target.linkPhone = null;
    target.orderAddress = null;
    target.orderPrice = null;
    target.allLayout = null;
    target.myMapView = null;
    target.map_container = null;
    target.scrollView = null;
    target.cancelOrderBt = null;
    target.amendBt = null;
    target.navigationBt = null;
    target.startServeBt = null;

    // Each anonymous listener captures target, so it is removed from its view as well as the view
    // reference being dropped.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
  }
}
