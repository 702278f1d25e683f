/*
 * Binds AuthenticationSelectActivity's title back text, which is stored only, and three clickable
 * text views: the title function text and the setter and agent choices. All three clicks pass the
 * tapped view to one onViewClicked, so it must tell them apart by ID. unbind clears the four
 * activity fields, then the three listeners, then target.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the title bar and the two authentication paths of AuthenticationSelectActivity; skip and
 * both paths go to onViewClicked. unbind may run only once.
 */
public class AuthenticationSelectActivity_ViewBinding<T extends AuthenticationSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held for unbind only; the activity also holds these views in titleFunTv, setter_Tv and
   * agent_Tv.
   */
  private View titleFunTvView;

  private View setterTvView;

  private View agentTvView;

  @UiThread
  public AuthenticationSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // titleBackTv gets no listener here, so this class routes no back tap.
    target.titleBackTv = Utils.findRequiredViewAsType(source, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    titleFunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing setter_Tv or agent_Tv ID throws here, and the message names both the field and the
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.setter_Tv, "field 'setter_Tv' and method 'onViewClicked'");
    target.setter_Tv = Utils.castView(view, R.id.setter_Tv, "field 'setter_Tv'", TextView.class);
    setterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_Tv, "field 'agent_Tv' and method 'onViewClicked'");
    target.agent_Tv = Utils.castView(view, R.id.agent_Tv, "field 'agent_Tv'", TextView.class);
    agentTvView = view;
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
    // A second call throws because the first ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBackTv = null;
    target.titleFunTv = null;
    target.setter_Tv = null;
    target.agent_Tv = null;

    // Detaching the listeners breaks each view's link to target through its anonymous listener.
    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;
    setterTvView.setOnClickListener(null);
    setterTvView = null;
    agentTvView.setOnClickListener(null);
    agentTvView = null;

    this.target = null;
  }
}
