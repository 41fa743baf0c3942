/*
 * Holds shared constants: string keys for cached live-room comment-card data, home-page card data
 * and PlayerAuthRole download state, plus int ids and certification flag values.
 */
package com.dorvinia.cylavik.common.base.models.bean;

public class BaseSessionDBConstantPP {
    /** key 起始值*/
    public static final int BASE_START_ID = 10000;

    //直播间 Comment Card  推荐分数：
    public static final String LIVE_RECOMMEND_SCORE_INFO_DATA = "live_recommend_score_info_data";

    //直播间  Comment Card  官方推荐数据缓存：
    public static final String LIVE_OFFICIAL_RECOMMEND_DATA = "live_official_recommend_data";

    //直播间  Comment Card  官方比赛卡片数据缓存：
    public static final String LIVE_HOME_MATCH_CARD_DATA = "live_home_match_card_data";

    // 官方比赛数据缓存：
    @Deprecated
    public static final String PP_MAIN_MATCH_CARD_DATA = "pp_main_match_card_data";

    // 首页官方推荐数据缓存：
    public static final String PP_MAIN_CARD_DATA = "pp_main_card_data";

    //陪陪是否交叉的标识
    public static final int PP_CROSSCOUNT_ID = 1000;

    //陪陪是否认证的标识
    public static final int PP_CERTIFICATED = 1;

    //e族信是否认证的标识
    public static final int PP_E_HALL_CERTIFICATED = 2;

    //e族信主播是否认证的标识
    public static final int PP_E_HALL_HOST_CERTIFICATED = 3;

    // 陪陪玩家的bizRole
    public static final int PP_PLAYER_BIZ_ROLE = 1;

    // PlayerAuthRole 上次下载的请求参数MD5
    public static final String PP_RESX_REQ_KEYS_MD5 = "pp_resx_req_keys_md5";

    // PlayerAuthRole 上次下载结果缓存
    public static final String PP_RESX_CACHE_DATA = "pp_resx_cache_data";

    // PlayerAuthRole 上次下载结果对应的ID
    public static final String PP_RESX_PERFORMANCE_ID = "pp_resx_performance_id";

    //陪陪用户的bizRole
    public static final int PP_USER_BIZROLE = 1001;

    //注册天数
    public static final int USER_REGISTER_DAYS = 1003;

    //用户自定义的count数
    public static final int USER_CUSTOM_COUNT = 1004;

    /**
     * The ids 1000 through 1004 are each used once, and PP_PLAYER_AUTH_ROLE takes 1002.
     * PP_PLAYER_BIZ_ROLE and PP_CERTIFICATED both equal 1, so they can only be told apart by
     * context.
     */
    public static final int PP_PLAYER_AUTH_ROLE = 1002;

}
