package com.zentezo.walrus.download.bean;

/** The result of a font request, by font id. */
public class WalrusFontResult extends WalrusResourceResult {
    private final String fontId;

    public WalrusFontResult(String fontId) {
        this.fontId = fontId;
    }

    public String getFontId() {
        return fontId;
    }
}
