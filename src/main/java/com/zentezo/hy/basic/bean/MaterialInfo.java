/*
 * Describes a downloadable material and builds or splits its file name in the form
 * singer-name.format.
 */
package com.zentezo.hy.basic.bean;

import java.io.Serializable;

import common.StringUtils;

/**
 * 素材实体
 * name - 歌名
 * singer - 歌唱者
 */
public class MaterialInfo implements Serializable {

    public String materialId;
    public String name;
    public String singer;
    public int fileType;
    public String format;
    public String url;
    public String path;
    public String fullName;
    public int status;

    /**
     * 完成文件批次格式如下 singer-name.format
     */
    public String concatFullName() {
        // Rebuilds when fullName is empty or does not end with format. For example, singer "A",
        // name "B" and format "mp3" give "A-B.mp3". A null singer or name becomes the text "null".
        if (StringUtils.isNullOrEmpty(fullName) || !fullName.endsWith(format)) {
            fullName = singer + "-" + name + "." + format;
        }
        return fullName;
    }

    public MaterialInfo() {
    }

    public static String getSingerFromFullName(String fullName) {
        if (!StringUtils.isNullOrEmpty(fullName)) {
            // Splits at the first hyphen, so "A-B-C.mp3" gives singer "A"; with no hyphen the
            // result is "".
            int idx = fullName.indexOf("-");
            if (idx >= 0) {
                return fullName.substring(0, idx);
            }
        }
        return "";
    }

    public static String getNameFromFullName(String fullName) {
        if (!StringUtils.isNullOrEmpty(fullName)) {
            int singerIdx = fullName.indexOf("-");
            // Uses the first dot, so "A-B.x.mp3" gives "B". A dot before the hyphen, as in
            // "A.1-B.mp3", gives "".
            int postfixIdx = fullName.indexOf(".");
            if (singerIdx >= 0 && postfixIdx >= 0 && postfixIdx > singerIdx) {
                // skip the "-" separator between singer and name
                return fullName.substring(singerIdx + 1, postfixIdx);
            }
        }
        return "";
    }

    public MaterialInfo(String materialId, String name, String singer, int fileType, String format, String url) {
        this.materialId = materialId;
        this.name = name;
        this.singer = singer;
        this.fileType = fileType;
        this.format = format;
        this.url = url;
        // fullName is still null here, so concatFullName always rebuilds it from the arguments.
        this.fullName = concatFullName();
    }
}
