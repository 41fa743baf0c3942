package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

/**
 * Type of the studio fragment's studioCallback field; the fragment calls no member of it.
 */
public interface StudioCallback {
}
