/*
 * Builds and updates one row of a chat message list. It is a vertical LinearLayout that inflates a
 * per-type layout, binds its child views with ButterKnife, and then switches sections on or off
 * for system, normal, activity or centred custom messages. setProperties has to come first,
 * because every bound field stays null until that inflate-and-bind step. setMsgType, setDirection,
 * setBubbleStyle and setSendState then style the row, and each content setter places a
 * type-specific child view in either the bubble container or the activity container. The
 * MessageProperties object is shared state: setBubbleStyle writes bubble font colours into it, and
 * the voice-call and rich-text views receive that same object. Taps and long presses are forwarded
 * to one OnViewsClickListener.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.chatcache.ChatBubbleCache;
import app.location.LocationRecord;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ChatTrendMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ChatVoiceCallStateMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DatePlayInteractMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.RichTextMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.RoomInteractMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.UserRelationApplyView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.UserRelationOperationView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatChatPlaySayHiView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatGiftIMItemView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatPlayOrderAppraiseView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.dorvinia.cylavik.common.base.utils.BubbleUtils;
import common.StringUtils;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.basic.utils.nineParsers.NinePathSupport;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.UserBadgeRenderer;
import chat.ChatMessageManager;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.ChatBubbleBean;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.DatePlayInteractMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatOneVsMatchedView;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RoomInteractMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.TrendSayHiMsg;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.RongYunMessageListAdapter;

import io.rong.imlib.model.Message;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 显示消息 所有的内容显示view都由此view引入
 * 这是一个巨复杂的view   限制了msgType类型   然后为每种类型配置了不同的属性   然后通过属性来显示不同的view
 */
public class MessageListItem extends LinearLayout implements RongYunMessageListAdapter.IMessageListItem {


    /**
     * Tip text shown and hidden by showTips and hideTips. It is bound in setProperties, so those
     * two methods need setProperties to have run first.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Set by setProperties. It supplies the layout and both bubble drawables, and it receives the
     * font colours chosen by setBubbleStyle or cleared by setNormalStyle.
     */
    private MessageProperties properties;

    public OnViewsClickListener getOnViewsClickListener() {
        return viewsClickListener;
    }

    /**
     * Single receiver for every click callback. Each forwarding path checks it for null, so a row
     * without a listener ignores taps and reports long presses as not consumed.
     */
    private OnViewsClickListener viewsClickListener;

    public void showTips() {
        tvTips.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        tvTips.setVisibility(View.GONE);
    }

    public TextView getTipsView() {
        return tvTips;
    }

    /**
     * 点击事件
     */
    public interface OnViewsClickListener {
        /**
         * 点击头像
         */
        void onClickUserPortrait();

        /**
         * 点击发送状态异常按钮
         */
        void onClickFailedView();

        /**
         * 点击消息详情
         */
        void onClickContent();

        /**
         * 长点击消息详情
         */
        boolean onLongClickContent();

        /**
         * 打招呼
         */
        void onPlaySayHi(String voiceRemindId);

        /**
         * 给主播发送一个问候语
         *
         * @param msg
         */
        void onSendMessage(String msg);

        /**
         * “电商活动”点击
         */
        void onActivityFunClick();
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    public MessageProperties getProperties() {
        return properties;
    }

    /**
     * 气泡样式
     */
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    //活动消息view
    @BindView(R.id.fl_activity_content)
    @Nullable
    FrameLayout activityContentLayout;
    //已读未读
    @BindView(R.id.read_receipt_status)
    @Nullable
    TextView readReceiptStatus;
    //消息发送状态父类节点
    @BindView(R.id.content_sendstate_layout)
    @Nullable
    FrameLayout contentSendstateLayout;
    //发送消息状态容器
    @BindView(R.id.out_send_state_layout)
    @Nullable
    FrameLayout outSendStateLayout;
    //发送中的加载view
    @BindView(R.id.out_send_state_loading)
    @Nullable
    View outSendStateLoading;
    //发送失败的重发view

