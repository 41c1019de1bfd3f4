/*
 * Serializable tab with a title starting empty and an int id.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class HomeTabItem implements Serializable {
    public String title = "";
    public int id;
}
