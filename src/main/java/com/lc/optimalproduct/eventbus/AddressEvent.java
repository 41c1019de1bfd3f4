/*
 * Event object carrying an address id and a setDefault flag, both given to the constructor.
 */
package com.lc.optimalproduct.eventbus;

public class AddressEvent {

    public boolean setDefault;

    public int id;

    public AddressEvent(boolean setDefault, int id) {
        this.setDefault = setDefault;
        this.id = id;
    }
}