    @BindView(R.id.out_send_state_tv)
    @Nullable
    IconFontTextView outSendStateTv;
    /**
     * 时间view
     */
    @BindView(R.id.time_layout)
    @Nullable
    FrameLayout timeLayout;
    /**
     * Time text. setTime writes it whenever newTime is true, even if its row ends up hidden.
     */
    @BindView(R.id.time)
    @Nullable
    TextView timeView;
    /**
     * 系统消息
     */
    @BindView(R.id.system_msg_layout)
    @Nullable
    FrameLayout systemMsgLayout;
    /**
     * Text of system-type rows (types 1 and 3 in setMsgType), written by setSystemMsgContent.
     */
    @BindView(R.id.system_msg_content)
    @Nullable
    TextView systemMsgView;
    /**
     * 除系统消息以外的消息
     */
    @BindView(R.id.normal_msg_layout)
    @Nullable
    FrameLayout normalMsgView;

    /**
     * Holds the user badges drawn by setUserBadges. setDirection moves it beside the portrait, so
     * the layout must include it despite the nullable mark.
     */
    @BindView(R.id.ll_role_vest_name)
    @Nullable
    LinearLayout roleVestNameContainer;

    /**
     * Centre container, shown only for message type 27, where setMsgType also hides the time row.
     */
    @BindView(R.id.fl_center_custom_msg)
    FrameLayout flCenterCustomMsg;

    /**
     * 头像view
     */
    @BindView(R.id.portrait_view)
    RoundedImageView portraitView;
    /**
     * Sender's avatar decoration, refreshed from the cached avatar weight on every setBubbleStyle
     * call.
     */
    @BindView(R.id.avatar_weight_view)
    AvatarFrameView avatarWeightView;


    /**
     * 名称
     */
    @BindView(R.id.name_view)
    @Nullable
    TextView nameView;
    /**
     * 有新消息提醒
     */
    @BindView(R.id.tips_new_msg_hint)
    @Nullable
    TextView newMsgTipsView;
    /**
     * Wraps the portrait; setDirection pins it to the top-left or top-right corner.
     */
    @BindView(R.id.fl_head_view)
    FrameLayout flHeadView;

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean. It does
     * nothing when the layout has no new-message hint.
     */
    @Override
    public void setNewMsgTipsVisibility(int isVisible) {
        if (newMsgTipsView == null) {
            return;
        }
        newMsgTipsView.setVisibility(isVisible);
    }

    public void setOnViewsClickListener(OnViewsClickListener onViewsClickListener) {
        this.viewsClickListener = onViewsClickListener;
    }

    /**
     * Dispatches by view id, and the listener decides what each tap does: a portrait tap, a retry
     * tap on the failed-send icon, or a content tap.
     */
    @OnClick({R.id.portrait_view, R.id.out_send_state_tv, R.id.content_container, R.id.normal_msg_layout})
    public void onClick(View v) {
        if (viewsClickListener != null) {
            int id = v.getId();
            if (id == R.id.portrait_view) {
                viewsClickListener.onClickUserPortrait();
            } else if (id == R.id.out_send_state_tv) {
                viewsClickListener.onClickFailedView();
            } else if (id == R.id.content_container) {
                viewsClickListener.onClickContent();
            }
        }
    }

    /**
     * Returns the listener's answer so that it can consume the long press. Any other id, or no
     * listener, returns false, and the event is not consumed.
     */
    @OnLongClick({R.id.content_container, R.id.fl_activity_content})
    public boolean onLongClick(View v) {
        if (viewsClickListener != null) {
            int id = v.getId();
            if (id == R.id.content_container || id == R.id.fl_activity_content) {
                return viewsClickListener.onLongClickContent();
            }
        }

        return false;
    }


    /**
     * Sets the three outgoing send-state views together. If the inflated layout lacks any one of
     * them, all three are left untouched.
     */
    private void setOutSendState(int lloutSendStateLayout, int tvoutSendStateLoading, int tvoutSendStateTv) {
        if (null == outSendStateLayout || null == outSendStateLoading || null == outSendStateTv) {
            return;
        }
        outSendStateLayout.setVisibility(lloutSendStateLayout);
        outSendStateLoading.setVisibility(tvoutSendStateLoading);
        outSendStateTv.setVisibility(tvoutSendStateTv);
    }


