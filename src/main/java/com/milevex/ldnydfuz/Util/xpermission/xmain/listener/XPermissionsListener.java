package com.milevex.ldnydfuz.Util.xpermission.xmain.listener;

public interface XPermissionsListener {
    /**
     * resultCode 0: every permission asked for is granted; -1: at least one was refused.
     */
    void onXPermissions(int requestCode, int resultCode);
}
