/*
 * Binds an OrderFragment to its layout. The constructor stores each view found by id in the
 * fragment's fields and sends clicks on the four tab labels to its onViewClicked; unbind reverses
 * this. The tab label views are also kept here so their listeners can be removed. unbind must be
 * called once, after the constructor.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to reject a repeated call.
   */
  protected T target;

  /**
   * The four clickable tab views are held only so unbind can detach listeners from exactly these
   * views.
   */
  private View newOrderView;

  private View awaitTvView;

  private View serveTvView;

  private View achieveTvView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    View view;
    // Lookups go in pairs of tab label and underline. A missing id or wrong view class throws
    // IllegalStateException here, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.new_order, "field 'newOrder' and method 'onViewClicked'");
    target.newOrder = Utils.castView(view, R.id.new_order, "field 'newOrder'", TextView.class);
    newOrderView = view;
    // Every tab listener calls the same onViewClicked, which picks the tab by the clicked view's
    // id. The debouncing wrapper ignores a click that arrives before the previous click's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newOrderW = Utils.findRequiredViewAsType(source, R.id.new_order_w, "field 'newOrderW'", TextView.class);
    view = Utils.findRequiredView(source, R.id.await_tv, "field 'awaitTv' and method 'onViewClicked'");
    target.awaitTv = Utils.castView(view, R.id.await_tv, "field 'awaitTv'", TextView.class);
    awaitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.awaitW = Utils.findRequiredViewAsType(source, R.id.await_w, "field 'awaitW'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serve_tv, "field 'serveTv' and method 'onViewClicked'");
    target.serveTv = Utils.castView(view, R.id.serve_tv, "field 'serveTv'", TextView.class);
    serveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serveW = Utils.findRequiredViewAsType(source, R.id.serve_w, "field 'serveW'", TextView.class);
    view = Utils.findRequiredView(source, R.id.achieve_tv, "field 'achieveTv' and method 'onViewClicked'");
    target.achieveTv = Utils.castView(view, R.id.achieve_tv, "field 'achieveTv'", TextView.class);
    achieveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.achieveW = Utils.findRequiredViewAsType(source, R.id.achieve_w, "field 'achieveW'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNameTv = null;
    target.newOrder = null;
    target.newOrderW = null;
    target.awaitTv = null;
    target.awaitW = null;
    target.serveTv = null;
    target.serveW = null;
    target.achieveTv = null;
    target.achieveW = null;
    target.frameLayout = null;

    // Removing the listeners matters because each one captures target; left attached, the views
    // would keep the fragment reachable.
    newOrderView.setOnClickListener(null);
    newOrderView = null;
    awaitTvView.setOnClickListener(null);
    awaitTvView = null;
    serveTvView.setOnClickListener(null);
    serveTvView = null;
    achieveTvView.setOnClickListener(null);
    achieveTvView = null;

    this.target = null;
  }
}
