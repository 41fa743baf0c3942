/*
 * Gives typed access to the views of the social_activity_private_chat_new layout so callers need
 * no lookups of their own. Both create methods inflate that layout and hand its root to bind. bind
 * fetches each child view by id, casts it to its declared class and passes everything, together
 * with the root, to the constructor in lookup order. Every field is final and set once there, and
 * the root cast to ConstraintLayout is what getRoot and getRootLayout return.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatBackgroundView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatCPRelationView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatSongMenuEntranceView;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.round.RoundTextView;
import com.zentezo.hy.common.ui.widget.DoingFloatView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.PrivateQuickReplyView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for social_activity_private_chat_new, with 46 fields. 44 are found by id under the root,
 * and the root itself fills rootLayout and clChatRoot.
 */
public final class SocialActivityPrivateChatNewBinding implements ViewBinding {

    /**
     * Set from the constructor's first parameter. bind also passes the same cast root as
     * clChatRoot, so for a binding from bind the two fields name one object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * First id bind checks, so its absence is reported ahead of every other missing id.
     */
    @NonNull
    public final ImageView chatBgImg;

    /**
     * bind casts to exactly DoingFloatView, so the layout must use that class or a subclass under
     * this id.
     */
    @NonNull
    public final DoingFloatView chatDoingsFloatView;

    /**
     * First of eight HYEffectView fields, with effectViewLiveRoomState,
     * effectViewRelationshipAnim, hyEffectView, chatPrivacyImBackgroundEffect,
     * chatPrivacyIntimacyStartAnimView, intimacyEffectView and moodEffectView. Each has its own
     * id, and all eight must exist in the layout.
     */
    @NonNull
    public final HYEffectView chatSvgaComeFast;

    /**
     * Fourth id checked; only after this lookup succeeds does bind cast the root to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clChatOnLiveRoomState;

    /**
     * Not looked up by id: bind casts the root view itself and passes it here and as rootLayout,
     * so clChatRoot == rootLayout for any binding bind returns.
     */
    @NonNull
    public final ConstraintLayout clChatRoot;

    /**
     * Fifth lookup and the first after the root cast, so a layout whose root is not a
     * ConstraintLayout never reaches it.
     */
    @NonNull
    public final ConstraintLayout clEffect;

    @NonNull
    public final SocialChatPrivacyChatCPRelationView cpRelationView;

    @NonNull
    public final HYEffectView effectViewLiveRoomState;

    @NonNull
    public final HYEffectView effectViewRelationshipAnim;

    /**
     * Ninth lookup; bind casts straight to FrameLayout, so another container class under this id
     * ends binding with ClassCastException.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final HYEffectView hyEffectView;

    /**
     * A separate id from ivLock: iconLock is an IconFontTextView checked 11th, ivLock an ImageView
     * checked 41st, and both are required.
     */
    @NonNull
    public final IconFontTextView iconLock;

    /**
     * bind casts to CircleImageView, so a plain ImageView under ivLiveAvatar does not satisfy it.
     */
    @NonNull
    public final CircleImageView ivLiveAvatar;

    @NonNull
    public final ImageView ivNewUser;

    @NonNull
    public final ImageView ivRelationshipSave;

    @NonNull
    public final ConstraintLayout layoutTitle;

    /**
     * A LinearLayout found by id below the root, not the root itself; the root is held in
     * clChatRoot.
     */
    @NonNull
    public final LinearLayout llChatRoot;

    @NonNull
    public final LinearLayout llHistoryNewMsg;

    @NonNull
    public final PrivateQuickReplyView quickReplyView;

    @NonNull
    public final RongYunMessageListView rongYunChatList;

    /**
     * Shares its class with titleBackgroundImageView; the two are told apart only by their ids
     * (20th and 43rd lookups) and their constructor positions.
     */
    @NonNull
    public final SocialChatPrivacyChatBackgroundView socialChatPrivacyChatBackgroundView;

    @NonNull
    public final SocialChatPrivacyChatSongMenuEntranceView songMenuEntrance;

    /**
     * One of two FontTextView fields with tvRightIcon; the constructor takes them as fontTextView
     * and fontTextView2, in that order.
     */
    @NonNull
    public final FontTextView tvBack;

    @NonNull
    public final RoundTextView tvChatFollow;

