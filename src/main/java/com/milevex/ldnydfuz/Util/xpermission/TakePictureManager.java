/*
 * Drives three activity-result flows for a host activity or fragment: camera capture into a fresh
 * cache file, an album pick copied into the cache, and an optional crop that can follow either.
 * Each start method first checks its permission. If the permission is missing, it records the way
 * in mPendingWay and returns, and onRequestPermissionsResult restarts that way once it is granted.
 * attachToActivityForResult handles only its own request codes and ends each flow either with one
 * listener call or by launching the crop step.
 */
package com.milevex.ldnydfuz.Util.xpermission;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a picture with the camera or picks one from the album, optionally crops it, and hands
 * the result file to the listener. The host forwards onActivityResult and
 * onRequestPermissionsResult here. The camera and crop apps write through PictureFileProvider.
 */
public class TakePictureManager {
    /** failed(): a needed permission was refused; the refused ones come with it. */
    public static final int ERROR_PERMISSION = 0;
    /** failed(): cancelled, or no picture came back. */
    public static final int ERROR_NO_PICTURE = 1;

    /**
     * These codes let one onActivityResult tell the flows apart. A host request that uses one of
     * these numbers is handled here as well.
     */
    private static final int CODE_CAMERA = 1201;
    private static final int CODE_ALBUM = 1202;
    private static final int CODE_CROP = 1203;
    private static final int CODE_PERMISSION = 1204;

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Must be set before any result arrives, because every outcome path calls it directly.
     */
    private takePictureCallBackListener mListener;
    private boolean mTailor;
    /**
     * Read only when mTailor is true. setTailor is the only place that sets them, and mTailor
     * stays true once set.
     */
    private int mAspectX, mAspectY, mOutputX, mOutputY;
    /**
     * The start method to rerun after a permission grant; only CODE_CAMERA or CODE_ALBUM is ever
     * stored.
     */
    private int mPendingWay;
    /**
     * Kept from the camera launch until its result, which carries no data, so the capture can be
     * found on disk.
     */
    private File mCameraFile;
    private Uri mCameraUri;
    /**
     * Target of the latest crop, checked when CODE_CROP comes back.
     */
    private File mCropFile;

    public interface takePictureCallBackListener {
        void successful(boolean isTailor, File outFile, Uri filePath);

        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public TakePictureManager(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        mListener = listener;
    }

