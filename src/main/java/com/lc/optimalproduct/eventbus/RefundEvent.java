/*
 * Event pairing a string id with a string type, both set in the constructor.
 */
package com.lc.optimalproduct.eventbus;

public class RefundEvent {

    public String id;

    public String type;

    public RefundEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
