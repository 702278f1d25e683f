/*
 * View callback through which a presenter hands over wait-service reply data, extending HttpIncite
 * over BaseData.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.WaitServicebean;

public interface PostwaitServieinterface extends HttpIncite<BaseData> {
    void updateWaitService(WaitServicebean.DataBean dataBean);
}
