/*
 * View callback that pairs a new-task data update with a service-status notice, with the same two
 * methods as ServeCentenrinterface.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.NewTaskbean;

public interface NewTaskinterface extends HttpIncite<BaseData> {
    void updateNewTask(NewTaskbean.DataBean dataBean);
    void updateServiceStatus();
}
