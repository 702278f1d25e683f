package com.milevex.ldnydfuz.myView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.activity.UserSettingActivity;

/**
 * Asks to confirm clearing the cache. On confirm it closes and runs UserSettingActivity.ClearCacheRunnable
 * on a background thread; the listener hears when the clearing is done (on that thread).
 */
public class ClearCacheDialog extends Dialog {
    private UserSettingActivity.ClearCacheListener mListener;

    public ClearCacheDialog(Context context) {
        super(context);
    }

    public void setClearCacheListener(UserSettingActivity.ClearCacheListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_cache);
        findViewById(R.id.clear_cache_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.clear_cache_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new Thread(new UserSettingActivity.ClearCacheRunnable(mListener)).start();
            }
        });
    }
}
