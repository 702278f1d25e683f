/*
 * Connects AddFeedBackActivity to its layout. The constructor looks each view up by ID in source
 * and stores three of them in the activity's fields. It gives five clickable views a debouncing
 * listener that passes the tapped view to onViewClicked, which tells them apart by that view. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind clears
 * the activity's fields, then the listeners, then target, whose null value marks that it has run.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;

/**
 * Binds the feedback text and the two type radios; the type rows, radios and the send button
 * go to onViewClicked. unbind may run only once.
 */
public class AddFeedBackActivity_ViewBinding<T extends AddFeedBackActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the two layout rows and the send button have no
   * field in the activity.
   */
  private View dysfunctionLayoutView;

  private View elseIssueLayoutView;

  private View handInView;

  private View radiodysfunctionView;

  private View radioElseIssueView;

  @UiThread
  public AddFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the ID is missing from source, so a layout without one
    // of these views fails here rather than on first use.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    // The radio is found once as a plain View and then cast, so the same object receives both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.radio_dysfunction, "field 'radiodysfunction' and method 'onViewClicked'");
    target.radiodysfunction = Utils.castView(view, R.id.radio_dysfunction, "field 'radiodysfunction'", RadioButton.class);
    radiodysfunctionView = view;
    // The debouncing listener drops further taps until a posted task re-enables it, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_else_issue, "field 'radioElseIssue' and method 'onViewClicked'");
    target.radioElseIssue = Utils.castView(view, R.id.radio_else_issue, "field 'radioElseIssue'", RadioButton.class);
    radioElseIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A row tap passes the row view itself, so onViewClicked sees the dysfunction_layout view
    // rather than the radio inside it.
    view = Utils.findRequiredView(source, R.id.dysfunction_layout, "method 'onViewClicked'");
    dysfunctionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.else_issue_layout, "method 'onViewClicked'");
    elseIssueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_in, "method 'onViewClicked'");
    handInView = view;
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
    // A second call throws because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEdit = null;
    target.radiodysfunction = null;
    target.radioElseIssue = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds target.
    radiodysfunctionView.setOnClickListener(null);
    radiodysfunctionView = null;
    radioElseIssueView.setOnClickListener(null);
    radioElseIssueView = null;
    dysfunctionLayoutView.setOnClickListener(null);
    dysfunctionLayoutView = null;
    elseIssueLayoutView.setOnClickListener(null);
    elseIssueLayoutView = null;
    handInView.setOnClickListener(null);
    handInView = null;

    this.target = null;
  }
}
