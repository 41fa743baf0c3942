package com.dorvinia.cylavik.livebusiness.common.base.bean;

/**
 * The account a live channel was joined with (onJoinedLiveChannel). Nothing reads its fields, so
 * it holds none.
 */
public class AccountBindInfo {
}
