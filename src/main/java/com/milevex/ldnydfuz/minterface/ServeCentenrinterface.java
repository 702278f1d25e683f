/*
 * View callback with the same two methods as NewTaskinterface: new-task data, then a separate
 * service-status notice.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.NewTaskbean;

public interface ServeCentenrinterface extends HttpIncite<BaseData> {
    void updateNewTask(NewTaskbean.DataBean dataBean);
    void updateServiceStatus();
}
