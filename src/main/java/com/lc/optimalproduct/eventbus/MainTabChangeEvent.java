/*
 * Event carrying a tab position. CarFragment posts position 0 from its empty-cart button.
 */
package com.lc.optimalproduct.eventbus;

public class MainTabChangeEvent {


    public MainTabChangeEvent(int tab_pos){
        this.tab_pos = tab_pos;
    }

    public int tab_pos;

}
