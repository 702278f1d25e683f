/*
 * Binds the authentication screen's fields to views in an inflated layout and routes four
 * clickable views to the target's single onViewClicked handler. unbind then reverses every
 * binding. The constructor runs on the UI thread, and each lookup is a required one, so a view
 * missing from the layout fails at bind time. unbind works only once, because it clears target and
 * a second call throws.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.myView.library.FlowTagLayout;

public class UserAuthenticationActivity_ViewBinding<T extends UserAuthenticationActivity> implements Unbinder {
  /**
   * This is the bound activity. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views with click bindings are kept here so unbind can detach their listeners. The two image
   * views are also stored on the target, while add_tv and put_in are held only here.
   */
  private View view2131231063;

  private View view2131231062;

  private View view2131230761;

  private View view2131231100;

  @UiThread
  public UserAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.linkName = Utils.findRequiredViewAsType(source, R.id.linkName, "field 'linkName'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.papersEdit = Utils.findRequiredViewAsType(source, R.id.papersEdit, "field 'papersEdit'", EditText.class);
    // The description names both the field and the method, so an error for a missing view reports
    // every binding it would have served.
    view = Utils.findRequiredView(source, R.id.papers_up_img, "field 'papersUpImg' and method 'onViewClicked'");
    target.papersUpImg = Utils.castView(view, R.id.papers_up_img, "field 'papersUpImg'", ImageView.class);
    view2131231063 = view;
    // A debouncing listener collapses rapid repeated taps, so the handler runs once for a burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.papers_botm_img, "field 'papersBotmImg' and method 'onViewClicked'");
    target.papersBotmImg = Utils.castView(view, R.id.papers_botm_img, "field 'papersBotmImg'", ImageView.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.severFlowtag = Utils.findRequiredViewAsType(source, R.id.sever_flowtag, "field 'severFlowtag'", FlowTagLayout.class);
    target.skillFlowtag = Utils.findRequiredViewAsType(source, R.id.skill_flowtag, "field 'skillFlowtag'", FlowTagLayout.class);
    // add_tv and put_in have no field and only a click binding. All four views call the same
    // onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    view2131230761 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linkName = null;
    target.phoneEdit = null;
    target.papersEdit = null;
    target.papersUpImg = null;
    target.papersBotmImg = null;
    target.severFlowtag = null;
    target.skillFlowtag = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    this.target = null;
  }
}
