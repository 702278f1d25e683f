/*
 * Connects a NewOrderFragment (or subclass) to its inflated layout. The constructor looks up every
 * view by id and stores each one in the matching field of the fragment. Clicks on the left and
 * right buttons go to the fragment's onViewClicked. Those two views are also kept here so unbind
 * can detach their listeners. unbind must be called once, after the constructor; it clears the
 * fragment's view fields and this binding's references so the view hierarchy is no longer held.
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

public class NewOrderFragment_ViewBinding<T extends NewOrderFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View leftBtView;

  private View rightBtView;

  @UiThread
  public NewOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes a view therefore fails at bind time rather than later.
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
    // The left button needs both a typed field and a listener. The untyped view is found once,
    // cast for the field, then reused for the listener and stored in leftBtView.
    view = Utils.findRequiredView(source, R.id.Left_bt, "field 'LeftBt' and method 'onViewClicked'");
    target.LeftBt = Utils.castView(view, R.id.Left_bt, "field 'LeftBt'", TextView.class);
    leftBtView = view;
    // The debouncing listener ignores any click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap reaches onViewClicked once. The fragment tells
    // the two buttons apart by the view's id.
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
    target.linkPhoneLayout = Utils.findRequiredViewAsType(source, R.id.linkPhone_layout, "field 'linkPhoneLayout'", LinearLayout.class);
    target.btLinkName = Utils.findRequiredViewAsType(source, R.id.bt_linkName, "field 'btLinkName'", TextView.class);
    target.btLinkPhoneLayout = Utils.findRequiredViewAsType(source, R.id.bt_linkPhone_layout, "field 'btLinkPhoneLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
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
    target.linkPhoneLayout = null;
    target.btLinkName = null;
    target.btLinkPhoneLayout = null;

    // Listeners are detached before the references are dropped. Each anonymous listener holds
    // target, so a listener left attached would keep the fragment reachable from its views.
    leftBtView.setOnClickListener(null);
    leftBtView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;

    this.target = null;
  }
}
