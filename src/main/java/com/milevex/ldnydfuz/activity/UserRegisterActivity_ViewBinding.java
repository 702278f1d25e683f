/*
 * Attaches UserRegisterActivity's form fields and routes three clickable views to one
 * onViewClicked(View), where the activity picks the action by the tapped view's id. getCodeTv is
 * the one view that is both a field and a click target, so the constructor fetches it once, casts
 * it for the field and keeps the raw view for the listener. Lookups throw IllegalStateException
 * when an id is missing. unbind, allowed once, reverses each step.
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
 * Binds the register form (phone, SMS code, new password) and routes the get-code, register and
 * back-to-login taps to onViewClicked. unbind may run only once.
 */
public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; null means the binding is spent.
   */
  protected T target;

  private View getCodeTvView;

  private View registerBtView;

  private View gotoLoginTvView;

  @UiThread
  public UserRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    // castView names getCodeTv in its error if the view is not a TextView, so changing this view
    // to another type in the layout fails here.
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.newPassEdit, "field 'newPassEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RegisterBt, "method 'onViewClicked'");
    registerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoLoginTv, "method 'onViewClicked'");
    gotoLoginTvView = view;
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

    // Clears all four fields before the listeners, so the activity sees null fields after unbind.
    target.phoneEdit = null;
    target.codeEdit = null;
    target.getCodeTv = null;
    target.newPassEdit = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    registerBtView.setOnClickListener(null);
    registerBtView = null;
    gotoLoginTvView.setOnClickListener(null);
    gotoLoginTvView = null;

    this.target = null;
  }
}
