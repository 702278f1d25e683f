/*
 * Puts the SourcePanelGlidView into UploadImgActivity.gridView and forwards put_in taps to the
 * argument-free onViewClicked(). Both lookups throw IllegalStateException if the layout lacks the
 * id. unbind nulls gridView, detaches the listener and then drops the target.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;

/**
 * Binds the picture grid of UploadImgActivity; the submit button calls onViewClicked.
 * unbind may run only once.
 */
public class UploadImgActivity_ViewBinding<T extends UploadImgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; put_in is not exposed as a field.
   */
  private View putInView;

  @UiThread
  public UploadImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", SourcePanelGlidView.class);
    view = Utils.findRequiredView(source, R.id.put_in, "method 'onViewClicked'");
    putInView = view;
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
    // A second call finds target null and throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    putInView.setOnClickListener(null);
    putInView = null;

    this.target = null;
  }
}
