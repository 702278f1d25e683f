package com.milevex.ldnydfuz.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView holding lists: it takes a touch from its children only once the finger has moved
 * vertically past the touch slop, so taps and sideways drags stay with the child views.
 */
public class RecyclerScrollView extends ScrollView {
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getRawY() - mDownY);
                return dy > mTouchSlop && dy > Math.abs(ev.getRawX() - mDownX);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