    /**
     * First of seven fields declared as TextView, with tvOnLiveRoomGoToFind, tvOnLiveRoomName,
     * tvOnLiveRoomStatusDesc, tvRelationshipCancel, tvUserOnline and
     * chatPrivacyIntimacyCpTypeCancel. The constructor takes the first six as textView through
     * textView6, in field order.
     */
    @NonNull
    public final TextView tvHistoryNewMsg;

    @NonNull
    public final TextView tvOnLiveRoomGoToFind;

    @NonNull
    public final TextView tvOnLiveRoomName;

    @NonNull
    public final TextView tvOnLiveRoomStatusDesc;

    @NonNull
    public final TextView tvRelationshipCancel;

    @NonNull
    public final FontTextView tvRightIcon;

    @NonNull
    public final MarqueeControlTextView tvTitle;

    @NonNull
    public final TextView tvUserOnline;

    /**
     * Plain View, as are viewBg, viewBlock and cpBgView. bind stores these without a cast, so any
     * widget class under their ids is accepted.
     */
    @NonNull
    public final View vUserOnline;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBlock;

    /**
     * Holds the ViewStub placeholder, not the layout it stands for. Inflating a ViewStub removes
     * it from the hierarchy and returns the new view from inflate(), so after that this field
     * points at a view no longer in the tree.
     */
    @NonNull
    public final ViewStub vsChatMsgEditor;

    /**
     * From here on the constructor parameters carry the field names instead of numbered types;
     * bind checks these nine ids last, 36th to 44th.
     */
    @NonNull
    public final HYEffectView chatPrivacyImBackgroundEffect;

    @NonNull
    public final TextView chatPrivacyIntimacyCpTypeCancel;

    @NonNull
    public final HYEffectView chatPrivacyIntimacyStartAnimView;

    @NonNull
    public final View cpBgView;

    @NonNull
    public final HYEffectView intimacyEffectView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final HYEffectView moodEffectView;

    /**
     * Typed SocialChatPrivacyChatBackgroundView, not ImageView; bind casts to that class.
     */
    @NonNull
    public final SocialChatPrivacyChatBackgroundView titleBackgroundImageView;

    /**
     * Last of the 44 lookups, so it is reported missing only when every other id is present.
     */
    @NonNull
    public final ImageView titleUserAvatar;

