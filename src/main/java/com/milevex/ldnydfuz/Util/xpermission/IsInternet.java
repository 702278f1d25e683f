/*
 * Checks for a connected active network and, separately, offers a dialog that opens the system
 * wireless settings. isNetworkAvalible never shows the dialog itself; callers pair the two.
 */
package com.milevex.ldnydfuz.Util.xpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class IsInternet {

    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells that there is no network and offers the system's network settings.
     */
    public static void checkNetwork(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("网络不可用")
                .setMessage("当前没有可用的网络，是否前往设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started from the given activity, so Back returns to it. Nothing here
                        // checks the network again on return.
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .show();
    }
}
