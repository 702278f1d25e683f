/*
 * The callback contract between a model and its caller: success, server error, request failure,
 * login expiry, and endEvent, which closes a request's UI state.
 */
package com.milevex.ldnydfuz.base;

import fjyj.mvp.base.CallFlag;
import fjyj.mvp.base.MvpIncite;

import retrofit2.Call;

public interface HttpIncite<T> extends MvpIncite {

    /**
     * 请求登陆过期
     */
    void onTokenError();
    /**
     *
     * @param flag 事件标志
     */
    void onSuccess(Call<T> call, CallFlag flag, T data);

    /**
     * 结束事件
     */
    void endEvent();

    /**
     * 异常
     */
    void onFailure(Call<T> call, CallFlag flag, Throwable t);

    /**
     * 请求错误事件
     */
    void onError(Call<T> call, CallFlag flag, String errorMsg);

}
