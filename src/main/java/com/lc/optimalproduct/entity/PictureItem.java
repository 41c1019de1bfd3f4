/*
 * Holds one image path string, null until assigned.
 */
package com.lc.optimalproduct.entity;

public class PictureItem {
    public String imgPath;
}
