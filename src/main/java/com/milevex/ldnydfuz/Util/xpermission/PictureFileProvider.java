/*
 * Maps content addresses built by uriFor onto files in dir and opens them in the mode the caller
 * asks for. Only openFile and getType answer: query returns null and the write methods throw.
 * uriFor and dir must agree with the writers, because openFile resolves the name against dir again
 * on each open.
 */
package com.milevex.ldnydfuz.Util.xpermission;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera and crop apps write the files TakePictureManager names, and the installer read
 * the update DownloadService fetched:
 * content://<package>.pictures/<name> is the file <name> in the app's external (else internal)
 * cache dir. Declared in the manifest, not exported, with grantUriPermissions.
 */
public class PictureFileProvider extends ContentProvider {

    public static Uri uriFor(Context context, File file) {
        return Uri.parse("content://" + context.getPackageName() + ".pictures/" + Uri.encode(file.getName()));
    }

    public static File dir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File dir = dir(getContext());
        File file = new File(dir, uri.getLastPathSegment());
        // The resolved file must sit directly in dir. A decoded name that holds "/" resolves into
        // a subdirectory and is refused.
        if (!dir.equals(file.getParentFile())) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Decided by extension only: names ending in .apk are reported as packages, and everything
        // else as JPEG.
        return uri.getPath().endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
