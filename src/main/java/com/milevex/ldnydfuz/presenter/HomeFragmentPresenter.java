/*
 * Fetches the repair advertisement list using only the user token and passes its advertisement
 * entries to the view. The success method reads the typed reply from the model, not from its
 * BaseData argument, and ignores the flag.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.HomeBannerBean;
import com.milevex.ldnydfuz.minterface.HomeFragmentinterface;

import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

public class HomeFragmentPresenter extends HttpPresenter<HomeFragmentinterface> {
    HttpModel<HomeBannerBean> homeBannerBeanHttpModel;
    public HomeFragmentPresenter(HomeFragmentinterface homeFragmentinterface) {
        super(homeFragmentinterface);
        homeBannerBeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, HomeFragmentinterface mIncite, BaseData baseBean) {
        HomeBannerBean.DataBean data = homeBannerBeanHttpModel.getData().getData();
        // With null data the view gets no callback at all. A null list inside non-null data is
        // still passed through.
        if (data!=null){
            mIncite.updateServiceAdvertiseList(data.getAdvertisementList());
        }

    }
    //获取维修广告列表
    public void GetServiceAdvertiseList(){
        Call<HomeBannerBean> call = homeBannerBeanHttpModel.netApi().GetServiceAdvertiseList(UserSp.getInstance().getTO_KEN());
        homeBannerBeanHttpModel.doPost(call);
    }
}
