/*
 * Binds HomeActivity's fragment container and its four tab buttons. The container is stored in the
 * activity, while the buttons are only made clickable, each tap passing the tapped view to
 * onViewClicked so it can switch by ID. unbind clears the container field, detaches the four
 * listeners, then target.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the fragment container of HomeActivity and sends taps on the four tab buttons to
 * onViewClicked. unbind may run only once.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * The tab buttons have no activity fields; these four are kept only so unbind can reach them.
   */
  private View homeFindBtView;

  private View homeIssueBtView;

  private View homeMyBtView;

  private View homePageBtView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.homeFrameLayout = Utils.findRequiredViewAsType(source, R.id.home_frame_layout, "field 'homeFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_find_bt, "method 'onViewClicked'");
    homeFindBtView = view;
    // Debouncing drops a second tap until the first has been handled, so a fast double tap on a
    // tab triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_issue_bt, "method 'onViewClicked'");
    homeIssueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_my_bt, "method 'onViewClicked'");
    homeMyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_bt, "method 'onViewClicked'");
    homePageBtView = view;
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
    // A second call throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeFrameLayout = null;

    // Without clearing these listeners the buttons would still reach target through the anonymous
    // classes.
    homeFindBtView.setOnClickListener(null);
    homeFindBtView = null;
    homeIssueBtView.setOnClickListener(null);
    homeIssueBtView = null;
    homeMyBtView.setOnClickListener(null);
    homeMyBtView = null;
    homePageBtView.setOnClickListener(null);
    homePageBtView = null;

    this.target = null;
  }
}
