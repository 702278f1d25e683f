/*
 * View callback that AlterCodepresenter calls once its SMS send succeeds.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface AlterCodeinterface extends HttpIncite<BaseData> {
    void getCodesuccess();
}
