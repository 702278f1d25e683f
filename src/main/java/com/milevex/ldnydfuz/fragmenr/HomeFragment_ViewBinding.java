/*
 * Stores the banner view in a HomeFragment and gives three tappable views listeners that pass the
 * tapped view to the fragment's onViewClicked. The three views are kept in private fields only so
 * unbind can still reach them after the fragment's own fields are cleared.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds the banner of HomeFragment; the auth info, apply and service info taps go to onViewClicked.
 * unbind may run only once.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The fragment has no field for this view; this reference exists so unbind can detach its
   * listener.
   */
  private View authInfoView;

  private View applyLayoutView;

  private View serveInfoView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.auth_info, "method 'onViewClicked'");
    authInfoView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a reset posted to
    // the main thread has run, so a rapid double tap reaches onViewClicked once; p0 is the tapped
    // view, which lets one handler tell the three ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_layout, "method 'onViewClicked'");
    applyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_info, "method 'onViewClicked'");
    serveInfoView = view;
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
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;

    // Each anonymous listener captures target, so removing it before dropping the reference stops
    // the old views from holding the fragment.
    authInfoView.setOnClickListener(null);
    authInfoView = null;
    applyLayoutView.setOnClickListener(null);
    applyLayoutView = null;
    serveInfoView.setOnClickListener(null);
    serveInfoView = null;

    this.target = null;
  }
}
