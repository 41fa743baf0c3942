/*
 * Label-class record built either from JSON through Gson, which fills fields whose names match the
 * JSON keys, or from protobuf.
 */
package com.zentezo.hy.basic.bean;

import com.google.gson.Gson;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class LabelClass {
    public long id;
    public String name;
    public int rank;

    public static LabelClass fromJson(String jsonString) {
        Gson gson = new Gson();
        LabelClass lc = gson.fromJson(jsonString, LabelClass.class);
        return lc;
    }

    public LabelClass(LZModelsPtlbuf.labelClass lc) {
        // Each field is copied only when set, so unset ones stay 0 or null.
        if (lc.hasId()) {
            id = lc.getId();
        }
        if (lc.hasName()) {
            name = lc.getName();
        }
        if (lc.hasRank()) {
            rank = lc.getRank();
        }
    }

    public LabelClass() {
    }
}
