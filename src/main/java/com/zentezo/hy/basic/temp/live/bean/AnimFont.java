package com.zentezo.hy.basic.temp.live.bean;

import java.io.Serializable;

/**
 * A font file a gift animation draws its text with: id, download url, md5 of the file, and its
 * download state as AnimFontStorage keeps it.
 */
public class AnimFont implements Serializable {
    public long fontId;
    public String fontUrl;
    public String fontMd5;
    public int state;
}
