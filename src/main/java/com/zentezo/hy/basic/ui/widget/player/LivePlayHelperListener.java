/*
 * Single callback taking one boolean flag.
 */
package com.zentezo.hy.basic.ui.widget.player;

public interface LivePlayHelperListener {

     void LivePlayerIDLE(boolean swicth);
}
