// Stand-in for the Qiyu customer-service SDK (service not rebuilt): one photo in the picker.
package com.qiyukf.nim.uikit.common.media.picker.model;

public class PhotoInfo {
    private final int imageId;
    private final String filePath;
    private final String absolutePath;
    private boolean choose;

    public PhotoInfo(int imageId, String filePath, String absolutePath) {
        this.imageId = imageId;
        this.filePath = filePath;
        this.absolutePath = absolutePath;
    }

    public int getImageId() {
        return imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
