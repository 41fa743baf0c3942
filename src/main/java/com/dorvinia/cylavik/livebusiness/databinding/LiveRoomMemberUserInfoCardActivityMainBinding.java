/*
 * Holds typed references to the live_room_member_user_info_card_activity_main layout, so callers
 * can reach its thirty named children without repeated lookups. Both inflate overloads end in
 * bind: the one-argument form inflates with no parent, and the three-argument form inflates
 * against the parent and optionally attaches the view before binding. bind resolves each child id,
 * casts it to its declared class, and passes all of them with the root to a constructor that only
 * copies them into final fields. getRoot and getRootLayout return the root, which is the same
 * object as rootContainer.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.ui.widget.VoiceLineTagLayout;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardBottomOperationBarView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCertificationLabelView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardMoreOperationRootView;
import com.zentezo.hy.view.familyInfo.ui.widget.HYViewFamilyInfoView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomMemberUserInfoCardActivityMainBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; rootContainer holds the same object, so
     * either name reaches the root.
     */
    public final ConstraintLayout root;

    /**
     * The first child bind looks up. It is checked before the root is even cast, so a missing
     * clContent throws the NullPointerException whatever the root's class.
     */
    public final ConstraintLayout clContent;

    /**
     * Filled from the same argument as root in bind rather than from a child lookup, so no id is
     * checked for it.
     */
    public final ConstraintLayout rootContainer;

    /**
     * One of three HYEffectView fields. bind looks them up one after another, avatar frame first,
     * then band, then info frame, and stops at the first one that is absent.
     */
    public final HYEffectView effectViewAvatarFrame;

    /**
     * Has the same class as effectViewAvatarFrame and effectViewInfoFrame, so the constructor's
     * positional parameters would accept these three in any order without a compile error.
     */
    public final HYEffectView effectViewBand;

    /**
     * Last of the HYEffectView lookups; genderAndAgeLayout is searched only once this one is
     * found.
     */
    public final HYEffectView effectViewInfoFrame;

    /**
     * Cast to GenderAndAgeLayout, so the view under this id must be that class or a subclass;
     * otherwise the cast fails with ClassCastException instead of producing the missing-view
     * message.
     */
    public final GenderAndAgeLayout genderAndAgeLayout;

    /**
     * CircleImageView, as is ivCpBuddyAvatar. The constructor takes the two as separate positional
     * parameters of one type, so only their order in the call keeps them apart.
     */
    public final CircleImageView ivAvatar;

    /**
     * One of three AppCompatImageView fields, with ivNobleIcon and ivSongEntrance, which are
     * searched in the order they are declared.
     */
    public final AppCompatImageView ivBandBackground;

    /**
     * Looked up just before its background view; if this one is absent, ivCpBuddyAvatarBg is never
     * searched.
     */
    public final CircleImageView ivCpBuddyAvatar;

    /**
     * Declared as plain View, so bind skips the cast and accepts any view class under this id.
     */
    public final View ivCpBuddyAvatarBg;

    /**
     * Searched after ivCpBuddyAvatarBg and before ivSongEntrance, matching the declaration order
     * of the fields.
     */
    public final AppCompatImageView ivNobleIcon;

    /**
     * The cast requires AppCompatImageView or a subclass, so a plain ImageView under this id
     * throws ClassCastException.
     */
    public final AppCompatImageView ivSongEntrance;

    /**
     * Cast to the androidx LinearLayoutCompat, not to the android.widget.LinearLayout that the
     * next two fields use. These are different classes, so the layout must use the matching one
     * for each id.
     */
    public final LinearLayoutCompat llFamilyInfoAndCertificationLabel;

    /**
     * Shares its class with llPrettyBand; both are cast to android.widget.LinearLayout and passed
     * to the constructor one after the other.
     */
    public final LinearLayout llLabelGroup;

    /**
     * If this child is absent, i holds R.id.llPrettyBand when the exception is built, and none of
     * the sixteen lookups after it run.
     */
    public final LinearLayout llPrettyBand;

    /**
     * Has the same class as multiIconLayoutGrade, so if the layout swapped these two ids the casts
     * would still succeed and bind would not fail.
     */
    public final HYViewDeprecatedMultiIconFlowLayout milMedal;

    /**
     * Also bound by the anonymous card binding under the same id name and class, and cast the same
     * way here.
     */
    public final LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView;

    /**
     * Looked up after moreOperationRootView; because both multi-icon fields share one class, only
     * the id tells them apart.
     */
    public final HYViewDeprecatedMultiIconFlowLayout multiIconLayoutGrade;

    /**
     * Cast to AppCompatTextView, unlike tvPrettyBand and tvSignature, which only need to be
     * TextView.
     */
    public final AppCompatTextView tvCpBuddyAvatarRelationship;

    /**
     * Cast to SpiderShiningTextView, so a plain TextView under this id fails the cast.
     */
    public final SpiderShiningTextView tvNickname;

    /**
     * tvPrettyBand and tvSignature are both TextView and sit next to each other in the
     * constructor, so only argument order keeps them apart.
     */
    public final TextView tvPrettyBand;

    public final TextView tvSignature;

    /**
     * One of five fields typed as plain View, with ivCpBuddyAvatarBg, viewAvatarStroke, viewBgTop
     * and viewInfoFrameReference. bind only null-checks these, so any view class is accepted.
     */
    public final View viewAvatarReference;

    /**
     * viewAvatarReference, viewAvatarStroke and viewBgTop also appear in the anonymous card
     * binding with the same names and plain View type.
     */
    public final View viewAvatarStroke;

    /**
     * Required like the other plain-View children even though bind never casts it; a null here
     * ends the chain before viewBottomOperationBar.
     */
    public final View viewBgTop;

    /**
     * First of three consecutive lookups cast to card widget classes, each of a different class,
     * so the compiler catches a reordering of these three in the constructor call.
     */
    public final LiveRoomMemberUserInfoCardBottomOperationBarView viewBottomOperationBar;

    /**
     * Cast to LiveRoomMemberUserInfoCardCardGroupView; a view of another class under this id
     * throws ClassCastException out of bind instead of the missing-view NullPointerException.
     */
    public final LiveRoomMemberUserInfoCardCardGroupView viewCardGroup;

    public final LiveRoomMemberUserInfoCardCertificationLabelView viewCertificationLabel;

    /**
     * Cast to HYViewFamilyInfoView. It is separate from llFamilyInfoAndCertificationLabel, which
     * bind looks up as its own required child.
     */
    public final HYViewFamilyInfoView viewFamilyInfo;

    /**
     * Plain View like viewAvatarReference, and the last lookup before voiceLineTagLayout, which
     * closes the chain.
     */
    public final View viewInfoFrameReference;

    /**
     * The last id searched. When only this child is missing, i still holds R.id.voiceLineTagLayout
     * when the exception is built.
     */
    public final VoiceLineTagLayout voiceLineTagLayout;

    /**
     * Looks up thirty required children in a fixed order. None of them is optional, so the first
     * null ends the chain. Each lookup writes its id into i before searching, and the throw at the
     * end reads i. For example, if tvSignature is absent, i was last set to R.id.tvSignature, so
     * the message reads "Missing required view with ID: " followed by a name of the form
     * package:id/tvSignature. The seven lookups after it never run. A view present under the right
     * id but with a different type fails the cast with ClassCastException instead of this message.
     */
    public static LiveRoomMemberUserInfoCardActivityMainBinding bind(View view) {
        // The entry and exit trace calls carry the same number, and the exit call runs on both the
        // return path and the throw path, so each entry is matched.
        MethodTracer.i(18334);
        int i = R.id.clContent;
        ConstraintLayout clContent = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (clContent != null) {
            // The root cast sits inside the first null check, after clContent is found, so a root
            // of another class that lacks clContent gets the NullPointerException, not
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout)view;
            i = R.id.effectViewAvatarFrame;
            HYEffectView effectViewAvatarFrame = (HYEffectView)ViewBindings.findChildViewById(view, i);
            if (effectViewAvatarFrame != null) {
                i = R.id.effectViewBand;
                HYEffectView effectViewBand = (HYEffectView)ViewBindings.findChildViewById(view, i);
                if (effectViewBand != null) {
                    i = R.id.effectViewInfoFrame;
                    HYEffectView effectViewInfoFrame = (HYEffectView)ViewBindings.findChildViewById(view, i);
                    if (effectViewInfoFrame != null) {
                        i = R.id.genderAndAgeLayout;
                        GenderAndAgeLayout genderAndAgeLayout = (GenderAndAgeLayout)ViewBindings.findChildViewById(view, i);
                        if (genderAndAgeLayout != null) {
                            i = R.id.ivAvatar;
                            CircleImageView ivAvatar = (CircleImageView)ViewBindings.findChildViewById(view, i);
                            if (ivAvatar != null) {
                                i = R.id.ivBandBackground;
                                AppCompatImageView ivBandBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                if (ivBandBackground != null) {
                                    i = R.id.ivCpBuddyAvatar;
                                    CircleImageView ivCpBuddyAvatar = (CircleImageView)ViewBindings.findChildViewById(view, i);
                                    if (ivCpBuddyAvatar != null) {
                                        i = R.id.ivCpBuddyAvatarBg;
                                        // No cast here, unlike the lookups around it, because the
                                        // field is declared as View.
                                        View ivCpBuddyAvatarBg = ViewBindings.findChildViewById(view, i);
                                        if (ivCpBuddyAvatarBg != null) {
                                            i = R.id.ivNobleIcon;
                                            AppCompatImageView ivNobleIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                            if (ivNobleIcon != null) {
                                                i = R.id.ivSongEntrance;
                                                AppCompatImageView ivSongEntrance = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                                if (ivSongEntrance != null) {
                                                    i = R.id.llFamilyInfoAndCertificationLabel;
                                                    LinearLayoutCompat llFamilyInfoAndCertificationLabel = (LinearLayoutCompat)ViewBindings.findChildViewById(view, i);
                                                    if (llFamilyInfoAndCertificationLabel != null) {
                                                        i = R.id.llLabelGroup;
                                                        LinearLayout llLabelGroup = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                                        if (llLabelGroup != null) {
                                                            i = R.id.llPrettyBand;
                                                            LinearLayout llPrettyBand = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                                            if (llPrettyBand != null) {
                                                                i = R.id.milMedal;
                                                                HYViewDeprecatedMultiIconFlowLayout milMedal = (HYViewDeprecatedMultiIconFlowLayout)ViewBindings.findChildViewById(view, i);
                                                                if (milMedal != null) {
                                                                    i = R.id.moreOperationRootView;
                                                                    LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView = (LiveRoomMemberUserInfoCardMoreOperationRootView)ViewBindings.findChildViewById(view, i);
                                                                    if (moreOperationRootView != null) {
                                                                        i = R.id.multiIconLayoutGrade;
                                                                        HYViewDeprecatedMultiIconFlowLayout multiIconLayoutGrade = (HYViewDeprecatedMultiIconFlowLayout)ViewBindings.findChildViewById(view, i);
                                                                        if (multiIconLayoutGrade != null) {
                                                                            i = R.id.tvCpBuddyAvatarRelationship;
                                                                            AppCompatTextView tvCpBuddyAvatarRelationship = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                                                                            if (tvCpBuddyAvatarRelationship != null) {
                                                                                i = R.id.tvNickname;
                                                                                SpiderShiningTextView tvNickname = (SpiderShiningTextView)ViewBindings.findChildViewById(view, i);
                                                                                if (tvNickname != null) {
                                                                                    i = R.id.tvPrettyBand;
                                                                                    TextView tvPrettyBand = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                    if (tvPrettyBand != null) {
                                                                                        i = R.id.tvSignature;
                                                                                        TextView tvSignature = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                        if (tvSignature != null) {
                                                                                            i = R.id.viewAvatarReference;
                                                                                            View viewAvatarReference = ViewBindings.findChildViewById(view, i);
                                                                                            if (viewAvatarReference != null) {
                                                                                                i = R.id.viewAvatarStroke;
                                                                                                View viewAvatarStroke = ViewBindings.findChildViewById(view, i);
                                                                                                if (viewAvatarStroke != null) {
                                                                                                    i = R.id.viewBgTop;
                                                                                                    View viewBgTop = ViewBindings.findChildViewById(view, i);
                                                                                                    if (viewBgTop != null) {
                                                                                                        i = R.id.viewBottomOperationBar;
                                                                                                        LiveRoomMemberUserInfoCardBottomOperationBarView viewBottomOperationBar = (LiveRoomMemberUserInfoCardBottomOperationBarView)ViewBindings.findChildViewById(view, i);
                                                                                                        if (viewBottomOperationBar != null) {
                                                                                                            i = R.id.viewCardGroup;
                                                                                                            LiveRoomMemberUserInfoCardCardGroupView viewCardGroup = (LiveRoomMemberUserInfoCardCardGroupView)ViewBindings.findChildViewById(view, i);
                                                                                                            if (viewCardGroup != null) {
                                                                                                                i = R.id.viewCertificationLabel;
                                                                                                                LiveRoomMemberUserInfoCardCertificationLabelView viewCertificationLabel = (LiveRoomMemberUserInfoCardCertificationLabelView)ViewBindings.findChildViewById(view, i);
                                                                                                                if (viewCertificationLabel != null) {
                                                                                                                    i = R.id.viewFamilyInfo;
                                                                                                                    HYViewFamilyInfoView viewFamilyInfo = (HYViewFamilyInfoView)ViewBindings.findChildViewById(view, i);
                                                                                                                    if (viewFamilyInfo != null) {
                                                                                                                        i = R.id.viewInfoFrameReference;
                                                                                                                        View viewInfoFrameReference = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (viewInfoFrameReference != null) {
                                                                                                                            i = R.id.voiceLineTagLayout;
                                                                                                                            VoiceLineTagLayout voiceLineTagLayout = (VoiceLineTagLayout)ViewBindings.findChildViewById(view, i);
                                                                                                                            if (voiceLineTagLayout != null) {
                                                                                                                                // constraintLayout fills both the first and third
                                                                                                                                // parameters, root and rootContainer, with clContent
                                                                                                                                // as the second.
                                                                                                                                LiveRoomMemberUserInfoCardActivityMainBinding liveRoomMemberUserInfoCardActivityMainBinding =
                                                                                                                                        new LiveRoomMemberUserInfoCardActivityMainBinding(constraintLayout, clContent, constraintLayout,
                                                                                                                                            effectViewAvatarFrame, effectViewBand, effectViewInfoFrame, genderAndAgeLayout, ivAvatar, ivBandBackground, ivCpBuddyAvatar, ivCpBuddyAvatarBg, ivNobleIcon, ivSongEntrance,
                                                                                                                                            llFamilyInfoAndCertificationLabel, llLabelGroup, llPrettyBand, milMedal, moreOperationRootView, multiIconLayoutGrade, tvCpBuddyAvatarRelationship,
                                                                                                                                            tvNickname, tvPrettyBand, tvSignature, viewAvatarReference, viewAvatarStroke, viewBgTop, viewBottomOperationBar,
                                                                                                                                            viewCardGroup, viewCertificationLabel, viewFamilyInfo, viewInfoFrameReference, voiceLineTagLayout);
                                                                                                                                MethodTracer.o(18334);
                                                                                                                                return liveRoomMemberUserInfoCardActivityMainBinding;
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
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18334);
        throw nullPointerException;
    }

    public static LiveRoomMemberUserInfoCardActivityMainBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(18332);
        // A null parent with false means nothing is attached, and the root's layout params are not
        // derived from any parent.
        LiveRoomMemberUserInfoCardActivityMainBinding liveRoomMemberUserInfoCardActivityMainBinding = inflate(inflater, null, false);
        MethodTracer.o(18332);
        return liveRoomMemberUserInfoCardActivityMainBinding;
    }

    public static LiveRoomMemberUserInfoCardActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18333);
        // attachToRoot is passed as false even when attaching is requested, so the inflater still
        // uses parent for layout params while addView below does the attaching; a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching, so a layout missing a child leaves the view in the parent
        // when bind throws.
        LiveRoomMemberUserInfoCardActivityMainBinding liveRoomMemberUserInfoCardActivityMainBinding = bind(view);
        MethodTracer.o(18333);
        return liveRoomMemberUserInfoCardActivityMainBinding;
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    /**
     * Takes thirty-two positional arguments and copies each into the field of the same name
     * without checks. Several share a type, so a reordered call can compile and still store the
     * wrong views.
     */
    public LiveRoomMemberUserInfoCardActivityMainBinding(ConstraintLayout rootView, ConstraintLayout clContent, ConstraintLayout rootContainer, HYEffectView effectViewAvatarFrame, HYEffectView effectViewBand, HYEffectView effectViewInfoFrame, GenderAndAgeLayout genderAndAgeLayout, CircleImageView ivAvatar, AppCompatImageView ivBandBackground, CircleImageView ivCpBuddyAvatar, View ivCpBuddyAvatarBg, AppCompatImageView ivNobleIcon, AppCompatImageView ivSongEntrance, LinearLayoutCompat llFamilyInfoAndCertificationLabel, LinearLayout llLabelGroup, LinearLayout llPrettyBand, HYViewDeprecatedMultiIconFlowLayout milMedal, LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView, HYViewDeprecatedMultiIconFlowLayout multiIconLayoutGrade, AppCompatTextView tvCpBuddyAvatarRelationship, SpiderShiningTextView tvNickname, TextView tvPrettyBand, TextView tvSignature, View viewAvatarReference, View viewAvatarStroke, View viewBgTop, LiveRoomMemberUserInfoCardBottomOperationBarView viewBottomOperationBar, LiveRoomMemberUserInfoCardCardGroupView viewCardGroup, LiveRoomMemberUserInfoCardCertificationLabelView viewCertificationLabel, HYViewFamilyInfoView viewFamilyInfo, View viewInfoFrameReference, VoiceLineTagLayout voiceLineTagLayout) {
        this.root = rootView;
        this.clContent = clContent;
        this.rootContainer = rootContainer;
        this.effectViewAvatarFrame = effectViewAvatarFrame;
        this.effectViewBand = effectViewBand;
        this.effectViewInfoFrame = effectViewInfoFrame;
        this.genderAndAgeLayout = genderAndAgeLayout;
        this.ivAvatar = ivAvatar;
        this.ivBandBackground = ivBandBackground;
        this.ivCpBuddyAvatar = ivCpBuddyAvatar;
        this.ivCpBuddyAvatarBg = ivCpBuddyAvatarBg;
        this.ivNobleIcon = ivNobleIcon;
        this.ivSongEntrance = ivSongEntrance;
        this.llFamilyInfoAndCertificationLabel = llFamilyInfoAndCertificationLabel;
        this.llLabelGroup = llLabelGroup;
        this.llPrettyBand = llPrettyBand;
        this.milMedal = milMedal;
        this.moreOperationRootView = moreOperationRootView;
        this.multiIconLayoutGrade = multiIconLayoutGrade;
        this.tvCpBuddyAvatarRelationship = tvCpBuddyAvatarRelationship;
        this.tvNickname = tvNickname;
        this.tvPrettyBand = tvPrettyBand;
        this.tvSignature = tvSignature;
        this.viewAvatarReference = viewAvatarReference;
        this.viewAvatarStroke = viewAvatarStroke;
        this.viewBgTop = viewBgTop;
        this.viewBottomOperationBar = viewBottomOperationBar;
        this.viewCardGroup = viewCardGroup;
        this.viewCertificationLabel = viewCertificationLabel;
        this.viewFamilyInfo = viewFamilyInfo;
        this.viewInfoFrameReference = viewInfoFrameReference;
        this.voiceLineTagLayout = voiceLineTagLayout;
    }

    @Override
    public View getRoot() {
        // Returns the root through getRootLayout, so it is the object bind cast from its argument,
        // typed here as View.
        MethodTracer.i(18335);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(18335);
        return constraintLayout;
    }
}
