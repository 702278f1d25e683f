/*
 * Fills UserLoginActivityActivity's phoneEdit and codeEdit and sends taps on LoginBt and
 * speedRegisterTv to onViewClicked(View), which tells them apart by the view passed in. The
 * constructor needs the inflated layout, since each lookup throws when its id is missing. unbind
 * reverses all of this and may be called only once.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the phone and password fields of the login screen; the login button and the register
 * link go to onViewClicked. unbind may run only once.
 */
public class UserLoginActivityActivity_ViewBinding<T extends UserLoginActivityActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  private View loginBtView;

  private View speedRegisterTvView;

  @UiThread
  public UserLoginActivityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LoginBt, "method 'onViewClicked'");
    loginBtView = view;
    // Both listeners capture target, so unbind must clear them to let go of the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedRegisterTv, "method 'onViewClicked'");
    speedRegisterTvView = view;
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

    // Fields are nulled first, so code that reads phoneEdit or codeEdit after unbind gets null.
    target.phoneEdit = null;
    target.codeEdit = null;

    loginBtView.setOnClickListener(null);
    loginBtView = null;
    speedRegisterTvView.setOnClickListener(null);
    speedRegisterTvView = null;

    this.target = null;
  }
}
