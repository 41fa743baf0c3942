/*
 * Builds and drives one row of a chat message list. It inflates an item layout chosen through
 * ItemProperties, binds that layout's child views, and then lets the adapter pick which section
 * shows for a message type, place the row on the left or right, and drop type-specific content
 * views into the bubble container, the centered containers or the activity container. Bubble
 * backgrounds come back asynchronously through bubbleCallback, which checks the recycled flag, and
 * avatar-frame effects come back through effectCallback, which is keyed by avatarEffectUrl.
 * setProperties must run before any setter that touches child views, because bindViews only fills
 * those fields from the inflated layout. Clicks on the portrait, resend icon and content are
 * traced through CobraClickReport and forwarded to one OnViewsClickListener.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatCPContestTeamUpMsgItemView;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView;
import com.zentezo.heiye.social.middleware.cloudConfig.manager.SocialMiddlewareCloudConfigManager;
import com.zentezo.heiye.social.middleware.effect.manager.SocialMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.basic.utils.nineParsers.NinePathSupport;
import common.StringUtils;
import com.zentezo.hy.common.effect.listScene.contract.CommonEffectListSceneInterceptStrategyCallback;
import com.zentezo.hy.common.effect.listScene.manager.CommonEffectListSceneInterceptStrategyManager;
import com.zentezo.hy.common.effect.listScene.provider.CommonEffectListSceneInterceptStrategyProvider;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.AccompanyOrderInfoView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ChatTrendMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ChatVoiceCallStateMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DatePlayInteractMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DynamicImageView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.MiteViaSuccessMessageView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.RichTextMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.RoomInteractMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.SocialAccompanyCallMessageView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.UserIntimacyRelationshipView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.UserRelationOperationView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.NotificationClickHelper;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatChatPlaySayHiView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatGiftIMItemView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatPlayOrderAppraiseView;
import com.zentezo.spider.bubble.HYBubbleManager;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ChatBubbleBean;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.DatePlayInteractMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.MiteViaSuccessMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RoomInteractMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.TrendSayHiMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.RongYunMessageListAdapter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.itemView.SocialChatSendDecorationMessageItemView;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.UserBadgeRenderer;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import app.chatcache.ChatBubbleCache;
import app.common.AppContextHolder;
import app.effect.EffectUtils;
import app.location.LocationRecord;
import analytics.CobubTracker;
import effect2.DisplayConfig;
import effect2.EffectState;
import chat.ChatMessageManager;
import od.DensityUtils2;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 聊天消息列表的单个消息视图封装，包含
 * 1、发送状态，系统消息内容以及时间
 * 2、用户信息内容，包含头像，头像挂件和昵称
 * 3、消息内容，接受和发送消息分两个方向
 * 4、气泡下的特效处理
 */
public class MessageListItem extends LinearLayout implements RongYunMessageListAdapter.IMessageListItem {
    public FrameLayout timeLayout; //时间信容器
    public TextView timeView; //时间信息
    public FrameLayout outSendStateLayout; //发送状态容器
    public View outSendStateLoading; //发送状态-loading
    public IconFontTextView outSendStateView; //发送状态TextView
    public FrameLayout contentSendStateLayout; //内容及发送状态容器
    public FrameLayout headView; //头部信息容器
    public RoundedImageView portraitView; //用户头像
    public LinearLayout roleVestNameContainer; //角色头衔容器（包含角色头衔和用户昵称）
    public TextView nameView; //用户昵称
    public TextView newMsgTipsView; //未读消息通知
    public FrameLayout systemMsgLayout; //系统消息容器
    public TextView systemMsgView; //系统消息内容
    public FrameLayout normalMsgView; //普通消息容器
    public FrameLayout contentContainer; //自定义Item容器

    /**
     * Root ConstraintLayout of the bubble row. adjustAvatarMargins, setHiddenBubbleContentMargin
     * and setRoomInteractMsgView change its margins or width, and getContentSendStateContentWidth
     * subtracts its horizontal margins.
     */
    public ConstraintLayout chatItemLayout;
    public HYEffectView avatarWidgetEffectView; // 头像挂件特效视图
    /**
     * Key under which effectCallback is registered with the shared intercept strategy manager.
     * updateAvatarWidget removes the callback under the old value before it stores a new one, and
     * onDetachedFromWindow removes it under the current value, so the stored key and the
     * registration stay paired.
     */
    public String avatarEffectUrl;
    /**
     * Created lazily by getAvatarWidgetEffectSvgaParams and then reused for every later
     * avatar-frame play on this row.
     */
    public DisplayConfig avatarWidgetSvgaParams; // 头像挂件特效参数
    /**
     * Animated view beside the bubble. setDirection chains it between content_container and
     * out_send_state_layout, and setTailLampStyle shows it or hides it.
     */
    public HYEffectView tailLampEffectView;
    /**
     * Built lazily by getTailLampEffectSvgaParams and reused for each tail-lamp play on this row.
     */
    public DisplayConfig tailLampSvgaParams;

    public final SparseArray userBadgeViews = new SparseArray();//用户勋章集合
    /**
     * Set through setOnViewsClickListener. The notify methods, onClick and handleContentLongClick
     * skip the call when it is null. The traced handlers wired in bindViews call it directly, so
     * it has to be set before the row can be touched.
     */
    public OnViewsClickListener viewsClickListener;
    /**
     * Held from setProperties. setBubbleStyle, setNormalStyle and setSpecialBackground write the
     * left and right font colors into this shared object. setVoiceCallStateMsgView and
     * setRichTxtMsgView hand it to their content views.
     */
    public ItemProperties properties;

    public MessageListItem.Direction direction; //消息布局位置

    public TextView tipsView;

    public FrameLayout activityContentLayout;
    public TextView contentReadReceipt;
    public FrameLayout centerCustomMsgLayout;
    public FrameLayout centerMsgLayout;

    /**
     * recycle sets this flag and setMsgType clears it. While it is true, bubbleCallback drops any
     * drawable that arrives, so a bubble loaded for an earlier message does not replace the
     * container background after the row has been recycled.
     */
    public boolean recycled = false;

    /**
     * 气泡资源加载回调
     */
    public final Function1<Drawable, Unit> bubbleCallback = new Function1<Drawable, Unit>() {
        @Override
        public Unit invoke(Drawable drawable) {
            MethodTracer.i(23204);
            if (!recycled) {
                if (drawable != null) {
                    if (drawable.getConstantState() != null) {
                        Drawable finalDrawable = drawable.getConstantState().newDrawable().mutate();
                        contentContainer.setBackground(finalDrawable);
                    } else {
                        contentContainer.setBackground(drawable);
                    }
                }
            }
            MethodTracer.o(23204);
            return null;
        }
    };

    /**
     * Forwards intercept notifications to onEffectIntercept. The lambda is kept in a final field
     * so that the very same instance is passed to addCallback and later to removeCallback.
     */
    public final CommonEffectListSceneInterceptStrategyCallback effectCallback = (
            key, isRequested, url) -> onEffectIntercept(key, isRequested, url);

    /**
     * Each of the four constructors ends in initView. Child view fields stay null until
     * setProperties inflates the item layout.
     */
    public MessageListItem(Context context) {
        super(context);
        initView(context);
    }

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public MessageListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Makes the background transparent and sets vertical orientation, so the layout inflated in
     * setProperties stacks inside this LinearLayout.
     */
    public final void initView(Context context) {
        MethodTracer.i(23211);
        setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        setOrientation(LinearLayout.VERTICAL);
        MethodTracer.o(23211);
    }

