/*
 * Callback for a tap on a tag, given the FlowTagLayout, the tapped view and its position.
 */
package com.milevex.ldnydfuz.myView.library;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
