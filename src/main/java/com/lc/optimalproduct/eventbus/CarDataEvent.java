/*
 * Empty marker event. CarFragment reloads its cart list without a progress indicator when one is
 * posted.
 */
package com.lc.optimalproduct.eventbus;

public class CarDataEvent {
}
