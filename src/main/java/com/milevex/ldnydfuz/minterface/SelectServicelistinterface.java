/*
 * View callback that delivers one system setting as a string, extending HttpIncite over BaseData.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface SelectServicelistinterface extends HttpIncite<BaseData> {
    void updateselectSystemSetting(String setting);
}