    /**
     * Looks up each child view by id in the inflated item and wires four of them to the traced
     * click handlers. The casts assume the layout provides these ids with matching view types. The
     * layout must contain portrait_view, out_send_state_tv, content_container and
     * fl_activity_content, because the listener lines dereference them. Other views may be absent,
     * which is why many setters test for null before using them.
     */
    public final void bindViews(View itemView) {
        MethodTracer.i(23213);
        portraitView = (RoundedImageView) itemView.findViewById(R.id.portrait_view);
        avatarWidgetEffectView = (HYEffectView) itemView.findViewById(R.id.hyEffectView);
        headView = (FrameLayout) itemView.findViewById(R.id.fl_head_view);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
        roleVestNameContainer = (LinearLayout) itemView.findViewById(R.id.role_vest_name_container);
        contentContainer = (FrameLayout) itemView.findViewById(R.id.content_container);
        newMsgTipsView = (TextView) itemView.findViewById(R.id.new_msg_tips_view);
        timeLayout = (FrameLayout) itemView.findViewById(R.id.time_layout);
        timeView = (TextView) itemView.findViewById(R.id.time_view);
        outSendStateLoading = itemView.findViewById(R.id.out_send_state_loading);
        outSendStateView = (IconFontTextView) itemView.findViewById(R.id.out_send_state_tv);
        outSendStateLayout = (FrameLayout) itemView.findViewById(R.id.out_send_state_layout);
        contentSendStateLayout = (FrameLayout) itemView.findViewById(R.id.content_sendstate_layout);
        systemMsgLayout = (FrameLayout) itemView.findViewById(R.id.system_msg_layout);
        systemMsgView = (TextView) itemView.findViewById(R.id.system_msg_view);
        normalMsgView = (FrameLayout) itemView.findViewById(R.id.normal_msg_view);
        contentReadReceipt = itemView.findViewById(R.id.content_read_receipt);
        activityContentLayout = itemView.findViewById(R.id.fl_activity_content);
        tipsView = itemView.findViewById(R.id.tv_tips);
        centerCustomMsgLayout = itemView.findViewById(R.id.flCenterCustomMsg);
        centerMsgLayout = itemView.findViewById(R.id.flCenterMsg);
        tailLampEffectView = itemView.findViewById(R.id.hyEffectViewTailLamp);
        chatItemLayout = itemView.findViewById(R.id.ctlChatItem);
        // These listeners go through the onXxx handlers rather than onClick, so each touch is
        // wrapped in a CobraClickReport trace before it reaches the listener.
        portraitView.setOnClickListener(v -> onPortraitClick(v));
        outSendStateView.setOnClickListener(v -> onFailedViewClick(v));
        contentContainer.setOnClickListener(v -> onContentClick(v));
        contentContainer.setOnLongClickListener(v -> onContentLongClick(v));
        activityContentLayout.setOnLongClickListener(v -> onActivityContentLongClick(v));
        MethodTracer.o(23213);
    }

    /**
     * Stores the properties, inflates the chosen layout into this row and binds its views. It is
     * the step that makes every other view setter usable.
     */
    public void setProperties(ItemProperties p) {
        MethodTracer.i(23212);
        properties = p;
        View itemView;
        // Because this row is passed as the root, inflate attaches the layout and returns this row
        // itself. bindViews therefore searches the whole row.
        itemView = inflate(getContext(), p.layoutResId, this);
        bindViews(itemView);
        // showSenderName decides whether the name and badge container appears at all.
        // setUserBadges renders into this same container.
        roleVestNameContainer.setVisibility(p.showSenderName ? View.VISIBLE : View.GONE);
        MethodTracer.o(23212);
    }

    public TextView getTipsView() {
        return tipsView;
    }

    /**
     * Unregisters the avatar effect callback under the current avatarEffectUrl, so the shared
     * manager stops holding this row once the row leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(23265);
        super.onDetachedFromWindow();
        CommonEffectListSceneInterceptStrategyManager.getShared().removeCallback(avatarEffectUrl, effectCallback);
        MethodTracer.o(23265);
    }

    public void hideTipsView() {
        MethodTracer.i(23240);
        tipsView.setVisibility(GONE);
        MethodTracer.o(23240);
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    /**
     * Computes the width left for bubble content. It starts from the row width, falls back to the
     * parent's width and then to the screen width while layout is not yet measured, and subtracts
     * normalMsgView padding, the horizontal margins of contentSendStateLayout and chatItemLayout,
     * and contentContainer padding. Example: an unmeasured row on a 1080 px screen, with no
     * normalMsgView padding, margins of 40 and 20 and a content padding of 30, gives 1080 − 0 − 40
     * − 20 − 30 = 990. The result is clamped to 0, so it is never negative.
     */
    public int getContentSendStateContentWidth() {
        MethodTracer.i(23230);
        int containerWidth = getWidth();
        if (containerWidth <= 0 && getParent() instanceof View) {
            View parentView = (View) getParent();
            containerWidth = parentView.getWidth();
        }
        if (containerWidth <= 0) {
            containerWidth = getResources().getDisplayMetrics().widthPixels;
        }

        // A missing normalMsgView or contentContainer counts as zero padding instead of failing.
        int autoPayMessagePadding = normalMsgView != null ? normalMsgView.getPaddingLeft() + normalMsgView.getPaddingRight() : 0;
        int outerHorizontalMargin = getHorizontalMargin(contentSendStateLayout);
        int innerHorizontalMargin = getHorizontalMargin(chatItemLayout);
        int contentPadding = contentContainer != null
                ? contentContainer.getPaddingLeft() + contentContainer.getPaddingRight()
                : 0;
        int availableWidth = containerWidth - autoPayMessagePadding - outerHorizontalMargin - innerHorizontalMargin - contentPadding;
        int result = Math.max(0, availableWidth);
        MethodTracer.o(23230);
        return result;
    }

