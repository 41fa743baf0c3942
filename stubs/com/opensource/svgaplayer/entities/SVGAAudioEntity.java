// Stand-in for the SVGA animation player's audio entry of a video entity: holds only the sound id
// (end offset) that SVGADrawable reads and clears.
package com.opensource.svgaplayer.entities;

public class SVGAAudioEntity {
    private Integer endOffset;

    public Integer getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(Integer endOffset) {
        this.endOffset = endOffset;
    }
}
