/*
 * One user's account on a social platform, built from protobuf. The owner's user id comes from the
 * caller, while platform, nickname and URL come from the message.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class SocialPlatform{
    public long userId;
    //社交平台id
    public int platId;
    //社交平台中用户的昵称
    public String nickName;
    //社交平台中用户的主页url
    public String url;

    /**
     * Fields missing from the protobuf stay at their defaults: platId 0, nickName and url null.
     */
    public static SocialPlatform copyFromPb(LZModelsPtlbuf.socialPlatform socialPlatform, long userId) {
        MethodTracer.i(48854);
        SocialPlatform platform = new SocialPlatform();
        platform.userId = userId;
        if (socialPlatform.hasPlatform()) {
            platform.platId = socialPlatform.getPlatform();
        }

        if (socialPlatform.hasNickname()) {
            platform.nickName = socialPlatform.getNickname();
        }

        if (socialPlatform.hasUrl()) {
            platform.url = socialPlatform.getUrl();
        }
        MethodTracer.o(48854);
        return platform;
    }


}
