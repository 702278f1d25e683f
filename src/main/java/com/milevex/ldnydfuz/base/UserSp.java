/*
 * Wraps one private SharedPreferences file as a process-wide singleton tied to the application
 * context. setData stores the login reply and setStatusType the installer status. Both write
 * authStatus, so the later call wins. Reads fall back to defaults when a key is missing, and
 * removeAll wipes every key. Every write uses apply, so values change in memory at once and reach
 * disk in the background.
 */
package com.milevex.ldnydfuz.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, kept in SharedPreferences: what login returns (user id, role, auth status,
 * token) and what the installer status adds (service type, pay password flag, account phone).
 * getInstance(Context) must run once (App does it) before getInstance().
 */
public class UserSp {
    private static final String SP_NAME = "user_sp";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ROLE_TYPE = "roleType";
    private static final String KEY_AUTH_STATUS = "authStatus";
    private static final String KEY_SERVICE_TYPE = "serviceType";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_HAS_PWD = "hasPwd";
    private static final String KEY_USER_ACCOUNT = "user_account";

    /**
     * Null until getInstance(Context) runs; getInstance() returns it as is, so calling that first
     * yields null.
     */
    private static UserSp instance;
    private final Context context;
    private final SharedPreferences sp;

    private UserSp(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static UserSp getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilds the instance if the application context differs, so the stored context is
        // always the application one, never an Activity.
        if (instance == null || instance.context != app) {
            instance = new UserSp(app);
        }
        return instance;
    }

    public static UserSp getInstance() {
        return instance;
    }

    /**
     * 登录后保存用户信息
     */
    public void setData(int userId, int roleType, int authStatus, String token) {
        sp.edit().putInt(KEY_USER_ID, userId)
                .putInt(KEY_ROLE_TYPE, roleType)
                .putInt(KEY_AUTH_STATUS, authStatus)
                .putString(KEY_TOKEN, token)
                .apply();
    }

    /**
     * 保存安装工状态，phone 是当前账号的手机号
     */
    public void setStatusType(int serviceType, int authStatus, boolean hasPwd, String phone) {
        sp.edit().putInt(KEY_SERVICE_TYPE, serviceType)
                .putInt(KEY_AUTH_STATUS, authStatus)
                .putBoolean(KEY_HAS_PWD, hasPwd)
                .putString(KEY_USER_ACCOUNT, phone)
                .apply();
    }

    public String getTO_KEN() {
        // Falls back to an empty string when no token is stored, e.g. after removeAll.
        return sp.getString(KEY_TOKEN, "");
    }

    public String getKEY_USER_ACCOUNT() {
        return sp.getString(KEY_USER_ACCOUNT, "");
    }

    public void setHasPwa(boolean hasPwd) {
        sp.edit().putBoolean(KEY_HAS_PWD, hasPwd).apply();
    }

    public boolean GET_ISHASPWD() {
        // False when the flag was never written, as after removeAll.
        return sp.getBoolean(KEY_HAS_PWD, false);
    }

    /**
     * 退出登录或登录过期时清空
     */
    public void removeAll() {
        sp.edit().clear().apply();
    }
}
