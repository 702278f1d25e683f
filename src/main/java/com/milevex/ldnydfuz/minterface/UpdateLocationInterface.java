/*
 * View callback with three hooks: one for a successful position update, one for repair-list data
 * arriving and one for a successful repair-list update.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.RepairListbean;

public interface UpdateLocationInterface extends HttpIncite<BaseData> {
    void updatePositionSuccess();
    void updateRepairList(RepairListbean.DataBean dataBean);
    void updateRepairListsuccess();
}
