package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

/**
 * Type of the studio fragment's liveCallback field; the fragment calls no member of it.
 */
public interface LiveStateCallback {
}
