/*
 * View callback with a single success hook, extending HttpIncite over BaseData.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface UserAuthenticationinterface extends HttpIncite<BaseData> {
    void updateSuccess();
}
