package com.dorvinia.cylavik.common.base.models.bean;

/**
 * One row of a live's fan contribution rank: the fan and what the fan gave in total.
 */
public class PPFanRankUser {
    public ZalneRaUser user;
    public long totalContribution;
}
