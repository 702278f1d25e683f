/*
 * View callback that receives the data part of a login reply, extending HttpIncite over BaseData.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.UserLoginbean;

public interface UserLogininterface extends HttpIncite<BaseData> {
    void updateLogin(UserLoginbean.DataBean dataBean);
}
