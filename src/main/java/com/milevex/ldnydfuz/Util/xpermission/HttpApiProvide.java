/*
 * Caches one Retrofit NetApi for the current server address and rebuilds it when
 * AppConfig.SERVER_URL differs from the address it was built with.
 */
package com.milevex.ldnydfuz.Util.xpermission;

import com.milevex.ldnydfuz.config.AppConfig;
import com.milevex.ldnydfuz.config.NetApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one NetApi on AppConfig.SERVER_URL; built again when that setting changes.
 */
public class HttpApiProvide {
    private static NetApi netApi;
    private static String baseUrl;

    public static synchronized NetApi netApi() {
        // Compared on every call, so a changed address takes effect on the next netApi() call.
        // Retrofit requires the base URL to end in "/".
        if (netApi == null || !AppConfig.SERVER_URL.equals(baseUrl)) {
            baseUrl = AppConfig.SERVER_URL;
            netApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NetApi.class);
        }
        return netApi;
    }
}
