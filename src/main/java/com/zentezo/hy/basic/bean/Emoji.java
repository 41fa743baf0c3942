/*
 * Mutable holder for one emoji entry: an int id, a name key and a UTF-16 string, with plain
 * getters and setters and no checks.
 */
package com.zentezo.hy.basic.bean;

public class Emoji {

    private int id;
    /** 表情拼音，相当于key */
    private String faceName;
    private String utf16;

    public String getFaceName() {
        return faceName;
    }

    public int getId() {
        return id;
    }

    public String getUtf16() {
        return utf16;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUtf16(String utf16) {
        this.utf16 = utf16;
    }
}
