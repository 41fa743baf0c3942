/*
 * Holds only public static final String keys, one per backend-configured action group, with no
 * methods or state. Each value is a compile-time constant, so code that uses one gets the literal
 * copied in when compiled; changing a value here reaches other modules only after they are
 * rebuilt. The spelling and casing of each value are part of the key.
 */
package com.zentezo.hy.basic.bean;

/**
 * 后台配置的分组名
 */
public class ActionGroupData {


    /**
     * 个人页用户关系
     */
    public static final String ACTION_GROUP_USER_RELATION = "userrelation";

    /**
     * 旧积分兑换活动入口 (老版本改分组 译：皮皮豆)
     */
    public static final String ACTION_GROUP_ZCHONG = "zchong";

    /**
     * 新积分兑换活动入口（新版本改分组 译：皮皮豆V3）
     */
    public static final String ACTION_GROUP_ZCHONG_V3 = "zchongV3";

    /**
     * 个人页用户关系产品入口
     */
    public static final String ACTION_GROUP_USER_USERRELATION_PRODUCT = "userrelationproduct";
    /**
     * 用户(打赏)长按礼物以后，选中礼物的提示文案
     */
    public static final String ACTION_GROUP_LIVE_TREASURE_BOX_SELECTED_GIFT_TIP = "treasureBoxSelectedGiftTip";
    /**
     * 旧版礼物打包入口
     */
    public static final String ACTION_GROUP_PACKET_ENTRANCE = "giftDimensionDoor";
    /**
     *  新版礼物打包入口
     */
    public static final String ACTION_GROUP_FERRIS_WHEEL_ENTRANCE = "ferrisWheelSynthesisEntrance";
    /**
     * 礼物合成记录 拆礼物记录
     */
    public static final String ACTION_GROUP_GIFT_RESOLVE_ENTRANCE = "giftResolveEntrance";
    /**
     * 宝箱直播入口
     */
    public static final String ACTION_GROUP_LIVE_TREASURE_BOX = "treasureBox";

    /**
     * 基础上报（主要包含首登上报）以及进展配置，主要用于调试
     */
    public static final String ACTION_GROUP_BASE_REPORT = "baseReport";

    /**
     * 建议与反馈
     */
    public static final String ACTION_GROUP_ADVICE = "advise";

    /**
     * 获得更多贝壳
     */
    public static final String ACTION_GROUP_SHELL = "myconch";

    /**
     * Key "mycoin" differs from the shell key "myconch" above by only a few letters; keep them
     * distinct when editing either.
     */
    public static final String ACTION_GROUP_WALLET = "mycoin";

    /**
     * Key "myincome" is a separate entry from both "mycoin" and "newmywallet"; each names its own
     * group.
     */
    public static final String ACTION_GROUP_INCOME = "myincome";

    /**
     * 新版抽奖入口
     */
    public static final String ACTION_GROUP_NEW_LOTTERY_EGG = "newlotteryegg";

    /**
     * 游戏老板入口
     */
    public static final String ACTION_GROUP_GAMECENTER = "gamecenter";

    /**
     * Key "downloadApp" uses mixed case, unlike most keys here, so its capital A must be kept
     * exactly.
     */
    public static final String ACTION_GROUP_DOWNLOAD_APP = "downloadApp";

    /**
     * 用户签约协议
     */
    public static final String ACTION_GROUP_SIGN_AGREEMENT = "signagreement";

    /**
     * 鸳鸯那夜的卡券列表配置
     */
    public static final String ACTION_GROUP_SIGN_MY_COUPON = "mycoupon";

    /**
     * 鸳鸯那夜的排行榜配置
     */
    public static final String ACTION_GROUP_SIGN_CARNIVAL_CHARTS = "carnivalCharts";

    /**
     * 管家入口配置
     */
    public static final String ACTION_GROUP_KF_ENTRANCE = "kfEntrance";


    /**
     * 广播订单栏
     */
    public static final String ACTION_GROUP_ORDER_REPRESENT = "orderRepresent";
    /**
     * 广播我的接单栏
     */
    public static final String ACTION_GROUP_PLAYER_ORDER = "playerOrder";


    /**
     * Key "newluckybean" is all lower case; like every value here it names a group only by this
     * exact string.
     */
    public static final String ACTION_GROUP_NEW_LUCKY_BEAN = "newluckybean";

    /**
     * 礼物流转记录
     */
    public static final String ACTION_GROUP_PACKET_RECORD = "packetRecord";

    /**
     * 广播累计认证
     */
    public static final String ACTION_GROUP_PLAYER_AUTH = "playerAuth";


    /**
     * Key "newmywallet" sits alongside "mycoin" rather than replacing it, so both constants stay
     * available side by side.
     */
    public static final String ACTION_GROUP_NEW_MY_WALLET = "newmywallet";

    /**
     * 新版金刚区Vip
     */
    public static final String ACTION_GROUP_NEW_VIPPAGE = "newvippage";

    /**
     * 多人语音房
     */
    public static final String ACTION_GROUP_VOICE_ROOM_RECHARGE = "lantaRenAddTime";
    /**
     * 多人语音房历史入口
     */
    public static final String ACTION_GROUP_VOICE_ROOM_HISTORY = "lantaRenHistory";
    /**
     * 赠送的礼物奖励说明
     */
    public static final String ACTION_GROUP_USER_GIFT_REWARD_INTRO = "giftRewardIntro";
    /**  “注销账号”至“设置-登出”二级弹窗中
     */
    public static final String ACTION_GROUP_USER_DESTROY = "userDestory";
    /**
     * 主播排麦(多人语音房)
     */
    public static final String ACTION_GROUP_USER_ARRANGE_MIC = "arrangeMic";
}
