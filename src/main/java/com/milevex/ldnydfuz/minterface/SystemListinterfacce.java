/*
 * View callback that receives the list of message entries from a system-list reply, extending
 * HttpIncite over BaseData.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.SystemListbean;

import java.util.List;

public interface SystemListinterfacce extends HttpIncite<BaseData> {
    void updateSystemList(List<SystemListbean.DataBean.MessageListBean> messageListBean);
}
