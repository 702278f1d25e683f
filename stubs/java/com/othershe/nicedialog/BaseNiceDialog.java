package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stands in for NiceDialog's BaseNiceDialog: a DialogFragment built from a layout that subclasses fill in convertView.
 * Width 0 fills the screen width and height 0 wraps the content; other positive sizes are dp, negative ones the
 * LayoutParams constants. One instance may be shown again after it was dismissed.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private boolean mShowBottom;
    private int mWidth;
    private int mHeight;
    private float mDimAmount = 0.5f;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = mDimAmount;
        if (mShowBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        lp.width = mWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : size(mWidth);
        lp.height = mHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size(mHeight);
        window.setAttributes(lp);
    }

    private int size(int dp) {
        return dp < 0 ? dp : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    /**
     * Whether a touch outside (or back) closes the dialog.
     */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        manager.beginTransaction().add(this, String.valueOf(System.nanoTime())).commitAllowingStateLoss();
        return this;
    }

    /**
     * Removes the dialog's fragment, which closes the dialog; also right after show() and after the state was saved.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
