/*
 * Wires an UpdatePhoneActivity to its layout. The constructor finds the phone label, both edit
 * fields and the resend button under source, and stores them in the target's fields. It gives
 * getCod_tv and put_in debounced click listeners that both forward to onViewClicked. unbind clears
 * those fields and detaches the listeners. The constructor must run before the activity reads its
 * views, and unbind may run only once, since it nulls target and a second call throws.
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

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the getCod_tv listener; view2131231100 does the same for
   * put_in.
   */
  private View view2131230888;

  private View view2131231100;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.newPhoneEdit = Utils.findRequiredViewAsType(source, R.id.newPhone_edit, "field 'newPhoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    // getCod_tv is both a field and a click source, so it is found once as a plain View, then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.getCod_tv, "field 'getCodTv' and method 'onViewClicked'");
    target.getCodTv = Utils.castView(view, R.id.getCod_tv, "field 'getCodTv'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second unbind sees target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.phoneTv = null;
    target.newPhoneEdit = null;
    target.codeEdit = null;
    target.getCodTv = null;

    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    // Target is cleared last so the null check above can detect a repeated unbind.
    this.target = null;
  }
}
