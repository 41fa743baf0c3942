/*
 * Plain model of a user identity badge with weight, name and icon, built from its protobuf
 * counterpart by copyFrom.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class UserIdentity {
    public float weight; //权重
    public String identity;//名字
    public String icon;//下载地址

    public UserIdentity() {
    }

    /**
     * Copies all three fields without presence checks, so unset fields take the protobuf defaults.
     */
    public static UserIdentity copyFrom(LZModelsPtlbuf.userIdentity pbIdentity) {
        MethodTracer.i(48891);
        UserIdentity userIdentity = new UserIdentity();
        userIdentity.weight = pbIdentity.getWeight();
        userIdentity.identity = pbIdentity.getIdentity();
        userIdentity.icon = pbIdentity.getIcon();
        MethodTracer.o(48891);
        return userIdentity;
    }
}
