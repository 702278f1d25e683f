/*
 * Holds the application context set by init and uses it for cache sizing and clearing, alongside
 * standalone helpers for MD5 hex strings and a confirm-then-call dialog. getCacheSize and
 * clearAllCache both cover the internal and external cache dirs and need init to have run first,
 * or context is null. callPhone uses the context passed to it, not the stored one.
 */
package com.milevex.ldnydfuz.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.milevex.ldnydfuz.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Utils {
    /**
     * The application context, not an activity, so holding it statically keeps no screen alive.
     */
    private static Context context;

    /**
     * Called once by App; the cache helpers work on this context's cache dirs.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * 32 lower-case hex digits of the MD5 of str (UTF-8).
     */
    public static String StrToMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the digest as a positive number, and %032x pads with
            // leading zeros, so a digest that starts with zero bytes still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Size of the internal and external cache dirs, e.g. "0.0MB", "512.0KB", "3.2MB".
     */
    public static String getCacheSize() {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Sizes under one megabyte show in KB, e.g. 524288 bytes gives "512.0KB". Zero falls
        // through to "0.0MB", and 3355443 bytes gives "3.2MB".
        if (size > 0 && size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
    }

    /**
     * Deletes everything inside the internal and external cache dirs.
     */
    public static void clearAllCache() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A missing external cache dir comes back as null and counts as zero.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            // listFiles returns null for a dir it cannot list, which then counts as zero.
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Only the contents are removed; the cache dirs themselves stay.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty. Failed deletes are ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Asks to confirm, then calls phone (dials it when the call permission is missing).
     */
    public static void callPhone(final Context context, final String phone, FragmentManager fragmentManager) {
        NiceDialog.init()
                .setLayoutId(R.layout.util_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.util_call_phone_tv, phone);
                        holder.getView(R.id.util_call_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.util_call_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Checked at tap time, so a permission granted after the dialog
                                // opened still gives a direct call. Without the permission,
                                // ACTION_DIAL only fills in the dialer.
                                boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                        == PackageManager.PERMISSION_GRANTED;
                                Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                // Starting an activity from a context that is not an activity
                                // needs a new task.
                                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });
                    }
                })
                .setWidth(300)
                .show(fragmentManager);
    }
}
