package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

/**
 * Type of the studio fragment's roomCallback field; the fragment calls no member of it.
 */
public interface RoomStateCallback {
}
