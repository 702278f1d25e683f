/*
 * Receives Retrofit results and routes each body by its code to the incite. It keeps the latest
 * body, and also keeps bodies per call so callbacks can fetch the data again. Code 200 goes to
 * onSuccess with the call's flag. 401 and 902 go to onTokenError. Other codes except 904 go to
 * onError with the server message. Failures pass through with their flag.
 */
package com.milevex.ldnydfuz.base;

import android.util.Log;

import com.milevex.ldnydfuz.Util.xpermission.HttpApiProvide;
import com.milevex.ldnydfuz.config.NetApi;

import fjyj.mvp.MvpModel;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Response;

import toast.XToast;

public class HttpModel<T extends BaseData> extends MvpModel<T, BaseData,HttpIncite> {

    public HttpModel(HttpIncite incite) {
        super(incite);
    }
    /**
     * T数据缓存，便于在回调事件中获取网络得到的数据
     */
    private T mData;
    /**
     * Keyed weakly by Call, so an entry can be dropped once its Call is no longer strongly
     * reachable.
     */
    private WeakHashMap<Call, T> mDatas = new WeakHashMap<>();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("", "onResponse: 请求成功");
        HttpIncite<T> mIncite = mIncite();
        if (mIncite != null) {
            T data = response.body();
            // A missing body shows a toast and ends the incite's event, so its loading state ends.
            if (data == null) {
                XToast.make("网络异常，请重试...").show();
                mIncite.endEvent();
            }else{
                mData = data;
                mDatas.put(call, mData);
                int code = mData.getCode();
                switch (code) {
                    case 200:
                        // The flag is looked up for this call in the inherited mCalls map, which
                        // gives the incite the event it belongs to.
                        mIncite.onSuccess(call, mCalls.get(call), mData);
                        break;
                    case 401:
                        mIncite.onTokenError();
                        break;
                    case 902:
                        mIncite.onTokenError();
                        break;
                    // Code 904 causes no callback at all, so the incite is told nothing for it.
                    case 904:
                        break;
                    default:
                        mIncite.onError(call, mCalls.get(call), mData.getMsg());
                        break;
                }
            }
        }
    }

    public T getData() {
        return mData;
    }
    public T getData(Call call) {
        return mDatas.get(call);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("", "onFailure: 请求失败"+t.getMessage());
        HttpIncite<T> mIncite=mIncite();
        if(mIncite!=null){
           mIncite.onFailure(call,mCalls.get(call),t);
        }
    }

    /**
     * Static, so screens such as WithdrawActivity can reach the API without building a model.
     */
    public static NetApi netApi() {
        return HttpApiProvide.netApi();
    }

}
