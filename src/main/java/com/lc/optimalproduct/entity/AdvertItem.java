/*
 * Item subtype carrying three PicItem lists, each created empty so callers can add or iterate
 * without null checks.
 */
package com.lc.optimalproduct.entity;

import com.fenrilio.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告item bean
 */
public class AdvertItem extends Item {
    public ArrayList<PicItem> list = new ArrayList<>();
    public ArrayList<PicItem> videos = new ArrayList<>();
    public List<PicItem> pics = new ArrayList<>();
}