    /**
     * Crops each picture to aspectX:aspectY, outputX x outputY pixels, before handing it over.
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        mTailor = true;
        mAspectX = aspectX;
        mAspectY = aspectY;
        mOutputX = outputX;
        mOutputY = outputY;
    }

    public void startTakeWayByCarema() {
        if (!askPermissions(CODE_CAMERA, Manifest.permission.CAMERA)) return;
        mCameraFile = newFile();
        // The camera gets a PictureFileProvider content address rather than a file path, with read
        // and write grants so it can write into this app's cache.
        mCameraUri = PictureFileProvider.uriFor(context(), mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, CODE_CAMERA);
    }

    public void startTakeWayByAlbum() {
        if (!askPermissions(CODE_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE)) return;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startForResult(intent, CODE_ALBUM);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Any other request code belongs to the host and is left alone.
        if (requestCode != CODE_CAMERA && requestCode != CODE_ALBUM && requestCode != CODE_CROP) return;
        // Any cancel, including one from the crop step, reports ERROR_NO_PICTURE.
        if (resultCode != Activity.RESULT_OK) {
            fail(ERROR_NO_PICTURE, new ArrayList<String>());
            return;
        }
        switch (requestCode) {
            case CODE_CAMERA:
                // A missing or empty file means the camera returned OK without writing, so it
                // counts as no picture.
                if (mCameraFile == null || !mCameraFile.exists() || mCameraFile.length() == 0) {
                    fail(ERROR_NO_PICTURE, new ArrayList<String>());
                } else if (mTailor) {
                    // The content address is passed rather than the file, so the crop app can read
                    // the capture through the provider grant.
                    crop(mCameraUri);
                } else {
                    mListener.successful(false, mCameraFile, Uri.fromFile(mCameraFile));
                }
                break;
            case CODE_ALBUM:
                Uri uri = data == null ? null : data.getData();
                // Without cropping, the picked picture is copied into the cache so the listener
                // gets a real file. With cropping, it is cropped straight from the album address
                // and no copy is made.
                File file = uri == null || mTailor ? null : copy(uri);
                if (uri != null && mTailor) {
                    crop(uri);
                } else if (file == null) {
                    fail(ERROR_NO_PICTURE, new ArrayList<String>());
                } else {
                    mListener.successful(false, file, Uri.fromFile(file));
                }
                break;
            case CODE_CROP:
                if (mCropFile == null || !mCropFile.exists() || mCropFile.length() == 0) {
                    fail(ERROR_NO_PICTURE, new ArrayList<String>());
                } else {
                    // isTailor true tells the listener that the file is the cropped output.
                    mListener.successful(true, mCropFile, Uri.fromFile(mCropFile));
                }
                break;
        }
    }

    /**
     * Carries on with the camera or album once its permission is granted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION) return;
        List<String> denied = new ArrayList<>();
        // Builds denied from the two parallel arrays, e.g. CAMERA with a result of -1 gives denied
        // = [CAMERA].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        // An empty result, which Android delivers when the request is interrupted, is reported as
        // a refusal with an empty list.
        if (permissions.length == 0 || !denied.isEmpty()) {
            fail(ERROR_PERMISSION, denied);
        } else if (mPendingWay == CODE_CAMERA) {
            // Rerunning the start method checks the permission again, finds it granted and
            // launches the camera.
            startTakeWayByCarema();
        } else if (mPendingWay == CODE_ALBUM) {
            startTakeWayByAlbum();
        }
    }

    private void crop(Uri source) {
        // A fresh name for each crop keeps a later crop from overwriting an earlier result the
        // listener may still hold.
        mCropFile = newFile();
        Uri output = PictureFileProvider.uriFor(context(), mCropFile);
        // Handled only by apps that answer this action. If none is installed, starting it throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The output Uri also goes in ClipData so the write grant covers it.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra("scale", true);
        // With return-data false and EXTRA_OUTPUT set, the result is written to the output file
        // that CODE_CROP reads, not returned as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        startForResult(intent, CODE_CROP);
    }

    /**
     * True when permission is granted; otherwise asks for it and remembers which way to resume.
     */
    private boolean askPermissions(int way, String permission) {
        // If the permission is already granted, the caller proceeds at once. Otherwise the request
        // goes out with CODE_PERMISSION, and the caller must stop and wait for the result.
        if (ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED) return true;
        mPendingWay = way;
        String[] permissions = {permission};
        if (mFragment != null) {
            // A fragment asks on its own behalf so the result reaches the fragment's
            // onRequestPermissionsResult, which must forward it here.
            mFragment.requestPermissions(permissions, CODE_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, CODE_PERMISSION);
        }
        return false;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    private void fail(int errorCode, List<String> deniedPermissions) {
        mListener.failed(errorCode, deniedPermissions);
    }

    private Context context() {
        // A fragment's context is null while the fragment is detached.
        return mFragment != null ? mFragment.getContext() : mActivity;
    }

    private File newFile() {
        // nanoTime keeps names distinct within the process, e.g. IMG_8214502347.jpg, and the dir
        // is the one PictureFileProvider serves.
        return new File(PictureFileProvider.dir(context()), "IMG_" + System.nanoTime() + ".jpg");
    }

    /**
     * A copy of the picked picture in the cache dir, or null when it cannot be read.
     */
    private File copy(Uri uri) {
        File file = newFile();
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            // openInputStream can return null for some providers; that counts as unreadable.
            if (in == null) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        // An empty copy counts as no picture, and the empty file stays in the cache.
        return file.length() > 0 ? file : null;
    }
}