    public SocialActivityPrivateChatNewBinding(@NonNull ConstraintLayout constraintLayout,
                                              @NonNull ImageView imageView,
                                              @NonNull DoingFloatView doingFloatView,
                                              @NonNull HYEffectView hyEffectView,
                                              @NonNull ConstraintLayout constraintLayout2,
                                              @NonNull ConstraintLayout constraintLayout3,
                                              @NonNull ConstraintLayout constraintLayout4,
                                              @NonNull SocialChatPrivacyChatCPRelationView socialChatPrivacyChatCPRelationView,
                                              @NonNull HYEffectView hyEffectView2,
                                              @NonNull HYEffectView hyEffectView3,
                                              @NonNull FrameLayout frameLayout,
                                              @NonNull HYEffectView hyEffectView4,
                                              @NonNull IconFontTextView iconFontTextView,
                                              @NonNull CircleImageView circleImageView,
                                              @NonNull ImageView imageView2,
                                              @NonNull ImageView imageView3,
                                              @NonNull ConstraintLayout constraintLayout5,
                                              @NonNull LinearLayout linearLayout,
                                              @NonNull LinearLayout linearLayout2,
                                              @NonNull PrivateQuickReplyView privateQuickReplyView,
                                              @NonNull RongYunMessageListView rongYunMessageListView,
                                              @NonNull SocialChatPrivacyChatBackgroundView socialChatPrivacyChatBackgroundView,
                                              @NonNull SocialChatPrivacyChatSongMenuEntranceView socialChatPrivacyChatSongMenuEntranceView,
                                              @NonNull FontTextView fontTextView,
                                              @NonNull RoundTextView roundTextView,
                                              @NonNull TextView textView,
                                              @NonNull TextView textView2,
                                              @NonNull TextView textView3,
                                              @NonNull TextView textView4,
                                              @NonNull TextView textView5,
                                              @NonNull FontTextView fontTextView2,
                                              @NonNull MarqueeControlTextView marqueeControlTextView,
                                              @NonNull TextView textView6,
                                              @NonNull View view,
                                              @NonNull View view2,
                                              @NonNull View view3,
                                              @NonNull ViewStub viewStub,
                                              @NonNull HYEffectView chatPrivacyImBackgroundEffect,
                                              @NonNull TextView chatPrivacyIntimacyCpTypeCancel,
                                              @NonNull HYEffectView chatPrivacyIntimacyStartAnimView,
                                              @NonNull View cpBgView,
                                              @NonNull HYEffectView intimacyEffectView,
                                              @NonNull ImageView ivLock,
                                              @NonNull HYEffectView moodEffectView,
                                              @NonNull SocialChatPrivacyChatBackgroundView titleBackgroundImageView,
                                              @NonNull ImageView titleUserAvatar) {
        // rootLayout takes the first parameter and clChatRoot the sixth (constraintLayout3); bind
        // supplies the same root for both.
        this.rootLayout = constraintLayout;
        this.chatBgImg = imageView;
        this.chatDoingsFloatView = doingFloatView;
        this.chatSvgaComeFast = hyEffectView;
        this.clChatOnLiveRoomState = constraintLayout2;
        this.clChatRoot = constraintLayout3;
        this.clEffect = constraintLayout4;
        this.cpRelationView = socialChatPrivacyChatCPRelationView;
        this.effectViewLiveRoomState = hyEffectView2;
        this.effectViewRelationshipAnim = hyEffectView3;
        this.flContainer = frameLayout;
        this.hyEffectView = hyEffectView4;
        this.iconLock = iconFontTextView;
        this.ivLiveAvatar = circleImageView;
        this.ivNewUser = imageView2;
        this.ivRelationshipSave = imageView3;
        this.layoutTitle = constraintLayout5;
        this.llChatRoot = linearLayout;
        this.llHistoryNewMsg = linearLayout2;
        this.quickReplyView = privateQuickReplyView;
        this.rongYunChatList = rongYunMessageListView;
        this.socialChatPrivacyChatBackgroundView = socialChatPrivacyChatBackgroundView;
        this.songMenuEntrance = socialChatPrivacyChatSongMenuEntranceView;
        this.tvBack = fontTextView;
        this.tvChatFollow = roundTextView;
        this.tvHistoryNewMsg = textView;
        this.tvOnLiveRoomGoToFind = textView2;
        this.tvOnLiveRoomName = textView3;
        this.tvOnLiveRoomStatusDesc = textView4;
        this.tvRelationshipCancel = textView5;
        this.tvRightIcon = fontTextView2;
        this.tvTitle = marqueeControlTextView;
        this.tvUserOnline = textView6;
        this.vUserOnline = view;
        this.viewBg = view2;
        this.viewBlock = view3;
        this.vsChatMsgEditor = viewStub;
        // The last nine assignments match parameter to field by identical name, unlike the
        // numbered parameters above.
        this.chatPrivacyImBackgroundEffect = chatPrivacyImBackgroundEffect;
        this.chatPrivacyIntimacyCpTypeCancel = chatPrivacyIntimacyCpTypeCancel;
        this.chatPrivacyIntimacyStartAnimView = chatPrivacyIntimacyStartAnimView;
        this.cpBgView = cpBgView;
        this.intimacyEffectView = intimacyEffectView;
        this.ivLock = ivLock;
        this.moodEffectView = moodEffectView;
        this.titleBackgroundImageView = titleBackgroundImageView;
        this.titleUserAvatar = titleUserAvatar;
    }

