/*
 * Groups the int role codes that UserRole compares against RoleInfo.roleType.
 */
package com.zentezo.hy.basic.temp.user.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, and only the int constants can
 * be used at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserRoleType {
    /**
     * 0 普通用户
     */
    int NORMAL = 0;
    /**
     * 1 主持人身份
     */
    int JOCKEY = 1;

    /**
     * 管理员
     */
    int MANAGER = 2;

    /**
     * 3 群成员
     */
    int QUN = 3;

    /**
     * 4 星光计划
     */
    int STAR = 4;
    /**
     * 5是守护
     */
    int GUARDIAN = 5;
    /**
     * 6是有趣模式主持人
     */
    int FUN_MODE_HOST = 6;
    /**
     * 频道直播间管理员
     */
    int CHANNEL_LIVE_MANAGER = 7;

    /**
     * 轮播房主持人
     */
    int FUN_CAROUSEL_HOST = 8;

    /**
     * 超级管理员
     */
    int SUPER_PERMISSION = 9;
}
