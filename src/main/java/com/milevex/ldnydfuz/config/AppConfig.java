package com.milevex.ldnydfuz.config;

import android.Manifest;

/**
 * App-wide settings: the server address and the permissions the app asks for.
 */
public class AppConfig {
    /**
     * Base address of the server, always ending with '/'. Set with -Dldnydfuz.server=...
     */
    public static String SERVER_URL = System.getProperty("ldnydfuz.server", "http://localhost:8080/");

    public static final String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE
    };

    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
