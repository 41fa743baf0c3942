/*
 * Binds the views of a LiveEmojiMsgEditor layout to that editor's fields and wires three click
 * targets to its handler methods. The constructor looks up every required id under a source view,
 * casts where a type is given, and stores each result directly on the target. For the three
 * clickable views it keeps its own reference and installs a debouncing listener that forwards to
 * onPriavteConversation, onShowMore or toggleMedal. unbind reverses all of this exactly once: it
 * nulls the editor's fields, detaches the listeners and drops the stored views.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatBulletScreenSwitch;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveEmojiMsgEditor_ViewBinding implements Unbinder {
   /**
    * Editor whose fields get filled; it is set to null by unbind, and that null is what marks the
    * binding as already cleared.
    */
   public LiveEmojiMsgEditor target;

   /**
    * Held only so unbind can remove the click listener that was installed on this view.
    */
   public View privateChatView;

   public View showMoreView;

   public View medalLayoutView;

   @UiThread
   public LiveEmojiMsgEditor_ViewBinding(LiveEmojiMsgEditor target) {
       // Searches the editor's own view tree for the ids, so the editor must already have its
       // layout as its children.
       this(target, target);
   }

   @UiThread
   public LiveEmojiMsgEditor_ViewBinding(final LiveEmojiMsgEditor target, View source) {
       this.target = target;
       View view;

       // Each Butter Knife lookup throws if the id is absent under source; the quoted description
       // names the field in that error message.
       target.mRootLayout = Utils.findRequiredView(source, R.id.emoji_msg_editor_layout, "field 'mRootLayout'");
       target.mGiftSvga = Utils.findRequiredViewAsType(source, R.id.send_gift_img, "field 'mGiftSvga'", SVGAImageView.class);
       target.mSendBtnText = Utils.findRequiredViewAsType(source, R.id.editor_send_btn_text, "field 'mSendBtnText'", TextView.class);
       target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.editor_content, "field 'mContentEdit'", FixBytesEditText.class);
       target.mSendBtn = Utils.findRequiredView(source, R.id.editor_send_btn, "field 'mSendBtn'");
       target.liveChatBulletScreenSwitch = Utils.findRequiredViewAsType(source, R.id.liveChatBulletScreenSwitch, "field 'liveChatBulletScreenSwitch'", LiveChatBulletScreenSwitch.class);
       target.mItemsLayout = Utils.findRequiredView(source, R.id.editor_items_layout, "field 'mItemsLayout'");
       target.mRlCtrMoreBtn = Utils.findRequiredViewAsType(source, R.id.rl_root_control_more, "field 'mRlCtrMoreBtn'", RelativeLayout.class);
       target.mEmojiBtn = Utils.findRequiredViewAsType(source, R.id.editor_emoji_btn, "field 'mEmojiBtn'", TextView.class);
       target.spiderDynamicEmojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'spiderDynamicEmojiLayout'", SpiderDynamicEmojiLayout.class);
       target.mMedalIcon = Utils.findRequiredViewAsType(source, R.id.medal_icon, "field 'mMedalIcon'", ImageView.class);
       // Cast to LiveFansMedalContainer, so the layout must place that class at
       // editor_medal_container or the cast lookup fails.
       target.mMedalContainer = Utils.findRequiredViewAsType(source, R.id.editor_medal_container, "field 'mMedalContainer'", LiveFansMedalContainer.class);
       target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.editor_bottom_container, "field 'mBottomLayout'", ViewGroup.class);
       target.vRedPoint = Utils.findRequiredView(source, R.id.v_redpoint, "field 'vRedPoint'");
       target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.live_line_chat_btn, "field 'mChatBtn'", LinearLayout.class);
       target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.live_line_icon, "field 'mLinkLayout'", LinearLayout.class);
       target.mLinkText = Utils.findRequiredViewAsType(source, R.id.editor_line_layout_text, "field 'mLinkText'", TextView.class);
       target.mApplyTipPoint = Utils.findRequiredView(source, R.id.v_apply_tip_point, "field 'mApplyTipPoint'");
       target.mIconFontMyLiveMic = Utils.findRequiredViewAsType(source, R.id.live_line_mylive_mic_btn, "field 'mIconFontMyLiveMic'", IconFontTextView.class);
       target.llChatBtnJockey = Utils.findRequiredViewAsType(source, R.id.llChatBtnJockey, "field 'llChatBtnJockey'", LinearLayout.class);
       target.mLinkIconText = Utils.findRequiredViewAsType(source, R.id.editor_line_layout_icon, "field 'mLinkIconText'", IconFontTextView.class);
       target.mMessageRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'mMessageRedPoint'", TextView.class);
       target.icSendImage = Utils.findRequiredViewAsType(source, R.id.icSendImage, "field 'icSendImage'", IconFontTextView.class);
       target.svgaIvWelfare = Utils.findRequiredViewAsType(source, R.id.svgaIvWelfare, "field 'svgaIvWelfare'", SVGAImageView.class);
       target.fontTvChatJockey = Utils.findRequiredViewAsType(source, R.id.fontTvChatJockey, "field 'fontTvChatJockey'", FontTextView.class);
       target.tvChatJockey = Utils.findRequiredViewAsType(source, R.id.tvChatJockey, "field 'tvChatJockey'", TextView.class);
       target.ivChatJockey = Utils.findRequiredViewAsType(source, R.id.ivChatJockey, "field 'ivChatJockey'", ImageView.class);
       target.fontTvChatAudience = Utils.findRequiredViewAsType(source, R.id.fontTvChatAudience, "field 'fontTvChatAudience'", FontTextView.class);
       target.tvChatAudience = Utils.findRequiredViewAsType(source, R.id.tvChatAudience, "field 'tvChatAudience'", TextView.class);
       target.ivChatAudience = Utils.findRequiredViewAsType(source, R.id.ivChatAudience, "field 'ivChatAudience'", ImageView.class);
       target.flGift = Utils.findRequiredViewAsType(source, R.id.flGift, "field 'flGift'", FrameLayout.class);
       // The local variable is reused for each click target; here the description names the
       // handler method rather than a field.
       view = Utils.findRequiredView(source, R.id.live_line_private_chat_btn, "method 'onPriavteConversation'");
       privateChatView = view;
       // DebouncingOnClickListener drops further clicks that arrive before the first one has been
       // handled, then calls doClick, which forwards to the captured final target.
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
           MethodTracer.enter(71319);
           target.onPriavteConversation();
           MethodTracer.exit(71319);
         }
       });
       // Same pattern as the private-chat button, routed to onShowMore.
       view = Utils.findRequiredView(source, R.id.live_control_more, "method 'onShowMore'");
       showMoreView = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
           MethodTracer.enter(62901);
           target.onShowMore();
           MethodTracer.exit(62901);
         }
       });
       // Same pattern, routed to toggleMedal, which shows or hides the medal area of the editor.
       view = Utils.findRequiredView(source, R.id.medal_layout, "method 'toggleMedal'");
       medalLayoutView = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
           MethodTracer.enter(104569);
           target.toggleMedal();
           MethodTracer.exit(104569);
         }
       });
   }

   /**
    * Must be called at most once per binding; the target reference is the guard.
    */
   @Override
   @CallSuper
   public void unbind() {
     MethodTracer.enter(83900);
     LiveEmojiMsgEditor target = this.target;
     // The tracer is exited before throwing so its enter/exit calls stay paired even on this error
     // path.
     if (target == null) {
       MethodTracer.exit(83900);
       throw new IllegalStateException("Bindings already cleared.");
     }
     // Cleared before the field resets, so a second unbind call hits the guard above.
     this.target = null;
     // Nulling every bound field lets the views be released while the editor object itself lives
     // on; any later use of these fields by the editor will see null.
     target.mRootLayout = null;
     target.mGiftSvga = null;
     target.mSendBtnText = null;
     target.mContentEdit = null;
     target.mSendBtn = null;
     target.liveChatBulletScreenSwitch = null;
     target.mItemsLayout = null;
     target.mRlCtrMoreBtn = null;
     target.mEmojiBtn = null;
     target.spiderDynamicEmojiLayout = null;
     target.mMedalIcon = null;
     target.mMedalContainer = null;
     target.mBottomLayout = null;
     target.vRedPoint = null;
     target.mChatBtn = null;
     target.mLinkLayout = null;
     target.mLinkText = null;
     target.mApplyTipPoint = null;
     target.mIconFontMyLiveMic = null;
     target.llChatBtnJockey = null;
     target.mLinkIconText = null;
     target.mMessageRedPoint = null;
     target.icSendImage = null;
     target.svgaIvWelfare = null;
     target.fontTvChatJockey = null;
     target.tvChatJockey = null;
     target.ivChatJockey = null;
     target.fontTvChatAudience = null;
     target.tvChatAudience = null;
     target.ivChatAudience = null;
     target.flGift = null;

     // Listeners are removed before the references are dropped, so the views can no longer call
     // into the editor after unbinding.
     privateChatView.setOnClickListener(null);
     privateChatView = null;
     showMoreView.setOnClickListener(null);
     showMoreView = null;
     medalLayoutView.setOnClickListener(null);
     medalLayoutView = null;
     MethodTracer.exit(83900);
   }
}
