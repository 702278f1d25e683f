/*
 * Connects AuthServiceUserInfoActivity's annotated fields to the views in a layout and routes
 * clicks on its six photo views to onViewClicked. The constructor looks up every view, casts it to
 * the field's type and stores it on the target; for the clickable photos it also keeps the view
 * and attaches a listener. unbind reverses this: it nulls the target's fields, removes each
 * listener and drops the target. It can run only once per binding, because a cleared target makes
 * a second call throw.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

public class AuthServiceUserInfoActivity_ViewBinding<T extends AuthServiceUserInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null target is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable photo view so unbind can remove the listener it
   * was given.
   */
  private View view2131230805;

  private View view2131230804;

  private View view2131230861;

  private View view2131230860;

  private View view2131230920;

  private View view2131230918;

  /**
   * Must run on the main thread, because it touches views and sets listeners.
   */
  @UiThread
  public AuthServiceUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.carSnEdit = Utils.findRequiredViewAsType(source, R.id.carSn_edit, "field 'carSnEdit'", EditText.class);
    target.carNameEdit = Utils.findRequiredViewAsType(source, R.id.carName_edit, "field 'carNameEdit'", EditText.class);
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.serviceAddress_tv, "field 'serviceAddressTv'", TextView.class);
    target.linkmanEdit = Utils.findRequiredViewAsType(source, R.id.linkman_edit, "field 'linkmanEdit'", EditText.class);
    target.linkPhoneEdit = Utils.findRequiredViewAsType(source, R.id.linkPhone_edit, "field 'linkPhoneEdit'", EditText.class);
    target.serviceRadiusTv = Utils.findRequiredViewAsType(source, R.id.serviceRadius_tv, "field 'serviceRadiusTv'", TextView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'skillTv'", TextView.class);
    // Click targets are found as plain Views first, so the same reference can be cast into the
    // field and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.carFront_img, "field 'carFrontImg' and method 'onViewClicked'");
    target.carFrontImg = Utils.castView(view, R.id.carFront_img, "field 'carFrontImg'", ImageView.class);
    view2131230805 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, then forwards
    // the view to the target's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carBack_img, "field 'carBackImg' and method 'onViewClicked'");
    target.carBackImg = Utils.castView(view, R.id.carBack_img, "field 'carBackImg'", ImageView.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverFront_img, "field 'driverFrontImg' and method 'onViewClicked'");
    target.driverFrontImg = Utils.castView(view, R.id.driverFront_img, "field 'driverFrontImg'", ImageView.class);
    view2131230861 = view;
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
    view = Utils.findRequiredView(source, R.id.idCardFront_img, "field 'idCardFrontImg' and method 'onViewClicked'");
    target.idCardFrontImg = Utils.castView(view, R.id.idCardFront_img, "field 'idCardFrontImg'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBack_img, "field 'idCardBackImg' and method 'onViewClicked'");
    target.idCardBackImg = Utils.castView(view, R.id.idCardBack_img, "field 'idCardBackImg'", ImageView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order is fields first, then listeners, then the target; calling it again after this throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carSnEdit = null;
    target.carNameEdit = null;
    target.serviceAddressTv = null;
    target.linkmanEdit = null;
    target.linkPhoneEdit = null;
    target.serviceRadiusTv = null;
    target.skillTv = null;
    target.carFrontImg = null;
    target.carBackImg = null;
    target.driverFrontImg = null;
    target.driverBackImg = null;
    target.idCardFrontImg = null;
    target.idCardBackImg = null;

    // Clearing the listener removes the anonymous listener that captures target, so the view no
    // longer refers to the activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;

    // Nulling the target last is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
