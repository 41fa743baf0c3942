package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

/**
 * Type of the studio fragment's studioEventHandler field; the fragment calls no member of it.
 */
public interface StudioEventHandler {
}
