/*
 * Serializable image entry; info and img_url start empty, numeric fields at zero.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class GalleryItem implements Serializable {
    public int id;
    public int gid;
    public String info = "";
    public String img_url = "";
    public int sort;
}
