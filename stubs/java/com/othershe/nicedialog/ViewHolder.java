package com.othershe.nicedialog;

import android.view.View;
import android.widget.TextView;

/**
 * Stands in for NiceDialog's ViewHolder: finds views in a dialog's layout.
 */
public class ViewHolder {
    private final View mConvertView;

    ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        return mConvertView.findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }
}
