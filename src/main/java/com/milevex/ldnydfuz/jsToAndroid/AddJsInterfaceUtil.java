/*
 * Exposes a new Notice object to the WebView's JavaScript under the global name Notice.
 */
package com.milevex.ldnydfuz.jsToAndroid;

import android.webkit.WebView;

import com.milevex.ldnydfuz.base.HttpActivity;

public class AddJsInterfaceUtil {

    public static void addJavascriptInterface(WebView webView, HttpActivity context) {
        webView.addJavascriptInterface(new Notice(), "Notice");
    }
}
