/*
 * Holds a mentioned user's id and name, filled directly, from a protobuf atUser message, or from a
 * SimpleUser. Gson maps the two fields under their own names, and toString renders them as a small
 * JSON-like string.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import com.google.gson.annotations.SerializedName;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

public class AtUser implements Serializable {
    @SerializedName("userId")
    public long userId;
    @SerializedName("name")
    public String name;

    public AtUser() {
    }

    @Override
    public String toString() {
        MethodTracer.begin(84680);
        // Both values are written inside quotes, so userId 42 with a null name gives
        // {"userId":"42", "name":"null"}.
        String jo = "{\"" + "userId" + "\":\"" + this.userId + "\", \"" + "name" + "\":\"" + this.name + "\"}";
        MethodTracer.end(84680);
        return jo;
    }

    public AtUser(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    /**
     * Fields missing from the message keep their defaults, 0 for userId and null for name.
     */
    public AtUser(LZModelsPtlbuf.atUser atUser) {
        if (atUser.hasUserId()) {
            this.userId = atUser.getUserId();
        }
        if (atUser.hasName()) {
            this.name = atUser.getName();
        }
    }

    public AtUser(SimpleUser simpleUser) {
        // An id of -1 is not copied, so userId stays 0; an empty name likewise leaves name null.
        if (simpleUser.userId != -1) {
            this.userId = simpleUser.userId;
        }
        if (!StringUtils.isEmpty(simpleUser.name)) {
            this.name = simpleUser.name;
        }
    }
}
