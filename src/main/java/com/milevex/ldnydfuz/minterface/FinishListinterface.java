/*
 * View callback that receives the data part of a finish-list reply from FinishListPresenter, which
 * performs no null check.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.FinishListbean;

public interface FinishListinterface extends HttpIncite<BaseData> {
    void updateFinishList(FinishListbean.DataBean dataBean);
}
