/*
 * Event carrying a single integer carNum, set through its only constructor.
 */
package com.lc.optimalproduct.eventbus;

public class ChangeCarNumEvent {

    public ChangeCarNumEvent(int carNum) {
        this.carNum = carNum;
    }

    public int carNum;
}
