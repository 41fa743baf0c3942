/*
 * Two constants naming a screen orientation, portrait or landscape.
 */
package com.zentezo.heiye.mine.ui.view.qrcodereaderview;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
