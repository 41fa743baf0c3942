/*
 * Holds typed references to the views of the R.layout.user_fragment_user_info_home layout, so
 * callers reach each view as a public field instead of looking it up. Creation runs in one
 * direction: both inflate overloads end in bind. bind resolves every required ID under the given
 * root and only then calls the constructor, which stores each reference in a final field, and
 * getRoot hands back the stored root. Because bind checks each lookup before moving on, a binding
 * object only comes out of bind when every listed view was found; the first absent one raises a
 * NullPointerException that names it. inflate, bind and getRoot each wrap their bodies in
 * MethodTracer.enter and exit calls that share one argument per method.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.FloatBannerView;
import com.zentezo.heiye.mine.ui.view.PPTabsUserHomeBarView;
import com.zentezo.heiye.mine.ui.view.UserCloseFriendRelationCarouselView;
import com.zentezo.heiye.mine.ui.view.UserHomeVideoButton;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.svga.SVGAEnableImageView;
import com.zentezo.hy.common.ui.widget.CommonFamilyInfoView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;
import com.zentezo.hy.common.ui.widget.convenientbanner.ConvenientBanner;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The class is final,
 * and its only state is the final view fields that the constructor sets once.
 */
public final class UserFragmentUserInfoHomeBinding implements ViewBinding {
    /**
     * Not a child lookup: bind casts the root view passed to it to ConstraintLayout instead of
     * searching for an ID. getRoot and getRootLayout both return this same reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Looked up by R.id.profile_voice_layout and cast to LinearLayout. When that ID is absent,
     * bind reports it as profileVoiceLayout, the camel-case form, not the resource spelling.
     */
    @NonNull
    public final LinearLayout profileVoiceLayout;
    /**
     * Resolved from R.id.homeVideoButton as the UserHomeVideoButton type. A view with that ID but
     * another class makes the cast in bind throw ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final UserHomeVideoButton homeVideoButton;
    /**
     * Bound to R.id.ppTabsBarView1, the second of two PPTabsUserHomeBarView fields. Because both
     * share a type, swapping them in the constructor call would still compile, so keep each paired
     * with its own ID.
     */
    @NonNull
    public final PPTabsUserHomeBarView ppTabsBarView1;
    /**
     * Comes from R.id.iconLeftBtn and is the only field typed FontTextView. The name reported for
     * a missing lookup is iconLeftBtn, which matches the ID exactly.
     */
    @NonNull
    public final FontTextView iconLeftButton;
    /**
     * From R.id.header_edit_btn, cast to IconFontTextView. A missing view yields the message name
     * headerEditBtn, so search the layout for the underscored form when that error appears.
     */
    @NonNull
    public final IconFontTextView headerEditButton;
    /**
     * Plain TextView bound from R.id.header_edit_text. It is declared separately from the
     * IconFontTextView found under header_edit_btn, and bind looks it up right after that one.
     */
    @NonNull
    public final TextView headerEditText;
    /**
     * Taken from R.id.viewCloseFriendRelationCarousel as UserCloseFriendRelationCarouselView. It
     * is among the last lookups, so its absence is reported only when everything earlier in bind
     * was found.
     */
    @NonNull
    public final UserCloseFriendRelationCarouselView closeFriendRelationCarousel;
    /**
     * Bound from R.id.tv_voicebar_edit as a TextView. The name in a missing-view message is
     * tvVoicebarEdit: only the underscores are removed and the letter after each one capitalised.
     */
    @NonNull
    public final TextView voiceBarEditText;
    /**
     * LinearLayout from R.id.llUserAgeLayout. The TextView under R.id.mUserAge is held separately
     * in userAgeText, so the two are found by different IDs.
     */
    @NonNull
    public final LinearLayout userAgeLayout;
    /**
     * TextView for R.id.tvLiveName. liveNameText1 comes from tvLiveName1, and because both are
     * TextView, the compiler will not catch them being swapped in the constructor call.
     */
    @NonNull
    public final TextView liveNameText;
    /**
     * TextView from R.id.mUserAge, reported under that same name when absent.
     */
    @NonNull
    public final TextView userAgeText;
    /**
     * Kept as a plain View because bind does not cast the result for R.id.mGuestRecordTip. Any
     * view class under that ID is accepted, and only View methods are available through this
     * field.
     */
    @NonNull
    public final View guestRecordTip;
    /**
     * IconFontTextView from R.id.header_more_btn, reported as headerMoreBtn. Several fields share
     * this type, so only its argument position in bind's constructor call ties it to this ID.
     */
    @NonNull
    public final IconFontTextView headerMoreButton;
    /**
     * CircleImageView from R.id.ivLiveUserAvatar1. It pairs with liveUserAvatar of the same type,
     * so only the order of the constructor call keeps the two apart.
     */
    @NonNull
    public final CircleImageView liveUserAvatar1;
    /**
     * Bound from R.id.clLiveState1 but cast to LinearLayout, while R.id.clLiveState is cast to
     * ConstraintLayout. The two similarly named IDs therefore cannot trade places without a
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout liveStateDetailLayout;
    /**
     * LinearLayout from R.id.liveStateLayout; the ID, field and error name are all spelled the
     * same.
     */
    @NonNull
    public final LinearLayout liveStateLayout;
    /**
     * LinearLayout from R.id.llServerOrderButton. The TextView under tvServerOrderBtn is held
     * separately in serverOrderButtonText.
     */
    @NonNull
    public final LinearLayout serverOrderButtonLayout;
    /**
     * TextView from R.id.tv_voice_time; a missing view is reported as tvVoiceTime.
     */
    @NonNull
    public final TextView voiceTimeText;
    /**
     * The one LtMultiIconLayout field, from R.id.milMedal, and reported as milMedal when absent.
     */
    @NonNull
    public final LtMultiIconLayout medalLayout;
    /**
     * TextView from R.id.mTvLiveState. It is separate from the liveStateDescText pair, which come
     * from tvLiveStateDesc and tvLiveStateDesc1.
     */
    @NonNull
    public final TextView liveStateText;
    /**
     * TextView from R.id.tvLeftBtn. The LinearLayout from llLeftButton and the FontTextView from
     * iconLeftBtn are separate fields.
     */
    @NonNull
    public final TextView leftButtonText;
    /**
     * LinearLayout from R.id.llFunButtonLayout. Its sibling ID llFunTrendButtonLayout is cast to
     * TextView instead, so the two fields do not share a type.
     */
    @NonNull
    public final LinearLayout funButtonLayout;
    /**
     * TextView from R.id.tvPlayerUserOnline. A LinearLayout comes from layoutPlayUserOnline and a
     * plain View from vPlayerUserOnline, each held in its own field.
     */
    @NonNull
    public final TextView playerUserOnlineText;
    /**
     * ImageView from R.id.ivUserPortraitTitle. It is one of five fields declared as ImageView,
     * which the compiler treats as interchangeable in the constructor call.
     */
    @NonNull
    public final ImageView userPortraitTitleImage;
    /**
     * SVGAImageView from R.id.svga_voice_play, reported as svgaVoicePlay. It shares its type with
     * svgaImageView and fvIconImage.
     */
    @NonNull
    public final SVGAImageView svgaVoicePlayView;
    /**
     * ImageView from R.id.iv_mask_bottom, reported as ivMaskBottom when absent.
     */
    @NonNull
    public final ImageView maskBottomImage;
    /**
     * TextView from R.id.tvLiveName1, looked up right after tvLiveName, so a layout lacking both
     * reports only tvLiveName.
     */
    @NonNull
    public final TextView liveNameText1;
    /**
     * ConvenientBanner from R.id.convenientBanner. The field name differs from the ID, so search
     * for convenientBanner when a missing-view error names it.
     */
    @NonNull
    public final ConvenientBanner carouselBanner;
    /**
     * IconFontTextView from R.id.ifLock1, looked up after ifLock. Both have one type, so their
     * order in the constructor call is the only link to the right ID.
     */
    @NonNull
    public final IconFontTextView lockIcon1;
    /**
     * LinearLayout from R.id.llRelationEmptry. The error string uses that same spelling, so keep
     * the ID, the lookup and the message in step if any of them is renamed.
     */
    @NonNull
    public final LinearLayout relationEmptyLayout;
    /**
     * IconFontTextView from R.id.mIconGenderIconView, reported under that exact name when absent.
     */
    @NonNull
    public final IconFontTextView genderIconView;
    /**
     * LinearLayout from R.id.mIdentityContainer, looked up right after mIconGenderIconView.
     */
    @NonNull
    public final LinearLayout identityContainer;
    /**
     * SmartRefreshLayout from R.id.refreshLayout. It is the only field of that library type, so
     * its cast fails if the layout puts another class under this ID.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * IconFontTextView from R.id.ifLock, looked up just before ifLock1, which has the same type.
     */
    @NonNull
    public final IconFontTextView lockIcon;
    /**
     * LinearLayout from R.id.layoutPlayUserOnline. The words of the field name and the ID are in a
     * different order, so search for the ID when tracing this view.
     */
    @NonNull
    public final LinearLayout playUserOnlineLayout;
    /**
     * TextView from R.id.tvLiveStateDesc, paired with liveStateDescText1 from tvLiveStateDesc1.
     */
    @NonNull
    public final TextView liveStateDescText;
    /**
     * ConstraintLayout from R.id.clLiveState, the first lookup in bind. A layout that lacks it
     * fails with clLiveState no matter what else is missing.
     */
    @NonNull
    public final ConstraintLayout liveStateContainer;
    /**
     * ViewPager from R.id.viewpager. The error name is viewpager, matching the ID's all-lowercase
     * spelling.
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * Found under R.id.llFunTrendButtonLayout and cast to TextView, not LinearLayout, so only
     * TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView funTrendButtonLayout;
    /**
     * ImageView from R.id.ivNewUser, looked up between iv_mask_bottom and ivPlace.
     */
    @NonNull
    public final ImageView newUserImage;
    /**
     * TextView from R.id.tvRightBtn. Its LinearLayout from llRightButton is held in
     * rightButtonLayout.
     */
    @NonNull
    public final TextView rightButtonText;
    /**
     * AppBarLayout from R.id.home_appbar_layout, reported as homeAppbarLayout: the letter after
     * each underscore is capitalised and the underscores dropped.
     */
    @NonNull
    public final AppBarLayout homeAppBar;
    /**
     * Bound from R.id.fvIconfont as SVGAImageView, whereas fvIconfont1 is cast to
     * SVGAEnableImageView. The two are looked up back to back but typed differently.
     */
    @NonNull
    public final SVGAImageView fvIconImage;
    /**
     * ImageView from R.id.iv_voice_play, reported as ivVoicePlay. svgaVoicePlayView comes from the
     * separate ID svga_voice_play.
     */
    @NonNull
    public final ImageView voicePlayImage;
    /**
     * Plain View from R.id.view_online, taken without a cast and reported as viewOnline.
     */
    @NonNull
    public final View onlineView;
    /**
     * CommonFamilyInfoView from R.id.viewFamilyInfo, checked right after the close-friend
     * carousel.
     */
    @NonNull
    public final CommonFamilyInfoView familyInfoView;
    /**
     * LinearLayout from R.id.llRightButton, looked up after llRelationEmptry.
     */
    @NonNull
    public final LinearLayout rightButtonLayout;
    /**
     * TextView from R.id.tvLiveStateDesc1, checked right after tvLiveStateDesc.
     */
    @NonNull
    public final TextView liveStateDescText1;
    /**
     * TextView from R.id.tvFansName, checked right after tvFans.
     */
    @NonNull
    public final TextView fansNameText;
    /**
     * Plain View from R.id.vPlayerUserOnline, taken without a cast, so any view class there
     * passes.
     */
    @NonNull
    public final View playerUserOnlineView;
    /**
     * FrameLayout from R.id.fl_header_title, reported as flHeaderTitle when absent.
     */
    @NonNull
    public final FrameLayout headerTitleLayout;
    /**
     * IconFontTextView from R.id.header_back_btn, reported as headerBackBtn. It is the first of
     * the header_ lookups in bind.
     */
    @NonNull
    public final IconFontTextView headerBackButton;
    /**
     * LinearLayout from R.id.llHeaderEdit, separate from the views found under header_edit_btn and
     * header_edit_text.
     */
    @NonNull
    public final LinearLayout headerEditLayout;
    /**
     * TextView from R.id.tvServerOrderBtn, looked up after tvRightBtn.
     */
    @NonNull
    public final TextView serverOrderButtonText;
    /**
     * LinearLayout from R.id.llLeftButton, looked up after llHeaderEdit.
     */
    @NonNull
    public final LinearLayout leftButtonLayout;
    /**
     * ImageView from R.id.ivPlace, one of the five ImageView lookups that run back to back in
     * bind.
     */
    @NonNull
    public final ImageView placeImage;
    /**
     * TextView from R.id.tvFindHimTag1, checked right after tvFindHimTag.
     */
    @NonNull
    public final TextView findHimTagText1;
    /**
     * LinearLayout from R.id.ll_user_record, reported as llUserRecord. guestRecordLayout comes
     * from the separate ID mGuestRecordLayout.
     */
    @NonNull
    public final LinearLayout userRecordLayout;
    /**
     * CircleImageView from R.id.ivLiveUserAvatar, looked up just before ivLiveUserAvatar1.
     */
    @NonNull
    public final CircleImageView liveUserAvatar;
    /**
     * TextView from R.id.tvFans, the first of the tv-prefixed TextView lookups in bind.
     */
    @NonNull
    public final TextView fansText;
    /**
     * The only SVGAEnableImageView field, from R.id.fvIconfont1. Its cast in bind throws
     * ClassCastException if that ID holds a view of another class.
     */
    @NonNull
    public final SVGAEnableImageView fvIconImage1;
    /**
     * PPTabsUserHomeBarView from R.id.ppTabsBarView, looked up just before ppTabsBarView1.
     */
    @NonNull
    public final PPTabsUserHomeBarView ppTabsBarView;
    /**
     * TextView from R.id.tvFindHimTag, looked up after tvFansName.
     */
    @NonNull
    public final TextView findHimTagText;
    /**
     * LinearLayout from R.id.mGuestRecordLayout. The view under mGuestRecordTip is held as a plain
     * View in guestRecordTip.
     */
    @NonNull
    public final LinearLayout guestRecordLayout;
    /**
     * Found under R.id.flRecordEmptyLayout and cast to CardView, so that ID must hold a CardView
     * or a subclass of it for bind to succeed.
     */
    @NonNull
    public final CardView recordEmptyCard;
    /**
     * SVGAImageView from R.id.svgaImageView, looked up just before svga_voice_play.
     */
    @NonNull
    public final SVGAImageView svgaImageView;
    /**
     * FloatBannerView from R.id.fl_banner_view, reported as flBannerView when absent.
     */
    @NonNull
    public final FloatBannerView floatBannerView;
    /**
     * TextView from R.id.tvUserNickname. userNicknameTitleText comes from tvUserNicknameTitle,
     * which is checked right after it.
     */
    @NonNull
    public final TextView userNicknameText;
    /**
     * LinearLayout from R.id.office_view, reported as officeView, a spelling that differs from
     * both the ID and the field name.
     */
    @NonNull
    public final LinearLayout officeLayout;
    /**
     * FrameLayout from R.id.voiceContainer, the last lookup in bind. Its null case is the only
     * failure handled by falling through after an if rather than by an else.
     */
    @NonNull
    public final FrameLayout voiceContainer;
    /**
     * TextView from R.id.tvUserNicknameTitle, looked up after tvUserNickname.
     */
    @NonNull
    public final TextView userNicknameTitleText;
    /**
     * Plain View from R.id.vPlayStatusView, taken without a cast.
     */
    @NonNull
    public final View playStatusView;

    public UserFragmentUserInfoHomeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout liveStateContainer, @NonNull LinearLayout liveStateDetailLayout,
            @NonNull ConvenientBanner carouselBanner, @NonNull FloatBannerView floatBannerView,
            @NonNull FrameLayout headerTitleLayout, @NonNull CardView recordEmptyCard,
            @NonNull SVGAImageView fvIconImage, @NonNull SVGAEnableImageView fvIconImage1,
            @NonNull IconFontTextView headerBackButton, @NonNull IconFontTextView headerEditButton,
            @NonNull TextView headerEditText, @NonNull IconFontTextView headerMoreButton,
            @NonNull AppBarLayout homeAppBar, @NonNull UserHomeVideoButton homeVideoButton,
            @NonNull FontTextView iconLeftButton, @NonNull IconFontTextView lockIcon,
            @NonNull IconFontTextView lockIcon1, @NonNull CircleImageView liveUserAvatar,
            @NonNull CircleImageView liveUserAvatar1, @NonNull ImageView maskBottomImage,
            @NonNull ImageView newUserImage, @NonNull ImageView placeImage,
            @NonNull ImageView userPortraitTitleImage, @NonNull ImageView voicePlayImage,
            @NonNull LinearLayout playUserOnlineLayout, @NonNull LinearLayout liveStateLayout,
            @NonNull LinearLayout funButtonLayout, @NonNull TextView funTrendButtonLayout,
            @NonNull LinearLayout headerEditLayout, @NonNull LinearLayout leftButtonLayout,
            @NonNull LinearLayout relationEmptyLayout, @NonNull LinearLayout rightButtonLayout,
            @NonNull LinearLayout serverOrderButtonLayout, @NonNull LinearLayout userAgeLayout,
            @NonNull LinearLayout userRecordLayout, @NonNull LinearLayout guestRecordLayout,
            @NonNull View guestRecordTip, @NonNull IconFontTextView genderIconView,
            @NonNull LinearLayout identityContainer, @NonNull TextView liveStateText,
            @NonNull TextView userAgeText, @NonNull LtMultiIconLayout medalLayout,
            @NonNull LinearLayout officeLayout, @NonNull PPTabsUserHomeBarView ppTabsBarView,
            @NonNull PPTabsUserHomeBarView ppTabsBarView1, @NonNull LinearLayout profileVoiceLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull SVGAImageView svgaImageView,
            @NonNull SVGAImageView svgaVoicePlayView, @NonNull TextView fansText,
            @NonNull TextView fansNameText, @NonNull TextView findHimTagText,
            @NonNull TextView findHimTagText1, @NonNull TextView leftButtonText,
            @NonNull TextView liveNameText, @NonNull TextView liveNameText1,
            @NonNull TextView liveStateDescText, @NonNull TextView liveStateDescText1,
            @NonNull TextView playerUserOnlineText, @NonNull TextView rightButtonText,
            @NonNull TextView serverOrderButtonText, @NonNull TextView userNicknameText,
            @NonNull TextView userNicknameTitleText, @NonNull TextView voiceTimeText,
            @NonNull TextView voiceBarEditText, @NonNull View playStatusView,
            @NonNull View playerUserOnlineView, @NonNull UserCloseFriendRelationCarouselView closeFriendRelationCarousel,
            @NonNull CommonFamilyInfoView familyInfoView, @NonNull View onlineView,
            @NonNull ViewPager viewPager, @NonNull FrameLayout voiceContainer) {
        // Every field is final, so Java requires each one to be assigned exactly once in this
        // constructor. Leaving an assignment out is a compile error rather than a silent null.
        this.rootLayout = rootLayout;
        this.liveStateContainer = liveStateContainer;
        this.liveStateDetailLayout = liveStateDetailLayout;
        this.carouselBanner = carouselBanner;
        this.floatBannerView = floatBannerView;
        this.headerTitleLayout = headerTitleLayout;
        this.recordEmptyCard = recordEmptyCard;
        // fvIconImage and fvIconImage1 have different types, so mixing them up fails to compile,
        // unlike the same-type pairs below.
        this.fvIconImage = fvIconImage;
        this.fvIconImage1 = fvIconImage1;
        this.headerBackButton = headerBackButton;
        this.headerEditButton = headerEditButton;
        this.headerEditText = headerEditText;
        this.headerMoreButton = headerMoreButton;
        this.homeAppBar = homeAppBar;
        this.homeVideoButton = homeVideoButton;
        this.iconLeftButton = iconLeftButton;
        // lockIcon and lockIcon1 are both IconFontTextView. A swap here or in bind's argument list
        // would compile and tie each field to the other's ID.
        this.lockIcon = lockIcon;
        this.lockIcon1 = lockIcon1;
        this.liveUserAvatar = liveUserAvatar;
        this.liveUserAvatar1 = liveUserAvatar1;
        this.maskBottomImage = maskBottomImage;
        this.newUserImage = newUserImage;
        this.placeImage = placeImage;
        this.userPortraitTitleImage = userPortraitTitleImage;
        this.voicePlayImage = voicePlayImage;
        this.playUserOnlineLayout = playUserOnlineLayout;
        this.liveStateLayout = liveStateLayout;
        this.funButtonLayout = funButtonLayout;
        this.funTrendButtonLayout = funTrendButtonLayout;
        this.headerEditLayout = headerEditLayout;
        this.leftButtonLayout = leftButtonLayout;
        this.relationEmptyLayout = relationEmptyLayout;
        this.rightButtonLayout = rightButtonLayout;
        this.serverOrderButtonLayout = serverOrderButtonLayout;
        this.userAgeLayout = userAgeLayout;
        this.userRecordLayout = userRecordLayout;
        this.guestRecordLayout = guestRecordLayout;
        this.guestRecordTip = guestRecordTip;
        this.genderIconView = genderIconView;
        this.identityContainer = identityContainer;
        this.liveStateText = liveStateText;
        this.userAgeText = userAgeText;
        this.medalLayout = medalLayout;
        this.officeLayout = officeLayout;
        // The two PPTabsUserHomeBarView fields are another same-type pair, where only the
        // parameter position tells them apart.
        this.ppTabsBarView = ppTabsBarView;
        this.ppTabsBarView1 = ppTabsBarView1;
        this.profileVoiceLayout = profileVoiceLayout;
        this.refreshLayout = refreshLayout;
        this.svgaImageView = svgaImageView;
        this.svgaVoicePlayView = svgaVoicePlayView;
        this.fansText = fansText;
        this.fansNameText = fansNameText;
        this.findHimTagText = findHimTagText;
        this.findHimTagText1 = findHimTagText1;
        this.leftButtonText = leftButtonText;
        this.liveNameText = liveNameText;
        this.liveNameText1 = liveNameText1;
        this.liveStateDescText = liveStateDescText;
        this.liveStateDescText1 = liveStateDescText1;
        this.playerUserOnlineText = playerUserOnlineText;
        this.rightButtonText = rightButtonText;
        this.serverOrderButtonText = serverOrderButtonText;
        this.userNicknameText = userNicknameText;
        this.userNicknameTitleText = userNicknameTitleText;
        this.voiceTimeText = voiceTimeText;
        this.voiceBarEditText = voiceBarEditText;
        // playStatusView, playerUserOnlineView, onlineView and guestRecordTip are typed as plain
        // View, so they accept any view class that bind found.
        this.playStatusView = playStatusView;
        this.playerUserOnlineView = playerUserOnlineView;
        this.closeFriendRelationCarousel = closeFriendRelationCarousel;
        this.familyInfoView = familyInfoView;
        this.onlineView = onlineView;
        this.viewPager = viewPager;
        this.voiceContainer = voiceContainer;
    }

    /**
     * Inflates with no parent and without attaching. The returned root is detached and, having no
     * parent to generate them from, gets no LayoutParams from its layout_* attributes; the caller
     * must add it to a container.
     */
    @NonNull
    public static UserFragmentUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The enter call and the exit call after the work use the same argument, bracketing this
        // overload.
        MethodTracer.enter(83138);
        // Passing false with a null parent keeps the three-argument overload away from
        // parent.addView, which would throw on null.
        UserFragmentUserInfoHomeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(83138);
        return inflate;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout returns; the
     * declared return type widens it to View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(83144);
        // Delegates to getRootLayout, so both accessors always return the one stored root object.
        ConstraintLayout root = getRootLayout();
        MethodTracer.exit(83144);
        return root;
    }

    /**
     * Inflates, optionally attaches, then binds. parent may be null only when attachToParent is
     * false: with null and true, parent.addView throws NullPointerException before bind runs.
     */
    @NonNull
    public static UserFragmentUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(83139);
        // attachToRoot is false here even when the caller asked to attach. A non-null parent still
        // supplies LayoutParams, and LayoutInflater returns the layout's own root, which bind
        // needs to cast to ConstraintLayout. Passing true would make inflate return the parent
        // itself.
        View root = inflater.inflate(R.layout.user_fragment_user_info_home, parent, false);
        // Attachment happens before bind, so if bind then throws for a missing view, the root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups on the freshly inflated root, and any exception it throws
        // passes straight to the caller.
        UserFragmentUserInfoHomeBinding bind = bind(root);
        MethodTracer.exit(83139);
        return bind;
    }

    /**
     * Plain accessor with no tracing, returning the same object as getRoot but typed as
     * ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Resolves every required child of rootView in one fixed order, with each step nested inside
     * the previous null check, and builds the binding only at the innermost level. The first null
     * result stops the descent: that step's else branch records its name in str, control leaves
     * all enclosing blocks, and a NullPointerException is thrown. rootView must itself be a
     * ConstraintLayout because it is cast for the root field. Nothing is inflated here, so a view
     * already inflated elsewhere can be bound directly.
     */
    @NonNull
    public static UserFragmentUserInfoHomeBinding bind(@NonNull View rootView) {
        // Holds the name reported for the first missing view. Each failure path assigns it once
        // before reaching the throw; the success path returns without using it.
        String str;
        // The matching exit is called on both the return path and the throw path further down.
        MethodTracer.enter(83140);
        // findViewById searches rootView and its descendants and returns null when nothing has
        // this ID. The cast then narrows to the expected class and throws ClassCastException on a
        // mismatch, which does not become the missing-view message. A null rootView fails here
        // with a NullPointerException before any check.
        ConstraintLayout liveStateContainer = (ConstraintLayout) rootView.findViewById(R.id.clLiveState);
        if (liveStateContainer != null) {
            // Reached only after clLiveState was found. If this returns null, control goes to the
            // else near the bottom that sets str to clLiveState1, and the message becomes "Missing
            // required view with ID: clLiveState1".
            LinearLayout liveStateDetailLayout = (LinearLayout) rootView.findViewById(R.id.clLiveState1);
            if (liveStateDetailLayout != null) {
                // Checked only once both clLiveState IDs exist, so an absent banner is reported as
                // convenientBanner only in that case.
                ConvenientBanner carouselBanner = (ConvenientBanner) rootView.findViewById(R.id.convenientBanner);
                if (carouselBanner != null) {
                    // Cast to FloatBannerView; on null the message uses flBannerView, not the
                    // underscored resource name.
                    FloatBannerView floatBannerView = (FloatBannerView) rootView.findViewById(R.id.fl_banner_view);
                    if (floatBannerView != null) {
                        // Must be a FrameLayout or subclass; when missing it is reported as
                        // flHeaderTitle.
                        FrameLayout headerTitleLayout = (FrameLayout) rootView.findViewById(R.id.fl_header_title);
                        if (headerTitleLayout != null) {
                            // The cast type comes from the field's declared type, CardView, and
                            // must match the class the layout uses for this ID.
                            CardView recordEmptyCard = (CardView) rootView.findViewById(R.id.flRecordEmptyLayout);
                            if (recordEmptyCard != null) {
                                // Cast to SVGAImageView, while fvIconfont1 on the next step is
                                // cast to SVGAEnableImageView, so each ID needs the class its own
                                // cast names.
                                SVGAImageView fvIconImage = (SVGAImageView) rootView.findViewById(R.id.fvIconfont);
                                if (fvIconImage != null) {
                                    // Lookups run strictly in sequence, so when several views are
                                    // missing only the earliest is named: with both fvIconfont1
                                    // and tvFans absent, the message names fvIconfont1.
                                    SVGAEnableImageView fvIconImage1 = (SVGAEnableImageView) rootView.findViewById(R.id.fvIconfont1);
                                    if (fvIconImage1 != null) {
                                        // The header_ lookups run back to back in the order back
                                        // button, edit button, edit text, more button. The first
                                        // one absent among them is the one reported.
                                        IconFontTextView headerBackButton = (IconFontTextView) rootView.findViewById(R.id.header_back_btn);
                                        if (headerBackButton != null) {
                                            IconFontTextView headerEditButton = (IconFontTextView) rootView.findViewById(R.id.header_edit_btn);
                                            if (headerEditButton != null) {
                                                TextView headerEditText = (TextView) rootView.findViewById(R.id.header_edit_text);
                                                if (headerEditText != null) {
                                                    IconFontTextView headerMoreButton = (IconFontTextView) rootView.findViewById(R.id.header_more_btn);
                                                    if (headerMoreButton != null) {
                                                        // Reported as homeAppbarLayout, not
                                                        // home_appbar_layout. Failure names are camel-case
                                                        // binding names, so they differ from the resource
                                                        // spelling for underscored IDs.
                                                        AppBarLayout homeAppBar = (AppBarLayout) rootView.findViewById(R.id.home_appbar_layout);
                                                        if (homeAppBar != null) {
                                                            UserHomeVideoButton homeVideoButton = (UserHomeVideoButton) rootView.findViewById(R.id.homeVideoButton);
                                                            if (homeVideoButton != null) {
                                                                // The single FontTextView lookup; ifLock and ifLock1
                                                                // follow as IconFontTextView.
                                                                FontTextView iconLeftButton = (FontTextView) rootView.findViewById(R.id.iconLeftBtn);
                                                                if (iconLeftButton != null) {
                                                                    IconFontTextView lockIcon = (IconFontTextView) rootView.findViewById(R.id.ifLock);
                                                                    if (lockIcon != null) {
                                                                        IconFontTextView lockIcon1 = (IconFontTextView) rootView.findViewById(R.id.ifLock1);
                                                                        if (lockIcon1 != null) {
                                                                            // Comes before ivLiveUserAvatar1; both are cast to
                                                                            // CircleImageView.
                                                                            CircleImageView liveUserAvatar = (CircleImageView) rootView.findViewById(R.id.ivLiveUserAvatar);
                                                                            if (liveUserAvatar != null) {
                                                                                CircleImageView liveUserAvatar1 = (CircleImageView) rootView.findViewById(R.id.ivLiveUserAvatar1);
                                                                                if (liveUserAvatar1 != null) {
                                                                                    // This lookup and the next four are all cast to
                                                                                    // ImageView: iv_mask_bottom, ivNewUser, ivPlace,
                                                                                    // ivUserPortraitTitle and iv_voice_play.
                                                                                    ImageView maskBottomImage = (ImageView) rootView.findViewById(R.id.iv_mask_bottom);
                                                                                    if (maskBottomImage != null) {
                                                                                        ImageView newUserImage = (ImageView) rootView.findViewById(R.id.ivNewUser);
                                                                                        if (newUserImage != null) {
                                                                                            ImageView placeImage = (ImageView) rootView.findViewById(R.id.ivPlace);
                                                                                            if (placeImage != null) {
                                                                                                ImageView userPortraitTitleImage = (ImageView) rootView.findViewById(R.id.ivUserPortraitTitle);
                                                                                                if (userPortraitTitleImage != null) {
                                                                                                    ImageView voicePlayImage = (ImageView) rootView.findViewById(R.id.iv_voice_play);
                                                                                                    if (voicePlayImage != null) {
                                                                                                        LinearLayout playUserOnlineLayout = (LinearLayout) rootView.findViewById(R.id.layoutPlayUserOnline);
                                                                                                        if (playUserOnlineLayout != null) {
                                                                                                            // liveStateLayout has the same spelling as ID,
                                                                                                            // local, field and message name.
                                                                                                            LinearLayout liveStateLayout = (LinearLayout) rootView.findViewById(R.id.liveStateLayout);
                                                                                                            if (liveStateLayout != null) {
                                                                                                                LinearLayout funButtonLayout = (LinearLayout) rootView.findViewById(R.id.llFunButtonLayout);
                                                                                                                if (funButtonLayout != null) {
                                                                                                                    // Cast to TextView, so the layout must place a
                                                                                                                    // TextView or subclass under llFunTrendButtonLayout.
                                                                                                                    TextView funTrendButtonLayout = (TextView) rootView.findViewById(R.id.llFunTrendButtonLayout);
                                                                                                                    if (funTrendButtonLayout != null) {
                                                                                                                        LinearLayout headerEditLayout = (LinearLayout) rootView.findViewById(R.id.llHeaderEdit);
                                                                                                                        if (headerEditLayout != null) {
                                                                                                                            LinearLayout leftButtonLayout = (LinearLayout) rootView.findViewById(R.id.llLeftButton);
                                                                                                                            if (leftButtonLayout != null) {
                                                                                                                                LinearLayout relationEmptyLayout = (LinearLayout) rootView.findViewById(R.id.llRelationEmptry);
                                                                                                                                if (relationEmptyLayout != null) {
                                                                                                                                    LinearLayout rightButtonLayout = (LinearLayout) rootView.findViewById(R.id.llRightButton);
                                                                                                                                    if (rightButtonLayout != null) {
                                                                                                                                        LinearLayout serverOrderButtonLayout = (LinearLayout) rootView.findViewById(R.id.llServerOrderButton);
                                                                                                                                        if (serverOrderButtonLayout != null) {
                                                                                                                                            // This and the next two lookups are LinearLayout
                                                                                                                                            // casts that can be told apart only by ID, since
                                                                                                                                            // they share a type.
                                                                                                                                            LinearLayout userAgeLayout = (LinearLayout) rootView.findViewById(R.id.llUserAgeLayout);
                                                                                                                                            if (userAgeLayout != null) {
                                                                                                                                                LinearLayout userRecordLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_record);
                                                                                                                                                if (userRecordLayout != null) {
                                                                                                                                                    LinearLayout guestRecordLayout = (LinearLayout) rootView.findViewById(R.id.mGuestRecordLayout);
                                                                                                                                                    if (guestRecordLayout != null) {
                                                                                                                                                        // No cast here: the local is a plain View, so any
                                                                                                                                                        // class under mGuestRecordTip passes and only the
                                                                                                                                                        // null check can fail.
                                                                                                                                                        View guestRecordTip = rootView.findViewById(R.id.mGuestRecordTip);
                                                                                                                                                        if (guestRecordTip != null) {
                                                                                                                                                            IconFontTextView genderIconView = (IconFontTextView) rootView.findViewById(R.id.mIconGenderIconView);
                                                                                                                                                            if (genderIconView != null) {
                                                                                                                                                                LinearLayout identityContainer = (LinearLayout) rootView.findViewById(R.id.mIdentityContainer);
                                                                                                                                                                if (identityContainer != null) {
                                                                                                                                                                    TextView liveStateText = (TextView) rootView.findViewById(R.id.mTvLiveState);
                                                                                                                                                                    if (liveStateText != null) {
                                                                                                                                                                        TextView userAgeText = (TextView) rootView.findViewById(R.id.mUserAge);
                                                                                                                                                                        if (userAgeText != null) {
                                                                                                                                                                            LtMultiIconLayout medalLayout = (LtMultiIconLayout) rootView.findViewById(R.id.milMedal);
                                                                                                                                                                            if (medalLayout != null) {
                                                                                                                                                                                // Binds to officeLayout and is reported as
                                                                                                                                                                                // officeView, a third spelling distinct from both
                                                                                                                                                                                // the ID and the field.
                                                                                                                                                                                LinearLayout officeLayout = (LinearLayout) rootView.findViewById(R.id.office_view);
                                                                                                                                                                                if (officeLayout != null) {
                                                                                                                                                                                    // ppTabsBarView and ppTabsBarView1 are looked up one
                                                                                                                                                                                    // after the other and share PPTabsUserHomeBarView;
                                                                                                                                                                                    // the first absent one is reported.
                                                                                                                                                                                    PPTabsUserHomeBarView ppTabsBarView = (PPTabsUserHomeBarView) rootView.findViewById(R.id.ppTabsBarView);
                                                                                                                                                                                    if (ppTabsBarView != null) {
                                                                                                                                                                                        PPTabsUserHomeBarView ppTabsBarView1 = (PPTabsUserHomeBarView) rootView.findViewById(R.id.ppTabsBarView1);
                                                                                                                                                                                        if (ppTabsBarView1 != null) {
                                                                                                                                                                                            LinearLayout profileVoiceLayout = (LinearLayout) rootView.findViewById(R.id.profile_voice_layout);
                                                                                                                                                                                            if (profileVoiceLayout != null) {
                                                                                                                                                                                                // Cast to the SmartRefreshLayout library class, so a
                                                                                                                                                                                                // different refresh container under this ID fails
                                                                                                                                                                                                // the cast.
                                                                                                                                                                                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
                                                                                                                                                                                                if (refreshLayout != null) {
                                                                                                                                                                                                    // svgaImageView and svga_voice_play both resolve to
                                                                                                                                                                                                    // SVGAImageView and are reported as svgaImageView
                                                                                                                                                                                                    // and svgaVoicePlay.
                                                                                                                                                                                                    SVGAImageView svgaImageView = (SVGAImageView) rootView.findViewById(R.id.svgaImageView);
                                                                                                                                                                                                    if (svgaImageView != null) {
                                                                                                                                                                                                        SVGAImageView svgaVoicePlayView = (SVGAImageView) rootView.findViewById(R.id.svga_voice_play);
                                                                                                                                                                                                        if (svgaVoicePlayView != null) {
                                                                                                                                                                                                            // Worked trace: if every lookup through
                                                                                                                                                                                                            // svga_voice_play succeeds and this returns null,
                                                                                                                                                                                                            // the else that assigns tvFans runs. Each enclosing
                                                                                                                                                                                                            // if then ends with no further work, and the throw
                                                                                                                                                                                                            // at the end reports "Missing required view with ID:
                                                                                                                                                                                                            // tvFans".
                                                                                                                                                                                                            TextView fansText = (TextView) rootView.findViewById(R.id.tvFans);
                                                                                                                                                                                                            if (fansText != null) {
                                                                                                                                                                                                                TextView fansNameText = (TextView) rootView.findViewById(R.id.tvFansName);
                                                                                                                                                                                                                if (fansNameText != null) {
                                                                                                                                                                                                                    TextView findHimTagText = (TextView) rootView.findViewById(R.id.tvFindHimTag);
                                                                                                                                                                                                                    if (findHimTagText != null) {
                                                                                                                                                                                                                        TextView findHimTagText1 = (TextView) rootView.findViewById(R.id.tvFindHimTag1);
                                                                                                                                                                                                                        if (findHimTagText1 != null) {
                                                                                                                                                                                                                            // tvLeftBtn, tvLiveName, tvLiveName1,
                                                                                                                                                                                                                            // tvLiveStateDesc and tvLiveStateDesc1 follow as a
                                                                                                                                                                                                                            // run of TextView casts.
                                                                                                                                                                                                                            TextView leftButtonText = (TextView) rootView.findViewById(R.id.tvLeftBtn);
                                                                                                                                                                                                                            if (leftButtonText != null) {
                                                                                                                                                                                                                                TextView liveNameText = (TextView) rootView.findViewById(R.id.tvLiveName);
                                                                                                                                                                                                                                if (liveNameText != null) {
                                                                                                                                                                                                                                    TextView liveNameText1 = (TextView) rootView.findViewById(R.id.tvLiveName1);
                                                                                                                                                                                                                                    if (liveNameText1 != null) {
                                                                                                                                                                                                                                        TextView liveStateDescText = (TextView) rootView.findViewById(R.id.tvLiveStateDesc);
                                                                                                                                                                                                                                        if (liveStateDescText != null) {
                                                                                                                                                                                                                                            TextView liveStateDescText1 = (TextView) rootView.findViewById(R.id.tvLiveStateDesc1);
                                                                                                                                                                                                                                            if (liveStateDescText1 != null) {
                                                                                                                                                                                                                                                // tvPlayerUserOnline, tvRightBtn and
                                                                                                                                                                                                                                                // tvServerOrderBtn continue the run of TextView
                                                                                                                                                                                                                                                // lookups.
                                                                                                                                                                                                                                                TextView playerUserOnlineText = (TextView) rootView.findViewById(R.id.tvPlayerUserOnline);
                                                                                                                                                                                                                                                if (playerUserOnlineText != null) {
                                                                                                                                                                                                                                                    TextView rightButtonText = (TextView) rootView.findViewById(R.id.tvRightBtn);
                                                                                                                                                                                                                                                    if (rightButtonText != null) {
                                                                                                                                                                                                                                                        TextView serverOrderButtonText = (TextView) rootView.findViewById(R.id.tvServerOrderBtn);
                                                                                                                                                                                                                                                        if (serverOrderButtonText != null) {
                                                                                                                                                                                                                                                            TextView userNicknameText = (TextView) rootView.findViewById(R.id.tvUserNickname);
                                                                                                                                                                                                                                                            if (userNicknameText != null) {
                                                                                                                                                                                                                                                                TextView userNicknameTitleText = (TextView) rootView.findViewById(R.id.tvUserNicknameTitle);
                                                                                                                                                                                                                                                                if (userNicknameTitleText != null) {
                                                                                                                                                                                                                                                                    // tv_voice_time and tv_voicebar_edit are reported as
                                                                                                                                                                                                                                                                    // tvVoiceTime and tvVoicebarEdit when missing.
                                                                                                                                                                                                                                                                    TextView voiceTimeText = (TextView) rootView.findViewById(R.id.tv_voice_time);
                                                                                                                                                                                                                                                                    if (voiceTimeText != null) {
                                                                                                                                                                                                                                                                        TextView voiceBarEditText = (TextView) rootView.findViewById(R.id.tv_voicebar_edit);
                                                                                                                                                                                                                                                                        if (voiceBarEditText != null) {
                                                                                                                                                                                                                                                                            // vPlayStatusView, vPlayerUserOnline and view_online
                                                                                                                                                                                                                                                                            // take the result as a plain View without casting.
                                                                                                                                                                                                                                                                            View playStatusView = rootView.findViewById(R.id.vPlayStatusView);
                                                                                                                                                                                                                                                                            if (playStatusView != null) {
                                                                                                                                                                                                                                                                                View playerUserOnlineView = rootView.findViewById(R.id.vPlayerUserOnline);
                                                                                                                                                                                                                                                                                if (playerUserOnlineView != null) {
                                                                                                                                                                                                                                                                                    // Looked up after all the TextView and plain View
                                                                                                                                                                                                                                                                                    // steps, so its absence is reported only when those
                                                                                                                                                                                                                                                                                    // were all present.
                                                                                                                                                                                                                                                                                    UserCloseFriendRelationCarouselView closeFriendRelationCarousel = (UserCloseFriendRelationCarouselView) rootView.findViewById(R.id.viewCloseFriendRelationCarousel);
                                                                                                                                                                                                                                                                                    if (closeFriendRelationCarousel != null) {
                                                                                                                                                                                                                                                                                        CommonFamilyInfoView familyInfoView = (CommonFamilyInfoView) rootView.findViewById(R.id.viewFamilyInfo);
                                                                                                                                                                                                                                                                                        if (familyInfoView != null) {
                                                                                                                                                                                                                                                                                            View onlineView = rootView.findViewById(R.id.view_online);
                                                                                                                                                                                                                                                                                            if (onlineView != null) {
                                                                                                                                                                                                                                                                                                // Cast to androidx.viewpager.widget.ViewPager; a
                                                                                                                                                                                                                                                                                                // view of another class under R.id.viewpager fails
                                                                                                                                                                                                                                                                                                // the cast.
                                                                                                                                                                                                                                                                                                ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
                                                                                                                                                                                                                                                                                                if (viewPager != null) {
                                                                                                                                                                                                                                                                                                    // The last lookup. Its failure is handled by falling
                                                                                                                                                                                                                                                                                                    // through after the if rather than by an else,
                                                                                                                                                                                                                                                                                                    // because the success branch returns.
                                                                                                                                                                                                                                                                                                    FrameLayout voiceContainer = (FrameLayout) rootView.findViewById(R.id.voiceContainer);
                                                                                                                                                                                                                                                                                                    if (voiceContainer != null) {
                                                                                                                                                                                                                                                                                                        // Built only when every lookup above returned
                                                                                                                                                                                                                                                                                                        // non-null, which lets the constructor skip its own
                                                                                                                                                                                                                                                                                                        // checks. rootView is cast to ConstraintLayout and
                                                                                                                                                                                                                                                                                                        // throws ClassCastException if the layout root is
                                                                                                                                                                                                                                                                                                        // another class. Arguments are positional and must
                                                                                                                                                                                                                                                                                                        // follow the constructor's parameter list exactly;
                                                                                                                                                                                                                                                                                                        // several neighbours share a type, such as lockIcon
                                                                                                                                                                                                                                                                                                        // and lockIcon1, so a misordering there compiles and
                                                                                                                                                                                                                                                                                                        // binds fields to the wrong views.
                                                                                                                                                                                                                                                                                                        UserFragmentUserInfoHomeBinding binding = new UserFragmentUserInfoHomeBinding((ConstraintLayout) rootView, liveStateContainer, liveStateDetailLayout, carouselBanner, floatBannerView, headerTitleLayout, recordEmptyCard, fvIconImage, fvIconImage1, headerBackButton, headerEditButton, headerEditText, headerMoreButton, homeAppBar, homeVideoButton, iconLeftButton, lockIcon, lockIcon1, liveUserAvatar, liveUserAvatar1, maskBottomImage, newUserImage, placeImage, userPortraitTitleImage, voicePlayImage, playUserOnlineLayout, liveStateLayout, funButtonLayout, funTrendButtonLayout, headerEditLayout, leftButtonLayout, relationEmptyLayout, rightButtonLayout, serverOrderButtonLayout, userAgeLayout, userRecordLayout, guestRecordLayout, guestRecordTip, genderIconView, identityContainer, liveStateText, userAgeText, medalLayout, officeLayout, ppTabsBarView, ppTabsBarView1, profileVoiceLayout, refreshLayout, svgaImageView, svgaVoicePlayView, fansText, fansNameText, findHimTagText, findHimTagText1, leftButtonText, liveNameText, liveNameText1, liveStateDescText, liveStateDescText1, playerUserOnlineText, rightButtonText, serverOrderButtonText, userNicknameText, userNicknameTitleText, voiceTimeText, voiceBarEditText, playStatusView, playerUserOnlineView, closeFriendRelationCarousel, familyInfoView, onlineView, viewPager, voiceContainer);
                                                                                                                                                                                                                                                                                                        // Called before returning, so the success path
                                                                                                                                                                                                                                                                                                        // closes the enter made at the start of bind.
                                                                                                                                                                                                                                                                                                        MethodTracer.exit(83140);
                                                                                                                                                                                                                                                                                                        return binding;
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                    // Reached when voiceContainer alone was missing;
                                                                                                                                                                                                                                                                                                    // every earlier view was found.
                                                                                                                                                                                                                                                                                                    str = "voiceContainer";
                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                    // Reported name matching R.id.viewpager exactly.
                                                                                                                                                                                                                                                                                                    str = "viewpager";
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                // view_online is reported as viewOnline.
                                                                                                                                                                                                                                                                                                str = "viewOnline";
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                            str = "viewFamilyInfo";
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        str = "viewCloseFriendRelationCarousel";
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    str = "vPlayerUserOnline";
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                str = "vPlayStatusView";
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            // Reported when tv_voicebar_edit is missing; the
                                                                                                                                                                                                                                                                            // name drops the underscore and capitalises the next
                                                                                                                                                                                                                                                                            // letter.
                                                                                                                                                                                                                                                                            str = "tvVoicebarEdit";
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        str = "tvVoiceTime";
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    str = "tvUserNicknameTitle";
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                str = "tvUserNickname";
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            str = "tvServerOrderBtn";
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        str = "tvRightBtn";
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    str = "tvPlayerUserOnline";
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                str = "tvLiveStateDesc1";
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            str = "tvLiveStateDesc";
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        str = "tvLiveName1";
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    str = "tvLiveName";
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                str = "tvLeftBtn";
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // Set when tvFindHimTag was present but
                                                                                                                                                                                                                            // tvFindHimTag1 was not.
                                                                                                                                                                                                                            str = "tvFindHimTag1";
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        str = "tvFindHimTag";
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    str = "tvFansName";
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                str = "tvFans";
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // svga_voice_play is reported as svgaVoicePlay.
                                                                                                                                                                                                            str = "svgaVoicePlay";
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        str = "svgaImageView";
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    str = "refreshLayout";
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                str = "profileVoiceLayout";
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            str = "ppTabsBarView1";
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        str = "ppTabsBarView";
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    str = "officeView";
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // Set when milMedal is missing; mUserAge and every
                                                                                                                                                                                // earlier ID were found.
                                                                                                                                                                                str = "milMedal";
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            str = "mUserAge";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        str = "mTvLiveState";
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    str = "mIdentityContainer";
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                str = "mIconGenderIconView";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            str = "mGuestRecordTip";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        str = "mGuestRecordLayout";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // ll_user_record is reported as llUserRecord.
                                                                                                                                                    str = "llUserRecord";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                str = "llUserAgeLayout";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            str = "llServerOrderButton";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        str = "llRightButton";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Keeps the ID's exact spelling, so renaming
                                                                                                                                    // R.id.llRelationEmptry also needs this string
                                                                                                                                    // changed to keep the message matching the layout.
                                                                                                                                    str = "llRelationEmptry";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                str = "llLeftButton";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // Reported name for R.id.llHeaderEdit, reached once
                                                                                                                            // all header_ buttons and the app bar were found.
                                                                                                                            str = "llHeaderEdit";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        str = "llFunTrendButtonLayout";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    str = "llFunButtonLayout";
                                                                                                                }
                                                                                                            } else {
                                                                                                                str = "liveStateLayout";
                                                                                                            }
                                                                                                        } else {
                                                                                                            str = "layoutPlayUserOnline";
                                                                                                        }
                                                                                                    } else {
                                                                                                        // iv_voice_play is reported as ivVoicePlay.
                                                                                                        str = "ivVoicePlay";
                                                                                                    }
                                                                                                } else {
                                                                                                    str = "ivUserPortraitTitle";
                                                                                                }
                                                                                            } else {
                                                                                                str = "ivPlace";
                                                                                            }
                                                                                        } else {
                                                                                            str = "ivNewUser";
                                                                                        }
                                                                                    } else {
                                                                                        // iv_mask_bottom is reported as ivMaskBottom.
                                                                                        str = "ivMaskBottom";
                                                                                    }
                                                                                } else {
                                                                                    str = "ivLiveUserAvatar1";
                                                                                }
                                                                            } else {
                                                                                str = "ivLiveUserAvatar";
                                                                            }
                                                                        } else {
                                                                            str = "ifLock1";
                                                                        }
                                                                    } else {
                                                                        str = "ifLock";
                                                                    }
                                                                } else {
                                                                    str = "iconLeftBtn";
                                                                }
                                                            } else {
                                                                str = "homeVideoButton";
                                                            }
                                                        } else {
                                                            // home_appbar_layout is reported as
                                                            // homeAppbarLayout.
                                                            str = "homeAppbarLayout";
                                                        }
                                                    } else {
                                                        str = "headerMoreBtn";
                                                    }
                                                } else {
                                                    str = "headerEditText";
                                                }
                                            } else {
                                                str = "headerEditBtn";
                                            }
                                        } else {
                                            // header_back_btn is reported as headerBackBtn.
                                            str = "headerBackBtn";
                                        }
                                    } else {
                                        str = "fvIconfont1";
                                    }
                                } else {
                                    str = "fvIconfont";
                                }
                            } else {
                                str = "flRecordEmptyLayout";
                            }
                        } else {
                            // fl_header_title is reported as flHeaderTitle.
                            str = "flHeaderTitle";
                        }
                    } else {
                        // fl_banner_view is reported as flBannerView.
                        str = "flBannerView";
                    }
                } else {
                    str = "convenientBanner";
                }
            } else {
                // Set when clLiveState was found but clLiveState1 was not.
                str = "clLiveState1";
            }
        } else {
            // Outermost failure: clLiveState itself was missing, so no other ID was looked up.
            str = "clLiveState";
        }
        // Every failure branch ends here with str set. concat appends the recorded name, for
        // example "Missing required view with ID: ivPlace" when ivPlace was the first absent view.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(str));
        // Pairs with the enter on the failure path too, and sits before the throw because nothing
        // after the throw runs.
        MethodTracer.exit(83140);
        // Unchecked, so neither bind nor the inflate overloads declare it, and callers that
        // inflate this layout receive it directly.
        throw exception;
    }
}
