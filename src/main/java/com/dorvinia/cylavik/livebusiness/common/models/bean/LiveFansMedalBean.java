package com.dorvinia.cylavik.livebusiness.common.models.bean;

import com.zentezo.hy.basic.bean.BadgeImage;

/**
 * One row of the fans medal rank: the fan's rank, portrait, name, medal score and medal badge.
 */
public class LiveFansMedalBean {

    public int rank;
    public String portrait;
    public String name;
    public long score;
    public BadgeImage badgeImage;
}
