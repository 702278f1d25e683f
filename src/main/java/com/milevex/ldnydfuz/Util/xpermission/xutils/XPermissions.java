/*
 * Runs Android runtime permission requests for one stored activity. The static init stores that
 * activity, and requestPermissions returns a Builder that collects the request code, permissions,
 * rationale flag and listener. builder() checks which permissions are still missing and answers at
 * once when none are. Otherwise it may show an explanation dialog, then hands the missing
 * permissions to a tagged RequestFragment. That fragment holds the listener under the request code
 * until the system reports the result.
 */
package com.milevex.ldnydfuz.Util.xpermission.xutils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.milevex.ldnydfuz.Util.xpermission.xmain.listener.XPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the activity given to init. The request goes through a small headless
 * fragment, so the answer reaches the listener without the activity forwarding it.
 */
public class XPermissions {
    private static final String TAG = "XPermissions";
    /**
     * Shared by every Builder; builder() reads whatever activity init stored last, so init must
     * run before any request.
     */
    private static FragmentActivity sActivity;

    public static void init(FragmentActivity activity) {
        sActivity = activity;
    }

    public static Builder requestPermissions() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults to 0 and is also the key for the listener in the fragment's map, so a second
         * pending request with the same code replaces the first one's listener.
         */
        private int requestCode;
        private boolean shouldShow;
        /**
         * The empty default means a builder without setPermissions finds nothing missing and
         * answers 0 at once.
         */
        private String[] permissions = new String[0];
        private XPermissionsListener listener;

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * true: explain first when the system says the user should be told why.
         */
        public Builder setShouldShow(boolean shouldShow) {
            this.shouldShow = shouldShow;
            return this;
        }

        public Builder setPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setOnXPermissionsListener(XPermissionsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Asks for the permissions not yet granted; answers 0 at once when there are none.
         */
        public void builder() {
            final FragmentActivity activity = sActivity;
            List<String> denied = new ArrayList<>();
            // OR-ed across all missing permissions, so one that wants an explanation is enough;
            // for example, CAMERA false and LOCATION true gives true.
            boolean rationale = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (denied.isEmpty()) {
                if (listener != null) listener.onXPermissions(requestCode, 0);
                return;
            }
            // Only the missing permissions are passed on, so already granted ones are not asked
            // again.
            final String[] ask = denied.toArray(new String[0]);
            if (shouldShow && rationale) {
                // The dialog cannot be dismissed by tapping outside, so the user must pick a
                // button; the negative button reports -1 without asking the system.
                new AlertDialog.Builder(activity)
                        .setMessage("应用需要相关权限才能正常使用，请允许")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) listener.onXPermissions(requestCode, -1);
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request(activity, ask);
                            }
                        })
                        .show();
            } else {
                request(activity, ask);
            }
        }

        private void request(FragmentActivity activity, String[] ask) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // Looking the fragment up by tag lets repeated requests share one fragment and its
            // listener map.
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                // The commit is synchronous, so the fragment is attached before requestPermissions
                // is called on it on the next lines.
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            // The listener is registered before the request so the result can find it; a null
            // listener is stored too, and its result is then dropped.
            fragment.listeners.put(requestCode, listener);
            fragment.requestPermissions(ask, requestCode);
        }
    }

    /**
     * Receives the answer to a request and passes it to the listener of its request code.
     */
    public static class RequestFragment extends Fragment {
        final SparseArray<XPermissionsListener> listeners = new SparseArray<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            XPermissionsListener listener = listeners.get(requestCode);
            // Removing the entry means each listener is answered at most once per request.
            listeners.remove(requestCode);
            if (listener == null) return;
            // An empty result array counts as refused; otherwise any single non-granted entry
            // gives -1, so [GRANTED, DENIED] gives -1 and [GRANTED] gives 0.
            int result = grantResults.length == 0 ? -1 : 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) result = -1;
            }
            listener.onXPermissions(requestCode, result);
        }
    }
}
