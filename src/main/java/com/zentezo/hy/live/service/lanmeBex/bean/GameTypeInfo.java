/*
 * Builds a plain name-and-id holder from a protobuf game-type message through the static from
 * method.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class GameTypeInfo {
    public String name;
    public int id;

    public static GameTypeInfo from(LZModelsPtlbuf.gameTypeInfo gameTypeInfo) {
        MethodTracer.enter(86683);
        GameTypeInfo info = new GameTypeInfo();
        // Each field is copied only when the message reports it present, so an absent name stays
        // null and an absent id stays 0.
        if (gameTypeInfo.hasName()) {
            info.name = gameTypeInfo.getName();
        }
        if (gameTypeInfo.hasId()) {
            info.id = gameTypeInfo.getId();
        }
        MethodTracer.exit(86683);
        return info;
    }
}
