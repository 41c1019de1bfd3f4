/*
 * Serializable picture or video entry; URL fields and the snapshot start empty, while id stays
 * null.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class PicItem implements Serializable {
    public String picUrl = "";
    public String videoUrl = "";
    public int position;
    public String id;
    public String video_snapshot = "";
}
