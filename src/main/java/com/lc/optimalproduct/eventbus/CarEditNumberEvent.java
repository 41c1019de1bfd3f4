/*
 * Empty marker event class with no fields; only its type carries meaning.
 */
package com.lc.optimalproduct.eventbus;

public class CarEditNumberEvent {
}
