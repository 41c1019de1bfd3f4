/*
 * Entry whose file string starts empty while title and article_id stay null.
 */
package com.lc.optimalproduct.entity;

public class HotspotItem {
    public String file = "";
    public String title;
    public String article_id;
}
