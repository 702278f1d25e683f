/*
 * Callback given the FlowTagLayout, the list of selected positions and a position when the
 * selection changes.
 */
package com.milevex.ldnydfuz.myView.library;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList,int pos);

}
