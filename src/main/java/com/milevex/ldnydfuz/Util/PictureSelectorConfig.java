package com.milevex.ldnydfuz.Util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectorConfig {

    /**
     * Opens the picker for up to maxCount images, compressed; the result comes back to the
     * activity's onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    public static void initMultiConfig(Activity activity, int maxCount) {
        PictureSelector.create(activity)
                .openGallery()
                .maxSelectNum(maxCount)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