    /**
     * Passes a null parent and no attach, so the root's layout_ attributes produce no LayoutParams
     * and the view is left unattached for the caller to place.
     */
    @NonNull
    public static SocialActivityPrivateChatNewBinding create(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23506);
        SocialActivityPrivateChatNewBinding result = create(inflater, null, false);
        MethodTracer.o(23506);
        return result;
    }

    /**
     * Inflating against parent with attach false still gives the root LayoutParams generated by
     * parent. Only with attachToParent true is the view then added by addView, and that call needs
     * a non-null parent.
     */
    @NonNull
    public static SocialActivityPrivateChatNewBinding create(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        MethodTracer.i(23507);
        View root = inflater.inflate(R.layout.social_activity_private_chat_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was attached, and searches
        // below that root, never from parent.
        SocialActivityPrivateChatNewBinding result = bind(root);
        MethodTracer.o(23507);
        return result;
    }

    /**
     * All-or-nothing: the 44 ids are checked in a fixed order, and the first null lookup abandons
     * the whole binding. A returned binding therefore never holds a null field.
     */
    @NonNull
    public static SocialActivityPrivateChatNewBinding bind(@NonNull View view) {
        // Each successful lookup opens one more nested block. The first null falls through every
        // closing brace to the shared throw at the end, with id still set to the lookup that
        // failed.
        MethodTracer.i(23508);
        // holds the id currently looked up, so a missing view can be reported by name
        int id = R.id.chatBgImg;
        // findChildViewById searches the root's descendants, not the root itself, which is why the
        // root is taken by a cast further down rather than by id. If the layout repeats an id,
        // whichever match the search reaches first is bound.
        ImageView chatBgImg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (chatBgImg != null) {
            id = R.id.chatDoingsFloatView;
            // Each cast assumes the declared class; a view of another class under an id throws
            // ClassCastException here rather than the missing-view error below.
            DoingFloatView chatDoingsFloatView = (DoingFloatView) ViewBindings.findChildViewById(view, id);
            if (chatDoingsFloatView != null) {
                // The only id in bind whose name differs from its field, chatSvgaComeFast; the
                // layout must keep the chat_svga_come_fast form, or this lookup fails.
                id = R.id.chat_svga_come_fast;
                HYEffectView chatSvgaComeFast = (HYEffectView) ViewBindings.findChildViewById(view, id);
                if (chatSvgaComeFast != null) {
                    id = R.id.clChatOnLiveRoomState;
                    ConstraintLayout clChatOnLiveRoomState = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (clChatOnLiveRoomState != null) {
                        // Placed after the fourth lookup, so a layout missing any of the first
                        // four ids reports that id even if its root is not a ConstraintLayout.
                        // Otherwise a wrong root class throws ClassCastException here, before the
                        // remaining 40 lookups.
                        ConstraintLayout clChatRoot = (ConstraintLayout) view;
                        id = R.id.clEffect;
                        ConstraintLayout clEffect = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (clEffect != null) {
                            id = R.id.cpRelationView;
                            SocialChatPrivacyChatCPRelationView cpRelationView = (SocialChatPrivacyChatCPRelationView) ViewBindings.findChildViewById(view, id);
                            if (cpRelationView != null) {
                                id = R.id.effectViewLiveRoomState;
                                HYEffectView effectViewLiveRoomState = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                if (effectViewLiveRoomState != null) {
                                    id = R.id.effectViewRelationshipAnim;
                                    HYEffectView effectViewRelationshipAnim = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                    if (effectViewRelationshipAnim != null) {
                                        id = R.id.flContainer;
                                        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (flContainer != null) {
                                            id = R.id.hyEffectView;
                                            HYEffectView hyEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                            if (hyEffectView != null) {
                                                id = R.id.iconLock;
                                                IconFontTextView iconLock = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                                                if (iconLock != null) {
                                                    id = R.id.ivLiveAvatar;
                                                    CircleImageView ivLiveAvatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivLiveAvatar != null) {
                                                        id = R.id.ivNewUser;
                                                        ImageView ivNewUser = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivNewUser != null) {
                                                            id = R.id.ivRelationshipSave;
                                                            ImageView ivRelationshipSave = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (ivRelationshipSave != null) {
                                                                id = R.id.layoutTitle;
                                                                ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (layoutTitle != null) {
                                                                    id = R.id.llChatRoot;
                                                                    LinearLayout llChatRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (llChatRoot != null) {
                                                                        id = R.id.llHistoryNewMsg;
                                                                        LinearLayout llHistoryNewMsg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (llHistoryNewMsg != null) {
                                                                            id = R.id.quickReplyView;
                                                                            PrivateQuickReplyView quickReplyView = (PrivateQuickReplyView) ViewBindings.findChildViewById(view, id);
                                                                            if (quickReplyView != null) {
                                                                                id = R.id.rongYunChatList;
                                                                                RongYunMessageListView rongYunChatList = (RongYunMessageListView) ViewBindings.findChildViewById(view, id);
                                                                                if (rongYunChatList != null) {
                                                                                    id = R.id.socialChatPrivacyChatBackgroundView;
                                                                                    SocialChatPrivacyChatBackgroundView socialChatPrivacyChatBackgroundView = (SocialChatPrivacyChatBackgroundView) ViewBindings.findChildViewById(view, id);
                                                                                    if (socialChatPrivacyChatBackgroundView != null) {
                                                                                        id = R.id.songMenuEntrance;
                                                                                        SocialChatPrivacyChatSongMenuEntranceView songMenuEntrance = (SocialChatPrivacyChatSongMenuEntranceView) ViewBindings.findChildViewById(view, id);
                                                                                        if (songMenuEntrance != null) {
                                                                                            // Worked case: a layout lacking both tvBack and
                                                                                            // titleUserAvatar stops here at the 22nd check with
                                                                                            // tvBack in the message, and titleUserAvatar, the
                                                                                            // 44th, is never examined.
                                                                                            id = R.id.tvBack;
                                                                                            FontTextView tvBack = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvBack != null) {
                                                                                                id = R.id.tvChatFollow;
                                                                                                RoundTextView tvChatFollow = (RoundTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvChatFollow != null) {
                                                                                                    id = R.id.tvHistoryNewMsg;
                                                                                                    TextView tvHistoryNewMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvHistoryNewMsg != null) {
                                                                                                        id = R.id.tvOnLiveRoomGoToFind;
                                                                                                        TextView tvOnLiveRoomGoToFind = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvOnLiveRoomGoToFind != null) {
                                                                                                            id = R.id.tvOnLiveRoomName;
                                                                                                            TextView tvOnLiveRoomName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvOnLiveRoomName != null) {
                                                                                                                id = R.id.tvOnLiveRoomStatusDesc;
                                                                                                                TextView tvOnLiveRoomStatusDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvOnLiveRoomStatusDesc != null) {
                                                                                                                    id = R.id.tvRelationshipCancel;
                                                                                                                    TextView tvRelationshipCancel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvRelationshipCancel != null) {
                                                                                                                        id = R.id.tvRightIcon;
                                                                                                                        FontTextView tvRightIcon = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvRightIcon != null) {
                                                                                                                            id = R.id.tvTitle;
                                                                                                                            MarqueeControlTextView tvTitle = (MarqueeControlTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                id = R.id.tvUserOnline;
                                                                                                                                TextView tvUserOnline = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvUserOnline != null) {
                                                                                                                                    id = R.id.vUserOnline;
                                                                                                                                    // No cast on this lookup or on viewBg, viewBlock and
                                                                                                                                    // cpBgView, so only the presence of the id is
                                                                                                                                    // required.
                                                                                                                                    View vUserOnline = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (vUserOnline != null) {
                                                                                                                                        id = R.id.viewBg;
                                                                                                                                        View viewBg = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (viewBg != null) {
                                                                                                                                            id = R.id.viewBlock;
                                                                                                                                            View viewBlock = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (viewBlock != null) {
                                                                                                                                                id = R.id.vsChatMsgEditor;
                                                                                                                                                // The lookup must find the stub itself. After the
                                                                                                                                                // stub has been inflated it is gone from the
                                                                                                                                                // hierarchy, so this check no longer finds it.
                                                                                                                                                ViewStub vsChatMsgEditor = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (vsChatMsgEditor != null) {
                                                                                                                                                    id = R.id.chatPrivacyImBackgroundEffect;
                                                                                                                                                    HYEffectView chatPrivacyImBackgroundEffect = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (chatPrivacyImBackgroundEffect != null) {
                                                                                                                                                        id = R.id.chatPrivacyIntimacyCpTypeCancel;
                                                                                                                                                        TextView chatPrivacyIntimacyCpTypeCancel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (chatPrivacyIntimacyCpTypeCancel != null) {
                                                                                                                                                            id = R.id.chatPrivacyIntimacyStartAnimView;
                                                                                                                                                            HYEffectView chatPrivacyIntimacyStartAnimView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (chatPrivacyIntimacyStartAnimView != null) {
                                                                                                                                                                id = R.id.cpBgView;
                                                                                                                                                                View cpBgView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (cpBgView != null) {
                                                                                                                                                                    id = R.id.intimacyEffectView;
                                                                                                                                                                    HYEffectView intimacyEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (intimacyEffectView != null) {
                                                                                                                                                                        // Distinct from iconLock, checked 11th with a
                                                                                                                                                                        // different class; a layout with only one of the two
                                                                                                                                                                        // ids fails at the other.
                                                                                                                                                                        id = R.id.ivLock;
                                                                                                                                                                        ImageView ivLock = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (ivLock != null) {
                                                                                                                                                                            id = R.id.moodEffectView;
                                                                                                                                                                            HYEffectView moodEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (moodEffectView != null) {
                                                                                                                                                                                // A second SocialChatPrivacyChatBackgroundView,
                                                                                                                                                                                // after socialChatPrivacyChatBackgroundView at the
                                                                                                                                                                                // 20th check. In the constructor call they sit at
                                                                                                                                                                                // positions 22 and 45, and a swap between them would
                                                                                                                                                                                // still compile.
                                                                                                                                                                                id = R.id.titleBackgroundImageView;
                                                                                                                                                                                SocialChatPrivacyChatBackgroundView titleBackgroundImageView = (SocialChatPrivacyChatBackgroundView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (titleBackgroundImageView != null) {
                                                                                                                                                                                    id = R.id.titleUserAvatar;
                                                                                                                                                                                    ImageView titleUserAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (titleUserAvatar != null) {
                                                                                                                                                                                        // clChatRoot is passed first, for rootLayout, and
                                                                                                                                                                                        // sixth, for clChatRoot. The other 44 arguments
                                                                                                                                                                                        // follow the lookup order exactly, with the root
                                                                                                                                                                                        // inserted at those two places.
                                                                                                                                                                                        SocialActivityPrivateChatNewBinding result = new SocialActivityPrivateChatNewBinding(clChatRoot,
                                                                                                                                                                                                chatBgImg, chatDoingsFloatView, chatSvgaComeFast, clChatOnLiveRoomState, clChatRoot,
                                                                                                                                                                                                clEffect, cpRelationView, effectViewLiveRoomState, effectViewRelationshipAnim, flContainer,
                                                                                                                                                                                                hyEffectView, iconLock, ivLiveAvatar, ivNewUser, ivRelationshipSave,
                                                                                                                                                                                                layoutTitle, llChatRoot, llHistoryNewMsg, quickReplyView,
                                                                                                                                                                                                rongYunChatList, socialChatPrivacyChatBackgroundView, songMenuEntrance, tvBack, tvChatFollow,
                                                                                                                                                                                                tvHistoryNewMsg, tvOnLiveRoomGoToFind, tvOnLiveRoomName, tvOnLiveRoomStatusDesc, tvRelationshipCancel,
                                                                                                                                                                                                tvRightIcon, tvTitle, tvUserOnline, vUserOnline, viewBg,
                                                                                                                                                                                                viewBlock, vsChatMsgEditor, chatPrivacyImBackgroundEffect, chatPrivacyIntimacyCpTypeCancel, chatPrivacyIntimacyStartAnimView, cpBgView, intimacyEffectView, ivLock, moodEffectView, titleBackgroundImageView, titleUserAvatar);
                                                                                                                                                                                        // The same number goes to MethodTracer.o here and on
                                                                                                                                                                                        // the throw below as went to MethodTracer.i at
                                                                                                                                                                                        // entry, so both ways out of bind are paired with
                                                                                                                                                                                        // the call at the top.
                                                                                                                                                                                        MethodTracer.o(23508);
                                                                                                                                                                                        return result;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. With 44 checks, only the first missing view is
        // reported, and later missing ones show up one per fix.
        String resourceName = view.getResources().getResourceName(id);
        // The message is "Missing required view with ID: " plus getResourceName's package:id/entry
        // form, e.g. ending in :id/tvBack when tvBack was the first missing view. As an unchecked
        // exception it needs no throws clause from callers.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23508);
        throw nullPointerException;
    }

    /**
     * A plain getter with no tracing; getRoot goes through it, so both return the object bind also
     * stores as clChatRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Overrides ViewBinding.getRoot, which declares View, with the narrower ConstraintLayout
     * return type, so callers of this class get the root already typed, with no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        MethodTracer.i(23509);
        ConstraintLayout result = getRootLayout();
        MethodTracer.o(23509);
        return result;
    }
}
