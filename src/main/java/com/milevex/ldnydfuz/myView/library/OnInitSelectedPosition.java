/*
 * Asked for each position whether that tag starts out selected.
 */
package com.milevex.ldnydfuz.myView.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
