package com.zentezo.hy.basic.listeners;

/**
 * Marks the home activity that holds the bottom navigation bar and its tab pages.
 */
public interface NavbarActivityInterface {
}
