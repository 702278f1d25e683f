/*
 * View callback for advertisement entries; HomeFragmentPresenter calls it only when the reply's
 * data is not null, though the list itself is passed unchecked.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.bean.HomeBannerBean;

import java.util.List;

public interface HomeFragmentinterface extends HttpIncite<BaseData> {
    void updateServiceAdvertiseList(List<HomeBannerBean.DataBean.AdvertisementListBean> advertiseList);
}
