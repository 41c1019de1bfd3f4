/*
 * Event with a boolean isExit. CarFragment posts it, with isExit left false, after cart changes.
 */
package com.lc.optimalproduct.eventbus;

public class TabCarNumEvent {
    public boolean isExit;
}
