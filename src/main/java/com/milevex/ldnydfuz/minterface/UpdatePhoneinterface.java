/*
 * View callback with one hook for a phone change, extending HttpIncite.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface UpdatePhoneinterface extends HttpIncite<BaseData> {
    void updateChangePhone();
}
