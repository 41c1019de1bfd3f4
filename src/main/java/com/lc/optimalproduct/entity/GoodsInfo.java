/*
 * Full goods record with prices as doubles and two lists, gallery images and Attribute groups,
 * both created empty; among the strings only summary starts empty, the rest are null.
 */
package com.lc.optimalproduct.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo {
    public int id;
    public String name;
    public String tags;
    public String summary = "";
    public String video;
    public String img;
    public double o_price;
    public double price;
    public int sales;
    public String cid;
    public String storehouse;
    public int is_recom;
    public String infors;
    public String infor;
    public int sort;

    public List<GalleryItem> gallery = new ArrayList<>();
    public List<Attribute> attribute = new ArrayList<>();

}
