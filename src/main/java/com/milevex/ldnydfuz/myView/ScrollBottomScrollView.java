/*
 * Reports reaching the bottom from onScrollChanged, only for downward scrolls and only while both
 * a listener and a content child are present.
 */
package com.milevex.ldnydfuz.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener each time a scroll brings its content's bottom into view.
 */
public class ScrollBottomScrollView extends ScrollView {
    private OnScrollBottomListener mListener;

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // The bottom is reached when the visible bottom edge meets the child's bottom plus the
        // bottom padding, e.g. a child bottom of 2000 and a height of 800 fire at t ≥ 1200.
        if (t > oldt && mListener != null && child != null && t + getHeight() >= child.getBottom() + getPaddingBottom()) {
            mListener.srollToBottom();
        }
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }
}
