/*
 * Event holding one boolean, isFirstSet, passed to its only constructor.
 */
package com.lc.optimalproduct.eventbus;

public class SetPasswordEvent {
    public boolean isFirstSet;

    public SetPasswordEvent(boolean isFirstSet){
        this.isFirstSet = isFirstSet;
    }
}
