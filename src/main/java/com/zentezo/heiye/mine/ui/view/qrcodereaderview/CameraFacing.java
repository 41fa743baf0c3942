/*
 * Two constants naming a camera direction, back or front.
 */
package com.zentezo.heiye.mine.ui.view.qrcodereaderview;

public enum CameraFacing {
    BACK,
    FRONT
}
