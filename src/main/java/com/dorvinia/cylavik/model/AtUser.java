/*
 * Holds a user id and name, read by Gson through the serialized field names or built from plain
 * values, an LZModelsPtlbuf.atUser message or a SimpleUser. toString puts the numeric id in quotes
 * inside a JSON-like string.
 */
package com.dorvinia.cylavik.model;

import com.google.gson.annotations.SerializedName;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import common.StringUtils;

import java.io.Serializable;

public class AtUser implements Serializable {
    @SerializedName("userId")
    public long userId;
    @SerializedName("name")
    public String name;

    public AtUser() {
    }

    public String toString() {
        return "{\"userId\":\"" + this.userId + "\", \"name\":\"" + this.name + "\"}";
    }

    public AtUser(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public AtUser(LZModelsPtlbuf.atUser atUser) {
        if (atUser.hasUserId()) {
            this.userId = atUser.getUserId();
        }
        if (atUser.hasName()) {
            this.name = atUser.getName();
        }
    }

    public AtUser(SimpleUser user) {
        // A userId of -1 is not copied, so the field stays 0; in the same way an empty name leaves
        // name null.
        if (user.userId != -1) {
            this.userId = user.userId;
        }
        if (!StringUtils.isEmpty(user.name)) {
            this.name = user.name;
        }
    }
    
}
