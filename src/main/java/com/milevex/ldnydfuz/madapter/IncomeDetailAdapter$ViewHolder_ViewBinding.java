/*
 * Fills an IncomeDetailAdapter.ViewHolder's twelve view fields from an inflated row and clears
 * them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted
 * field name if the id is missing or the view has another type. After unbind the holder reference
 * is null, so a second unbind throws IllegalStateException. The construction must happen before
 * the holder's fields are read, and unbind only once.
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

public class IncomeDetailAdapter$ViewHolder_ViewBinding<T extends IncomeDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null value is what marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public IncomeDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.btOrderTime = Utils.findRequiredViewAsType(source, R.id.bt_order_time, "field 'btOrderTime'", TextView.class);
    target.btAddress = Utils.findRequiredViewAsType(source, R.id.bt_address, "field 'btAddress'", TextView.class);
    target.btProblemDetail = Utils.findRequiredViewAsType(source, R.id.bt_problem_detail, "field 'btProblemDetail'", TextView.class);
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    target.htOrderTime = Utils.findRequiredViewAsType(source, R.id.ht_order_time, "field 'htOrderTime'", TextView.class);
    target.htAddress = Utils.findRequiredViewAsType(source, R.id.ht_address, "field 'htAddress'", TextView.class);
    // Found as a plain view and cast to the project's MaxRecyclerView, so the layout must declare
    // that class or a subclass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.htLayout = Utils.findRequiredViewAsType(source, R.id.ht_layout, "field 'htLayout'", LinearLayout.class);
    target.RightBt = Utils.findRequiredViewAsType(source, R.id.Right_bt, "field 'RightBt'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTv = null;
    target.orderType = null;
    target.btOrderTime = null;
    target.btAddress = null;
    target.btProblemDetail = null;
    target.btLayout = null;
    target.htOrderTime = null;
    target.htAddress = null;
    target.recyclerView = null;
    target.htLayout = null;
    target.RightBt = null;
    target.allLayout = null;

    // Dropped only after every field is cleared, so the binding counts as live until this point.
    this.target = null;
  }
}
