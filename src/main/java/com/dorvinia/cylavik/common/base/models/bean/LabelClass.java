/*
 * Label category with id, name and rank, filled either from a protobuf message, copying only the
 * fields it marks as present, or from JSON through Gson.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.google.gson.Gson;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LabelClass {
    public long id;
    public String name;
    public int rank;

    public LabelClass() {

    }

    public LabelClass(LZModelsPtlbuf.labelClass pbLabelClass) {
        if (pbLabelClass.hasId()) {
            id = pbLabelClass.getId();
        }

        if (pbLabelClass.hasName()) {
            name = pbLabelClass.getName();
        }

        if (pbLabelClass.hasRank()) {
            rank = pbLabelClass.getRank();
        }
    }

    /**
     * Gson maps JSON keys directly to the field names id, name and rank; unknown keys are ignored
     * and missing ones keep Java defaults.
     */
    public static LabelClass fromJson(String json) {
        MethodTracer.enter(80909);
        LabelClass labelClass = new Gson().fromJson(json, LabelClass.class);
        MethodTracer.exit(80909);
        return labelClass;
    }
}
