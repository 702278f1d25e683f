/*
 * Fills three display fields of UserSettingActivity and sends taps on my_location_lauout,
 * update_layout and out_tv to onViewClicked(View), which gets the tapped view so it can tell them
 * apart. cache_layout is bound as a field only and gets no listener here. unbind clears the
 * fields, then the listeners, then the target, and throws if it is called twice.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the cache and version rows of UserSettingActivity; the location, update and log-out
 * taps go to onViewClicked. unbind may run only once.
 */
public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which the guard in unbind checks.
   */
  protected T target;

  private View myLocationLauoutView;

  private View updateLayoutView;

  private View outTvView;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
    // Typed lookup that throws if cache_layout is not a LinearLayout.
    target.cacheLayout = Utils.findRequiredViewAsType(source, R.id.cache_layout, "field 'cacheLayout'", LinearLayout.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_location_lauout, "method 'onViewClicked'");
    myLocationLauoutView = view;
    // Each row gets its own debouncing listener, but all three call the same method with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "method 'onViewClicked'");
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_tv, "method 'onViewClicked'");
    outTvView = view;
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

    target.cacheTv = null;
    target.cacheLayout = null;
    target.updateTv = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity alive.
    myLocationLauoutView.setOnClickListener(null);
    myLocationLauoutView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    outTvView.setOnClickListener(null);
    outTvView = null;

    this.target = null;
  }
}
