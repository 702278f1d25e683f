/*
 * Binds a ServeCentenrFragment to its layout the same way the new-order binding does, plus two
 * more clickable views, linkPhone and btLinkPhone. The constructor fills the fragment's view
 * fields by id. It wires the left and right buttons and both phone views to the fragment's single
 * onViewClicked, which tells them apart by id. unbind, called once after construction, nulls those
 * fields and removes the four click listeners it kept references for.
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

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;

public class ServeCentenrFragment_ViewBinding<T extends ServeCentenrFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a later unbind sees null and throws.
   */
  protected T target;

  /**
   * Each of the four view fields holds a view that received a click listener, so unbind can detach
   * it.
   */
  private View leftBtView;

  private View rightBtView;

  private View linkPhoneView;

  private View btLinkPhoneView;

  @UiThread
  public ServeCentenrFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view's class differs, so layout changes surface at bind time.
    target.btOrderTime = Utils.findRequiredViewAsType(source, R.id.bt_order_time, "field 'btOrderTime'", TextView.class);
    target.btAddress = Utils.findRequiredViewAsType(source, R.id.bt_address, "field 'btAddress'", TextView.class);
    target.btRepairlist = Utils.findRequiredViewAsType(source, R.id.bt_repairlist, "field 'btRepairlist'", TextView.class);
    target.btProblemDetail = Utils.findRequiredViewAsType(source, R.id.bt_problem_detail, "field 'btProblemDetail'", TextView.class);
    target.btGridView = Utils.findRequiredViewAsType(source, R.id.bt_gridView, "field 'btGridView'", SourcePanelGlidView.class);
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    target.all_layout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'all_layout'", LinearLayout.class);
    target.htOrderTime = Utils.findRequiredViewAsType(source, R.id.ht_order_time, "field 'htOrderTime'", TextView.class);
    target.htAddress = Utils.findRequiredViewAsType(source, R.id.ht_address, "field 'htAddress'", TextView.class);
    target.htAnzhuangTime = Utils.findRequiredViewAsType(source, R.id.ht_anzhuang_time, "field 'htAnzhuangTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.htLayout = Utils.findRequiredViewAsType(source, R.id.ht_layout, "field 'htLayout'", LinearLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    View view;
    // A view that is both a field and a click target is found untyped once, cast for the fragment
    // field, then reused for the listener and saved.
    view = Utils.findRequiredView(source, R.id.Left_bt, "field 'LeftBt' and method 'onViewClicked'");
    target.LeftBt = Utils.castView(view, R.id.Left_bt, "field 'LeftBt'", TextView.class);
    leftBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Right_bt, "field 'RightBt' and method 'onViewClicked'");
    target.RightBt = Utils.castView(view, R.id.Right_bt, "field 'RightBt'", TextView.class);
    rightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkName = Utils.findRequiredViewAsType(source, R.id.linkName, "field 'linkName'", TextView.class);
    // Unlike the new-order binding, linkPhone itself is clickable here, and its layout is bound
    // afterwards only as a plain field.
    view = Utils.findRequiredView(source, R.id.linkPhone, "field 'linkPhone' and method 'onViewClicked'");
    target.linkPhone = Utils.castView(view, R.id.linkPhone, "field 'linkPhone'", TextView.class);
    linkPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkPhoneLayout = Utils.findRequiredViewAsType(source, R.id.linkPhone_layout, "field 'linkPhoneLayout'", LinearLayout.class);
    target.btLinkName = Utils.findRequiredViewAsType(source, R.id.bt_linkName, "field 'btLinkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_linkPhone, "field 'btLinkPhone' and method 'onViewClicked'");
    target.btLinkPhone = Utils.castView(view, R.id.bt_linkPhone, "field 'btLinkPhone'", TextView.class);
    btLinkPhoneView = view;
    // Same routing as the other three click targets: all end in onViewClicked. The debouncing
    // listener suppresses a click that arrives before the previous click's re-enable has run.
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
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btOrderTime = null;
    target.btAddress = null;
    target.btRepairlist = null;
    target.btProblemDetail = null;
    target.btGridView = null;
    target.btLayout = null;
    target.all_layout = null;
    target.htOrderTime = null;
    target.htAddress = null;
    target.htAnzhuangTime = null;
    target.recyclerView = null;
    target.htLayout = null;
    target.orderTv = null;
    target.orderType = null;
    target.LeftBt = null;
    target.RightBt = null;
    target.linkName = null;
    target.linkPhone = null;
    target.linkPhoneLayout = null;
    target.btLinkName = null;
    target.btLinkPhone = null;

    // Listeners are cleared after the fragment fields, using the views saved in the constructor.
    // Each anonymous listener captures target, so one left attached would keep the fragment
    // reachable from its view.
    leftBtView.setOnClickListener(null);
    leftBtView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;
    linkPhoneView.setOnClickListener(null);
    linkPhoneView = null;
    btLinkPhoneView.setOnClickListener(null);
    btLinkPhoneView = null;

    // Cleared last so the null check above recognises any later call.
    this.target = null;
  }
}
