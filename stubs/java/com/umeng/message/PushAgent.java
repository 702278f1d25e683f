package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for Umeng push's PushAgent, without a push server: register answers with a device token made once and kept
 * on the device, setAlias keeps the alias per type ("alias_" + type in the "umeng_push" preferences) and answers success.
 */
public class PushAgent {
    private final SharedPreferences mPrefs;

    private PushAgent(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        String token = mPrefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPrefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        mPrefs.edit().putString("alias_" + type, alias).apply();
        callBack.onMessage(true, "alias set");
    }
}
