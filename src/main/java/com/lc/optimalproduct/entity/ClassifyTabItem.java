/*
 * Serializable tab entry; id is an int while parentid is a string, and isSeleced starts false.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class ClassifyTabItem implements Serializable {
    public String name = "";
    public int id;
    public String parentid = "";
    public String icon = "";
    public int pos;
    public boolean isSeleced;
}
