package com.zentezo.hy.live.service.roomChat.bean;

import androidx.annotation.IntDef;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.DetailImage;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomChat.main.bean.LiveRoomChatMainStealthEnterRoomNotice;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

import emoji.EmojiConverter;
import live.converter.LiveRoomBeanConverter;

/**
 * 直播一条消息的实体类
 */
public class LiveComment implements Item {


    //正常
    public static final int EXAMINE_STATUS_NORMAL = 0;
    //已删除
    public static final int EXAMINE_STATUS_DELETE = 2;
    //被封禁
    public static final int EXAMINE_STATUS_CLOSURE = 1;

    // 发送中
    public static final int SEND_STATUS_SENDING = 1;
    //发送失败
    public static final int SEND_STATUS_FAIL = 2;
    //发送成功
    public static final int SEND_STATUS_SUCCESS = 3;


    /**
     * LocalType marks comments built on the client. Source retention means it only checks
     * constants at compile time. localType defaults to 0, which matches none of the values.
     */
    @IntDef({
            LocalType.followGuide,
            LocalType.guardGuide,
            LocalType.enterNotice,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocalType {
        int followGuide = 1;
        int guardGuide = 2;
        int enterNotice = 3;
    }

    public LiveComment() {

    }

    // 消息跟随的尾巴
    public long tailLampEffectId;
    // 消息外部特效id
    public LiveCommentEffect commentEffect;
    // 内容
    public String content;
    // 发送时间
    public long createTime;
    // id
    public long id;
    // 类型
    public int type;
    //直播间主动进入
    public EnterLiveRoomNotice enterLiveRoomNotice;
    // 图片
    public DetailImage image;
    // 用户
    public LiveUser user;
    //是否已读
    public boolean isRead;
    //通知tip
    public int localType;
    ////用于特殊指定发送的文本消息的文本区域的背景
    public String commentBackground = "";
    //@列表
    public List<LiveAtUserBean> atUsers;
    //是否来自于本地插入消息
    public boolean isFromLocal;
    //是否为重发消息
    public boolean isResend;

    //标识新表情是否处于已经准备好播放外部特效资源
    public boolean mIsReady4PlayMethodEmotionEffectResource = false;


    // 标识消息发送的唯一性
    public long uuId = 0;
    //消息发送状态
    public int sendStatus = 0;
    //审核状态
    public int examineStatus = 0;
    public boolean isOpen = false;
    //包括图片的宽高
    public BaseMedia baseMedia;
    //表情
    public GameEmotion weight;
    //发来大图的关联id
    public long upLoadImgId;
    // 表情的信息
    public LiveEmotionMsg emotionMsg;
    // 宝箱Id
    public long treasureBoxId;
    // 宝箱名
    public String treasureBoxName;
    // 宝箱类型
    public int treasureBoxType;
    //动态表情
    public DynamicEmojiInfo dynamicEmojiInfo;
    //动画播放记录
    public LiveUserRelationPatRecordResponse relationPatRecords;
    //多种样式的文本
    public List<BasicCommonRichTextMultiContent> multiContentList;
    //隐身进场提醒
    public LiveRoomChatMainStealthEnterRoomNotice stealthEnterRoomNotice;
    //转盘抽奖信息
    public LiveRoomOperationTurntableInfoBizModel turntableInfo;
    //  送礼回礼消息体
    public LiveCommentInteractGiveReturnBean interactGiveReturnBean;

    //目标用户列表
    public List<Long> toUserList;

    // 语音房消息体
    public LiveRoomChatMusicClubMessageBizModel musicClubInfo;

    // 匿名信息
    public LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfo;

    /**
     * Set only by the protobuf constructor or by setAnonymousAndClearUserInfo. Nothing in this
     * class sets it back to false.
     */
    private boolean isAnonymous;

    /**
     * Each field is copied only when the message has it, so absent fields keep Java defaults (0,
     * null, false) and commentBackground stays "".
     */
    public LiveComment(LZModelsPtlbuf.liveComment liveCommentPPt) {
        if (liveCommentPPt.hasTailEffect()) {
            tailLampEffectId = liveCommentPPt.getTailEffect().getId();
        }
        if (liveCommentPPt.hasCommentEffect()) {
            commentEffect = new LiveCommentEffect(liveCommentPPt.getCommentEffect());
        }
        if (liveCommentPPt.hasContent()) {
            content = liveCommentPPt.getContent();
        }
        if (liveCommentPPt.hasCreateTime()) {
            createTime = liveCommentPPt.getCreateTime();
        }
        if (liveCommentPPt.hasId()) {
            id = liveCommentPPt.getId();
        }
        if (liveCommentPPt.hasType()) {
            type = liveCommentPPt.getType();
        }
        if (liveCommentPPt.hasImage()) {
            image = new DetailImage(liveCommentPPt.getImage());
        }
        if (liveCommentPPt.hasUser()) {
            user = new LiveUser(liveCommentPPt.getUser());
        }
        if (liveCommentPPt.hasEmotionMsg()) {
            emotionMsg = LiveEmotionMsg.from(liveCommentPPt.getEmotionMsg());
        }
        if (liveCommentPPt.hasTreasurebox()) {
            LZModelsPtlbuf.structPPTreasureBox treasurebox = liveCommentPPt.getTreasurebox();
            if (treasurebox.hasTreasureBoxId()) {
                treasureBoxId = treasurebox.getTreasureBoxId();
            }
            if (treasurebox.hasTreasureBoxName()) {
                treasureBoxName = treasurebox.getTreasureBoxName();
            }
            if (treasurebox.hasType()) {
                this.treasureBoxType = treasurebox.getType();
            }
        }
        if (liveCommentPPt.hasInteractEmotionInfo()) {
            dynamicEmojiInfo = EmojiConverter.INSTANCE.toDynamicEmojiInfo(liveCommentPPt.getInteractEmotionInfo());
        }
        if (liveCommentPPt.hasRelationPatRecord()) {
            relationPatRecords = new LiveUserRelationPatRecordResponse(liveCommentPPt.getRelationPatRecord().getFromUid(), liveCommentPPt.getRelationPatRecord().getTargetUid(), liveCommentPPt.getRelationPatRecord().getAnimation());
        }
        // A repeated field has no has-method, so this checks emptiness instead; multiContentList
        // stays null rather than empty.
        if (!liveCommentPPt.getMultiContentItemList().isEmpty()) {
            multiContentList = BasicCommonRichTextMultiContent.toList(liveCommentPPt.getMultiContentItemList());
        }
        if (liveCommentPPt.hasSealthEnterNotice()) {
            stealthEnterRoomNotice = LiveRoomChatMainStealthEnterRoomNotice.from(liveCommentPPt.getSealthEnterNotice());
        }
        if (liveCommentPPt.hasTurntableInfo()) {
            turntableInfo = LiveRoomOperationTurntableInfoBizModel.from(liveCommentPPt.getTurntableInfo());
        }
        if (liveCommentPPt.hasCommentBackgroundURL()) {
            commentBackground = liveCommentPPt.getCommentBackgroundURL();
        }
        // This has no presence check, so the list is never null but may be empty. Generated
        // protobuf lists are unmodifiable, so copy before editing.
        toUserList = liveCommentPPt.getToUserListList();
        interactGiveReturnBean = LiveRoomBeanConverter.convertComment(liveCommentPPt);
        // Anonymous only when the state is present and equals ANONYMOUS; a missing state means not
        // anonymous.
        isAnonymous = liveCommentPPt.hasAnonymousState() && liveCommentPPt.getAnonymousState() == LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS.getStatus();
        // This must run after user, commentEffect and tailLampEffectId are parsed, or later
        // assignments would restore what it clears.
        if (isAnonymous()) {
            setAnonymousAndClearUserInfo();
        }
    }


    /**
     * Returns 0 when there is no effect. Returns -1 when an anonymous comment had a positive
     * bubble id.
     */
    public long getBubbleEffectId() {
        return commentEffect == null ? 0 : commentEffect.bubbleEffectId;
    }

    public long getTextColor() {
        return commentEffect == null ? 0 : commentEffect.textColor;
    }

    public boolean isEmotion() {
        // True for type 32 or 64.
        return type == 32 | type == 64;
    }

    public boolean isAutoSayHi() {
        return type == 67;
    }

    public boolean isSystem() {
        return type == 8;
    }

    public boolean isTreasureBox() {
        return type == 69;
    }

    /**
     * This checks content, not type: both a received image and locally picked media count.
     */
    public boolean isImage() {
        return image != null || baseMedia != null;
    }

    public boolean isNormal() {
        return type == 0;
    }

    public boolean isSystemPublic() {
        // This is a bit test, not an equality check. It is true when bit 0 or bit 4 is set, e.g.
        // type 1, 16 or 17. Type 8 gives 0x08 & 0x11 = 0, so false.
        return (type & 0x11) > 0;
    }

    public boolean isDynamicEmoji() {
        return type == 82;
    }

    public boolean isMiniGameMsg() {
        return type == 81;
    }

    public boolean isGuideUpMicMsg() {
        return type == 72;
    }

    public boolean isCPRoomMsg() {
        return type == 86;
    }

    public boolean isFollowPlayerCard() {
        return type == 70;
    }

    public boolean isLiveRoomNotice() {
        return type == 73;
    }

    public boolean isBubbleRemindOnMic() {
        return 71 == type;
    }

    public boolean isDatingVipMsg() {
        return type == 83;
    }

    public boolean isDatingDefaultMsg() {
        return type == 84;
    }

    public boolean isMusicClubMsg() {
        return type == 4096;
    }

    public boolean isRichTextMsg() {
        return type == 85;
    }

    public boolean isRichTextStretch() {
        return type == 89;
    }

    public boolean isRichTextCenterStretch() {
        return type == 97;
    }

    public boolean isNobleStealthEnterRoomNotice() {
        return type == 96;
    }

    public boolean isInteractGiveMsg() {
        return type == 80;
    }

    public boolean isTurntable(){
        return type == 99;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * Clears the sender's display decorations in place on user. Repeat calls write the same values
     * again.
     */
    public void setAnonymousAndClearUserInfo() {
        // MethodTracer.i and .o take the same id and must stay paired on every exit.
        MethodTracer.i(16824);
        isAnonymous = true;
        if (user != null) {
            user.nickNameTextStyleConfig = new BaseTextEffectConfig();
            user.remark = null;
            user.icons = null;
            user.medalList = null;
            user.noble = null;
            user.setCertificationLabelInfo(new ArrayList<>());
            user.commentBackgroundUrl = "";
        }
        if (commentEffect != null) {
            // Only a positive id becomes -1 and 0 stays 0, so an anonymous comment reports a
            // bubble id of 0 or -1.
            if (commentEffect.bubbleEffectId > 0) {
                commentEffect.bubbleEffectId = -1;
            }
        }
        // Unlike the bubble id, this is unconditional: the tail lamp id becomes -1 even if it was
        // 0.
        tailLampEffectId = -1;
        MethodTracer.o(16824);
    }

    public void setBubbleEffectId(long bubbleEffectId) {
        MethodTracer.i(16823);
        // The effect is created on demand so a local comment can carry a bubble; its textColor
        // then stays 0.
        if (commentEffect == null) {
            commentEffect = new LiveCommentEffect();
        }
        commentEffect.bubbleEffectId = bubbleEffectId;
        MethodTracer.o(16823);
    }
}
