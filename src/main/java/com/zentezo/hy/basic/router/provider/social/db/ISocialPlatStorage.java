/*
 * Declares storage for a user's third-party platform profiles.
 */
package com.zentezo.hy.basic.router.provider.social.db;

import com.zentezo.hy.basic.temp.social.bean.SocialPlatform;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

/**
 * 第三方平台相关
 */
public interface ISocialPlatStorage {

    List<SocialPlatform> getSocialPlatsByUserId(long userId);

    /**
     * Writes protobuf socialPlatform models under a userId. getSocialPlatsByUserId reads them back
     * as SocialPlatform beans.
     */
    void addPlatProfiles(long userId, List<LZModelsPtlbuf.socialPlatform> platforms);

}
