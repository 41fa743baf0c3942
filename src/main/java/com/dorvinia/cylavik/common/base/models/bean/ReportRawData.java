package com.dorvinia.cylavik.common.base.models.bean;

import com.google.protobuf.ByteString;

/**
 * The raw bytes of a report as the server sent them; the insert-live-card cache keeps them by id.
 */
public class ReportRawData {
    public ByteString content;
}
