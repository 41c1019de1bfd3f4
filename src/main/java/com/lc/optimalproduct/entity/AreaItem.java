/*
 * Serializable region entry whose name starts empty and whose numeric fields start at zero.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class AreaItem implements Serializable {
    public String region_name = "";
    public int has_county;
    public int region_type;
    public int region_id;
}
