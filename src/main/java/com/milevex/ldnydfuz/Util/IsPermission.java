package com.milevex.ldnydfuz.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.milevex.ldnydfuz.Util.xpermission.xutils.XPermissions;

public class IsPermission {
    private static final int REQUEST_CODE = 204;

    /**
     * True when every permission is granted.
     */
    public static boolean getIsPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet granted, from the activity given to XPermissions.init.
     */
    public static void getPermission(String[] permissions) {
        XPermissions.requestPermissions()
                .setRequestCode(REQUEST_CODE)
                .setPermissions(permissions)
                .builder();
    }
}
