/*
 * Withdrawal list response: BaseModle fields plus a WithdrawalItem list that starts empty rather
 * than null.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalListResult extends BaseModle implements Serializable {

    public List<WithdrawalItem> data = new ArrayList<>();
}
