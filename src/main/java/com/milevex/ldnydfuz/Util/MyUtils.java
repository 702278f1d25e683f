package com.milevex.ldnydfuz.Util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.widget.ImageView;

import com.milevex.ldnydfuz.activity.PhotoViewActivity;

public class MyUtils {

    /**
     * Opens the picture at url full size in PhotoViewActivity, growing it out of imageView.
     */
    public static void toBigimg(Activity activity, String url, ImageView imageView) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("photoarray", new String[]{url});
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "photoarray").toBundle());
    }
}
