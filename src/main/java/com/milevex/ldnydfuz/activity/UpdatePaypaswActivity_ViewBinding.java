/*
 * Binds the content text, the PayPwdEditText and the put_in button into UpdatePaypaswActivity, and
 * calls its no-argument onViewClicked() when put_in is tapped. put_in serves both as the putIn
 * field and as the click source. unbind clears the three fields and the listener, then the target.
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
import com.milevex.ldnydfuz.myView.PayPwdEditText;

/**
 * Binds the prompt, the six-digit entry and the submit button of the pay password change
 * screen; a submit tap calls onViewClicked. unbind may run only once.
 */
public class UpdatePaypaswActivity_ViewBinding<T extends UpdatePaypaswActivity> implements Unbinder {
  protected T target;

  private View putInView;

  @UiThread
  public UpdatePaypaswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Typed lookup that throws if the view with this id is not a PayPwdEditText.
    target.payPwdEditText = Utils.findRequiredViewAsType(source, R.id.payPwdEditText, "field 'payPwdEditText'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.put_in, "field 'putIn' and method 'onViewClicked'");
    target.putIn = Utils.castView(view, R.id.put_in, "field 'putIn'", TextView.class);
    putInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the handler takes no argument; only one view reaches
        // it, so no id check is needed.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.payPwdEditText = null;
    target.putIn = null;

    putInView.setOnClickListener(null);
    putInView = null;

    this.target = null;
  }
}
