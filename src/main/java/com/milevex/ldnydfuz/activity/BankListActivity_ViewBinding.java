/*
 * Binds BankListActivity's title function text, whose taps call the no-argument onViewClicked, and
 * its RecyclerView, which is only stored; unbind clears both fields and the listener, once.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the card list of BankListActivity; the title button (add a card) calls onViewClicked.
 * unbind may run only once.
 */
public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; it is the same view as titleFunTv.
   */
  private View titleFunTvView;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    titleFunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call; the first sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFunTv = null;
    target.recyclerView = null;

    // Clearing the listener drops the view's reference to target through the anonymous class.
    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;

    this.target = null;
  }
}
