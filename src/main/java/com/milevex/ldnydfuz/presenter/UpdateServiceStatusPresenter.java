/*
 * Handles a worker's status, location and avatar updates. updateServiceStatus (tag "1") sends only
 * the token and gets a status back. updatePosition ("2") and updateAvatar ("3") post caller maps
 * and share ldnsmNodatebeanHttpModel. Every request reads the UserSp token when it is sent.
 * success switches on flag.flagString using the same three strings to pick the view callback.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.bean.UpdateServiceStatusbean;
import com.milevex.ldnydfuz.minterface.UpdateServiceStatusinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UpdateServiceStatusPresenter extends HttpPresenter<UpdateServiceStatusinterface> {
    HttpModel<UpdateServiceStatusbean>updateServiceStatusbeanHttpModel=new HttpModel<>(this);
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);

    public UpdateServiceStatusPresenter(UpdateServiceStatusinterface updateServiceStatusinterface) {
        super(updateServiceStatusinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UpdateServiceStatusinterface mIncite, BaseData baseBean) {
      switch (flag.flagString){
          case "1":
              // Status data is taken from updateServiceStatusbeanHttpModel; if it is null, the
              // view receives no status.
              UpdateServiceStatusbean.DataBean workState=updateServiceStatusbeanHttpModel.getData().getData();
              if(workState!=null){
                  mIncite.updateStatus(workState.getStatus());
              }

              break;
          case "2":
              mIncite.updatePositionSuccess();
              break;
          case "3":
              mIncite.updateAvatarSuccess();
              break;
      }

    }
    /**
     * No input map is sent, so the resulting status is whatever getStatus returns in the reply.
     */
    public void updateServiceStatus(){
        Call<UpdateServiceStatusbean>updateServiceStatusbeanCall=updateServiceStatusbeanHttpModel.netApi().updateServiceStatus(UserSp.getInstance().getTO_KEN());
        updateServiceStatusbeanHttpModel.doPost(updateServiceStatusbeanCall,"1");
    }
    public void updatePosition(Map<String,Object>positionMap){
        Call<LdnsmNodatebean> updatePositionCall=ldnsmNodatebeanHttpModel.netApi().updatePosition(UserSp.getInstance().getTO_KEN(),positionMap);
        ldnsmNodatebeanHttpModel.doPost(updatePositionCall,"2");
        
    }
/**
 * Shares a model with updatePosition, so only the tag "3" routes this reply to
 * updateAvatarSuccess.
 */
public void updateAvatar(Map<String,Object>avatarMap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().updateAvatar(UserSp.getInstance().getTO_KEN(),avatarMap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall,"3");
}

}
