/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class LogisticsItem implements Serializable {
}
