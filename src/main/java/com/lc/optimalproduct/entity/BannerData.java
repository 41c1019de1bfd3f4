/*
 * Serializable pairing of two lists, BannerItem banners and HotspotItem entries, both created
 * empty so neither is null until reassigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerData implements Serializable {
    public List<BannerItem> bannerItemList = new ArrayList<>();
    public List<HotspotItem> hotspotItems = new ArrayList<>();//热点
}
