/*
 * Wires a MyIncomeActivity to its layout. The constructor looks up each required view under source
 * and stores it in the target's fields. It gives title_fun_tv and put_in debounced click listeners
 * that both forward to onViewClicked. unbind reverses this by clearing the fields and detaching
 * the listeners. The constructor must run before the target reads its bound fields. unbind may run
 * only once, because it sets target to null and a second call throws.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

public class MyIncomeActivity_ViewBinding<T extends MyIncomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from title_fun_tv; view2131231100 does the same
   * for put_in.
   */
  private View view2131231239;

  private View view2131231100;

  @UiThread
  public MyIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // title_fun_tv is both a field and a click source, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashMoneyTv = Utils.findRequiredViewAsType(source, R.id.cashMoney_tv, "field 'cashMoneyTv'", TextView.class);
    target.priceTotalTv = Utils.findRequiredViewAsType(source, R.id.priceTotal_tv, "field 'priceTotalTv'", TextView.class);
    target.countTotalTv = Utils.findRequiredViewAsType(source, R.id.countTotal_tv, "field 'countTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_in, "method 'onViewClicked'");
    view2131231100 = view;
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
    // A repeated unbind finds target already null and fails fast instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleFunTv = null;
    target.cashMoneyTv = null;
    target.priceTotalTv = null;
    target.countTotalTv = null;

    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    // Dropping the target last lets the null check above detect a second unbind.
    this.target = null;
  }
}
