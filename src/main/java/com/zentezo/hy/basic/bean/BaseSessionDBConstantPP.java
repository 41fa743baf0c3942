/*
 * Shared key constants: int keys numbered 1000 to 1004 and string keys for cached page and module
 * data, with no methods or state.
 */
package com.zentezo.hy.basic.bean;

public class BaseSessionDBConstantPP {

    // sessionbean key
    // 1：主播，2：听友
    public static final int PP_PLAYER_BIZ_ROLE = 1;
    /**
     * The int keys 1000 to 1004 are consecutive; a new key needs an unused number so entries don't
     * collide.
     */
    public static final int PP_CROSSCOUNT_ID = 1000; // crossCountViewId
    public static final int PP_USER_BIZROLE = 1001; //用户角色
    public static final int PP_PLAYER_AUTH_ROLE = 1002; // 主播认证状态， 1 不认证， 2 审核中， 3 认证拒绝， 4 已认证， 5 待认证, 6 取消认证, 7 取消认证审核中
    public static final int USER_REGISTER_DAYS = 1003; // 用户注册多少天
    public static final int USER_CUSTOM_COUNT = 1004; // 用户自定义字段 首次为进入首页次数 次日为当前 日，月，自然周的登陆次数

    /**
     * Each string key is a distinct name; old and new main-card data use separate keys, so both
     * can be stored at once.
     */
    public static final String PP_MAIN_CARD_DATA = "pp_main_card_data";// 开机配置写入的主页模块数据
    public static final String PP_RESX_PERFORMANCE_ID = "pp_resx_performance_id";
    public static final String PP_RESX_CACHE_DATA = "pp_resx_cache_data";
    public static final String PP_RESX_REQ_KEYS_MD5 = "pp_resx_req_keys_md5";
    public static final String NEW_MAIN_CARD_DATA = "new_main_card_data";
    public static final String SQUARE_TRENDS_DATA = "trends_square_data"; // 社区动态模块
    public static final String LIVE_RANKING_LIST_INFO_DATA = "live_ranking_list_info_data"; // 用户PK成就信息
    public static final String LIVE_OFFICIAL_RECOMMEND_DATA = "live_official_recommend_data"; // 官推信息
    public static final String LIVE_HOME_MATCH_CARD_DATA = "live_home_match_card_data";
}
