/*
 * startToThis packs a title and a URL into an Intent; onCreate reads them back, sets up the
 * WebView and loads the URL. The WebChromeClient shows the page title only when no title was
 * passed. Back steps through the WebView history before it leaves the screen. onDestroy releases
 * the WebView, which onCreate must have created first.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.jsToAndroid.AddJsInterfaceUtil;

/**
 * Opens a web page in a WebView with JavaScript on; the page's scripts reach Notice through
 * AddJsInterfaceUtil. An empty title is replaced by the page's own title.
 */
public class WebH5Activity extends HttpActivity {
    private WebView webView;

    public static void startToThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_h5);
        final String title = getIntent().getStringExtra("title");
        // Null becomes an empty title; the returned TextView is kept so onReceivedTitle can change
        // it later.
        final TextView titleNameTv = addTitleName(title == null ? "" : title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        AddJsInterfaceUtil.addJavascriptInterface(webView, this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || title.equals(""))
                    titleNameTv.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's resources; it must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
