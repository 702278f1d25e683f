/*
 * Shows the service-information layout under a title; it binds no views and handles no clicks, so
 * it only displays that layout.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;

public class ServiceInfoActivity extends HttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info);
        addTitleName("服务信息");
    }
}
