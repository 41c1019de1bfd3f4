/*
 * Serializable holder of a name list created empty plus two strings; is_has_address is a string,
 * not a boolean.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAddressData implements Serializable {
    public List<String> delivery_name_array = new ArrayList<>();
    public String is_has_address;
    public String delivery_name;
}
