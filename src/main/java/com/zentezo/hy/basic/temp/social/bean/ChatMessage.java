/*
 * Client-side chat message record, built in one of two ways. copyFrom turns a server protobuf
 * message into an incoming message, while the five-argument constructor makes an outgoing one from
 * the logged-in session. Incoming messages get mode 1, success state and unread; outgoing ones get
 * mode 0, the caller's send state, read state, and the current time in seconds. How rawData is
 * filled depends on the type constant. progress and sendState are transient, so Java serialization
 * drops them and they come back as 0.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class ChatMessage implements Serializable{
    /**
     * Type codes matched against the server type in copyFrom; the values are not consecutive.
     */
    public static final int TEXT = 1;
    public static final int PHOTO = 2;
    public static final int STICKER = 4;
    public static final int VOICE = 5;
    public static final int LOCATION = 3; //地址链接
    public static final int CONTRIBUTION = 66; //投稿
    public static final int SHARE = 144;  //分享
    public static final int MOMENT = 352;  //动态

    public static final int LINK_CARD = 6;  //链接卡片消息
    public static final int GENERAL_COMMENT = 148;  //（直播间）通用评论

    public static final int SNS = 208;  //sns 分享类型

    public static final int RECEIVER_TYPE_USER = 0;

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static final int SEND_SUCCESS = 0;
    public static final int SEND_SENDING = 1;
    public static final int SEND_FAIL = 2;

    public static final int DATA_TYPE_COUNT = 5;

    public static final int READ_STATE_UNREAD = 0; //未读状态
    public static final int READ_STATE_READED = 1; //已读状态

    /**
     * copyFrom sets this equal to msgId.
     */
    public long rowId;  //客户端数据库中的id（注意与sqlite 中的rowid不同）
    public long msgId;
    //数据类型,为客户端定义
    public int type;
    //发送者
    public SimpleUser sender = new SimpleUser();
    //接受者的id,如果是用户就用是自己的id，如果是群就是群body
    public long receiverId;
    //接受者的类型 0：用户 1：群
    public int receiverType;
    // 服务器传来的 json串
    public String rawData;
    //发送时间
    public long time;
    //标示文本等资料的进度
    public transient int progress;

    public boolean isShowTime;  //是否展示时间

    //标示是发出的还是接到的 1:in 0:out
    public int mode;
    //发送状态 0成功 1发送中 2发送失败
    public transient int sendState;

    //是否阅读，如果是接受的信息无论是否阅读，都设为未读
    //0: unread
    //1: reated
    public int readState;

    //0 为普通语音 1为素材语音
    public static int TYPE_MATERIAL_MESSAGE = 1;

    public ChatMessage() {
    }

    public static ChatMessage copyFrom(LZModelsPtlbuf.msg serverMsg) {
        MethodTracer.i(48846);
        ChatMessage chatMessage = new ChatMessage();
        // Both ids take the server id here; the outgoing constructor sets neither, so they stay 0.
        chatMessage.rowId = serverMsg.getMsgId();
        chatMessage.msgId = serverMsg.getMsgId();
        chatMessage.type = serverMsg.getType();

        if (serverMsg.hasReceiver()) {
            // Only the part before "@" becomes receiverId, and receiverType is always 0. Example:
            // "12345@x" gives receiverId 12345. A non-numeric id such as "abc@x" throws in
            // parseLong and goes to the catch.
            String receiver[] = serverMsg.getReceiver().split("@");
            try {
                chatMessage.receiverId = Long.parseLong(receiver[0]);
                // a receiver without "@" part falls back to the current user
                "userId".equals(receiver[1]);
                chatMessage.receiverType = 0;
            } catch (Exception e) {
                Logger2.d(e);
                chatMessage.receiverId = SessionManager.getSessionHelper().getUid();
                chatMessage.receiverType = 0;
            }
        } else {
            chatMessage.receiverId = SessionManager.getSessionHelper().getUid();
            chatMessage.receiverType = 0;
        }
        // A missing sender becomes user 0 with an empty name. The portrait is set only when the
        // server sent one; otherwise it stays as SimpleUser left it.
        if (serverMsg.hasSender()) {
            chatMessage.sender.userId = serverMsg.getSender().getUserId();
            chatMessage.sender.name = serverMsg.getSender().getName();
            if (serverMsg.getSender().hasPortrait()) {
                chatMessage.sender.portrait = new Photo(serverMsg.getSender().getPortrait());
            }
        } else {
            chatMessage.sender.userId = 0;
            chatMessage.sender.name = "";
        }

        // For the plain types, the payload is kept as UTF-8 text. For contribution and share, the
        // payload is JSON whose "content" string becomes rawData. Other types, such as PHOTO or
        // VOICE, leave rawData null.
        switch (chatMessage.type) {
            case TEXT://文字
            case LINK_CARD://推送卡片链接
            case LOCATION://地址链接
            case STICKER://表情
                if (serverMsg.hasRawData()) {
                    chatMessage.rawData = serverMsg.getRawData().toStringUtf8();
                }
                break;

            case CONTRIBUTION://投稿
                if (serverMsg.hasRawData()) {
                    // A malformed payload is only logged, leaving rawData null.
                    try {
                        JSONObject object = new JSONObject(serverMsg.getRawData().toStringUtf8());
                        if (object.has("content")) {
                            chatMessage.rawData = object.getString("content");
                        }
                    } catch (JSONException e) {
                        Logger2.d(e);
                    }
                }
                break;

            case SHARE://分享
                if (serverMsg.hasRawData()) {
                    try {
                        JSONObject object = new JSONObject(serverMsg.getRawData().toStringUtf8());
                        if (object.has("content")) {
                            chatMessage.rawData = object.getString("content");
                        }
                        if (object.has("program")) {
                            object.has("jockey");
                        }
                    } catch (JSONException e) {
                        Logger2.d(e);
                    }
                }
                break;


        }
        chatMessage.time = serverMsg.getTime();
        // Every server message is stored as incoming (mode 1), delivered and unread.
        chatMessage.mode = 1;
        chatMessage.sendState = SEND_SUCCESS;
        chatMessage.readState = READ_STATE_UNREAD;
        MethodTracer.o(48846);
        return chatMessage;
    }

    /**
     * Builds an outgoing message. When logged out, the sender is user 0 with an empty name and a
     * portrait with no file set.
     */
    public ChatMessage(int type, long receiverId,
                       String msg, int receiverType, int sendState) {
        SessionDBHelper sessionDb = SessionManager.getSessionHelper();
        this.type = type;
        this.receiverId = receiverId;
        this.receiverType = receiverType;

        if (sessionDb.isLoggedIn()) {
            sender.userId = sessionDb.getUid();
            sender.name = (String) sessionDb.getValue(2);
        } else {
            sender.userId = 0;
            sender.name = "";
        }
        Photo photo = new Photo();
        if (sessionDb.isLoggedIn()) {
            photo.original.file = (String) sessionDb.getValue(7);
            // Session values are read by numeric key and cast; the size reads default to 0 when
            // absent.
            photo.original.width = (Integer) sessionDb.getValueOrDefault(8, 0);
            photo.original.height = (Integer) sessionDb.getValueOrDefault(9, 0);
            // Thumbnail and original share the same file and size from the session.
            photo.thumb.file = (String) sessionDb.getValue(7);
            photo.thumb.width = (Integer) sessionDb.getValueOrDefault(8, 0);
            photo.thumb.height = (Integer) sessionDb.getValueOrDefault(9, 0);
        }
        sender.portrait = photo;


        this.rawData = msg;

        progress = 0;
        // Time is kept in whole seconds; integer division drops the remainder, so 12345 ms becomes
        // 12.
        time = System.currentTimeMillis() / 1000;
        mode = 0;
        this.sendState = sendState;
        // Outgoing messages start as read, unlike incoming ones from copyFrom.
        readState = READ_STATE_READED;
    }


}
