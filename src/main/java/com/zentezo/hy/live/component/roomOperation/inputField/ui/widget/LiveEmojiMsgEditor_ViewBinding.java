/*
 * Binds a LiveEmojiMsgEditor widget to the views found under source. The constructor resolves each
 * required view by id into a field of the editor; some are plain View lookups and the rest are
 * cast to the declared widget classes. It also wires two debounced click listeners: the more-menu
 * view calls onShowMore and the private chat button calls onPriavteConversation. unbind can run
 * only once; it clears every field the constructor set and removes both listeners through the two
 * views this object holds.
 */
package com.zentezo.hy.live.component.roomOperation.inputField.ui.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveChatBulletScreenSwitchView;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget.LiveRoomOperationQuickEmotionMainView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveEmojiMsgEditor_ViewBinding implements Unbinder {
    public LiveEmojiMsgEditor target;
    /**
     * These fields hold the two views that get click listeners, so unbind can reach them. The
     * private chat button has no field on the editor, so privateChatBtnView is the only reference
     * to it here.
     */
    public View moreMenuView;
    public View privateChatBtnView;

    @UiThread
    public LiveEmojiMsgEditor_ViewBinding(final LiveEmojiMsgEditor target, View source) {
        this.target = target;

        View view;
        // This lookup has no type check, unlike findRequiredViewAsType. A missing id still throws
        // an IllegalStateException that names the quoted field.
        target.llRootView = Utils.findRequiredView(source, R.id.llRootView, "field 'llRootView'");
        target.mSendBtnText = Utils.findRequiredViewAsType(source, R.id.editor_send_btn_text, "field 'mSendBtnText'", TextView.class);
        // If the view under editor_content is not a FixBytesEditText, the cast fails with an
        // IllegalStateException instead of leaving the field null.
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.editor_content, "field 'mContentEdit'", FixBytesEditText.class);
        // The id, not the field name, decides which view is bound. For example,
        // emoji_msg_editor_layout fills mRlOperationBar, editor_send_btn fills mInputFieldLayout
        // and rl_root_control_more fills mRlPrivateChat, so search by id when changing the layout.
        target.mRlOperationBar = Utils.findRequiredViewAsType(source, R.id.emoji_msg_editor_layout, "field 'mRlOperationBar'", RelativeLayout.class);
        target.mInputFieldLayout = Utils.findRequiredView(source, R.id.editor_send_btn, "field 'mInputFieldLayout'");
        target.liveChatBulletScreenSwitchView = Utils.findRequiredViewAsType(source, R.id.liveChatBulletScreenSwitch, "field 'liveChatBulletScreenSwitchView'", LiveChatBulletScreenSwitchView.class);
        target.mItemsLayout = Utils.findRequiredView(source, R.id.editor_items_layout, "field 'mItemsLayout'");
        target.mRlPrivateChat = Utils.findRequiredViewAsType(source, R.id.rl_root_control_more, "field 'mRlPrivateChat'", RelativeLayout.class);
        // The view is found once as a raw View so that the same instance both fills
        // mFontTvMoreMenu after a cast and receives the click listener.
        view = Utils.findRequiredView(source, R.id.live_control_more, "field 'mFontTvMoreMenu' and method 'onShowMore'");
        target.mFontTvMoreMenu = Utils.castView(view, R.id.live_control_more, "field 'mFontTvMoreMenu'", FontTextView.class);
        moreMenuView = view;
        // This listener shares one enabled flag with every other debouncing listener. A click
        // clears the flag and a post to the view sets it again, so a second tap in the same frame,
        // on this or any other debounced view, does not reach onShowMore.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same id brackets the forwarded call. The click listener on the private chat
                // button uses its own id in the same way.
                MethodTracer.enter(113699);
                target.onShowMore();
                MethodTracer.exit(113699);
            }
        });
        target.mEmojiBtn = Utils.findRequiredViewAsType(source, R.id.editor_emoji_btn, "field 'mEmojiBtn'", TextView.class);
        target.mDynamicEmojiLayout = Utils.findRequiredViewAsType(source, R.id.dynamicEmojiLayout, "field 'mDynamicEmojiLayout'", SpiderDynamicEmojiLayout.class);
        target.mClMorePanel = Utils.findRequiredViewAsType(source, R.id.clMorePanel, "field 'mClMorePanel'", ConstraintLayout.class);
        target.vRedPoint = Utils.findRequiredView(source, R.id.v_redpoint, "field 'vRedPoint'");
        // The pairs of entrance, link and chat views below are all required. The layout must
        // contain every one of them, even if only one of a pair is shown at a time.
        target.mLlNotNjOrManagerPresentationEntrance = Utils.findRequiredViewAsType(source, R.id.live_line_chat_btn, "field 'mLlNotNjOrManagerPresentationEntrance'", LinearLayout.class);
        target.mLlNjOrManagerPresentationEntrance = Utils.findRequiredViewAsType(source, R.id.llChatBtnJockey, "field 'mLlNjOrManagerPresentationEntrance'", LinearLayout.class);
        target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.live_line_icon, "field 'mLinkLayout'", LinearLayout.class);
        target.mLinkText = Utils.findRequiredViewAsType(source, R.id.editor_line_layout_text, "field 'mLinkText'", TextView.class);
        target.mApplyTipPoint = Utils.findRequiredView(source, R.id.v_apply_tip_point, "field 'mApplyTipPoint'");
        target.mIconFontMyLiveMic = Utils.findRequiredViewAsType(source, R.id.live_line_mylive_mic_btn, "field 'mIconFontMyLiveMic'", IconFontTextView.class);
        target.mLinkIconText = Utils.findRequiredViewAsType(source, R.id.editor_line_layout_icon, "field 'mLinkIconText'", IconFontTextView.class);
        target.mMessageRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'mMessageRedPoint'", TextView.class);
        target.icSendImage = Utils.findRequiredViewAsType(source, R.id.icSendImage, "field 'icSendImage'", IconFontTextView.class);
        target.svgaIvWelfare = Utils.findRequiredViewAsType(source, R.id.svgaIvWelfare, "field 'svgaIvWelfare'", SVGAImageView.class);
        target.fontTvChatJockey = Utils.findRequiredViewAsType(source, R.id.fontTvChatJockey, "field 'fontTvChatJockey'", FontTextView.class);
        target.tvChatJockey = Utils.findRequiredViewAsType(source, R.id.tvChatJockey, "field 'tvChatJockey'", TextView.class);
        target.ivChatJockey = Utils.findRequiredViewAsType(source, R.id.ivChatJockey, "field 'ivChatJockey'", ImageView.class);
        target.tvChatAudience = Utils.findRequiredViewAsType(source, R.id.tvChatAudience, "field 'tvChatAudience'", TextView.class);
        target.ivChatAudience = Utils.findRequiredViewAsType(source, R.id.ivChatAudience, "field 'ivChatAudience'", ImageView.class);
        target.flGift = Utils.findRequiredViewAsType(source, R.id.flGift, "field 'flGift'", FrameLayout.class);
        target.ifChatEmotion = Utils.findRequiredViewAsType(source, R.id.ifChatEmotion, "field 'ifChatEmotion'", IconFontTextView.class);
        target.mQuickEmotionMainView = Utils.findRequiredViewAsType(source, R.id.quickEmotionMainView, "field 'mQuickEmotionMainView'", LiveRoomOperationQuickEmotionMainView.class);
        target.mViewStubTurntableTypeList = Utils.findRequiredViewAsType(source, R.id.viewStubTurntableTypeList, "field 'mViewStubTurntableTypeList'", ViewStub.class);
        // This view gets a listener but is stored in no field of the editor. Its description holds
        // only the method name, so a missing live_line_private_chat_btn reports the method.
        view = Utils.findRequiredView(source, R.id.live_line_private_chat_btn, "method 'onPriavteConversation'");
        privateChatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(113700);
                target.onPriavteConversation();
                MethodTracer.exit(113700);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113701);
        LiveEmojiMsgEditor target = this.target;
        // A second unbind finds target already null and throws. exit runs before the throw so that
        // the traced enter and exit stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113701);
            throw illegalStateException;
        }
        // Clearing target before the fields means the binding is marked as cleared even if a later
        // step here throws.
        this.target = null;

        // Each field assigned in the constructor is nulled in this list. A field added to the
        // constructor needs its own line here, or the editor keeps a reference to that view after
        // unbind.
        target.llRootView = null;
        target.mSendBtnText = null;
        target.mContentEdit = null;
        target.mRlOperationBar = null;
        target.mInputFieldLayout = null;
        target.liveChatBulletScreenSwitchView = null;
        target.mItemsLayout = null;
        target.mRlPrivateChat = null;
        target.mFontTvMoreMenu = null;
        target.mEmojiBtn = null;
        target.mDynamicEmojiLayout = null;
        target.mClMorePanel = null;
        target.vRedPoint = null;
        target.mLlNotNjOrManagerPresentationEntrance = null;
        target.mLlNjOrManagerPresentationEntrance = null;
        target.mLinkLayout = null;
        target.mLinkText = null;
        target.mApplyTipPoint = null;
        target.mIconFontMyLiveMic = null;
        target.mLinkIconText = null;
        target.mMessageRedPoint = null;
        target.icSendImage = null;
        target.svgaIvWelfare = null;
        target.fontTvChatJockey = null;
        target.tvChatJockey = null;
        target.ivChatJockey = null;
        target.tvChatAudience = null;
        target.ivChatAudience = null;
        target.flGift = null;
        target.ifChatEmotion = null;
        target.mQuickEmotionMainView = null;
        target.mViewStubTurntableTypeList = null;

        // Both anonymous listeners captured the editor, so they are removed from the stored views.
        // Otherwise those views would keep the editor reachable after unbind.
        moreMenuView.setOnClickListener(null);
        moreMenuView = null;
        privateChatBtnView.setOnClickListener(null);
        privateChatBtnView = null;
        MethodTracer.exit(113701);
        }
        }
