/*
 * Keeps its convert listener only in a field, so a recreated dialog loses it, unlike the library,
 * which saves the listener in its instance state.
 */
package com.othershe.nicedialog;

/**
 * Stands in for NiceDialog's NiceDialog: a BaseNiceDialog whose layout and filling are given by the caller.
 */
public class NiceDialog extends BaseNiceDialog {
    private int mLayoutId;
    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return mLayoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }
}
