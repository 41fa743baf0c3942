/*
 * A NullPointerException subtype, so handlers catching NullPointerException also catch it.
 */
package com.zentezo.hy.basic.ui.multiadapter.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String detailMessage) {
        super(detailMessage);
    }
}
