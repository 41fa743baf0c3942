/*
 * Holds a talent id and a name that must not be null; both are mutable. The no-argument and mask
 * constructors fill in defaults of 0 and an empty name.
 */
package com.zalnera.common.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserTalent {

    public long talentId;
    @NotNull
    public String talentName;


    public UserTalent() {
        // Mask 3 sets both bits, so the arguments are ignored and the result is id 0 with name "".
        this(0L, null, 3, null);
    }


    public UserTalent(long talentId, @NotNull String talentName) {
        // Throws on a null name before any field is set.
        Intrinsics.checkNotNullParameter(talentName, "talentName");
        this.talentId = talentId;
        this.talentName = talentName;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public UserTalent(long talentId, String talentName, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 2 with id 7 and name null yields id 7 and name ""; marker is not read.
        this((defaultMask & 1) != 0 ? 0L : talentId, (defaultMask & 2) != 0 ? "" : talentName);
    }

    public final long getTalentId() {
        return this.talentId;
    }

    public final void setTalentId(long talentId) {
        this.talentId = talentId;
    }

    @NotNull
    public final String getTalentName() {
        return this.talentName;
    }

    public final void setTalentName(@NotNull String talentName) {
        MethodTracer.enter(84521);
        // Throws on null. Direct writes to the public field skip this check.
        Intrinsics.checkNotNullParameter(talentName, "<set-?>");
        this.talentName = talentName;
        MethodTracer.exit(84521);
    }
}
