/*
 * Fills a CompleteAdapter.ViewHolder's view fields from an inflated row and later clears them. The
 * constructor looks up each id in the source view with Utils.findRequiredViewAsType, which throws
 * an exception naming the field if the view is absent or has another type. unbind nulls the same
 * fourteen fields and then drops its holder reference, so a second unbind throws. The holder's
 * fields must stay at least package-visible so these assignments compile.
 */
package com.milevex.ldnydfuz.madapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;

public class CompleteAdapter$ViewHolder_ViewBinding<T extends CompleteAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a repeated call.
   */
  protected T target;

  @UiThread
  public CompleteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception text when the lookup fails, so a
    // mismatch there does not affect binding.
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.btOrderTime = Utils.findRequiredViewAsType(source, R.id.bt_order_time, "field 'btOrderTime'", TextView.class);
    target.linknameTv = Utils.findRequiredViewAsType(source, R.id.linknameTv, "field 'linknameTv'", TextView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.azTimeTv = Utils.findRequiredViewAsType(source, R.id.azTime_tv, "field 'azTimeTv'", TextView.class);
    target.repairListTv = Utils.findRequiredViewAsType(source, R.id.repairList_tv, "field 'repairListTv'", TextView.class);
    target.faultTv = Utils.findRequiredViewAsType(source, R.id.fault_tv, "field 'faultTv'", TextView.class);
    target.faultContentTv = Utils.findRequiredViewAsType(source, R.id.fault_contentTv, "field 'faultContentTv'", TextView.class);
    // The id is found as a plain view and cast to the project's own grid type, so the layout must
    // declare that exact class or a subclass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", SourcePanelGlidView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView_layout, "field 'recyclerViewLayout'", LinearLayout.class);
    target.upliadGridView = Utils.findRequiredViewAsType(source, R.id.upliad_gridView, "field 'upliadGridView'", SourcePanelGlidView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTv = null;
    target.orderType = null;
    target.btOrderTime = null;
    target.linknameTv = null;
    target.linkPhone = null;
    target.orderAddress = null;
    target.azTimeTv = null;
    target.repairListTv = null;
    target.faultTv = null;
    target.faultContentTv = null;
    target.gridView = null;
    target.recyclerView = null;
    target.recyclerViewLayout = null;
    target.upliadGridView = null;

    // Dropping the holder reference is the last step, so a failure while clearing fields leaves
    // the binding still marked as bound.
    this.target = null;
  }
}
