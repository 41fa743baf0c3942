/*
 * Turns a protocol detail message into a list of UserIdentity values, one per source identity and
 * in the source order.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情数据，由
 * {@link LZModelsPtlbuf.userPlusDetailProperty}
 * 转换而来
 */
public class UserPlusDetailProperty {

    /**
     * 用户的身份标签
     */
    public List<UserIdentity> identities;

    /**
     * Always builds a new list. It stays empty when the message has no identities. identities is
     * null only on instances made by the default constructor.
     */
    public static UserPlusDetailProperty copyFrom(LZModelsPtlbuf.userPlusDetailProperty userPlusDetailProperty) {
        MethodTracer.i(48905);
        UserPlusDetailProperty result = new UserPlusDetailProperty();
        result.identities = new ArrayList<>();
        for (LZModelsPtlbuf.userIdentity identity : userPlusDetailProperty.getIdentitiesList()) {
            result.identities.add(UserIdentity.copyFrom(identity));
        }
        MethodTracer.o(48905);
        return result;
    }

}
