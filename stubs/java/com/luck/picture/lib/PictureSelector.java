package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the PictureSelector library, using the system picker instead of its own gallery:
 * create(activity).openGallery().maxSelectNum(n).compress(true).forResult(requestCode) opens ACTION_GET_CONTENT for
 * images (several allowed when n > 1); obtainMultipleResult(data) turns the picked Uris (data's ClipData, else its data
 * Uri) into at most n LocalMedia, each with a JPEG copy in the app's cache dir when compress was asked.
 */
public class PictureSelector {
    private static Context sContext;
    private static int sMaxSelectNum = 1;
    private static boolean sCompress;
    private final Activity mActivity;
    private int mMaxSelectNum = 1;
    private boolean mCompress;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery() {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        sContext = mActivity.getApplicationContext();
        sMaxSelectNum = mMaxSelectNum;
        sCompress = mCompress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), sMaxSelectNum))) {
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            result.add(new LocalMedia(path, sCompress ? compress(uri) : null));
        }
        return result;
    }

    /**
     * A JPEG copy of the picture in the cache dir, or null when it cannot be read as an image.
     */
    private static String compress(Uri uri) {
        try {
            InputStream in = sContext.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            File out = new File(sContext.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                os.close();
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e("PictureSelector", "compress " + uri + ": " + e);
            return null;
        }
    }
}
