/*
 * Connects AddBankActivity's three text fields and submit button to views found under a source
 * view, and detaches them again on unbind. The constructor assigns each field and keeps the button
 * so its listener can be removed later. Clicks on the button are passed on to onViewClicked.
 * unbind works once: it nulls target, so a second call throws.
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

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View putIn;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.holderEdit = Utils.findRequiredViewAsType(source, R.id.holder_edit, "field 'holderEdit'", EditText.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.bankaddressEdit = Utils.findRequiredViewAsType(source, R.id.bankaddress_edit, "field 'bankaddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.put_in, "method 'onViewClicked'");
    putIn = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderEdit = null;
    target.accountEdit = null;
    target.bankaddressEdit = null;

    putIn.setOnClickListener(null);
    putIn = null;

    this.target = null;
  }
}
