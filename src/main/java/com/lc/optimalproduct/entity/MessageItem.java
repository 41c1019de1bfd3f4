/*
 * Serializable message with an int is_read flag and string fields that are null until assigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class MessageItem implements Serializable {
    public int id;
    public String title;
    public String type;
    public String content;
    public String create_time;
    public int is_read;
}
