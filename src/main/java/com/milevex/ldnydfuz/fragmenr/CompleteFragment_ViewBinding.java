/*
 * Wires the scrollView and recyclerView fields of a CompleteFragment to views found in its
 * inflated layout, and undoes that wiring when the fragment's view is released.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.ScrollBottomScrollView;

/**
 * Binds the completed-orders list and the scroll view that pages it; unbind clears both, once.
 */
public class CompleteFragment_ViewBinding<T extends CompleteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompleteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollBottomScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call becomes an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
