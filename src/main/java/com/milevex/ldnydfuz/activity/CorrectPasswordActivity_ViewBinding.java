/*
 * Connects a CorrectPasswordActivity to its layout. The constructor fills the activity's three
 * password EditText fields from the source view and sends clicks on the confirm button to the
 * activity's onViewClicked; unbind reverses both. The button view is kept in a field only so
 * unbind can remove its listener. target is cleared last, so a second unbind throws.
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

public class CorrectPasswordActivity_ViewBinding<T extends CorrectPasswordActivity> implements Unbinder {
  protected T target;

  private View affirmBtView;

  @UiThread
  public CorrectPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editFormerPassw = Utils.findRequiredViewAsType(source, R.id.edit_former_passw, "field 'editFormerPassw'", EditText.class);
    target.editNewPassw = Utils.findRequiredViewAsType(source, R.id.edit_new_passw, "field 'editNewPassw'", EditText.class);
    target.editQrNewPassw = Utils.findRequiredViewAsType(source, R.id.edit_qr_new_passw, "field 'editQrNewPassw'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.affirm_bt, "method 'onViewClicked'");
    affirmBtView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a fast double tap calls onViewClicked once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editFormerPassw = null;
    target.editNewPassw = null;
    target.editQrNewPassw = null;

    affirmBtView.setOnClickListener(null);
    affirmBtView = null;

    this.target = null;
  }
}
