/*
 * View callback that AppVersionPresenter uses to hand over the data part of a version-check reply.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.AppVersionbean;

public interface AppVersioninterface extends HttpIncite<BaseData> {
    void updateAppVersion(AppVersionbean.DataBean dataBean);
}
