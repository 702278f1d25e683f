package com.luck.picture.lib.config;

/**
 * Stands in for PictureSelector's PictureConfig: the request code the picker's result comes back with.
 */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
