package com.zentezo.hy.basic.bean;

/**
 * 整个App消息对话相关的类
 */
public class Conversation {

    /** 消息方向 */
    /** 发送 */
    public static final int DIRECTION_SEND = 1;
    /** 接收 */
    public static final int DIRECTION_RECEIVE = 2;
    /** 解析消息时，默认值，即根据senderId判断发送还是接收 */
    public static final int DIRECTION_DEFAULT = 3;


    /**
     * 消息对话的ID(LOCAL ID)
     */
    public long id;

    /**
     * 消息对话的TYPE
     * 消息对话的types
     * 1 == 好友请求 (friend request)
     * 2 == 系统通知 (system notification)
     * 3 == 互动通知 (comment request)
     * 4 == 群组系统通知 (qun request)
     * 5 == 群消息 (qun message)
     * 6 == 朋友私信 (personal messages)
     * 7 == 非朋友私信 (personal messages stranger)
     * 8 == 趋势更新功能(trend update messages)
     * 9 == 最近访客
     */
    public int messageType;

    /**
     * conversation 的头像URL
     */
    public String portrait;

    /**
     * conversation 的类型
     */
    public int conversationType;

    /**
     * 服务器端的时间顺序，用来做排序的
     */
    public int time;
    /**
     * conversation未读消息数目
     */
    public int unreadCount;
    /**
     * conversation显示名称
     */
    public String title;

    /**
     * 否在服务器端置顶，服务器端置顶排序在最前，然后按时间排，本地不置顶的排最后，再按时间排
     */
    public boolean isToppedByServer;

    /**
     * 如果是朋友消息或者群消息指 (uid或者qunId), 订阅或者评论消息指 (voice或者special或者playlist)
     */
    public long userId;

    /**
     * conversation消息内容
     */
    public String content;

    /**
     * 是否已服务器端和本地置顶
     */
    public boolean isTopped;

    /**
     * 本地置顶时间
     */
    public int toppedTime;

    /**
     * 备注，只适用于类型为朋友消息或者普通qun时有用
     */
    public String remark;

    /**
     * 免打扰状态
     */
    public int notificationLevel;

    /**
     * app服务id，
     */
    public long contentId;

    /**
     * 用来标记是否是官方账号
     */
    public boolean isService;

    /**
     * 是否可以发陌生人消息，1代表可以
     */
    public int isStrangerBreak;

    /**
     * 业务线
     * 1：PP主播
     * 2: 大电台
     * 3：LR
     */
    public int fromSource;

    /** 会话的方向，此字段不会存数据库 */
    public int direction;

    /**
     * New instances start with sendState 208 until a caller assigns another value.
     */
    public int sendState = 208;

    /** 消息有效收益标志 */
    public int isOrderReceived;
    /** 是否为免费会话，这个字段标记的是否为免费私信聊天，如果此处为true，（对面开通的免费私信）,
     * 只影响这个会话；另一个会话里对面开通的VIP私信不受它影响。
     */
    public boolean isMessageFree;


    /**
     * 聊天转入详情页的消息来源
     */
    public static final int MESSAGE_TYPE_FOR_FRIEND_REQUEST = 1;
    /**
     * These numbers match the numbered list on messageType above; keep both in step when adding a
     * type.
     */
    public static final int MESSAGE_TYPE_FOR_SYSTEM_NOTIFICATION = 2;
    public static final int MESSAGE_TYPE_FOR_COMMENT_MESSAGE = 3;
    public static final int MESSAGE_TYPE_FOR_QUN_SYSTEM_MESSAGE = 4;
    public static final int MESSAGE_TYPE_FOR_QUN_MESSAGE = 5;
    public static final int MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND = 6;
    public static final int MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_STRANGER = 7;
    public static final int MESSAGE_TYPE_TREND_UPDATE_MESSAGE = 8;
    public static final int MESSAGE_TYPE_LATELY_VISITOR_MESSAGE = 9;

    /**
     * Fixed conversation ids reuse the matching message type number, for example 2 for system
     * notifications. Types 5 and 6 have no fixed id here.
     */
    public static final long CONVERSATION_ID_FOR_FRIEND_REQUEST = 1L;
    public static final long CONVERSATION_ID_FOR_SYSTEM_NOTIFICATION = 2L;
    public static final long CONVERSATION_ID_FOR_COMMENT_MESSAGE = 3L;
    public static final long CONVERSATION_ID_FOR_QUN_SYSTEM_MESSAGE = 4L;
    public static final long CONVERSATION_ID_FOR_LATELY_VISITOR_MESSAGE = 9L;
    public static final long CONVERSATION_ID_FOR_PERSONAL_MESSAGE_STRANGER = 7L;
    public static final long CONVERSATION_ID_FOR_TREND_UPDATE_MESSAGE = 8L; // 默认好友圈消息conversationId
}
