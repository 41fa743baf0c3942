// Stand-in for the Leonids particle library's start-offset modifier (obfuscated name c_2): holds
// the offset a particle starts from; nothing is drawn.
package com.plattysoft.leonids;

public class c_2 {
    public final int offsetX;
    public final int offsetY;

    public c_2(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
