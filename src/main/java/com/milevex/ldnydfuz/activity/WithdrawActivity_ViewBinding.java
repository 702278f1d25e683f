/*
 * Connects WithdrawActivity's account, balance and amount views to its fields and routes four
 * clickable views to one onViewClicked(View), which gets the tapped view so it can tell them
 * apart. title_fun_tv is both the titleFunTv field and a click source, so it is looked up once and
 * used for both. Every lookup throws IllegalStateException when its id or type does not match the
 * layout, so binding fails at once instead of on first use. unbind clears the fields, then the
 * listeners, then the target, and throws on a second call.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the account, balance and amount views of WithdrawActivity; the card row, all, submit and
 * records taps go to onViewClicked. unbind may run only once.
 */
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Null only after unbind; the anonymous listeners capture the constructor parameter, not this
   * field.
   */
  protected T target;

  private View accountLayoutView;

  private View allTvView;

  private View putInView;

  private View titleFunTvView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // The cast is to EditText, so a plain TextView at this id fails the bind.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    titleFunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'onViewClicked'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_in, "method 'onViewClicked'");
    putInView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountTv = null;
    target.moneyTv = null;
    target.editText = null;
    target.titleFunTv = null;

    // Detaching all four listeners releases their hold on target before the reference itself is
    // dropped.
    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    putInView.setOnClickListener(null);
    putInView = null;

    this.target = null;
  }
}
