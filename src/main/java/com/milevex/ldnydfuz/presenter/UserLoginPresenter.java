/*
 * Logs a user in and hands the returned login data to the view. toLogin posts the caller's map
 * through PostUserLogin via the untagged doPost. success reads the parsed data from the same
 * HttpModel and calls updateLogin only when that data is not null.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.bean.UserLoginbean;
import com.milevex.ldnydfuz.minterface.UserLogininterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UserLoginPresenter extends HttpPresenter<UserLogininterface> {
    HttpModel<UserLoginbean> userLoginbeanHttpModel=new HttpModel<>(this);
    public UserLoginPresenter(UserLogininterface userLogininterface) {
        super(userLogininterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UserLogininterface mIncite, BaseData baseBean) {
        UserLoginbean.DataBean userToken=userLoginbeanHttpModel.getData().getData();
        if (userToken!=null){
            mIncite.updateLogin(userToken);
        }


    }
    public void toLogin(Map<String,Object> map){
       // Unlike the other presenters, this request sends no UserSp token; only the caller's map
       // goes out.
       Call<UserLoginbean> userLoginbeanCall=userLoginbeanHttpModel.netApi().PostUserLogin(map);
       userLoginbeanHttpModel.doPost(userLoginbeanCall);

    }
}
