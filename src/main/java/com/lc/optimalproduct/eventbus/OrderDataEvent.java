/*
 * Event carrying one integer tab value, supplied through the constructor.
 */
package com.lc.optimalproduct.eventbus;

public class OrderDataEvent {

    public int tab;
    public OrderDataEvent(int tab) {
        this.tab = tab;
    }
}
