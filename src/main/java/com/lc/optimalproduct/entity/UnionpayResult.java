/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.lc.optimalproduct.entity;

public class UnionpayResult {

}
