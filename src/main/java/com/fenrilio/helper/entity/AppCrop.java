/*
 * Fluent holder of a single flag. AppPictureActivity crops only when isCrop() is true, which is
 * false by default.
 */
package com.fenrilio.helper.entity;

/**
 * Crop settings of AppPictureActivity.getCrop().
 */
public class AppCrop {

    private boolean crop;

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }
}
