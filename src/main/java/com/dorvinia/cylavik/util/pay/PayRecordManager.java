package com.dorvinia.cylavik.util.pay;

/**
 * The pay records of one pay helper; no order is ever created in this tree (see OrderManager), so
 * it holds none and release has nothing to drop.
 */
public class PayRecordManager {

    public void release() {
    }
}
