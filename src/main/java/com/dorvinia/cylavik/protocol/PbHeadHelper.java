package com.dorvinia.cylavik.protocol;

import app.session2.RequestHeaderBuilder;

/**
 * Gives request builders the common head. Each call builds a fresh one through
 * RequestHeaderBuilder, so it carries the session and trace id of the moment it is called.
 */
public final class PbHeadHelper {

    private PbHeadHelper() {
    }

    public static LZModelsPtlbuf.head getPbHead() {
        return RequestHeaderBuilder.buildHead();
    }
}
