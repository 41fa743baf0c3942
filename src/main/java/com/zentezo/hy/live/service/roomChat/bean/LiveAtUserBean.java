/*
 * Names a user mentioned with @ in a chat message. It can be built from a SimpleUser, from the
 * protobuf atUser message or from raw values, and is serialized by Gson under the keys userId and
 * name.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

import common.StringUtils;

/**
 * @hide at Bean
 */
public class LiveAtUserBean implements Serializable {


    /**
     * 被@的用户的用户id
     */

    @SerializedName("userId")
    public long userId;

    /**
     * 被@的用户的用户名称
     */
    @SerializedName("name")
    public String name;

    public LiveAtUserBean() {

    }

    public LiveAtUserBean(SimpleUser simpleUser) {
        // A userId of -1 is treated as absent, and so is an empty name; those fields keep their
        // defaults of 0 and null.
        if (simpleUser.userId != -1) {
            this.userId = simpleUser.userId;
        }
        if (!StringUtils.isEmpty(simpleUser.name)) {
            this.name = simpleUser.name;
        }
    }

    public LiveAtUserBean(LZModelsPtlbuf.atUser atUser) {
        if (atUser.hasUserId()) {
            this.userId = atUser.getUserId();
        }
        if (atUser.hasName()) {
            this.name = atUser.getName();
        }
    }

    public LiveAtUserBean(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    @Override
    public String toString() {
        MethodTracer.i(16822);
        // Builds JSON-like text by hand, with userId quoted as a string, e.g. {"userId":"42",
        // "name":"x"}; the name goes in unescaped, and a null name becomes the quoted text null.
        String s = "{\"userId\":\"" + userId + "\", \"name\":\"" + name + "\"}";
        MethodTracer.o(16822);
        return s;
    }
}
