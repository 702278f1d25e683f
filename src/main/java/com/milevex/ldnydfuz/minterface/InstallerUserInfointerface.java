/*
 * View callback that takes installer data; InstallerUserInfoPresenter calls updateInstallerInfo
 * only when the reply data is not null.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.InstallerInfobean;

public interface InstallerUserInfointerface extends HttpIncite<BaseData> {
    void updateInstallerInfo(InstallerInfobean.DataBean dataBean);
}
