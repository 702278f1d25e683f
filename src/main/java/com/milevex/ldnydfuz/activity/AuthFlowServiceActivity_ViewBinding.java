/*
 * Wires AuthFlowServiceActivity to its form layout. Six image views are each stored in a field and
 * made clickable. The address and radius text views, the skill tag layout and four edit texts are
 * stored only, while the radius row, the address row and the submit button are clickable only.
 * Every click passes the tapped view to the one onViewClicked, which must branch on that view's
 * ID. unbind clears the activity's fields, detaches the listeners it kept in private view fields,
 * then drops target.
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
import com.milevex.ldnydfuz.myView.library.FlowTagLayout;

/**
 * Binds the photo slots, text fields and skill tags of the mobile-service form; photo, radius,
 * address and submit taps go to onViewClicked. unbind may run only once.
 */
public class AuthFlowServiceActivity_ViewBinding<T extends AuthFlowServiceActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  protected T target;

  /**
   * The nine clickable views are held for unbind; for the photo slots these are the same objects
   * stored in the activity's image fields.
   */
  private View carFrontImgView;

  private View carBackImgView;

  private View driverFrontImgView;

  private View driverBackImgView;

  /**
   * The rows and the submit button have no matching activity field, so this private field is their
   * only reference here.
   */
  private View serviceRadiusLayoutView;

  private View serviceAddressLayoutView;

  private View idCardFrontImgView;

  private View idCardBackImgView;

  private View putInBtView;

  @UiThread
  public AuthFlowServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each photo slot is looked up once, cast to ImageView and given a listener; a missing or
    // wrongly typed view throws here, and the message names the quoted field.
    view = Utils.findRequiredView(source, R.id.carFront_img, "field 'carFrontImg' and method 'onViewClicked'");
    target.carFrontImg = Utils.castView(view, R.id.carFront_img, "field 'carFrontImg'", ImageView.class);
    carFrontImgView = view;
    // The debouncing listener ignores further taps until it is re-enabled by a posted task, so one
    // quick double tap opens a single pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carBack_img, "field 'carBackImg' and method 'onViewClicked'");
    target.carBackImg = Utils.castView(view, R.id.carBack_img, "field 'carBackImg'", ImageView.class);
    carBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverFront_img, "field 'driverFrontImg' and method 'onViewClicked'");
    target.driverFrontImg = Utils.castView(view, R.id.driverFront_img, "field 'driverFrontImg'", ImageView.class);
    driverFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverBack_img, "field 'driverBackImg' and method 'onViewClicked'");
    target.driverBackImg = Utils.castView(view, R.id.driverBack_img, "field 'driverBackImg'", ImageView.class);
    driverBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID card slots follow the same find, cast and listen pattern, so all six photo taps land
    // in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.idCardFront_img, "field 'idCardFrontImg' and method 'onViewClicked'");
    target.idCardFrontImg = Utils.castView(view, R.id.idCardFront_img, "field 'idCardFrontImg'", ImageView.class);
    idCardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBack_img, "field 'idCardBackImg' and method 'onViewClicked'");
    target.idCardBackImg = Utils.castView(view, R.id.idCardBack_img, "field 'idCardBackImg'", ImageView.class);
    idCardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views are only stored and get no listener, so this class routes no taps on them
    // to onViewClicked.
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.serviceAddress_tv, "field 'serviceAddressTv'", TextView.class);
    target.serviceRadiusTv = Utils.findRequiredViewAsType(source, R.id.serviceRadius_tv, "field 'serviceRadiusTv'", TextView.class);
    target.skillFlowtag = Utils.findRequiredViewAsType(source, R.id.skill_flowtag, "field 'skillFlowtag'", FlowTagLayout.class);
    target.linkmanEdit = Utils.findRequiredViewAsType(source, R.id.linkman_edit, "field 'linkmanEdit'", EditText.class);
    target.linkPhoneEdit = Utils.findRequiredViewAsType(source, R.id.linkPhone_edit, "field 'linkPhoneEdit'", EditText.class);
    target.carSnEdit = Utils.findRequiredViewAsType(source, R.id.carSn_edit, "field 'carSnEdit'", EditText.class);
    target.carNameEdit = Utils.findRequiredViewAsType(source, R.id.carName_edit, "field 'carNameEdit'", EditText.class);
    // The radius and address rows take the taps, not their text views, so onViewClicked receives
    // the row view.
    view = Utils.findRequiredView(source, R.id.serviceRadius_layout, "method 'onViewClicked'");
    serviceRadiusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceAddress_layout, "method 'onViewClicked'");
    serviceAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is routed like the rows and photos, so onViewClicked must also handle
    // put_in_bt's ID.
    view = Utils.findRequiredView(source, R.id.put_in_bt, "method 'onViewClicked'");
    putInBtView = view;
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
    // A second call throws, since the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared here; this list must stay in step with the
    // constructor or a view stays referenced.
    target.carFrontImg = null;
    target.carBackImg = null;
    target.driverFrontImg = null;
    target.driverBackImg = null;
    target.idCardFrontImg = null;
    target.idCardBackImg = null;
    target.serviceAddressTv = null;
    target.serviceRadiusTv = null;
    target.skillFlowtag = null;
    target.linkmanEdit = null;
    target.linkPhoneEdit = null;
    target.carSnEdit = null;
    target.carNameEdit = null;

    // Listeners are cleared on the same nine views that received them; a view bound above but
    // skipped here would keep a reference to target through its listener.
    carFrontImgView.setOnClickListener(null);
    carFrontImgView = null;
    carBackImgView.setOnClickListener(null);
    carBackImgView = null;
    driverFrontImgView.setOnClickListener(null);
    driverFrontImgView = null;
    driverBackImgView.setOnClickListener(null);
    driverBackImgView = null;
    idCardFrontImgView.setOnClickListener(null);
    idCardFrontImgView = null;
    idCardBackImgView.setOnClickListener(null);
    idCardBackImgView = null;
    serviceRadiusLayoutView.setOnClickListener(null);
    serviceRadiusLayoutView = null;
    serviceAddressLayoutView.setOnClickListener(null);
    serviceAddressLayoutView = null;
    putInBtView.setOnClickListener(null);
    putInBtView = null;

    this.target = null;
  }
}
