/*
 * Java methods that page JavaScript can call on the Notice object registered by
 * AddJsInterfaceUtil. showToast chooses an XToast style from type: 1 shows a smile image, 2 shows
 * an error image, and 0 shows plain text. Any other type value matches no case and shows nothing.
 * The one-argument overload passes type 0. Only public methods marked @JavascriptInterface can be
 * reached from the page.
 */
package com.milevex.ldnydfuz.jsToAndroid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import toast.XToast;

public class Notice {
    Handler handler;

    public Notice() {
        handler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    public void showToast(final String msg, int type) {
        switch (type) {
            case 1:
                XToast.makeImg(msg)
                        .smileImg()
                        .show();
                break;
            case 2:
                XToast.makeImg(msg)
                        .errorImg()
                        .show();
                break;
            case 0:
                XToast.make(msg).show();
                break;
        }
    }
    @JavascriptInterface
    public void showToast(String  msg) {
        showToast(msg,0);
    }

    @JavascriptInterface
    public void showDialog() {
    }
}
