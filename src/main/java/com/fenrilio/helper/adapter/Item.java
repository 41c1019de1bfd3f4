package com.fenrilio.helper.adapter;

import java.io.Serializable;

/**
 * Base of list items; can travel in an Intent.
 */
public class Item implements Serializable {
}
