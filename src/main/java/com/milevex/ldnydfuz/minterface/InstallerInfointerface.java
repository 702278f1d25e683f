/*
 * View callback that takes status-info data; InstallerInfoPresenter calls update only when that
 * data is not null.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;

public interface InstallerInfointerface extends HttpIncite<BaseData> {
    void update(GetStatusInfobean.DataBean dataBean);
}
