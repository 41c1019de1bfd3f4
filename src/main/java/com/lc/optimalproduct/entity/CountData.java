/*
 * Paging counters total_page, page and count, all zero by default.
 */
package com.lc.optimalproduct.entity;

public class CountData {
    public int total_page;
    public int page;
    public int count;
}
