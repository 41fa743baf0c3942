/*
 * Parses a push notification from a protobuf message whose raw bytes hold UTF-8 JSON. copyFrom
 * returns a new message with a default for each missing key: 0 for numbers, null for key, an empty
 * string for group and channel, and a string resource read through the app context for content. A
 * JSON error is logged and yields null, so callers must check the result.
 */
package com.zentezo.hy.basic.bean;

import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.Logger2;

// 通知消息
public class NotificationMessage {

    /**
     * Type codes compared against the JSON "type" field; the values are not in declaration order
     * and must stay distinct.
     */
    public static final int TYPE_NOTIFICATION = 14;//消息通知
    public static final int TYPE_LIVE = 16;//直播间
    public static final int TYPE_PROP = 15;//道具
    public static final int TYPE_WEB_PAGE = 6;//Web页面
    public static final int TYPE_USER_INFO = 7;//用户信息
    public static final int TYPE_PRIVATE_CHAT = 11;
    public static final int TYPE_PROGRAM = 12;
    public static final int TYPE_QUN_CHAT = 18;//群聊
    public static final int TYPE_PAGE = 9;//页内跳转
    public static final int TYPE_ACTION = 20; // 动作
    public static final int TYPE_TO_GAME_ROOM = 19;// 游戏房间
    public static final int TYPE_THIRD_PLATFORM_FRIENDS = 10;//三方平台好友通知

    public static final String KEY_NOTIFICATION_TITLE = "push_notification_title";
    public static final String KEY_NOTIFICATION_TYPE = "push_notification_type";
    public static final String KEY_NOTIFICATION_KEY = "push_notification_key";
    public static final String KEY_NOTIFICATION_PUSH_TYPE = "push_notification_push_type";
    public static final String KEY_NOTIFICATION_GROUP_ID = "push_notification_group_id";
    public static final String KEY_NOTIFICATION_CHANNEL = "push_notification_channel";

    public int type;
    public long id;
    public String content;

    public JSONObject key;
    public int pushType;
    public String groupId;
    public String channel;

    public static NotificationMessage copyFrom(LZModelsPtlbuf.msg base) {
        try {
            NotificationMessage message = new NotificationMessage();
            JSONObject json = new JSONObject(base.getRawData().toStringUtf8());
            // The message id falls back to 0 when the protobuf field is unset.
            message.id = base.hasMsgId() ? base.getMsgId() : 0;
            message.type = json.has("type") ? json.getInt("type") : 0;
            message.key = json.has("key") ? json.getJSONObject("key") : null;
            // The resource lookup runs only when content is absent, and it needs AppContextHolder
            // to return a context.
            message.content = json.has("content") ? json.getString("content") : AppContextHolder.getContext().getString(R.string.has_new_content);
            message.pushType = json.has("pushType") ? json.getInt("pushType") : 0;
            message.groupId = json.has("groupId") ? json.getString("groupId") : "";
            message.channel = json.has("channel") ? json.getString("channel") : "";
            return message;
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return null;
    }
}
