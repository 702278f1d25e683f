package com.othershe.nicedialog;

/**
 * Stands in for NiceDialog's ViewConvertListener: fills a NiceDialog's views each time its view is made.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
