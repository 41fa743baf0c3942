/*
 * Gives typed references to the views that the live_view_popu_gift_layout layout must contain, so
 * callers use fields instead of repeated id lookups. Both inflate overloads end in the
 * three-argument one, which inflates the layout without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind looks up each required id in a fixed order and wraps
 * four of the found views in their own child binding classes. It then either builds the instance
 * through the constructor or throws NullPointerException naming the first view it could not find.
 * Fields are final and set only in the constructor, and getRoot and getRootLayout both return the
 * ConstraintLayout root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Implements the androidx ViewBinding interface so generic code can reach the root through
 * getRoot. The public constructor checks nothing; bind is the path that confirms every required
 * view exists before calling it.
 */
public final class LiveViewPopuGiftLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind gets it by casting the view it was given, and that cast
     * runs only after every lookup has succeeded, so a root that is not a ConstraintLayout throws
     * ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * First id that bind checks; if R.id.btn_gift_choose_all is absent, the error names
     * btnGiftChooseAll and no later lookup runs. The view with that id must be a ShapeTvTextView
     * or a subclass.
     */
    @NonNull
    public final ShapeTvTextView btnGiftChooseAll;
    /**
     * The hdodenhof CircleImageView. findViewById is generic, so a view of another class under
     * R.id.fun_gift_receiver_avatar fails the implicit cast in bind with ClassCastException
     * instead of the binding's own NullPointerException.
     */
    @NonNull
    public final CircleImageView funGiftReceiverAvatar;
    @NonNull
    public final ShapeTvTextView funGiftReceiverHomePage;
    @NonNull
    public final TextView funGiftReceiverNickname;
    /**
     * Looked up on its own, not through the avatar, nickname and home-page views. Each of those is
     * found by searching the whole tree under the root, so bind does not depend on which of them
     * sit inside this layout.
     */
    @NonNull
    public final RelativeLayout funGiftReceiverUserLayout;
    @NonNull
    public final TextView funGiftTo;
    @NonNull
    public final LinearLayout giftListContainer;
    /**
     * Its resource id hyEffectViewCertificationLabel is camel case like the field, unlike the
     * snake_case ids of most neighbours; renaming the field does not rename the id.
     */
    @NonNull
    public final HyEffectView hyEffectViewCertificationLabel;
    /**
     * Found under the short id R.id.indicator. findViewById returns the first match in the tree
     * under the root, so an earlier view sharing this id would be returned instead.
     */
    @NonNull
    public final LZSpringIndicator indicator;
    @NonNull
    public final ImageView ivGiftResolveEntrance;
    @NonNull
    public final ImageView ivTip;
    /**
     * Holds a child binding, not a view: bind fetches the view with id R.id.livBoxGiftCountinfo
     * and passes it to LivePopGiftBoxCountLayoutBinding.bind. The id has a lowercase i, and that
     * spelling is the name reported when the view is missing.
     */
    @NonNull
    public final LivePopGiftBoxCountLayoutBinding livBoxGiftCountInfo;
    /**
     * Child binding built from the view under R.id.liveInteractButtonWrap. Views inside it are
     * reached through this object, since this class declares no fields for them.
     */
    @NonNull
    public final LiveInteractButtonWrapBinding liveInteractButtonWrap;
    /**
     * Child binding of type LiveParcelUseButtonWrapBinding built from
     * R.id.liveParcelUseButtonWrap. bind creates it right after the interact wrap and before the
     * plain lookups that follow.
     */
    @NonNull
    public final LiveParcelUseButtonWrapBinding liveParcelUseButtonWrap;
    @NonNull
    public final LinearLayout lizhiPageLayout;
    /**
     * IconFontTextView from the shared widget package, as is lizhiPopuCoinImg; each must be that
     * class or a subclass for its assignment in bind to succeed.
     */
    @NonNull
    public final IconFontTextView lizhiPopuArrows;
    @NonNull
    public final TextView lizhiPopuBalance;
    @NonNull
    public final IconFontTextView lizhiPopuCoinImg;
    /**
     * Loading indicator from the widget package. bind neither shows, hides nor starts it, so it
     * keeps whatever state the layout XML gives it.
     */
    @NonNull
    public final AVLoadingIndicatorView lizhiPopuLoading;
    @NonNull
    public final TextView lizhiPopuMoney;
    @NonNull
    public final TextView lizhiPopuRechargeTv;
    /**
     * A LinearLayout, not a button. bind attaches no listener to it or to any other field, so all
     * click handling is registered by the caller.
     */
    @NonNull
    public final LinearLayout lizhiPopuRefresh;
    @NonNull
    public final RelativeLayout lizhiPupoHead;
    /**
     * Child binding of type LiveMultipleGiftButtonBinding, created from the view with id
     * R.id.mutipleLayoutContainer. The field name and the id differ, and a missing view is
     * reported as mutipleLayoutContainer, not mutipleGiftButton.
     */
    @NonNull
    public final LiveMultipleGiftButtonBinding mutipleGiftButton;
    @NonNull
    public final LinearLayout packetGiftEnterance;
    @NonNull
    public final LinearLayout packetRecord;
    /**
     * parcelEmpty and parcelTips are plain TextViews. bind sets no text or visibility on them, so
     * their starting content comes from the layout.
     */
    @NonNull
    public final TextView parcelEmpty;
    @NonNull
    public final TextView parcelTips;
    /**
     * Typed as LinearLayout; the element under R.id.rl_bottom_content_root must be a LinearLayout
     * or subclass for bind to succeed.
     */
    @NonNull
    public final LinearLayout rlBottomContentRoot;
    /**
     * SVGAImageView from the svgaplayer library, as is svgaIvWelfare. bind only fetches them and
     * loads or starts no animation.
     */
    @NonNull
    public final SVGAImageView svgaFirstChargeGuide;
    @NonNull
    public final SVGAImageView svgaIvWelfare;
    /**
     * Material TabLayout. bind does not link it to viewPager or to indicator, so any coupling
     * between tabs and pages is set up by the caller.
     */
    @NonNull
    public final TabLayout tlGiftgroud;
    @NonNull
    public final TextView tvFerrisWheelEntrance;
    @NonNull
    public final TextView tvGiftReceiverVoiceline;
    @NonNull
    public final TextView tvGiftResolveEntrance;
    @NonNull
    public final RelativeLayout vAllGiftLayout;
    @NonNull
    public final TextView vGiftSendTip;
    /**
     * bind sets no adapter or LayoutManager. A RecyclerView without a LayoutManager lays out no
     * items, so the caller must supply both before the list shows anything.
     */
    @NonNull
    public final RecyclerView vGiftUserList;
    /**
     * Holds the ViewStub itself. Android's ViewStub removes itself from its parent when inflated,
     * so after inflation this field points at a detached stub, and the inflated content must be
     * taken from what inflate() returns.
     */
    @NonNull
    public final ViewStub viewStubFirstCharge;
    /**
     * Stored as an ImageView, not a ViewStub, so it is in the tree as soon as the layout is
     * inflated and needs no inflation step.
     */
    @NonNull
    public final ImageView viewStubGiftDetail;
    /**
     * Last field bound. Its id R.id.viewpager is all lowercase, and a missing view is reported as
     * viewpager, so a search for viewPager in the error text will not match.
     */
    @NonNull
    public final ViewPager viewPager;

    public LiveViewPopuGiftLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ShapeTvTextView btnGiftChooseAll, @NonNull CircleImageView funGiftReceiverAvatar,
                                          @NonNull ShapeTvTextView funGiftReceiverHomePage, @NonNull TextView funGiftReceiverNickname,
                                          @NonNull RelativeLayout funGiftReceiverUserLayout, @NonNull TextView funGiftTo,
                                          @NonNull LinearLayout giftListContainer, @NonNull HyEffectView hyEffectViewCertificationLabel,
                                          @NonNull LZSpringIndicator indicator, @NonNull ImageView ivGiftResolveEntrance,
                                          @NonNull ImageView ivTip, @NonNull LivePopGiftBoxCountLayoutBinding livBoxGiftCountInfo,
                                          @NonNull LiveInteractButtonWrapBinding liveInteractButtonWrap,
                                          @NonNull LiveParcelUseButtonWrapBinding liveParcelUseButtonWrap,
                                          @NonNull LinearLayout lizhiPageLayout, @NonNull IconFontTextView lizhiPopuArrows,
                                          @NonNull TextView lizhiPopuBalance, @NonNull IconFontTextView lizhiPopuCoinImg,
                                          @NonNull AVLoadingIndicatorView lizhiPopuLoading, @NonNull TextView lizhiPopuMoney,
                                          @NonNull TextView lizhiPopuRechargeTv, @NonNull LinearLayout lizhiPopuRefresh,
                                          @NonNull RelativeLayout lizhiPupoHead, @NonNull LiveMultipleGiftButtonBinding mutipleGiftButton,
                                          @NonNull LinearLayout packetGiftEnterance, @NonNull LinearLayout packetRecord,
                                          @NonNull TextView parcelEmpty, @NonNull TextView parcelTips,
                                          @NonNull LinearLayout rlBottomContentRoot, @NonNull SVGAImageView svgaFirstChargeGuide,
                                          @NonNull SVGAImageView svgaIvWelfare, @NonNull TabLayout tlGiftgroud,
                                          @NonNull TextView tvFerrisWheelEntrance, @NonNull TextView tvGiftReceiverVoiceline,
                                          @NonNull TextView tvGiftResolveEntrance, @NonNull RelativeLayout vAllGiftLayout,
                                          @NonNull TextView vGiftSendTip, @NonNull RecyclerView vGiftUserList,
                                          @NonNull ViewStub viewStubFirstCharge, @NonNull ImageView viewStubGiftDetail,
                                          @NonNull ViewPager viewPager) {
        // Plain assignments. Because every field is final, these are the only writes any field
        // receives, and an instance points at the same views for its whole life.
        this.rootView = rootView;
        this.btnGiftChooseAll = btnGiftChooseAll;
        this.funGiftReceiverAvatar = funGiftReceiverAvatar;
        this.funGiftReceiverHomePage = funGiftReceiverHomePage;
        this.funGiftReceiverNickname = funGiftReceiverNickname;
        this.funGiftReceiverUserLayout = funGiftReceiverUserLayout;
        this.funGiftTo = funGiftTo;
        this.giftListContainer = giftListContainer;
        this.hyEffectViewCertificationLabel = hyEffectViewCertificationLabel;
        this.indicator = indicator;
        this.ivGiftResolveEntrance = ivGiftResolveEntrance;
        this.ivTip = ivTip;
        // This and the next two, plus mutipleGiftButton below, receive binding objects that bind
        // has already created from sub-views, so they are stored as bindings rather than as raw
        // views.
        this.livBoxGiftCountInfo = livBoxGiftCountInfo;
        this.liveInteractButtonWrap = liveInteractButtonWrap;
        this.liveParcelUseButtonWrap = liveParcelUseButtonWrap;
        this.lizhiPageLayout = lizhiPageLayout;
        this.lizhiPopuArrows = lizhiPopuArrows;
        this.lizhiPopuBalance = lizhiPopuBalance;
        this.lizhiPopuCoinImg = lizhiPopuCoinImg;
        this.lizhiPopuLoading = lizhiPopuLoading;
        this.lizhiPopuMoney = lizhiPopuMoney;
        this.lizhiPopuRechargeTv = lizhiPopuRechargeTv;
        this.lizhiPopuRefresh = lizhiPopuRefresh;
        this.lizhiPupoHead = lizhiPupoHead;
        this.mutipleGiftButton = mutipleGiftButton;
        this.packetGiftEnterance = packetGiftEnterance;
        this.packetRecord = packetRecord;
        this.parcelEmpty = parcelEmpty;
        this.parcelTips = parcelTips;
        this.rlBottomContentRoot = rlBottomContentRoot;
        this.svgaFirstChargeGuide = svgaFirstChargeGuide;
        this.svgaIvWelfare = svgaIvWelfare;
        this.tlGiftgroud = tlGiftgroud;
        this.tvFerrisWheelEntrance = tvFerrisWheelEntrance;
        this.tvGiftReceiverVoiceline = tvGiftReceiverVoiceline;
        this.tvGiftResolveEntrance = tvGiftResolveEntrance;
        this.vAllGiftLayout = vAllGiftLayout;
        this.vGiftSendTip = vGiftSendTip;
        this.vGiftUserList = vGiftUserList;
        this.viewStubFirstCharge = viewStubFirstCharge;
        this.viewStubGiftDetail = viewStubGiftDetail;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootLayout. The declared type widens to View, so
     * code that needs ConstraintLayout-specific calls should use getRootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        // enter and exit take the same number, and each method in this class uses its own. exit
        // runs before the return, and getRootLayout only reads a field, so nothing between the two
        // calls can throw.
        MethodTracer.enter(31732);
        ConstraintLayout root = getRootLayout();
        MethodTracer.exit(31732);
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout and without the MethodTracer
     * calls.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
     * build the root's layout params from, so the root's layout_ attributes are dropped and
     * nothing is attached.
     */
    @NonNull
    public static LiveViewPopuGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(31729);
        LiveViewPopuGiftLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(31729);
        return inflate;
    }

    /**
     * Inflates with attachToRoot fixed to false, so the parent only supplies layout params. The
     * returned view is then the layout's own root rather than the parent, which bind needs both to
     * find its ids and to make the ConstraintLayout cast.
     */
    @NonNull
    public static LiveViewPopuGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(31730);
        View root = inflater.inflate(R.layout.live_view_popu_gift_layout, parent, false);
        // Attachment is done by hand when requested. attachToParent true needs a non-null parent,
        // because with null the addView call throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if it throws for a missing view, the inflated root has
        // already been added to the parent and stays there.
        LiveViewPopuGiftLayoutBinding bind = bind(root);
        MethodTracer.exit(31730);
        return bind;
    }

    /**
     * Searches the tree under rootView for each required id in a fixed order; the first one not
     * found stops the search and is the only one reported. For example, with both ivTip and
     * viewpager absent, lookups halt at ivTip and the exception reads Missing required view with
     * ID: ivTip. The absence of viewpager only shows once ivTip is restored.
     */
    @NonNull
    public static LiveViewPopuGiftLayoutBinding bind(@NonNull View rootView) {
        // exit is called with this same number on both the success return and the missing-view
        // throw, so those two ways out stay paired with this enter.
        MethodTracer.enter(31731);
        // Declared without a value. Each branch that does not return assigns it before falling
        // through to the throw at the end, which satisfies Java's definite-assignment rule.
        String missingId;
        // findViewById is generic, so each result is cast to the declared local type at the
        // assignment. A view of another class under the id throws ClassCastException there, not
        // the NullPointerException at the end.
        int id = R.id.btn_gift_choose_all;
        ShapeTvTextView btnGiftChooseAll = rootView.findViewById(id);
        // Each null check has an else that holds every later lookup. The nesting therefore deepens
        // one level per required view, and only a chain with no nulls reaches the constructor
        // call.
        if (btnGiftChooseAll == null) {
            missingId = "btnGiftChooseAll";
        } else {
            id = R.id.fun_gift_receiver_avatar;
            CircleImageView funGiftReceiverAvatar = rootView.findViewById(id);
            if (funGiftReceiverAvatar == null) {
                missingId = "funGiftReceiverAvatar";
            } else {
                id = R.id.fun_gift_receiver_home_page;
                ShapeTvTextView funGiftReceiverHomePage = rootView.findViewById(id);
                if (funGiftReceiverHomePage == null) {
                    missingId = "funGiftReceiverHomePage";
                } else {
                    // Names in error messages are mostly the camelCase field names, not the ids,
                    // so a missing R.id.fun_gift_receiver_nickname is reported as
                    // funGiftReceiverNickname.
                    id = R.id.fun_gift_receiver_nickname;
                    TextView funGiftReceiverNickname = rootView.findViewById(id);
                    if (funGiftReceiverNickname == null) {
                        missingId = "funGiftReceiverNickname";
                    } else {
                        id = R.id.fun_gift_receiver_user_layout;
                        RelativeLayout funGiftReceiverUserLayout = rootView.findViewById(id);
                        if (funGiftReceiverUserLayout == null) {
                            missingId = "funGiftReceiverUserLayout";
                        } else {
                            id = R.id.fun_gift_to;
                            TextView funGiftTo = rootView.findViewById(id);
                            if (funGiftTo == null) {
                                missingId = "funGiftTo";
                            } else {
                                // This id is camel case and equals the field name, unlike the
                                // snake_case ids looked up before it.
                                id = R.id.giftListContainer;
                                LinearLayout giftListContainer = rootView.findViewById(id);
                                if (giftListContainer == null) {
                                    missingId = "giftListContainer";
                                } else {
                                    id = R.id.hyEffectViewCertificationLabel;
                                    HyEffectView hyEffectViewCertificationLabel = rootView.findViewById(id);
                                    if (hyEffectViewCertificationLabel == null) {
                                        missingId = "hyEffectViewCertificationLabel";
                                    } else {
                                        id = R.id.indicator;
                                        LZSpringIndicator indicator = rootView.findViewById(id);
                                        if (indicator == null) {
                                            missingId = "indicator";
                                        } else {
                                            id = R.id.iv_gift_resolve_entrance;
                                            ImageView ivGiftResolveEntrance = rootView.findViewById(id);
                                            if (ivGiftResolveEntrance == null) {
                                                missingId = "ivGiftResolveEntrance";
                                            } else {
                                                id = R.id.iv_tip;
                                                ImageView ivTip = rootView.findViewById(id);
                                                if (ivTip == null) {
                                                    missingId = "ivTip";
                                                } else {
                                                    // Fetched as a plain View because only the child
                                                    // binding built from it is kept. That bind call runs
                                                    // at once, before the lookups that follow.
                                                    id = R.id.livBoxGiftCountinfo;
                                                    View livBoxGiftCountinfo = rootView.findViewById(id);
                                                    if (livBoxGiftCountinfo == null) {
                                                        // Reported with the id's spelling
                                                        // livBoxGiftCountinfo, not the field name
                                                        // livBoxGiftCountInfo.
                                                        missingId = "livBoxGiftCountinfo";
                                                    } else {
                                                        LivePopGiftBoxCountLayoutBinding livBoxGiftCountInfo = LivePopGiftBoxCountLayoutBinding.bind(livBoxGiftCountinfo);
                                                        id = R.id.liveInteractButtonWrap;
                                                        View liveInteractButtonWrap = rootView.findViewById(id);
                                                        if (liveInteractButtonWrap == null) {
                                                            missingId = "liveInteractButtonWrap";
                                                        } else {
                                                            // Suffixed with 1 because the plain name is taken by
                                                            // the View local above. This binding, not the View,
                                                            // is what reaches the constructor.
                                                            LiveInteractButtonWrapBinding liveInteractButtonWrap1 = LiveInteractButtonWrapBinding.bind(liveInteractButtonWrap);
                                                            id = R.id.liveParcelUseButtonWrap;
                                                            View liveParcelUseButtonWrap = rootView.findViewById(id);
                                                            if (liveParcelUseButtonWrap == null) {
                                                                missingId = "liveParcelUseButtonWrap";
                                                            } else {
                                                                // Same pattern as the interact wrap: the found View
                                                                // is wrapped, and the wrapped
                                                                // LiveParcelUseButtonWrapBinding is what reaches the
                                                                // constructor.
                                                                LiveParcelUseButtonWrapBinding liveParcelUseButtonWrap1 = LiveParcelUseButtonWrapBinding.bind(liveParcelUseButtonWrap);
                                                                id = R.id.lizhi_page_layout;
                                                                LinearLayout lizhiPageLayout = rootView.findViewById(id);
                                                                if (lizhiPageLayout == null) {
                                                                    missingId = "lizhiPageLayout";
                                                                } else {
                                                                    id = R.id.lizhi_popu_arrows;
                                                                    IconFontTextView lizhiPopuArrows = rootView.findViewById(id);
                                                                    if (lizhiPopuArrows == null) {
                                                                        missingId = "lizhiPopuArrows";
                                                                    } else {
                                                                        id = R.id.lizhi_popu_balance;
                                                                        TextView lizhiPopuBalance = rootView.findViewById(id);
                                                                        if (lizhiPopuBalance == null) {
                                                                            missingId = "lizhiPopuBalance";
                                                                        } else {
                                                                            id = R.id.lizhi_popu_coin_img;
                                                                            IconFontTextView lizhiPopuCoinImg = rootView.findViewById(id);
                                                                            if (lizhiPopuCoinImg == null) {
                                                                                missingId = "lizhiPopuCoinImg";
                                                                            } else {
                                                                                id = R.id.lizhi_popu_loading;
                                                                                AVLoadingIndicatorView lizhiPopuLoading = rootView.findViewById(id);
                                                                                if (lizhiPopuLoading == null) {
                                                                                    missingId = "lizhiPopuLoading";
                                                                                } else {
                                                                                    id = R.id.lizhi_popu_money;
                                                                                    TextView lizhiPopuMoney = rootView.findViewById(id);
                                                                                    if (lizhiPopuMoney == null) {
                                                                                        missingId = "lizhiPopuMoney";
                                                                                    } else {
                                                                                        id = R.id.lizhi_popu_recharge_tv;
                                                                                        TextView lizhiPopuRechargeTv = rootView.findViewById(id);
                                                                                        if (lizhiPopuRechargeTv == null) {
                                                                                            missingId = "lizhiPopuRechargeTv";
                                                                                        } else {
                                                                                            id = R.id.lizhi_popu_refresh;
                                                                                            LinearLayout lizhiPopuRefresh = rootView.findViewById(id);
                                                                                            if (lizhiPopuRefresh == null) {
                                                                                                missingId = "lizhiPopuRefresh";
                                                                                            } else {
                                                                                                id = R.id.lizhi_pupo_head;
                                                                                                RelativeLayout lizhiPupoHead = rootView.findViewById(id);
                                                                                                if (lizhiPupoHead == null) {
                                                                                                    missingId = "lizhiPupoHead";
                                                                                                } else {
                                                                                                    // The view under R.id.mutipleLayoutContainer is
                                                                                                    // wrapped in LiveMultipleGiftButtonBinding. The
                                                                                                    // local named mutipleLayoutContainer is later passed
                                                                                                    // in the constructor's mutipleGiftButton slot.
                                                                                                    id = R.id.mutipleLayoutContainer;
                                                                                                    View mutipleLayoutContainerView = rootView.findViewById(id);
                                                                                                    if (mutipleLayoutContainerView == null) {
                                                                                                        // Reported under the id name, so the message says
                                                                                                        // mutipleLayoutContainer although the field is
                                                                                                        // mutipleGiftButton.
                                                                                                        missingId = "mutipleLayoutContainer";
                                                                                                    } else {
                                                                                                        LiveMultipleGiftButtonBinding mutipleLayoutContainer = LiveMultipleGiftButtonBinding.bind(mutipleLayoutContainerView);
                                                                                                        id = R.id.packet_gift_enterance;
                                                                                                        LinearLayout packetGiftEnterance = rootView.findViewById(id);
                                                                                                        if (packetGiftEnterance == null) {
                                                                                                            missingId = "packetGiftEnterance";
                                                                                                        } else {
                                                                                                            id = R.id.packet_record;
                                                                                                            LinearLayout packetRecord = rootView.findViewById(id);
                                                                                                            if (packetRecord == null) {
                                                                                                                missingId = "packetRecord";
                                                                                                            } else {
                                                                                                                id = R.id.parcel_empty;
                                                                                                                TextView parcelEmpty = rootView.findViewById(id);
                                                                                                                if (parcelEmpty == null) {
                                                                                                                    missingId = "parcelEmpty";
                                                                                                                } else {
                                                                                                                    id = R.id.parcel_tips;
                                                                                                                    TextView parcelTips = rootView.findViewById(id);
                                                                                                                    if (parcelTips == null) {
                                                                                                                        missingId = "parcelTips";
                                                                                                                    } else {
                                                                                                                        id = R.id.rl_bottom_content_root;
                                                                                                                        LinearLayout rlBottomContentRoot = rootView.findViewById(id);
                                                                                                                        if (rlBottomContentRoot == null) {
                                                                                                                            missingId = "rlBottomContentRoot";
                                                                                                                        } else {
                                                                                                                            // The two SVGA views are fetched in order,
                                                                                                                            // svgaFirstChargeGuide first, so if both are absent
                                                                                                                            // only svgaFirstChargeGuide is named.
                                                                                                                            id = R.id.svgaFirstChargeGuide;
                                                                                                                            SVGAImageView svgaFirstChargeGuide = rootView.findViewById(id);
                                                                                                                            if (svgaFirstChargeGuide == null) {
                                                                                                                                missingId = "svgaFirstChargeGuide";
                                                                                                                            } else {
                                                                                                                                id = R.id.svgaIvWelfare;
                                                                                                                                SVGAImageView svgaIvWelfare = rootView.findViewById(id);
                                                                                                                                if (svgaIvWelfare == null) {
                                                                                                                                    missingId = "svgaIvWelfare";
                                                                                                                                } else {
                                                                                                                                    id = R.id.tl_giftgroud;
                                                                                                                                    TabLayout tlGiftgroud = rootView.findViewById(id);
                                                                                                                                    if (tlGiftgroud == null) {
                                                                                                                                        missingId = "tlGiftgroud";
                                                                                                                                    } else {
                                                                                                                                        id = R.id.tv_ferris_wheel_entrance;
                                                                                                                                        TextView tvFerrisWheelEntrance = rootView.findViewById(id);
                                                                                                                                        if (tvFerrisWheelEntrance == null) {
                                                                                                                                            missingId = "tvFerrisWheelEntrance";
                                                                                                                                        } else {
                                                                                                                                            id = R.id.tv_gift_receiver_voiceline;
                                                                                                                                            TextView tvGiftReceiverVoiceline = rootView.findViewById(id);
                                                                                                                                            if (tvGiftReceiverVoiceline == null) {
                                                                                                                                                missingId = "tvGiftReceiverVoiceline";
                                                                                                                                            } else {
                                                                                                                                                id = R.id.tv_gift_resolve_entrance;
                                                                                                                                                TextView tvGiftResolveEntrance = rootView.findViewById(id);
                                                                                                                                                if (tvGiftResolveEntrance == null) {
                                                                                                                                                    missingId = "tvGiftResolveEntrance";
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.v_all_gift_layout;
                                                                                                                                                    RelativeLayout vAllGiftLayout = rootView.findViewById(id);
                                                                                                                                                    if (vAllGiftLayout == null) {
                                                                                                                                                        missingId = "vAllGiftLayout";
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.v_gift_send_tip;
                                                                                                                                                        TextView vGiftSendTip = rootView.findViewById(id);
                                                                                                                                                        if (vGiftSendTip == null) {
                                                                                                                                                            missingId = "vGiftSendTip";
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.v_gift_user_list;
                                                                                                                                                            RecyclerView vGiftUserList = rootView.findViewById(id);
                                                                                                                                                            if (vGiftUserList == null) {
                                                                                                                                                                missingId = "vGiftUserList";
                                                                                                                                                            } else {
                                                                                                                                                                // Found as a ViewStub only while the stub is still
                                                                                                                                                                // in the tree. Android's ViewStub removes itself
                                                                                                                                                                // when inflated, so binding the same root again
                                                                                                                                                                // after that inflation will not find it here as a
                                                                                                                                                                // ViewStub.
                                                                                                                                                                id = R.id.view_stub_first_charge;
                                                                                                                                                                ViewStub viewStubFirstCharge = rootView.findViewById(id);
                                                                                                                                                                if (viewStubFirstCharge == null) {
                                                                                                                                                                    missingId = "viewStubFirstCharge";
                                                                                                                                                                } else {
                                                                                                                                                                    // Typed as ImageView, so a real ViewStub under this
                                                                                                                                                                    // id would fail the cast instead of being reported
                                                                                                                                                                    // missing.
                                                                                                                                                                    id = R.id.view_stub_gift_detail;
                                                                                                                                                                    ImageView viewStubGiftDetail = rootView.findViewById(id);
                                                                                                                                                                    if (viewStubGiftDetail == null) {
                                                                                                                                                                        missingId = "viewStubGiftDetail";
                                                                                                                                                                    } else {
                                                                                                                                                                        // Final lookup. On success, every local above is
                                                                                                                                                                        // non-null and of its declared type.
                                                                                                                                                                        id = R.id.viewpager;
                                                                                                                                                                        ViewPager viewPager = rootView.findViewById(id);
                                                                                                                                                                        if (viewPager == null) {
                                                                                                                                                                            missingId = "viewpager";
                                                                                                                                                                        } else {
                                                                                                                                                                            // rootView is cast to ConstraintLayout only here,
                                                                                                                                                                            // after all lookups pass, so a root of another class
                                                                                                                                                                            // throws ClassCastException instead of a
                                                                                                                                                                            // missing-view message. The arguments follow the
                                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                                            LiveViewPopuGiftLayoutBinding liveViewPopuGiftLayoutBinding = new LiveViewPopuGiftLayoutBinding((ConstraintLayout) rootView,
                                                                                                                                                                                    btnGiftChooseAll, funGiftReceiverAvatar,
                                                                                                                                                                                    funGiftReceiverHomePage, funGiftReceiverNickname,
                                                                                                                                                                                    funGiftReceiverUserLayout, funGiftTo,
                                                                                                                                                                                    giftListContainer, hyEffectViewCertificationLabel,
                                                                                                                                                                                    indicator, ivGiftResolveEntrance, ivTip,
                                                                                                                                                                                    livBoxGiftCountInfo, liveInteractButtonWrap1,
                                                                                                                                                                                    liveParcelUseButtonWrap1, lizhiPageLayout,
                                                                                                                                                                                    lizhiPopuArrows, lizhiPopuBalance, lizhiPopuCoinImg,
                                                                                                                                                                                    lizhiPopuLoading, lizhiPopuMoney, lizhiPopuRechargeTv,
                                                                                                                                                                                    lizhiPopuRefresh, lizhiPupoHead, mutipleLayoutContainer,
                                                                                                                                                                                    packetGiftEnterance, packetRecord, parcelEmpty, parcelTips,
                                                                                                                                                                                    rlBottomContentRoot, svgaFirstChargeGuide, svgaIvWelfare,
                                                                                                                                                                                    tlGiftgroud, tvFerrisWheelEntrance, tvGiftReceiverVoiceline,
                                                                                                                                                                                    tvGiftResolveEntrance, vAllGiftLayout, vGiftSendTip,
                                                                                                                                                                                    vGiftUserList, viewStubFirstCharge, viewStubGiftDetail,
                                                                                                                                                                                    viewPager);
                                                                                                                                                                            // Success path: exit is paired with the enter at the
                                                                                                                                                                            // top before the instance is returned.
                                                                                                                                                                            MethodTracer.exit(31731);
                                                                                                                                                                            return liveViewPopuGiftLayoutBinding;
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
        // Reached only when a branch above has set missingId. concat joins it to the fixed prefix,
        // so a missing btn_gift_choose_all yields Missing required view with ID: btnGiftChooseAll.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Called before the throw because nothing after the throw statement in this method would
        // run.
        MethodTracer.exit(31731);
        throw nullPointerException;
    }

}
