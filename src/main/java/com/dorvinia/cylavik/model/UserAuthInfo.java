/*
 * Holds a name and a card string and builds an LZModelsPtlbuf.userAuthInfo message from them in
 * toPb. Both must be non-null first, since generated protobuf setters throw on null.
 */
package com.dorvinia.cylavik.model;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class UserAuthInfo {

    public String name;
    public String card;

    public UserAuthInfo() {
    }

    public UserAuthInfo(String name, String card) {
        this.name = name;
        this.card = card;
    }

    public LZModelsPtlbuf.userAuthInfo toPb() {
        LZModelsPtlbuf.userAuthInfo.Builder build = LZModelsPtlbuf.userAuthInfo.newBuilder();
        build.setName(name);
        build.setCard(card);
        return build.build();
    }
}