    /**
     * Sums the left and right margins when the view's params carry margins. A null view or plain
     * LayoutParams counts as 0, so callers can subtract the result without checks.
     */
    public final int getHorizontalMargin(View view) {
        MethodTracer.i(23231);
        if (view == null) {
            MethodTracer.o(23231);
            return 0;
        }
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int result = params.leftMargin + params.rightMargin;
            MethodTracer.o(23231);
            return result;
        }
        MethodTracer.o(23231);
        return 0;
    }

    /**
     * Shows the receipt label only when all of these hold: the message's send state resolves to
     * SUCCESS, receipts are enabled in ChatMessageManager, and the receipt value is 1 or 2. A
     * value of 1 gets the unread label in color_24ccff, and 2 gets the read label in
     * color_4c000000. Any other value, including 0, or any state other than SUCCESS hides the
     * label.
     */
    public void updateReadReceipt(LZMessage conversation) {
        MethodTracer.i(23234);
        if (RYMessageUtil.getSendState(conversation.getRyMessage()) == SendState.SUCCESS) {
            if (ChatMessageManager.getInstance().isReadReceiptEnabled() && (conversation.getReadReceipt() == 2 || 1 == conversation.getReadReceipt())) {
                contentReadReceipt.setVisibility(View.VISIBLE);
                contentReadReceipt.setText(conversation.getReadReceipt() == 1 ? "未读" : "已读");
                contentReadReceipt.setTextColor(
                        ContextCompat.getColor(getContext(), conversation.getReadReceipt() == 1 ? R.color.color_24ccff : R.color.color_4c000000));
            } else {
                contentReadReceipt.setVisibility(View.GONE);
            }
        } else {
            contentReadReceipt.setVisibility(View.GONE);
        }
        MethodTracer.o(23234);
    }

    // 设置内容布局
    public void setContent(View contentView) {
        MethodTracer.i(23228);
        FrameLayout container = contentContainer;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView.setOnLongClickListener(v ->
                // 设置CobraClick
                onContentLongClickWithTrace(v)
        );
        MethodTracer.o(23228);
    }

    /**
     * 使用指定的布局参数设置气泡内容布局
     */
    public void setBubbleContentView(View contentView, ViewGroup.LayoutParams params) {
        MethodTracer.i(23229);
        FrameLayout container = contentContainer;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(contentView, params);

        contentView.setOnLongClickListener(v ->
                //设置CobraClick
                onMessageContainerLongClick(v)
        );
        MethodTracer.o(23229);
    }

    /**
     * Passes the parent view so its id can match content_container in handleContentLongClick. A
     * child with no parent is passed itself, and the result is then true only if its own id is one
     * of the two ids that handleContentLongClick accepts.
     */
    public final boolean onContentLongClickWithTrace(View v) {
        MethodTracer.i(23275);
        CobraClickReport.startTrace(v);
        boolean handle = handleContentLongClick(v.getParent() != null ? (View) v.getParent() : v);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23275);
        return handle;
    }

    /**
     * Behaves the same as onContentLongClickWithTrace. setBubbleContentView attaches this one to
     * its child.
     */
    public final boolean onMessageContainerLongClick(View v) {
        MethodTracer.i(23274);
        CobraClickReport.startTrace(v);
        boolean handle = handleContentLongClick(v.getParent() != null ? (View) v.getParent() : v);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23274);
        return handle;
    }

    /**
     * Does nothing without a listener. setOneVsMatchedActivity routes the activity view's delete
     * action here.
     */
    public final void notifyActivityFunClick() {
        MethodTracer.i(23273);
        if (viewsClickListener != null) {
            viewsClickListener.onActivityFunClick();
        }
        MethodTracer.o(23273);
    }

    /**
     * Does nothing without a listener. Receives the content chosen in the say-hi view created by
     * setPlaySayHiMsg.
     */
    public final void notifyPlaySayHi(String content) {
        MethodTracer.i(23272);
        if (viewsClickListener != null) {
            viewsClickListener.onPlaySayHi(content);
        }
        MethodTracer.o(23272);
    }

    // 设置气泡资源
    public void setBubbleResources(@DrawableRes int resId) {
        MethodTracer.i(23243);
        FrameLayout container = contentContainer;
        container.setBackgroundResource(resId);
        MethodTracer.o(23243);
    }

    //时间显示
    public void setTimeVisibility(int firstMsgSendTime, boolean show) {
        MethodTracer.i(23232);
        if (timeLayout == null || timeView == null) {
            MethodTracer.o(23232);
            return;
        }
        timeLayout.setVisibility(show && timeLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (show) {
            timeView.setText(StringUtils.formatRelativeTime(getContext(), firstMsgSendTime));
        }
        MethodTracer.o(23232);
    }

    // 设置消息发送状态
    public void setSendState(SendState state) {
        MethodTracer.i(23233);
        switch (state) {
            case SUCCESS: {
                setSendStateVisibility(GONE, GONE, GONE);
            }
            break;
            case FAILED: {
                setSendStateVisibility(VISIBLE, GONE, VISIBLE);
                break;
            }
            case SENDING: {
                setSendStateVisibility(VISIBLE, VISIBLE, GONE);
                break;
            }
            default:
                break;
        }
        MethodTracer.o(23233);
    }

    // 辅助设置发送相关视图的显示状态
    public final void setSendStateVisibility(int parentVis, int loadingVis, int resendVis) {
        MethodTracer.i(23235);
        if (outSendStateLayout == null || outSendStateLoading == null
                || outSendStateView == null) {
            MethodTracer.o(23235);
            return;
        }
        outSendStateLayout.setVisibility(parentVis);
        outSendStateLoading.setVisibility(loadingVis);
        outSendStateView.setVisibility(resendVis);
        MethodTracer.o(23235);
    }

    //消息类型基本的显示区分，系统消息--其他
    public void setMsgType(int type) {
        MethodTracer.i(23236);
        if (timeLayout == null || systemMsgLayout == null || normalMsgView == null
                || activityContentLayout == null || centerCustomMsgLayout == null || centerMsgLayout == null) {
            MethodTracer.o(23236);
            return;
        }
        // The activity area is hidden first, so it ends up shown only for the activity types and
        // never for any other type.
        activityContentLayout.setVisibility(View.GONE);
        switch (type) {
            case 1:
            case 3:
            case 28: {
                systemMsgLayout.setVisibility(View.VISIBLE);
                normalMsgView.setVisibility(View.GONE);
            }
            break;
            case 8:
            case 12:
            case 14:
            case 18:
            case 27:
            case 35: {
                activityContentLayout.setVisibility(View.VISIBLE);
                systemMsgLayout.setVisibility(View.GONE);
                normalMsgView.setVisibility(View.GONE);
            }
            break;
            case 32: {
                timeLayout.setVisibility(View.VISIBLE);
                centerMsgLayout.setVisibility(View.VISIBLE);
                centerCustomMsgLayout.setVisibility(View.GONE);
                activityContentLayout.setVisibility(View.GONE);
                systemMsgLayout.setVisibility(View.GONE);
                normalMsgView.setVisibility(View.GONE);
            }
            break;
            default: {
                systemMsgLayout.setVisibility(View.GONE);
                normalMsgView.setVisibility(View.VISIBLE);
            }
            break;
        }
        // Clearing the flag here lets bubbleCallback apply drawables again for the message now
        // being bound.
        recycled = false;

        boolean centerCustomVisible = 27 == type || 35 == type;
        timeLayout.setVisibility(type == 27 ? View.GONE : View.VISIBLE);
        centerCustomMsgLayout.setVisibility(centerCustomVisible ? VISIBLE : GONE);
        MethodTracer.o(23236);
    }

    //系统消息内容的处理
    public void setSystemMsgContent(String content) {
        MethodTracer.i(23237);
        if (systemMsgView == null) {
            MethodTracer.o(23237);
            return;
        }
        systemMsgView.setText(content);
        MethodTracer.o(23237);
    }

    //系统消息内容的处理, 使其可点击
    public void setClickableSystemMsgContent(Message message) {
        MethodTracer.i(23238);
        if (systemMsgView == null) {
            MethodTracer.o(23238);
            return;
        }
        new NotificationClickHelper().setHighlightText(message, systemMsgView);
        MethodTracer.o(23238);
    }

    // 回收
    public void recycle() {
        MethodTracer.i(23239);
        recycled = true;
        contentContainer.setBackground(null);
        contentContainer.setPadding(0, 0, 0, 0);
        MethodTracer.o(23239);
    }

    //用户名字的显示
    public void setName(String name) {
        MethodTracer.i(23227);
        if (nameView == null) {
            MethodTracer.o(23227);
            return;
        }
        nameView.setText(name);
        MethodTracer.o(23227);
    }

    @Override
    public void setNewMsgTipsVisibility(int visibility) {
        MethodTracer.i(23242);
        if (newMsgTipsView == null) {
            MethodTracer.o(23242);
            return;
        }
        newMsgTipsView.setVisibility(visibility);
        MethodTracer.o(23242);
    }

    // 设置用户头像
    public void setPortrait(String portrait) {
        MethodTracer.i(23219);
        if (TextUtils.isEmpty(portrait)) {
            portraitView.setImageResource(R.drawable.base_default_user_cover);
            MethodTracer.o(23219);
            return;
        }
        if (portrait.startsWith("android.resource")) {
            portraitView.setImageResource(R.drawable.base_default_user_cover);
        } else {
            LZImageLoader.getInstance().displayImage(portrait,
                    portraitView, ImageOptionsModel.SUserConverOptions);
        }
        MethodTracer.o(23219);
    }

    /**
     * Renders the badge list into roleVestNameContainer with the application context. It passes
     * this row's userBadgeViews array, the same array on every bind of the row, and the constants
     * 1 and 16 exactly as they appear.
     */
    public void setUserBadges(final List<? extends UserBadge> badgeList) {
        MethodTracer.i(23226);
        UserBadgeRenderer.renderUserBadges(getContext().getApplicationContext(), badgeList, roleVestNameContainer,
                1, userBadgeViews, 16);
        MethodTracer.o(23226);
    }

    /**
     * Handled by setSendState; updateReadReceipt compares the resolved state against SUCCESS.
     */
    public enum SendState {
        SENDING,
        SUCCESS,
        FAILED

    }

    /**
     * Side chosen in setDirection. setBubbleStyle also uses it to pick the font color slot and the
     * bubble direction code; setDatingSuccessView always uses LEFT.
     */
    public enum Direction {
        LEFT,
        RIGHT
    }

    // 设置itemview方向
    public void setDirection(Direction direction) {
        MethodTracer.i(23216);
        if (this.direction == direction) {
            MethodTracer.o(23216);
            return;
        }
        this.direction = direction;

        FrameLayout.LayoutParams headviewLayoutParams = headView.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) headView.getLayoutParams() : null;
        FrameLayout.LayoutParams roleVestNameContainerLayoutParams = roleVestNameContainer.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) roleVestNameContainer.getLayoutParams() : null;
        FrameLayout.LayoutParams contentSendStateLayoutParams = contentSendStateLayout.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) contentSendStateLayout.getLayoutParams() : null;
        ConstraintLayout.LayoutParams containerLayoutParams = contentContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams() : null;
        ConstraintLayout.LayoutParams tailLampLayoutParams = tailLampEffectView.getLayoutParams() instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) tailLampEffectView.getLayoutParams() : null;
        ConstraintLayout.LayoutParams sendStateLayoutParams = outSendStateLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) outSendStateLayout.getLayoutParams() : null;

        // A minimum height of 30 dp keeps short content at a steady bubble height on both sides.
        contentContainer.setMinimumHeight(DensityUtils2.dipToPx(getContext(), 30.0f));

        if (containerLayoutParams != null) {
            // Clears every horizontal constraint on the container and the tail lamp, and two on
            // the send-state layout, so that anchors from the other side cannot stay behind.
            containerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            containerLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            containerLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            containerLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
        }

        if (tailLampLayoutParams != null) {
            tailLampLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            tailLampLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            tailLampLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
            tailLampLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            tailLampLayoutParams.leftMargin = 0;
        }

        if (sendStateLayoutParams != null) {
            sendStateLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            sendStateLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }

        switch (direction) {
            // On the left, the header, name and content block are start-aligned. The chain runs
            // parent start → container → tail lamp → send state, and the send state is pinned to
            // the parent's end.
            case LEFT: {
                if (headviewLayoutParams != null) {
                    headviewLayoutParams.gravity = Gravity.TOP | Gravity.START;

                }

                if (roleVestNameContainerLayoutParams != null) {
                    roleVestNameContainerLayoutParams.gravity = Gravity.TOP | Gravity.START;
                    roleVestNameContainerLayoutParams.topMargin = DensityUtils2.dipToPx(getContext(), 10.0f);
                    roleVestNameContainerLayoutParams.rightMargin = DensityUtils2.dipToPx(getContext(), 31.0f);
                    // Example: a portrait 120 px wide on a density-3 screen gives the name a left
                    // margin of 36 + 120 = 156 px, clearing the avatar.
                    roleVestNameContainerLayoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 12.0f) + portraitView.getLayoutParams().width;
                }

                if (contentSendStateLayoutParams != null) {
                    contentSendStateLayoutParams.gravity = Gravity.TOP | Gravity.START;
                    //为了保持头部大小与发送状态大小一致
                    contentSendStateLayoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 10.0f) + portraitView.getLayoutParams().width;
                }

                if (containerLayoutParams != null) {
                    containerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    containerLayoutParams.endToStart = R.id.hyEffectViewTailLamp;
                }
                if (outSendStateLayout != null) {
                    // The send-state indicator is hidden when the row moves to the left;
                    // setSendState can show it again later.
                    outSendStateLayout.setVisibility(View.GONE);
                }
                if (tailLampLayoutParams != null) {
                    tailLampLayoutParams.startToEnd = R.id.content_container;
                    tailLampLayoutParams.endToStart = R.id.out_send_state_layout;
                }

                if (sendStateLayoutParams != null) {
                    sendStateLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                }
            }
            break;
            // The right side mirrors the left. The container is pinned to the parent's end, the
            // tail lamp sits before it with a 10 dp left margin, and the send state is pinned to
            // the parent's start.
            case RIGHT: {
                if (headviewLayoutParams != null) {
                    headviewLayoutParams.gravity = Gravity.TOP | Gravity.END;
                }

                if (roleVestNameContainerLayoutParams != null) {
                    roleVestNameContainerLayoutParams.gravity = Gravity.TOP | Gravity.END;
                    roleVestNameContainerLayoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 31.0f);
                    roleVestNameContainerLayoutParams.topMargin = DensityUtils2.dipToPx(getContext(), 10.0f);
                    roleVestNameContainerLayoutParams.rightMargin = DensityUtils2.dipToPx(getContext(), 12.0f) + portraitView.getLayoutParams().width;
                }

                if (contentSendStateLayoutParams != null) {
                    contentSendStateLayoutParams.gravity = Gravity.TOP | Gravity.END;
                    contentSendStateLayoutParams.rightMargin = DensityUtils2.dipToPx(getContext(), 10.0f) + portraitView.getLayoutParams().width;
                }

                if (containerLayoutParams != null) {
                    containerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    containerLayoutParams.startToEnd = R.id.hyEffectViewTailLamp;
                }
                if (tailLampLayoutParams != null) {
                    tailLampLayoutParams.endToStart = R.id.content_container;
                    tailLampLayoutParams.startToEnd = R.id.out_send_state_layout;
                    tailLampLayoutParams.leftMargin = DensityUtils2.dpToPx(10.0f);
                }
                if (sendStateLayoutParams != null) {
                    sendStateLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                }
            }
            break;
        }
        // Only the container and tail-lamp params are reassigned here; the header, name, content
        // block and send-state params were edited in place.
        contentContainer.setLayoutParams(containerLayoutParams);
        tailLampEffectView.setLayoutParams(tailLampLayoutParams);
        MethodTracer.o(23216);
    }

    //点击事件处理
    public void onClick(View v) {
        MethodTracer.i(23214);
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
        MethodTracer.o(23214);
    }

    //长按事件处理
    public boolean handleContentLongClick(View v) {
        MethodTracer.i(23215);
        if (viewsClickListener != null) {
            int id = v.getId();
            if (id == R.id.content_container
                    || id == R.id.fl_activity_content) {
                boolean result = viewsClickListener.onLongClickContent();
                MethodTracer.o(23215);
                return result;
            } else {
                MethodTracer.o(23215);
                return false;
            }
        } else {
            MethodTracer.o(23215);
            return false;
        }
    }

    // ----------------------------------------------------------------------------------------
    // 以下为消息单元布局各视图自定义
    // ----------------------------------------------------------------------------------------

    //　点击事件，回调给外层
    public void setOnViewsClickListener(OnViewsClickListener viewsClickListener) {
        this.viewsClickListener = viewsClickListener;
    }

    public OnViewsClickListener getOnViewsClickListener() {
        return viewsClickListener;
    }

    public ItemProperties getProperties() {
        return properties;
    }

    //动态聊天activity消息显示
    public void setOneVsMatchedActivity(OneVsMatchedMessage oneVsMatchedMessage) {
        MethodTracer.i(23244);
        Logz.d("-- setOneVsMatchedActivity --");
        ChatOneVsMatchedView activityView = new ChatOneVsMatchedView(getContext());
        FrameLayout container = activityContentLayout;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        activityView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activityView.bindData(oneVsMatchedMessage);
        container.addView(activityView);
        activityView.setOnDeleteClickListener(() -> notifyActivityFunClick());
        MethodTracer.o(23244);
    }

    // 设置居中的自定义消息视图
    public void setCenterCustomMsgView(View view, boolean matchParent) {
        MethodTracer.i(23245);
        if (centerCustomMsgLayout != null) {
            centerCustomMsgLayout.removeAllViews();
            ViewGroup.LayoutParams layoutParams = centerCustomMsgLayout.getLayoutParams();
            layoutParams.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            centerCustomMsgLayout.setLayoutParams(layoutParams);
            centerCustomMsgLayout.addView(view);
        }
        MethodTracer.o(23245);
    }

    //动态聊天活动显示
    public void setPlaySayHiMsg(Message message) {
        MethodTracer.i(23246);
        Logz.d("-- setPlaySayHiMsg --");
        ChatChatPlaySayHiView chatChatPlaySayHiView = new ChatChatPlaySayHiView(getContext());
        chatChatPlaySayHiView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatChatPlaySayHiView.bindMessage(message);
        if (activityContentLayout != null) {
            if (activityContentLayout.getChildCount() > 0) {
                activityContentLayout.removeAllViews();
            }
            activityContentLayout.addView(chatChatPlaySayHiView);
        }
        chatChatPlaySayHiView.setOnSayHiClickListener(content -> notifyPlaySayHi(content));
        MethodTracer.o(23246);
    }


    /**
     * Uses the same pattern as setPlaySayHiMsg, but without a click hookup.
     */
    public void setPlayOrderAppraiseMsg(Message conversation) {
        MethodTracer.i(23247);
        ChatPlayOrderAppraiseView chatChatPlaySayHiView = new ChatPlayOrderAppraiseView(getContext());
        chatChatPlaySayHiView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatChatPlaySayHiView.bindMessage(conversation);
        if (activityContentLayout != null) {
            if (activityContentLayout.getChildCount() > 0) {
                activityContentLayout.removeAllViews();
            }
            activityContentLayout.addView(chatChatPlaySayHiView);
        }
        MethodTracer.o(23247);
    }

    /**
     * Puts the order view into the centered container, which setMsgType shows for type 32. The
     * method declares JSONException for the caller to handle. Without centerMsgLayout, the view is
     * built but not shown.
     */
    public void setAccompanyOrderInfoView(Message message) throws JSONException {
        MethodTracer.i(23257);
        AccompanyOrderInfoView accompanyOrderInfoView = new AccompanyOrderInfoView(getContext());
        accompanyOrderInfoView.bindMessage(message);
        if (centerMsgLayout != null) {
            centerMsgLayout.removeAllViews();
            centerMsgLayout.addView(accompanyOrderInfoView);
        }
        MethodTracer.o(23257);
    }

    /**
     * The caller builds the view. setContent places it in the bubble container and attaches the
     * traced long-click.
     */
    public void setCPContestTeamUpMessageView(SocialChatCPContestTeamUpMsgItemView view) {
        MethodTracer.i(23259);
        setContent(view);
        MethodTracer.o(23259);
    }

    /**
     * The caller builds the view; it is placed like setCPContestTeamUpMessageView.
     */
    public void setVIPGreetingCardMessageView(SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView view) {
        MethodTracer.i(23260);
        setContent(view);
        MethodTracer.o(23260);
    }

    /**
     * The caller builds the view; it is placed like setCPContestTeamUpMessageView.
     */
    public void setSendDecorationMessageView(SocialChatSendDecorationMessageItemView view) {
        MethodTracer.i(23258);
        setContent(view);
        MethodTracer.o(23258);
    }

    /**
     * The list position goes to the call view together with the message at bind time.
     */
    public void setAccompanyCallMessageView(Message message, int position) {
        MethodTracer.i(23261);
        SocialAccompanyCallMessageView view = new SocialAccompanyCallMessageView(getContext());
        view.bindCallMessage(message, position);
        setContent(view);
        MethodTracer.o(23261);
    }


    /**
     * The view receives this row's ItemProperties, including any font colors that setBubbleStyle
     * stored there.
     */
    public void setVoiceCallStateMsgView(Message message) {
        MethodTracer.i(23253);
        ChatVoiceCallStateMsgView chatVoiceCallStateMsgView = new ChatVoiceCallStateMsgView(getContext());
        chatVoiceCallStateMsgView.bindMessage(message, properties);
        setContent(chatVoiceCallStateMsgView);
        MethodTracer.o(23253);
    }

    /**
     * Binds a new gift view on each call and places it in the bubble container.
     */
    public void setIMGiftMsgView(Message message) {
        MethodTracer.i(23254);
        ChatGiftIMItemView chatGiftIMItemView = new ChatGiftIMItemView(getContext());
        chatGiftIMItemView.bindGiftMessage(message);
        setContent(chatGiftIMItemView);
        MethodTracer.o(23254);
    }

    /**
     * Traces the press and tells the listener, but returns false whatever the listener returns.
     */
    public final boolean onContentLongClick(View v) {
        MethodTracer.i(23277);
        CobraClickReport.startTrace(v);
        viewsClickListener.onLongClickContent();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23277);
        return false;
    }

    /**
     * Same as onContentLongClick, for the activity container wired in bindViews; it also returns
     * false whatever the listener returns.
     */
    public final boolean onActivityContentLongClick(View v) {
        MethodTracer.i(23276);
        CobraClickReport.startTrace(v);
        viewsClickListener.onLongClickContent();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23276);
        return false;
    }

    /**
     * Wraps the content click in a trace: startTrace before the listener call and reportSafely(0)
     * after it.
     */
    public final void onContentClick(View v) {
        MethodTracer.i(23278);
        CobraClickReport.startTrace(v);
        viewsClickListener.onClickContent();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23278);
    }

    /**
     * Forwards a tap on the resend icon inside the same trace bracket.
     */
    public final void onFailedViewClick(View v) {
        MethodTracer.i(23279);
        CobraClickReport.startTrace(v);
        viewsClickListener.onClickFailedView();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23279);
    }

    /**
     * Forwards a tap on the avatar inside the same trace bracket.
     */
    public final void onPortraitClick(View v) {
        MethodTracer.i(23280);
        CobraClickReport.startTrace(v);
        viewsClickListener.onClickUserPortrait();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23280);
    }

    /**
     * Binds the rich-text view with the row's properties and places it in the bubble container.
     * The method declares JSONException.
     */
    public void setRichTxtMsgView(Message message) throws JSONException {
        MethodTracer.i(23252);
        RichTextMsgView richTextMsgView = new RichTextMsgView(getContext());
        richTextMsgView.bindMessage(message, properties);
        setContent(richTextMsgView);
        MethodTracer.o(23252);
    }

    /**
     * Renders a new relationship view from the message and places it in the bubble container.
     */
    public void setUserIntimacyRelationshipView(Message message) {
        MethodTracer.i(23256);
        UserIntimacyRelationshipView userIntimacyRelationshipView = new UserIntimacyRelationshipView(getContext());
        userIntimacyRelationshipView.render(message);
        setContent(userIntimacyRelationshipView);
        MethodTracer.o(23256);
    }

    /**
     * recycle first clears the bubble background and padding, then setHiddenBubbleContentMargin
     * sets the chat item margins, and finally a full-width view is bound with this row so it can
     * reach back into it. recycled stays true until the next setMsgType, so a bubble drawable that
     * arrives for this row in the meantime is dropped.
     */
    public void setUserRelationOperationView(Message message) throws JSONException {
        MethodTracer.i(23251);
        this.recycle();
        this.setHiddenBubbleContentMargin(message);
        UserRelationOperationView userIntimacyRelationshipView = new UserRelationOperationView(getContext());
        userIntimacyRelationshipView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        userIntimacyRelationshipView.bindMessage(this, message);
        setContent(userIntimacyRelationshipView);
        MethodTracer.o(23251);
    }

    /**
     * The caller must pass a message whose content is a TrendSayHiMsg, or the cast fails. The
     * layout must provide activityContentLayout, which is used here without a null check.
     */
    public void setTrendChat(Message conversation) {
        MethodTracer.i(23250);
        Logz.d("-- setTrendChat --");
        ChatTrendMsgView chatTrendMsgView = new ChatTrendMsgView(this.getContext());
        if (activityContentLayout.getChildCount() > 0) {
            activityContentLayout.removeAllViews();
        }
        chatTrendMsgView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatTrendMsgView.render((TrendSayHiMsg) conversation.getContent());
        activityContentLayout.addView(chatTrendMsgView);
        MethodTracer.o(23250);
    }

    /**
     * Makes every level of the row span the full width: the content view, the container,
     * chatItemLayout and contentSendStateLayout. These widened params stay on the row for later
     * binds unless another setter sets them again.
     */
    public void setRoomInteractMsgView(Message message) {
        MethodTracer.i(23249);
        RoomInteractMsgView roomInteractMsgView = new RoomInteractMsgView(getContext());
        roomInteractMsgView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        roomInteractMsgView.setData(message.getSenderUserId(), (RoomInteractMsg) message.getContent());

        this.setBubbleContentView(roomInteractMsgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (contentContainer != null && contentContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // constrainedWidth is turned off, so the MATCH_PARENT width set on the line above is
            // not limited by the container's horizontal constraints.
            layoutParams.constrainedWidth = false;
            contentContainer.setLayoutParams(layoutParams);
        }
        if (chatItemLayout != null && chatItemLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chatItemLayout.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            chatItemLayout.setLayoutParams(layoutParams);
        }

        if (contentSendStateLayout != null && contentSendStateLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentSendStateLayout.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            contentSendStateLayout.setLayoutParams(layoutParams);
        }
        MethodTracer.o(23249);
    }

    /**
     * The caller must pass DatePlayInteractMsg content. A skill tap in the view goes to
     * onAutoPayMessageClick with that skill's id.
     */
    public void setDatePlayInteractMsgView(Message message) {
        MethodTracer.i(23248);
        DatePlayInteractMsgView datePlayInteractMsgView = new DatePlayInteractMsgView(this.getContext());
        datePlayInteractMsgView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        datePlayInteractMsgView.setData((DatePlayInteractMsg) message.getContent());
        datePlayInteractMsgView.setOnDatePlayInteractSkillClick(skillId -> onAutoPayMessageClick(skillId));
        setContent(datePlayInteractMsgView);
        MethodTracer.o(23248);
    }

    /**
     * Static and independent of any row state. It posts a LocationRecord carrying skillId and the
     * "message" tag on the default EventBus, then records the click event with the application
     * context.
     */
    public static void onAutoPayMessageClick(long skillId) {
        MethodTracer.i(23271);
        EventBus.getDefault().post(new LocationRecord(skillId, "message"));
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_MY_IM_AUTO_PAY_MESSAGE_CLICK");
        MethodTracer.o(23271);
    }

    /**
     * Renders the image view from the message and places it in the bubble container. The method
     * declares JSONException.
     */
    public void setDynamicImageView(Message message) throws JSONException {
        MethodTracer.i(23255);
        DynamicImageView dynamicImageView = new DynamicImageView(this.getContext());
        dynamicImageView.render(message);
        setContent(dynamicImageView);
        MethodTracer.o(23255);
    }

    /**
     * Forces the left layout whatever the sender is, sets the avatar before building the content
     * view, and then places that view in the bubble container.
     */
    public void setDatingSuccessView(Message message) {
        MethodTracer.i(23262);
        setDirection(MessageListItem.Direction.LEFT);
        //先行设置头像
        setDatingPortraitStyle(message);
        MiteViaSuccessMessageView miteViaSuccessMessageView = new MiteViaSuccessMessageView(getContext());
        miteViaSuccessMessageView.render(message);
        setContent(miteViaSuccessMessageView);
        MethodTracer.o(23262);
    }

    /**
     * Shows the other participant. It starts with the sender's portrait and avatar frame, and
     * switches to the receiver's when the sender id equals the session uid. Any exception, such as
     * content that is not a MiteViaSuccessMessage, is logged and leaves the portrait and frame as
     * they were.
     */
    private void setDatingPortraitStyle(Message message) {
        MethodTracer.i(23263);
        try {
            MiteViaSuccessMessage miteViaSuccessMessage = (MiteViaSuccessMessage) message.getContent();
            UserAvatarWeight avatarDecorationEntity = ChatBubbleCache.INSTANCE.getAvatarWeight(miteViaSuccessMessage.getSenderUserId());
            String portrait = miteViaSuccessMessage.getSenderPortrait();
            if (miteViaSuccessMessage.getSenderUserId() == SessionManager.getSessionHelper().getUid()) {
                portrait = miteViaSuccessMessage.getReceiverPortrait();
                avatarDecorationEntity = ChatBubbleCache.INSTANCE.getAvatarWeight(miteViaSuccessMessage.getReceiverUserId());
            }
            updateAvatarWidget(avatarDecorationEntity);
            setPortrait(portrait);
        } catch (Exception exc) {
            Logz.e(exc);
        }
        MethodTracer.o(23263);
    }

    /**
     * 设置气泡身份，判断获取的数据设置是否使用样式
     */
    public void setBubbleStyle(Message conversation, MessageListItem.Direction direction) {
        MethodTracer.i(23220);
        long senderId = Long.parseLong(conversation.getSenderUserId());
        UserAvatarWeight avatarDecorationEntity = ChatBubbleCache.INSTANCE.getAvatarWeight(senderId);
        ChatBubbleBean bubbleEntity = ChatBubbleCache.INSTANCE.getBubble(senderId);
        boolean isHaveBubble = bubbleEntity != null && !TextUtils.isEmpty(bubbleEntity.getBubbleUrl());
        if (isHaveBubble) {
            if (direction == Direction.RIGHT) {
                properties.rightFontColor = bubbleEntity.getFontColor();
            } else {
                properties.leftFontColor = bubbleEntity.getFontColor();
            }
            // The bubble direction code is 2 for RIGHT and 1 for LEFT, the same mapping that
            // setNormalStyle uses.
            HYBubbleManager.Companion.get().loadWithCallback(contentContainer.getContext(),
                    new HYBubbleConfig.Builder().setNeedCache(true).setType(1).setUrl(bubbleEntity.getBubbleUrl()).setDirection(direction == Direction.RIGHT ? 2 : 1).build(), bubbleCallback);
        } else {
            setNormalStyle(direction);
        }
        adjustAvatarMargins(direction, isHaveBubble);
        setTailLampStyle(conversation, direction, bubbleEntity);
        updateAvatarWidget(avatarDecorationEntity);
        setSpecialBackground(conversation);
        MethodTracer.o(23220);
    }

    /**
     * Sets the chat item margins and the tail-lamp margins for the side and the bubble state. With
     * a bubble on the right: top 4 dp, right 1 dp and a tail-lamp right margin of −10 dp, which
     * pulls the lamp toward the bubble. Without a bubble: top 12 dp, a 13 dp side margin and a 10
     * dp lamp gap. Params that do not carry margins, or a missing view, throw inside the try and
     * are only logged. Only chatItemLayout's params are reassigned; the tail lamp's are edited in
     * place.
     */
    public final void adjustAvatarMargins(Direction direction, boolean isHaveBubble) {
        MethodTracer.i(23217);
        try {
            ViewGroup.MarginLayoutParams tailLampLayoutParams = (ViewGroup.MarginLayoutParams) tailLampEffectView.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) chatItemLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtils2.dipToPx(getContext(), isHaveBubble ? 4.0f : 12.0f);
            if (isHaveBubble) {
                if (direction == MessageListItem.Direction.RIGHT) {
                    layoutParams.rightMargin = DensityUtils2.dpToPx(1.0f);
                    layoutParams.leftMargin = 0;
                    tailLampLayoutParams.leftMargin = 0;
                    tailLampLayoutParams.rightMargin = -DensityUtils2.dpToPx(10.0f);
                } else {
                    layoutParams.rightMargin = 0;
                    layoutParams.leftMargin = DensityUtils2.dpToPx(5.0f);
                    tailLampLayoutParams.leftMargin = -DensityUtils2.dpToPx(10.0f);
                    tailLampLayoutParams.rightMargin = 0;
                }
            } else {
                if (direction == MessageListItem.Direction.RIGHT) {
                    layoutParams.rightMargin = DensityUtils2.dpToPx(13.0f);
                    layoutParams.leftMargin = 0;
                    tailLampLayoutParams.leftMargin = 0;
                    tailLampLayoutParams.rightMargin = DensityUtils2.dpToPx(10.0f);
                } else {
                    layoutParams.leftMargin = DensityUtils2.dpToPx(13.0f);
                    layoutParams.rightMargin = 0;
                    tailLampLayoutParams.leftMargin = DensityUtils2.dpToPx(10.0f);
                    tailLampLayoutParams.rightMargin = 0;
                }
            }
            chatItemLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(23217);
    }

    /**
     * Plays the tail lamp only when the bubble entry has a tail-lamp URL and the message type
     * resolves to 0 or 33, and loops it with no repeat limit. It then sets the margin on the side
     * away from the avatar: lamp and bubble 10 dp, lamp only 20 dp, bubble only 30 dp, neither 45
     * dp, except type 17 without a bubble, which gets 10 dp. An entry with a tail-lamp URL but an
     * empty bubble URL is the lamp-only case.
     */
    public final void setTailLampStyle(Message message, Direction direction, ChatBubbleBean bubbleEntity) {
        MethodTracer.i(23221);
        boolean isHaveBubble = bubbleEntity != null && !TextUtils.isEmpty(bubbleEntity.getBubbleUrl());
        boolean isTypeMatch = RYMessageUtil.resolveMessageType(message) == 0 || 33 == RYMessageUtil.resolveMessageType(message);
        if (bubbleEntity != null && !TextUtils.isEmpty(bubbleEntity.getTailLampEffectUrl()) && isTypeMatch) {
            tailLampEffectView.setVisibility(View.VISIBLE);
            EffectState effectState = new EffectState(bubbleEntity.getTailLampEffectUrl());
            effectState.setCallback(getTailLampEffectSvgaParams());
            effectState.clearRepeatCount();
            effectState.setLooping(true);
            tailLampEffectView.playAnim(effectState);
            if (isHaveBubble) {
                setContentSideMargin(direction, DensityUtils2.dpToPx(10.0f));
            } else {
                setContentSideMargin(direction, DensityUtils2.dpToPx(20.0f));
            }
        } else {
            tailLampEffectView.setVisibility(View.GONE);
            if (isHaveBubble) {
                setContentSideMargin(direction, DensityUtils2.dpToPx(30.0f));
            } else {
                // When the lamp is not played and there is no bubble, only type 17 gets the narrow
                // 10 dp margin; every other type gets 45 dp.
                if (17 == RYMessageUtil.resolveMessageType(message)) {
                    setContentSideMargin(direction, DensityUtils2.dpToPx(10.0f));
                } else {
                    setContentSideMargin(direction, DensityUtils2.dpToPx(45.0f));
                }
            }
        }
        MethodTracer.o(23221);
    }

    /**
     * Sets the right margin for LEFT and the left margin for RIGHT, so only the side away from the
     * avatar changes and the avatar-side margin from setDirection stays. Example: RIGHT with 45 dp
     * on a density-2 screen gives a left margin of 90 px. Params that are not FrameLayout params
     * leave the layout unchanged.
     */
    public final void setContentSideMargin(MessageListItem.Direction direction, int margin) {
        MethodTracer.i(23222);
        FrameLayout.LayoutParams contentSendStateLayoutParams = contentSendStateLayout.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) contentSendStateLayout.getLayoutParams() : null;
        if (contentSendStateLayoutParams != null) {
            switch (direction) {
                case LEFT: {
                    contentSendStateLayoutParams.rightMargin = margin;
                }
                break;
                case RIGHT: {
                    contentSendStateLayoutParams.leftMargin = margin;
                }
                break;
            }
            contentSendStateLayout.setLayoutParams(contentSendStateLayoutParams);
        }
        MethodTracer.o(23222);
    }

    /**
     * Gives chatItemLayout a 12 dp top margin. A received message gets a 12 dp left margin and no
     * right margin; a sent message gets the mirror. Any other direction changes only the top
     * margin. The params are edited in place; this method does not call setLayoutParams.
     */
    public void setHiddenBubbleContentMargin(Message message) {
        MethodTracer.i(23218);
        FrameLayout.LayoutParams contentSendStateLayoutParams = chatItemLayout.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) chatItemLayout.getLayoutParams() : null;
        if (contentSendStateLayoutParams != null) {
            contentSendStateLayoutParams.topMargin = DensityUtils2.dpToPx(12.0f);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                contentSendStateLayoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 12.0f);
                contentSendStateLayoutParams.rightMargin = DensityUtils2.dipToPx(getContext(), 0.0f);
            } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                contentSendStateLayoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 0.0f);
                contentSendStateLayoutParams.rightMargin = DensityUtils2.dipToPx(getContext(), 12.0f);
            }
        }
        MethodTracer.o(23218);
    }

    /**
     * Loads the bundled receive or send bubble through the same manager and callback as custom
     * bubbles, so defaults also go through the recycled check and the mutated copy. It then resets
     * both font colors to empty strings, which drops any color a custom bubble stored earlier on
     * the shared properties.
     */
    private void setNormalStyle(Direction direction) {
        MethodTracer.i(23225);
        HYBubbleConfig.Builder builder = new HYBubbleConfig.Builder();
        builder.setNeedCache(true);
        if (direction == Direction.LEFT) {
            builder.setDirection(1);
            builder.setResId(R.drawable.social_bg_bubble_chat_receive_item);
        } else {
            builder.setDirection(2);
            builder.setResId(R.drawable.social_bg_bubble_chat_send_item);
        }
        HYBubbleManager.Companion.get().loadWithCallback(getContext(), builder.build(), bubbleCallback);
        properties.leftFontColor = "";
        properties.rightFontColor = "";
        MethodTracer.o(23225);
    }

    /**
     * Only a TextMessage whose extra contains "marketCard" gets the card background and the left
     * font color 7a1f02; a null extra is skipped. If createMarketCardBackground returns null, the
     * background stays as it was, but the font color is still changed.
     */
    private void setSpecialBackground(Message conversation) {
        MethodTracer.i(23223);
        MessageContent content = conversation.getContent();
        if (content instanceof TextMessage) {
            String extra = ((TextMessage) content).getExtra();
            Logz.i("setSpecialBackground: " + extra);
            if (extra != null && extra.contains("marketCard")) {
                NinePatchDrawable ninePatch = createMarketCardBackground();
                if (ninePatch != null) {
                    contentContainer.setBackground(ninePatch);
                }
                properties.leftFontColor = "7a1f02";
            }
        }
        MethodTracer.o(23223);
    }

    /**
     * A bitmap resource is turned into a nine-patch with the chat-left-bubble stretch type, and an
     * existing NinePatchDrawable is returned as it is. Any other drawable type gives null, which
     * setSpecialBackground checks for.
     */
    public final NinePatchDrawable createMarketCardBackground() {
        MethodTracer.i(23224);
        Drawable drawable = getResources().getDrawable(R.drawable.social_bg_message_card);
        if (drawable instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) drawable).getBitmap();
            NinePatchDrawable ninePatch = NineDrawableTool.createNinePatchDrawable(getContext(), image, NinePathSupport.TYPE.CHAT_LEFT_BUBBLE);
            MethodTracer.o(23224);
            return ninePatch;
        }
        if (drawable instanceof NinePatchDrawable) {
            NinePatchDrawable ninePatch = (NinePatchDrawable) drawable;
            MethodTracer.o(23224);
            return ninePatch;
        }
        MethodTracer.o(23224);
        return null;
    }

    /**
     * Always unregisters the callback under the previous URL first. A null bean stops and hides
     * the frame effect, and avatarEffectUrl keeps its old value. If the grey-release switch is off
     * or the URL is not an SVGA file, the effect plays straight from the URL with no cancel
     * listener. Otherwise the callback is registered, and playback waits for onEffectIntercept.
     */
    public final void updateAvatarWidget(UserAvatarWeight userAvatarWeightBean) {
        MethodTracer.i(23264);
        CommonEffectListSceneInterceptStrategyManager.getShared().removeCallback(avatarEffectUrl, effectCallback);
        if (userAvatarWeightBean == null) {
            playAvatarWidgetEffect(false, null);
            MethodTracer.o(23264);
            return;
        }
        avatarEffectUrl = userAvatarWeightBean.effectUrl;
        if (!SocialMiddlewareCloudConfigManager.get().isHitGray4PrivacyChatAvatarFrame()
                || !EffectUtils.isSvgaFile(userAvatarWeightBean.effectUrl)) {
            playAvatarWidgetEffect(false, avatarEffectUrl);
        } else {
            CommonEffectListSceneInterceptStrategyManager.getShared().addCallback(avatarEffectUrl, effectCallback);
        }
        MethodTracer.o(23264);
    }

    /**
     * Plays only when the notified URL equals the provider's file path. An empty or null URL never
     * plays.
     */
    public final void playEffectIfSameUrl(String url, String path, boolean requested) {
        MethodTracer.i(23270);
        if (!TextUtils.isEmpty(url) && url.equals(path)) {
            playAvatarWidgetEffect(requested, path);
        }
        MethodTracer.o(23270);
    }

    /**
     * Looks up the provider for the row's current avatarEffectUrl rather than for the notified
     * key, and reads its file path, or an empty string when there is no provider. The path is
     * captured now, while the comparison and playback run later in a post to the main handler, so
     * all view work happens on the main thread.
     */
    public final void onEffectIntercept(String key, boolean isRequested, String url) {
        MethodTracer.i(23269);
        CommonEffectListSceneInterceptStrategyProvider provider = CommonEffectListSceneInterceptStrategyManager.getShared().getProvider(avatarEffectUrl);
        String path = provider == null ? "" : provider.getFilePath();
        SpiderCoreComponent.Companion.get().getMainHandler().post(() ->
                playEffectIfSameUrl(url, path, isRequested)
        );
        MethodTracer.o(23269);
    }

    /**
     * An empty path stops the effect, removes the listener and hides the view. If the same path is
     * already running, the method returns so a rebind does not restart the animation. Otherwise it
     * plays a looping effect with the row's shared DisplayConfig. When isRepeat is true, a
     * listener waits for the first start, calls cancelUrl for the path and avatarEffectUrl, then
     * removes itself, so it fires once. Failures are logged under the realPlayAvatarWidgetEffect
     * label.
     */
    public final void playAvatarWidgetEffect(boolean isRepeat, String filePath) {
        MethodTracer.i(23266);
        try {
            if (this.avatarWidgetEffectView == null) {
                MethodTracer.o(23266);
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                boolean hasSameEffect = this.avatarWidgetEffectView.isRunning()
                        && TextUtils.equals(filePath, this.avatarWidgetEffectView.getEffectUrl());
                if (hasSameEffect) {
                    MethodTracer.o(23266);
                    return;
                }
                DisplayConfig textPlaySvga = this.getAvatarWidgetEffectSvgaParams();
                EffectState effectState = new EffectState(filePath);
                effectState.setCallback(textPlaySvga);
                effectState.setLooping(true);
                effectState.clearRepeatCount();
                if (isRepeat) {
                    this.avatarWidgetEffectView.setAnimListener(new WalrusAnimListener() {
                        @Override
                        public void onAnimationEnd() {
                        }

                        @Override
                        public void onAnimationStart() {
                            MethodTracer.i(23206);
                            CommonEffectListSceneInterceptStrategyManager.getShared().cancelUrl(filePath, avatarEffectUrl);
                            avatarWidgetEffectView.setAnimListener(null);
                            MethodTracer.o(23206);
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }

                        @Override
                        public void onAnimationCancel() {
                        }
                    });
                } else {
                    this.avatarWidgetEffectView.setAnimListener(null);
                }

                this.avatarWidgetEffectView.setVisibility(View.VISIBLE);
                this.avatarWidgetEffectView.playAnim(effectState);
            } else {
                this.avatarWidgetEffectView.setAnimListener(null);
                this.avatarWidgetEffectView.stopAnim();
                this.avatarWidgetEffectView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logz.tag("MessageListItem")
                    .e(String.format("methodName = %s exception reason = %s", "realPlayAvatarWidgetEffect", e.getMessage()));
        }

        MethodTracer.o(23266);
    }

    /**
     * Created once per row and then reused; its text is the avatar widget cache key from the
     * effect memory cache manager.
     */
    private DisplayConfig getAvatarWidgetEffectSvgaParams() {
        MethodTracer.i(23267);
        if (this.avatarWidgetSvgaParams == null) {
            this.avatarWidgetSvgaParams = new DisplayConfig();
            this.avatarWidgetSvgaParams.setShown(true);
            this.avatarWidgetSvgaParams.setText(SocialMiddlewareEffectMemoryCacheManager.Companion.get().getAvatarWidgetCacheKey());
        }
        DisplayConfig params = this.avatarWidgetSvgaParams;
        MethodTracer.o(23267);
        return params;
    }

    /**
     * Created once per row and then reused; its text is the tail-lamp cache key from the same
     * cache manager.
     */
    private DisplayConfig getTailLampEffectSvgaParams() {
        MethodTracer.i(23268);
        if (this.tailLampSvgaParams == null) {
            this.tailLampSvgaParams = new DisplayConfig();
            this.tailLampSvgaParams.setShown(true);
            this.tailLampSvgaParams.setText(SocialMiddlewareEffectMemoryCacheManager.Companion.get().getTailLampCacheKey());
        }
        DisplayConfig params = this.tailLampSvgaParams;
        MethodTracer.o(23268);
        return params;
    }

    /**
     * Holds per-row configuration shared between the adapter and content views. Within this class,
     * setProperties reads layoutResId and showSenderName, and the bubble styling methods write the
     * two font colors. The other fields are not read here.
     */
    public static class ItemProperties {
        public String leftFontColor;
        public String rightFontColor;
        public int layoutResId; //Item的layoutId
        public int type; //设置区分类型
        public int leftMargin; //左侧布局的左边距
        public int rightMargin; //右侧布局的右边距
        public int topMargin; //头部布局的上边距
        public int leftBubbleRes; //左侧气泡资源
        public int rightBubbleRes; //右侧气泡资源
        public int maxWidth; //自定义Item最大宽度
        public int minHeight;
        public int tailLampWidth; //尾灯宽度
        public int bottomMargin;// 脚部距离
        public int bubbleStyle; //气泡样式
        public boolean showSenderName; //是否展示头衔
        public Direction direction;

        /**
         * Delegates to the full constructor with a null direction.
         */
        public ItemProperties(@LayoutRes int layoutResId, int type, int leftMargin, int rightMargin, int topMargin,
                              @DrawableRes int leftBubbleRes, @DrawableRes int rightBubbleRes, int maxWidth, int minHeight,
                              int tailLampWidth, int bottomMargin, int bubbleStyle, boolean showSenderName) {
            this(layoutResId, type, leftMargin, rightMargin, topMargin, leftBubbleRes, rightBubbleRes,
                    maxWidth, minHeight, tailLampWidth, bottomMargin, bubbleStyle, showSenderName, null);
        }

        public ItemProperties(@LayoutRes int layoutResId, int type, int leftMargin, int rightMargin, int topMargin, @DrawableRes int leftBubbleRes,
                              @DrawableRes int rightBubbleRes, int maxWidth, int minHeight, int tailLampWidth, int bottomMargin, int bubbleStyle, boolean showSenderName, Direction direction) {
            this.layoutResId = layoutResId;
            this.type = type;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.leftBubbleRes = leftBubbleRes;
            this.rightBubbleRes = rightBubbleRes;
            this.maxWidth = maxWidth;
            this.minHeight = minHeight;
            this.tailLampWidth = tailLampWidth;
            this.bottomMargin = bottomMargin;
            this.bubbleStyle = bubbleStyle;
            this.showSenderName = showSenderName;
            this.direction = direction;
        }
    }

    /**
     * Receives every click forwarded from the row. handleContentLongClick returns the boolean from
     * onLongClickContent, while onContentLongClick and onActivityContentLongClick ignore it and
     * return false.
     */
    public interface OnViewsClickListener {
        void onClickContent();

        void onClickUserPortrait();

        void onClickFailedView();

        boolean onLongClickContent();

        void onActivityFunClick();

        void onPlaySayHi(String content);
    }

}