    /**
     * Shared by every constructor: rows get a transparent background and stack their inflated
     * children vertically.
     */
    private void initView(Context context, AttributeSet attrs) {
        setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Fallback when no custom bubble is cached. It applies the drawable from properties for the
     * given side and blanks both font colours, so no colour from an earlier custom bubble stays in
     * properties.
     */
    private void setNormalStyle(Direction direction) {
        if (direction == Direction.LEFT) {
            contentContainer.setBackgroundResource(properties.leftDrawable);
        } else {
            contentContainer.setBackgroundResource(properties.rightDrawable);
        }
        properties.leftFontColor = "";
        properties.rightFontColor = "";
    }


    public MessageListItem(Context context) {
        super(context);

        initView(context, null);
    }

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public MessageListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs);
    }

    /**
     *
     * @param time
     * @param newTime
     */
    public void setTime(int time, boolean newTime) {
        // Rows whose layout has no time section ignore the call.
        if (null == timeLayout || null == timeView) {
            return;
        }

        // The time row stays visible only if newTime is true and the row is already visible; this
        // line never turns it on. Example: setMsgType(27) hides it, and a later setTime(t, true)
        // keeps it hidden. For type 1, setMsgType shows it and setTime(t, false) then hides it. So
        // setMsgType must run before setTime.
        timeLayout.setVisibility(newTime && timeLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // The text is refreshed only for a new time; with newTime false the old text stays behind
        // the hidden row.
        if (newTime) {
            timeView.setText(StringUtils.formatRelativeTime(getContext(), time));
        }
    }

    /**
     * 设置已读未读
     * <p>
     * 消息未发送成功或开关关闭时不显示
     * 否则显示，1为未读，2为已读
     *
     * @param message 消息参数
     */
    public void setReadReceipt(LZMessage message) {
        // Reads the send state as the SendState of the chat_business MessageListItem class, not
        // this class's enum; anything but SUCCESS hides the receipt. readReceiptStatus is used
        // without a null check, so the layout must contain it.
        if (RYMessageUtil.getSendState(message.getRyMessage()) != com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem.SendState.SUCCESS) {
            readReceiptStatus.setVisibility(GONE);
            return;
        }
        // When read receipts are switched off, control drops to the final line and the label is
        // hidden.
        if (ChatMessageManager.getInstance().isReadReceiptEnabled()) {
            // Only 1 and 2 show a label. A value of 1 shows 未读 in color_24ccff, a value of 2 shows
            // 已读 in color_4c000000, and any other value hides the label.
            if (message.getReadReceipt() == 2 ||
                    1 == message.getReadReceipt()) {
                readReceiptStatus.setVisibility(VISIBLE);
                readReceiptStatus.setText(message.getReadReceipt() == 1 ? "未读": "已读");
                readReceiptStatus.setTextColor(ContextCompat.getColor(getContext(), 
                        message.getReadReceipt() == 1 
                                ? R.color.color_24ccff : R.color.color_4c000000));
                return;
            }
        }
        readReceiptStatus.setVisibility(GONE);
    }

    /**
     * 设置底部气泡样式
     *
     * @param message
     * @param direction
     */
    public void setBubbleStyle(Message message, Direction direction) {
        // The sender id must be a decimal number. A null or non-numeric id makes Long.parseLong
        // throw NumberFormatException before any styling happens.
        long userId = Long.parseLong(message.getSenderUserId());
        UserAvatarWeight userAvatarWeight = ChatBubbleCache.UserDecorationCache.getAvatarWeight(userId);
        ChatBubbleBean chatBubbleBean = ChatBubbleCache.UserDecorationCache.getChatBubble(userId);
        // A missing bean, a missing bitmap or a recycled bitmap all fall back to the drawable pair
        // from properties. Drawing a recycled bitmap fails, which is why it is checked here.
        if (chatBubbleBean == null || chatBubbleBean.getBubble() == null || chatBubbleBean.getBubble().isRecycled()) {
            setNormalStyle(direction);
        } else {
            if (direction == Direction.RIGHT) {//自己
                // The own-side bubble is first converted by BubbleUtils.toRightBubble and then
                // wrapped as a right-bubble nine-patch. Its font colour goes into
                // properties.rightFontColor.
                NinePatchDrawable nineDraw = NineDrawableTool.createNinePatchDrawable(getContext(), BubbleUtils.toRightBubble(chatBubbleBean.getBubble()), NinePathSupport.TYPE.CHAT_RIGHT_BUBBLE);
                contentContainer.setBackground(nineDraw);
                properties.rightFontColor = chatBubbleBean.getFontColor();
            } else {//对方
                // The other side uses the cached bitmap as it is, with the left-bubble nine-patch
                // type, and writes leftFontColor instead.
                NinePatchDrawable nineDraw = NineDrawableTool.createNinePatchDrawable(getContext(), chatBubbleBean.getBubble(), NinePathSupport.TYPE.CHAT_LEFT_BUBBLE);
                contentContainer.setBackground(nineDraw);
                properties.leftFontColor = chatBubbleBean.getFontColor();
            }
        }
        // Runs on both paths, so the avatar decoration follows the cache even when the bubble
        // falls back.
        avatarWeightView.setAvatarWeight(userAvatarWeight);
    }


    public void setPortrait(String url) {
        // An empty url and an android.resource URI both show the bundled default cover. Any other
        // string is loaded by LZImageLoader with the user-cover options.
        if (TextUtils.isEmpty(url)) {
            portraitView.setImageResource(R.drawable.default_user_cover);
        } else {
            if (url.startsWith("android.resource")) {
                portraitView.setImageResource(R.drawable.default_user_cover);
            } else {
                LZImageLoader.getInstance().displayImage(url, portraitView, ImageOptionsModel.SUserConverOptions);
            }
        }
    }

    /**
     * 设置消息方向
     */
    public void setDirection(Direction direction) {
        // Returns early when the direction is unchanged, so layout params are rewritten only on a
        // real switch. The field starts null, so the first call with a side always proceeds.
        if (this.direction == direction)
            return;

        this.direction = direction;

        // These casts require all three views to sit in FrameLayout parents. roleVestNameContainer
        // and contentSendstateLayout must exist despite their nullable marks.
        FrameLayout.LayoutParams roleVestContainerLayoutParams = (FrameLayout.LayoutParams) roleVestNameContainer.getLayoutParams();
        FrameLayout.LayoutParams paramsOutSend = (FrameLayout.LayoutParams) contentSendstateLayout.getLayoutParams();
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();

        // Bubble height is at least 40dp on either side.
        contentContainer.setMinimumHeight(DensityUtils.dpToPx(getContext(), 40));
        switch (direction) {
            case LEFT:
                ((FrameLayout.LayoutParams) flHeadView.getLayoutParams()).gravity = Gravity.TOP | Gravity.LEFT;
                roleVestContainerLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                roleVestContainerLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), 10);
                roleVestContainerLayoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 31);
                // The badge row and the send-state row start past the portrait, at 12dp plus the
                // portrait's layout width; their far-side margin is 31dp. Example: at density 3
                // with a 120px portrait, 36 + 120 = 156px.
                roleVestContainerLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 12) + portraitView.getLayoutParams().width;

                paramsOutSend.gravity = Gravity.TOP | Gravity.LEFT;
                paramsOutSend.rightMargin = DensityUtils.dpToPx(getContext(), 31);
                paramsOutSend.leftMargin = DensityUtils.dpToPx(getContext(), 12) + portraitView.getLayoutParams().width;

                containerParams.leftMargin = DensityUtils.dpToPx(getContext(), 12);
                containerParams.gravity = Gravity.TOP;
                // Left rows always hide the outgoing send-state container. In the RIGHT case it is
                // left to setSendState.
                if (outSendStateLayout != null) {
                    outSendStateLayout.setVisibility(View.GONE);
                }
                break;
            // Mirror of LEFT: the same 12dp-plus-portrait and 31dp margins, swapped to the
            // opposite sides.
            case RIGHT:
                ((FrameLayout.LayoutParams) flHeadView.getLayoutParams()).gravity = Gravity.TOP | Gravity.RIGHT;
                roleVestContainerLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                roleVestContainerLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 31);
                roleVestContainerLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), 10);
                roleVestContainerLayoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 12) + portraitView.getLayoutParams().width;

                paramsOutSend.gravity = Gravity.TOP | Gravity.RIGHT;
                paramsOutSend.leftMargin = DensityUtils.dpToPx(getContext(), 31);
                paramsOutSend.rightMargin = DensityUtils.dpToPx(getContext(), 12) + portraitView.getLayoutParams().width;

                containerParams.gravity = Gravity.TOP;
                containerParams.rightMargin = DensityUtils.dpToPx(getContext(), 12);
                break;
        }
    }


    /**
     * Applies resid directly as the bubble background, replacing whatever setBubbleStyle or
     * setNormalStyle installed.
     */
    public void setContentBackground(@DrawableRes int resleftID, @DrawableRes int resRightID, @DrawableRes int resid) {
        contentContainer.setBackgroundResource(resid);
    }

    /**
     * 设置消息发送状态
     *
     * @param state 发送的状态
     */
    public void setSendState(SendState state) {
        // SENDING shows the container with the loading view. FAILED shows it with the retry icon,
        // which onClick routes to onClickFailedView. SUCCESS hides all three views.
        switch (state) {
            case SENDING:
                setOutSendState(View.VISIBLE, View.VISIBLE, View.GONE);
                break;
            case FAILED:
                setOutSendState(View.VISIBLE, View.GONE, View.VISIBLE);
                break;
            case SUCCESS:
                setOutSendState(View.GONE, View.GONE, View.GONE);
                break;
        }
    }

    /**
     * 设置消息属性 例如宽高之类的
     *
     * @param properties
     */
    public void setProperties(MessageListItem.MessageProperties properties) {
        this.properties = properties;
        // Must be the first setter called on a row: it inflates properties.layout into this row,
        // and the ButterKnife fields are null until the bind that follows.
        LinearLayout.inflate(getContext(), properties.layout, this);

        // ButterKnife throws if a field without @Nullable has no matching view in the inflated
        // layout. Fields marked @Nullable may stay null.
        ButterKnife.bind(this);

        // nameView is used here without a null check, so every layout passed in must contain
        // name_view.
        nameView.setVisibility(properties.showName ? VISIBLE : GONE);

    }

    public void setMsgType(int msgType) {
        // Does nothing unless all five sections exist in the inflated layout.
        if (null == timeLayout || null == systemMsgLayout || null == normalMsgView  || null == activityContentLayout || null == flCenterCustomMsg) {
            return;
        }

        // The activity container is hidden first, so only the activity types below turn it back
        // on.
        activityContentLayout.setVisibility(GONE);
        // default is written first but matches only values not listed in any case; those rows show
        // the normal section.
        switch (msgType) {
            default:
                systemMsgLayout.setVisibility(GONE);
                normalMsgView.setVisibility(VISIBLE);
                break;
            // Types 8, 12, 14, 18 and 27 show only the activity container and hide both the system
            // and normal sections.
            case 8:
            case 12:
            case 14:
            case 18:
            case 27:
                activityContentLayout.setVisibility(VISIBLE);
                systemMsgLayout.setVisibility(GONE);
                normalMsgView.setVisibility(GONE);
                break;
            // Types 1 and 3 show the system text section instead of the normal one.
            case 1:
            case 3:
                systemMsgLayout.setVisibility(VISIBLE);
                normalMsgView.setVisibility(GONE);
                break;
        }

        // Only type 27 hides the time row and shows the centre custom section. Every other type
        // makes the time row visible, which setTime then depends on.
        boolean isCustom = msgType == 27;
        timeLayout.setVisibility(isCustom ? GONE : VISIBLE);
        flCenterCustomMsg.setVisibility(isCustom ? VISIBLE : GONE);
    }

    /**
     * 文本内容
     *
     * @param content
     */
    public void setSystemMsgContent(String content) {
        if (systemMsgView == null) {
            return;
        }
        systemMsgView.setText(content);
    }

    /**
     * 设置昵称
     *
     * @param name
     */
    public void setName(String name) {
        if (nameView == null) {
            return;
        }

        nameView.setText(name);

    }

    /**
     * 设置内部view
     *
     * @param v
     */
    public void setContent(View v) {
        // Each row holds one content view at a time, so earlier content is removed before the new
        // one is added.
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }

        // The child fills the container in both directions.
        contentContainer.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Long presses on the child are sent to this row's onLongClick with the child's parent,
        // which is contentContainer after addView. The id check there then matches
        // content_container, and the listener's onLongClickContent decides the result. If there is
        // no parent, the child itself is passed.
        v.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                View view = (View) v.getParent() != null ? (View) v.getParent() : v;
                return MessageListItem.this.onLongClick(view);
            }
        });
    }

    public void setUserRelationApplyView(Message message) throws JSONException {
        // Relation views drop the bubble look. The background and padding are cleared and fixed
        // margins are applied before the view is added. setData receives this row and may throw
        // JSONException back to the caller.
        resetContentStyle();
        setNormalContentMargin(message);
        UserRelationApplyView userRelationApplyView = new UserRelationApplyView(getContext());
        userRelationApplyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        userRelationApplyView.setData(this, message);
        setContent(userRelationApplyView);
    }

    /**
     * Same sequence as setUserRelationApplyView, using the operation view.
     */
    public void setUserRelationOperationView(Message message) throws JSONException {
        resetContentStyle();
        setNormalContentMargin(message);
        UserRelationOperationView userRelationOperationView = new UserRelationOperationView(getContext());
        userRelationOperationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        userRelationOperationView.setData(this, message);
        setContent(userRelationOperationView);
    }

    /**
     * 设置语音通话状态消息
     *
     * @param message
     */
    public void setVoiceCallStateMsgView(Message message) {
        // Receives the row's properties, the same object that setBubbleStyle writes font colours
        // into. Those colours are present in it only if setBubbleStyle ran earlier.
        ChatVoiceCallStateMsgView chatVoiceCallStateMsgView = new ChatVoiceCallStateMsgView(getContext());
        chatVoiceCallStateMsgView.setData(message, properties);
        setContent(chatVoiceCallStateMsgView);
    }

    /**
     * 设置动态
     *
     * @param message
     */
    public void setTrendChat(Message message) {
        // Trend, say-hi, 1v1-matched and appraisal views go into activityContentLayout rather than
        // the bubble, so they show only when setMsgType chose an activity type.
        // activityContentLayout is used here without a null check.
        Logz.d("-- setTrendChat --");
        ChatTrendMsgView chatTrendMsgView = new ChatTrendMsgView(getContext());
        if (activityContentLayout.getChildCount() > 0) {
            activityContentLayout.removeAllViews();
        }
        chatTrendMsgView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The content must be a TrendSayHiMsg; any other content type makes this cast throw
        // ClassCastException.
        TrendSayHiMsg trendSayHiMsg = (TrendSayHiMsg) message.getContent();
        chatTrendMsgView.setData(trendSayHiMsg);
        activityContentLayout.addView(chatTrendMsgView);
    }


    /**
     * 打招呼样式
     *
     * @param message
     */
    public void setPlaySayHiMsg(Message message) {
        Logz.d("-- setPlaySayHiMsg --");
        ChatChatPlaySayHiView chatPlaySayHiView = new ChatChatPlaySayHiView(getContext());
        if (activityContentLayout.getChildCount() > 0) {
            activityContentLayout.removeAllViews();
        }
        chatPlaySayHiView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        chatPlaySayHiView.setData(message);
        // The value from the say-hi callback is forwarded as the voiceRemindId argument of
        // onPlaySayHi.
        chatPlaySayHiView.setOnSayHiClicklistenter(url -> {
            if (viewsClickListener != null) {
                viewsClickListener.onPlaySayHi(url);
            }
        });

        activityContentLayout.addView(chatPlaySayHiView);
    }

    /**
     * 1v1匹配消息
     */
    public void setOneVsMatchedActivity(OneVsMatchedMessage oneVsMatchedMessage) {
        Logz.d("-- setOneVsMatchedActivity --");
        ChatOneVsMatchedView chatOneVsMatchedView = new ChatOneVsMatchedView(getContext());
        if (activityContentLayout.getChildCount() > 0) {
            activityContentLayout.removeAllViews();
        }
        chatOneVsMatchedView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        chatOneVsMatchedView.bindData(oneVsMatchedMessage);
        activityContentLayout.addView(chatOneVsMatchedView);
        // The matched card's delete action is reported through onActivityFunClick.
        chatOneVsMatchedView.setOnDeleteClickListener(() -> {
            if (viewsClickListener != null) {
                viewsClickListener.onActivityFunClick();
            }
        });
    }


    public void setOrderPlayMsg(Message message) {
        Logz.d("-- setOrderPlayMsg --");
        // OrderPlayMsgViewFactory builds the content view from the message, and the view is placed
        // in the bubble container.
        View chatOrderPlayMsgView = OrderPlayMsgViewFactory.createView(getContext(), message);
        setContent(chatOrderPlayMsgView);
    }

    /**
     * Badges are drawn into roleVestNameContainer, with this row's viewPool passed along on every
     * call.
     */
    public void setUserBadges(List<? extends UserBadge> badges) {
        UserBadgeRenderer.renderUserBadges(getContext().getApplicationContext(), badges, roleVestNameContainer, 1, viewPool, 16);
    }

    /**
     * 陪玩订单评价
     */
    public void setPlayOrderAppraiseMsg(Message message) {
        // Same replace-then-add steps as setTrendChat, binding the whole message.
        ChatPlayOrderAppraiseView playOrderAppraiseMsgView = new ChatPlayOrderAppraiseView(getContext());
        if (activityContentLayout.getChildCount() > 0) {
            activityContentLayout.removeAllViews();
        }
        playOrderAppraiseMsgView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        playOrderAppraiseMsgView.bindMessage(message);
        activityContentLayout.addView(playOrderAppraiseMsgView);
    }

    /**
     * No layout params are set on the gift view before setContent, which supplies match-parent
     * ones.
     */
    public void setIMGiftMsgView(Message message) {
        ChatGiftIMItemView imMsgView = new ChatGiftIMItemView(getContext());
        imMsgView.bindGiftMessage(message);
        setContent(imMsgView);
    }

    public void setRoomInteractMsgView(Message message) {
        RoomInteractMsgView roomInteractMsgView = new RoomInteractMsgView(getContext());
        roomInteractMsgView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The content must be a RoomInteractMsg, and the sender id is passed as the raw string.
        roomInteractMsgView.setData(message.getSenderUserId(), (RoomInteractMsg) message.getContent());
        setContent(roomInteractMsgView);
    }

    /**
     * 约会陪玩互动技能选择
     */
    public void setDatePlayInteractMsgView(Message message) {
        DatePlayInteractMsgView datePlayInteractMsgView = new DatePlayInteractMsgView(getContext());
        datePlayInteractMsgView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The content must be a DatePlayInteractMsg for this cast to succeed.
        datePlayInteractMsgView.setData((DatePlayInteractMsg) message.getContent());
        // A skill tap posts a LocationRecord tagged "message" on the default EventBus and records
        // an analytics event.
        datePlayInteractMsgView.setOnDatePlayInteractSkillClick(skillId -> {
            EventBus.getDefault().post(new LocationRecord(skillId, "message"));
            UmsAgent.b(AppContextHolder.getContext(), "EVENT_MY_IM_AUTO_PAY_MESSAGE_CLICK");
        });
        setContent(datePlayInteractMsgView);
    }

    /**
     * 设置富文本消息
     *
     * @param message
     */
    public void setRichTxtMsgView(Message message) throws JSONException {
        // Like the voice-call view, the rich-text view receives the shared properties. setData may
        // throw JSONException back to the caller.
        RichTextMsgView richTextMsgView = new RichTextMsgView(getContext());
        richTextMsgView.setData(message, properties);
        setContent(richTextMsgView);
    }

    /**
     * The row's current side. It is null until the first setDirection, which compares against it
     * to skip redundant layout work.
     */
    private Direction direction;

    /**
     * Per-type configuration passed to setProperties: the layout to inflate, paddings, margins,
     * width bounds, gravity, a bubble drawable for each side, and whether the name shows. Within
     * this class, layout, showName, leftDrawable and rightDrawable are read and the two font
     * colours are written.
     */
    public static class MessageProperties {
        /**
         * Convenience form without a direction; it delegates to the full constructor with
         * direction null.
         */
        public MessageProperties(@LayoutRes int layout, int property, int leftPadding, int rightPadding, int topPadding, @DrawableRes int leftDrawable, @DrawableRes int rightDrawable, int minWidth, int maxWidth, int topMargin, int bottomMargin, int gravity, boolean showName) {
            this(layout, property, leftPadding, rightPadding, topPadding, leftDrawable, rightDrawable, minWidth, maxWidth, topMargin, bottomMargin, gravity, showName, null);
        }

        public MessageProperties(@LayoutRes int layout, int property, int leftPadding, int rightPadding, int topPadding, @DrawableRes int leftDrawable, @DrawableRes int rightDrawable, int minWidth, int maxWidth, int topMargin, int bottomMargin, int gravity, boolean showName, Direction direction) {
            this.layout = layout;
            this.property = property;
            this.leftPadding = leftPadding;
            this.rightPadding = rightPadding;
            this.topPadding = topPadding;
            this.leftDrawable = leftDrawable;
            this.rightDrawable = rightDrawable;
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
            this.gravity = gravity;
            this.showName = showName;
            this.direction = direction;
        }

        /**
         * Neither constructor sets the font colours, so they start null. setBubbleStyle stores the
         * custom bubble's colour for one side, and setNormalStyle resets both to an empty string.
         */
        public String leftFontColor;
        public String rightFontColor;
        @LayoutRes
        public int layout;
        public int property;
        public int leftPadding;
        public int rightPadding;
        public int topPadding;
        @DrawableRes
        public int leftDrawable;
        @DrawableRes
        public int rightDrawable;
        public int minWidth;
        public int maxWidth;
        public int topMargin;
        public int bottomMargin;
        public int gravity;
        /**
         * The initial value true is always overwritten, because both constructors assign showName.
         */
        public boolean showName = true;
        public Direction direction;
    }

    /**
     * Removes the bubble background and all padding, so the child view is drawn edge to edge in
     * the container.
     */
    public void resetContentStyle() {
        contentContainer.setBackground(null);
        contentContainer.setPadding(0, 0, 0, 0);
    }

    public void setNormalContentMargin(Message message) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.topMargin = DensityUtils.dpToPx(getContext(), 13);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 13);
        // Both vertical margins become 13dp. Received messages get 11dp on the left and sent ones
        // 11dp on the right, with 0 on the other side; any other direction keeps its horizontal
        // margins.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            params.leftMargin = DensityUtils.dpToPx(getContext(), 11);
            params.rightMargin = DensityUtils.dpToPx(getContext(), 0);
        } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            params.leftMargin = DensityUtils.dpToPx(getContext(), 0);
            params.rightMargin = DensityUtils.dpToPx(getContext(), 11);
        }
    }

    /**
     * Owned by this row for its whole lifetime, so anything UserBadgeRenderer keeps in it carries
     * over between setUserBadges calls.
     */
    private SparseArray<LinkedList<View>> viewPool = new SparseArray<LinkedList<View>>();

    /**
     * LEFT places the portrait on the left. RIGHT mirrors the layout and selects the own-side
     * bubble in setBubbleStyle.
     */
    public enum Direction {
        LEFT, RIGHT
    }

    /**
     * Drives the three outgoing send-state views through setSendState.
     */
    public enum SendState {
        SENDING, SUCCESS, FAILED
    }


}
