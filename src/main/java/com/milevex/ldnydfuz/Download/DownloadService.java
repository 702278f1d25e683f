/*
 * Fetches an update file off the main thread, then on the main thread either shows a failure toast
 * or launches the package installer on it. A client binds, gets mBinder from onBind and calls
 * startDownload with the address. The worker thread runs download, which writes into
 * PictureFileProvider.dir, and posts the outcome through mHandler. install gives the installer
 * PictureFileProvider's content address for the file, so the provider must serve the same dir the
 * file was written to.
 */
package com.milevex.ldnydfuz.Download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.milevex.ldnydfuz.Util.xpermission.PictureFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import toast.XToast;

/**
 * Downloads the app update on a background thread into PictureFileProvider's dir, then opens the
 * installer on its content address with the read grant. Bound through mBinder.
 */
public class DownloadService extends Service {
    public DownloadBinder mBinder = new DownloadBinder();
    /**
     * Bound to the main looper so the toast and startActivity after a download run on the UI
     * thread, not on the worker.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public class DownloadBinder extends Binder {
        public void startDownload(final String url) {
            XToast.make("开始下载...").show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocking network and disk work, so it runs here on the new thread.
                    final File file = download(url);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (file == null) {
                                XToast.make("下载失败").show();
                            } else {
                                install(file);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Answers the downloaded file, or null when the download failed.
     */
    private File download(String url) {
        File dir = PictureFileProvider.dir(this);
        // The last path segment becomes the file name, so an address ending in /files/app-2.apk
        // saves as app-2.apk. An address with no path falls back to update.apk, and an existing
        // file of the same name is overwritten.
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name == null ? "update.apk" : name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Any status other than 200, redirects included, counts as failure before any file is
            // written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so a failed download leaves nothing behind for the
            // installer.
            file.delete();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(PictureFileProvider.uriFor(this, file), "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task; the read grant lets the
        // installer open the provider's content address.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
