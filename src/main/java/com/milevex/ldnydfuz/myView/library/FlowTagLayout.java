/*
 * Wraps tags into rows: onMeasure walks the visible children to add up row heights and find the
 * widest row, and onLayout repeats the same walk to place them. setAdapter hooks a
 * DataSetObserver, so each data change recreates every tag view. The selection is kept by child
 * index and pushed onto the views after each tap.
 */
package com.milevex.ldnydfuz.myView.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's item views out left to right in rows that wrap at the layout's width, and
 * rebuilds them whenever the adapter's data changes. Tapping a tag updates the selection by the
 * check mode and reports it, with the tapped position, to the OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {
    /** 0: taps select nothing; 1: a tap selects that tag alone (again: none); 2: a tap toggles that tag. */
    private int mTagCheckMode;
    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Positions of the selected tags; these equal child indices because reloadData adds one child
     * per adapter item, in order.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * The adapter must be non-null; the old one is unhooked first, so a replaced adapter no longer
     * triggers rebuilds.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    /** Rebuilds the tags; a tag starts selected when an OnInitSelectedPosition adapter says so. */
    private void reloadData() {
        // Every rebuild drops all views and the whole selection, then asks the adapter for fresh
        // views with no view to reuse.
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            if (mAdapter instanceof OnInitSelectedPosition && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                mSelected.add(i);
                child.setSelected(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position) {
        // Integer.valueOf makes this remove the value rather than the entry at that index. Because
        // it runs in every mode, tapping a tag that was preset as selected deselects it even in
        // mode 0.
        boolean wasSelected = mSelected.remove(Integer.valueOf(position));
        if (mTagCheckMode == 1) mSelected.clear();
        // E.g. in mode 1 with tag 2 selected, tapping 4 leaves [4] and tapping 2 leaves []; in
        // mode 2, tapping 4 gives [2, 4]. Any mode other than 0 and 1 toggles the way mode 2 does.
        if (mTagCheckMode != 0 && !wasSelected) mSelected.add(position);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
        if (mOnTagSelectListener != null) {
            // The listener gets a copy, so changing that list does not touch the layout's own
            // selection.
            mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mSelected), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row always takes its first tag, even one wider than the limit; e.g. with a 300 px
            // limit, widths 120, 120 and 120 give rows of 240 and 120.
            if (lineWidth > 0 && lineWidth + w > maxLine) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight;
        // An exact width is kept as given; otherwise the width is the widest row plus padding. The
        // height is the summed rows plus padding, fitted to the height spec by resolveSize.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight(),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This limit is measured from the left edge, so with x starting at the left padding it
        // matches the content width used in onMeasure.
        int maxLine = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxLine) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Measuring and layout cast every child's params to MarginLayoutParams, so only those are
        // accepted here, and each generate method produces them.
        return p instanceof MarginLayoutParams;
    }
}
