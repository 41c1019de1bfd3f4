/*
 * Serializable share entry with int id and position plus three strings, null until assigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class ShareItem implements Serializable {
    public int id;
    public String name;
    public String url;
    public String qrcode_url;
    public int position;
}
