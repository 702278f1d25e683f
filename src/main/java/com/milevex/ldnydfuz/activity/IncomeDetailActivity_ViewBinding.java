/*
 * Stores IncomeDetailActivity's list and its scroll view by ID, with no click handling, and clears
 * both in unbind.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.ScrollBottomScrollView;

/**
 * Binds the income details list and the scroll view that pages it; unbind clears both, once.
 */
public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  protected T target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the ID is absent or the view is not of the custom type given.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollBottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.scrollView = null;

    this.target = null;
  }
}
