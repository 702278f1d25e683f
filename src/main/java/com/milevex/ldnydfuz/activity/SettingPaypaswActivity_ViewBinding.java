/*
 * Links SettingPaypaswActivity's view fields to its layout and sends taps on the get-code label
 * and the next button to onViewClicked(View). getCod_tv is both a field and a click source: the
 * view is looked up once, cast to TextView for the field and kept raw for the listener. unbind
 * nulls the three fields before it detaches the listeners, so the activity must not touch them
 * afterwards.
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
 * Binds the phone, SMS code and get-code views of the pay password set screen; get-code and next
 * go to onViewClicked. unbind may run only once.
 */
public class SettingPaypaswActivity_ViewBinding<T extends SettingPaypaswActivity> implements Unbinder {
  /**
   * Held so unbind can clear it; null marks the binding as already released.
   */
  protected T target;

  private View getCodTvView;

  private View putInView;

  @UiThread
  public SettingPaypaswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCod_tv, "field 'getCodTv' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not a TextView, naming the field in the
    // message.
    target.getCodTv = Utils.castView(view, R.id.getCod_tv, "field 'getCodTv'", TextView.class);
    getCodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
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

    target.phoneTv = null;
    target.getCodTv = null;
    target.codeEdit = null;

    getCodTvView.setOnClickListener(null);
    getCodTvView = null;
    putInView.setOnClickListener(null);
    putInView = null;

    this.target = null;
  }
}
