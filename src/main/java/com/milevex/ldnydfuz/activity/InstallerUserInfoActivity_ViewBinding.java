/*
 * Binds an InstallerUserInfoActivity's four text views and two image views from a source view, and
 * sends clicks on both images to the activity's onViewClicked. The constructor looks up every view
 * and keeps the two clickable ones in fields so that unbind can later detach their listeners.
 * unbind clears all of these references and works only once per binding.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

public class InstallerUserInfoActivity_ViewBinding<T extends InstallerUserInfoActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the front ID card image.
   */
  private View view2131230919;

  private View view2131230860;

  @UiThread
  public InstallerUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout without one of these ids fails here at construction.
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.idCardSn = Utils.findRequiredViewAsType(source, R.id.idCardSn, "field 'idCardSn'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.serviceAddress, "field 'serviceAddress'", TextView.class);
    target.skills = Utils.findRequiredViewAsType(source, R.id.skills, "field 'skills'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idCardFrontImg, "field 'idCardFrontImg' and method 'onViewClicked'");
    target.idCardFrontImg = Utils.castView(view, R.id.idCardFrontImg, "field 'idCardFrontImg'", ImageView.class);
    view2131230919 = view;
    // The debouncing listener drops rapid repeat clicks. Both images call the same activity
    // method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverBack_img, "field 'driverBackImg' and method 'onViewClicked'");
    target.driverBackImg = Utils.castView(view, R.id.driverBack_img, "field 'driverBackImg'", ImageView.class);
    view2131230860 = view;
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
    // A second unbind call stops here, because the last step below sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.linkman = null;
    target.idCardSn = null;
    target.serviceAddress = null;
    target.skills = null;
    target.idCardFrontImg = null;
    target.driverBackImg = null;

    // Listeners are removed before the view fields are set to null; doing it the other way round
    // would dereference null.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;

    this.target = null;
  }
}
