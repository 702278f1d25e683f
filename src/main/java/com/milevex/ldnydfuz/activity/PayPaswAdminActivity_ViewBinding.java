/*
 * Wires two rows of PayPaswAdminActivity to its onViewClicked(View), passing in the tapped view so
 * the activity can branch on its id. The constructor runs after the layout is inflated. unbind
 * detaches both listeners and the target, so the rows stop holding the activity.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Sends taps on the forget and change pay password rows to onViewClicked; unbind removes the
 * listeners, once.
 */
public class PayPaswAdminActivity_ViewBinding<T extends PayPaswAdminActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind uses that to reject a second call.
   */
  protected T target;

  private View changePhoneLayoutView;

  private View correctPasswordLayoutView;

  @UiThread
  public PayPaswAdminActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so a missing
    // row fails at bind time.
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "method 'onViewClicked'");
    changePhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.correct_password_layout, "method 'onViewClicked'");
    correctPasswordLayoutView = view;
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

    changePhoneLayoutView.setOnClickListener(null);
    changePhoneLayoutView = null;
    correctPasswordLayoutView.setOnClickListener(null);
    correctPasswordLayoutView = null;

    this.target = null;
  }
}
