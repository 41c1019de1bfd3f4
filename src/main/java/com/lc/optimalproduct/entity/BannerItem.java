/*
 * Serializable banner record; its string fields start empty, so they are non-null until
 * overwritten.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class BannerItem implements Serializable {
    public int id;
    public int sort;
    public String title = "";
    public String img = "";
    public String link_url = "";
    public String gid = "";
}
