/*
 * Holds typed references to the views of the live_view_studio_top_bar layout, so callers reach
 * them as fields instead of searching by id. Callers either use inflate, which inflates the
 * layout, optionally adds it to a parent and passes the new root to bind, or call bind directly on
 * an already inflated RelativeLayout. bind looks up 29 child views in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names its resource id. Only
 * when every lookup succeeds does it build the binding through the constructor. Every field is
 * final and set once, so the binding never searches again after construction.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRadiusCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * getRoot satisfies the ViewBinding interface, while the public final fields below give direct
 * typed access to each child view with no further lookups.
 */
public final class LiveViewStudioTopBarBinding implements ViewBinding {
    /**
     * First in bind's lookup order, so a layout lacking this view reports R.id.barrier even when
     * later views are also missing.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LiveRadiusCardView cardView;

    @NonNull
    public final ConstraintLayout clLiveRoom;

    @NonNull
    public final ConstraintLayout clLiveRoomStatus;

    @NonNull
    public final HYEffectView effectViewBackgroundFlash;

    @NonNull
    public final FrameLayout flHeadPortrait;

    @NonNull
    public final FontTextView ftClose;

    @NonNull
    public final IconFontTextView ftNotice;

    @NonNull
    public final IconFontTextView ftReport;

    @NonNull
    public final IconFontTextView ftShare;

    @NonNull
    public final IconFontTextView ifLock;

    /**
     * bind casts to RoundedImageView from the makeramen library, so the view with this id must be
     * that class or a subclass of it.
     */
    @NonNull
    public final RoundedImageView ivJockeyAvatar;

    @NonNull
    public final ImageView ivLiveRoomBgPeople;

    @NonNull
    public final AppCompatImageView ivMusicClubLevel;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LinearLayoutCompat layoutPrettyBand;

    @NonNull
    public final IconFontTextView liveStatusIcon;

    /**
     * The same object bind received, cast to RelativeLayout; unlike the other fields it is not
     * searched for, and both getRootView and getRoot return it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvBizId;

    @NonNull
    public final TextView tvJokeyFollow;

    @NonNull
    public final MarqueeControlTextView tvNickname;

    @NonNull
    public final TextView tvOnLineCount;

    @NonNull
    public final TextView tvPPCoinCount;

    @NonNull
    public final GradientTextView tvPrettyBand;

    /**
     * Declared as a plain View and not cast in bind, so a view of any class with this id passes;
     * only its presence is checked.
     */
    @NonNull
    public final View tvRoomDivider;

    @NonNull
    public final MarqueeControlTextView tvRoomLabel;

    @NonNull
    public final TextView tvRoomManagement;

    /**
     * Plain View like tvRoomDivider: no cast in bind, only presence checked.
     */
    @NonNull
    public final View viewMusicClubIcon;

    /**
     * Also a plain View, checked only for presence.
     */
    @NonNull
    public final View viewRedDot;

    public LiveViewStudioTopBarBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
            @NonNull LiveRadiusCardView cardView, @NonNull ConstraintLayout clLiveRoom,
            @NonNull ConstraintLayout clLiveRoomStatus, @NonNull HYEffectView effectViewBackgroundFlash,
            @NonNull FrameLayout flHeadPortrait, @NonNull FontTextView ftClose, @NonNull IconFontTextView ftNotice,
            @NonNull IconFontTextView ftReport, @NonNull IconFontTextView ftShare, @NonNull IconFontTextView ifLock,
            @NonNull RoundedImageView ivJockeyAvatar, @NonNull ImageView ivLiveRoomBgPeople,
            @NonNull AppCompatImageView ivMusicClubLevel, @NonNull ImageView ivRecommend, @NonNull ImageView ivTopBg,
            @NonNull LinearLayoutCompat layoutPrettyBand, @NonNull IconFontTextView liveStatusIcon,
            @NonNull TextView tvBizId, @NonNull TextView tvJokeyFollow, @NonNull MarqueeControlTextView tvNickname,
            @NonNull TextView tvOnLineCount, @NonNull TextView tvPPCoinCount, @NonNull GradientTextView tvPrettyBand,
            @NonNull View tvRoomDivider, @NonNull MarqueeControlTextView tvRoomLabel,
            @NonNull TextView tvRoomManagement, @NonNull View viewMusicClubIcon, @NonNull View viewRedDot) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cardView = cardView;
        this.clLiveRoom = clLiveRoom;
        this.clLiveRoomStatus = clLiveRoomStatus;
        this.effectViewBackgroundFlash = effectViewBackgroundFlash;
        this.flHeadPortrait = flHeadPortrait;
        this.ftClose = ftClose;
        this.ftNotice = ftNotice;
        this.ftReport = ftReport;
        this.ftShare = ftShare;
        this.ifLock = ifLock;
        this.ivJockeyAvatar = ivJockeyAvatar;
        this.ivLiveRoomBgPeople = ivLiveRoomBgPeople;
        this.ivMusicClubLevel = ivMusicClubLevel;
        this.ivRecommend = ivRecommend;
        this.ivTopBg = ivTopBg;
        this.layoutPrettyBand = layoutPrettyBand;
        this.liveStatusIcon = liveStatusIcon;
        this.tvBizId = tvBizId;
        this.tvJokeyFollow = tvJokeyFollow;
        this.tvNickname = tvNickname;
        this.tvOnLineCount = tvOnLineCount;
        this.tvPPCoinCount = tvPPCoinCount;
        this.tvPrettyBand = tvPrettyBand;
        this.tvRoomDivider = tvRoomDivider;
        this.tvRoomLabel = tvRoomLabel;
        this.tvRoomManagement = tvRoomManagement;
        this.viewMusicClubIcon = viewMusicClubIcon;
        this.viewRedDot = viewRedDot;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, so callers that need RelativeLayout
     * methods avoid a cast; getRoot delegates here.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Widens the RelativeLayout from getRootView to View, as the interface requires. The
     * MethodTracer.i and MethodTracer.o calls share one number and bracket the delegation without
     * changing the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19329);
        // Delegating instead of reading the field keeps the two accessors returning the same
        // object.
        RelativeLayout relativeLayout = getRootView();
        MethodTracer.o(19329);
        return relativeLayout;
    }

    /**
     * Example: inflate(inflater, null, false) returns a binding whose root is not attached to
     * anything, while inflate(inflater, container, true) also adds the new root as the last child
     * of container.
     */
    @NonNull
    public static LiveViewStudioTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        MethodTracer.i(19327);
        // attachToRoot is false, so the call returns the inflated root itself rather than parent;
        // parent is still passed so the inflater can build layout params from it.
        View root = inflater.inflate(R.layout.live_view_studio_top_bar, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child view is missing, bind throws here after the root may already have been added
        // to parent, and the closing MethodTracer.o of this method is not reached.
        LiveViewStudioTopBarBinding bind = bind(root);
        MethodTracer.o(19327);
        return bind;
    }

    @NonNull
    public static LiveViewStudioTopBarBinding bind(@NonNull View rootView) {
        MethodTracer.i(19328);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.barrier;
        // Each lookup runs only after the previous view was found; a null result skips every
        // remaining lookup and drops to the throw at the end, with id still holding the id that
        // failed.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            id = R.id.cardView;
            // Worked example: if barrier exists but cardView does not, id has just been set to
            // R.id.cardView, this test fails, and the exception message names cardView; views
            // after it are never searched.
            LiveRadiusCardView cardView = (LiveRadiusCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                id = R.id.clLiveRoom;
                // Each cast runs before its null check; a view with this id that is of another
                // class raises ClassCastException out of bind instead of the NullPointerException,
                // and the closing MethodTracer.o is skipped.
                ConstraintLayout clLiveRoom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clLiveRoom);
                if (clLiveRoom != null) {
                    id = R.id.clLiveRoomStatus;
                    ConstraintLayout clLiveRoomStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clLiveRoomStatus);
                    if (clLiveRoomStatus != null) {
                        id = R.id.effectViewBackgroundFlash;
                        HYEffectView effectViewBackgroundFlash = (HYEffectView) ViewBindings.findChildViewById(rootView, R.id.effectViewBackgroundFlash);
                        if (effectViewBackgroundFlash != null) {
                            id = R.id.flHeadPortrait;
                            FrameLayout flHeadPortrait = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flHeadPortrait);
                            if (flHeadPortrait != null) {
                                id = R.id.ftClose;
                                FontTextView ftClose = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.ftClose);
                                if (ftClose != null) {
                                    id = R.id.ftNotice;
                                    IconFontTextView ftNotice = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.ftNotice);
                                    if (ftNotice != null) {
                                        id = R.id.ftReport;
                                        IconFontTextView ftReport = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.ftReport);
                                        if (ftReport != null) {
                                            id = R.id.ftShare;
                                            IconFontTextView ftShare = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.ftShare);
                                            if (ftShare != null) {
                                                id = R.id.ifLock;
                                                IconFontTextView ifLock = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.ifLock);
                                                if (ifLock != null) {
                                                    id = R.id.ivJockeyAvatar;
                                                    RoundedImageView ivJockeyAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivJockeyAvatar);
                                                    if (ivJockeyAvatar != null) {
                                                        id = R.id.ivLiveRoomBgPeople;
                                                        ImageView ivLiveRoomBgPeople = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLiveRoomBgPeople);
                                                        if (ivLiveRoomBgPeople != null) {
                                                            id = R.id.ivMusicClubLevel;
                                                            AppCompatImageView ivMusicClubLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMusicClubLevel);
                                                            if (ivMusicClubLevel != null) {
                                                                id = R.id.ivRecommend;
                                                                ImageView ivRecommend = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRecommend);
                                                                if (ivRecommend != null) {
                                                                    id = R.id.ivTopBg;
                                                                    ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTopBg);
                                                                    if (ivTopBg != null) {
                                                                        id = R.id.layout_pretty_band;
                                                                        // The field is named layoutPrettyBand, but id is set
                                                                        // to R.id.layout_pretty_band, so a missing view is
                                                                        // reported under layout_pretty_band and not under
                                                                        // the field name.
                                                                        LinearLayoutCompat layoutPrettyBand = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.layout_pretty_band);
                                                                        if (layoutPrettyBand != null) {
                                                                            id = R.id.liveStatusIcon;
                                                                            IconFontTextView liveStatusIcon = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.liveStatusIcon);
                                                                            if (liveStatusIcon != null) {
                                                                                id = R.id.tvBizId;
                                                                                TextView tvBizId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBizId);
                                                                                if (tvBizId != null) {
                                                                                    id = R.id.tvJokeyFollow;
                                                                                    TextView tvJokeyFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvJokeyFollow);
                                                                                    if (tvJokeyFollow != null) {
                                                                                        id = R.id.tvNickname;
                                                                                        MarqueeControlTextView tvNickname = (MarqueeControlTextView) ViewBindings.findChildViewById(rootView, R.id.tvNickname);
                                                                                        if (tvNickname != null) {
                                                                                            id = R.id.tvOnLineCount;
                                                                                            TextView tvOnLineCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOnLineCount);
                                                                                            if (tvOnLineCount != null) {
                                                                                                id = R.id.tvPPCoinCount;
                                                                                                TextView tvPPCoinCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPPCoinCount);
                                                                                                if (tvPPCoinCount != null) {
                                                                                                    id = R.id.tvPrettyBand;
                                                                                                    GradientTextView tvPrettyBand = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tvPrettyBand);
                                                                                                    if (tvPrettyBand != null) {
                                                                                                        id = R.id.tvRoomDivider;
                                                                                                        // No cast here or for viewMusicClubIcon and
                                                                                                        // viewRedDot, so these three lookups can fail only
                                                                                                        // by returning null.
                                                                                                        View tvRoomDivider = ViewBindings.findChildViewById(rootView, R.id.tvRoomDivider);
                                                                                                        if (tvRoomDivider != null) {
                                                                                                            id = R.id.tvRoomLabel;
                                                                                                            MarqueeControlTextView tvRoomLabel = (MarqueeControlTextView) ViewBindings.findChildViewById(rootView, R.id.tvRoomLabel);
                                                                                                            if (tvRoomLabel != null) {
                                                                                                                id = R.id.tvRoomManagement;
                                                                                                                TextView tvRoomManagement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRoomManagement);
                                                                                                                if (tvRoomManagement != null) {
                                                                                                                    id = R.id.viewMusicClubIcon;
                                                                                                                    View viewMusicClubIcon = ViewBindings.findChildViewById(rootView, R.id.viewMusicClubIcon);
                                                                                                                    if (viewMusicClubIcon != null) {
                                                                                                                        id = R.id.viewRedDot;
                                                                                                                        View viewRedDot = ViewBindings.findChildViewById(rootView, R.id.viewRedDot);
                                                                                                                        if (viewRedDot != null) {
                                                                                                                            // Reached only after all 29 lookups succeed. The
                                                                                                                            // views are passed in the constructor's parameter
                                                                                                                            // order, so adding a view means adding a lookup, a
                                                                                                                            // constructor parameter and a field in matching
                                                                                                                            // positions. The cast of rootView throws
                                                                                                                            // ClassCastException if the layout root is not a
                                                                                                                            // RelativeLayout.
                                                                                                                            LiveViewStudioTopBarBinding liveViewStudioTopBarBinding = new LiveViewStudioTopBarBinding((RelativeLayout) rootView, barrier, cardView, clLiveRoom, clLiveRoomStatus, effectViewBackgroundFlash, flHeadPortrait, ftClose, ftNotice, ftReport, ftShare, ifLock, ivJockeyAvatar, ivLiveRoomBgPeople, ivMusicClubLevel, ivRecommend, ivTopBg, layoutPrettyBand, liveStatusIcon, tvBizId, tvJokeyFollow, tvNickname, tvOnLineCount, tvPPCoinCount, tvPrettyBand, tvRoomDivider, tvRoomLabel, tvRoomManagement, viewMusicClubIcon, viewRedDot);
                                                                                                                            // Closes the tracer bracket on the success path; the
                                                                                                                            // failure path has its own matching call before
                                                                                                                            // throwing.
                                                                                                                            MethodTracer.o(19328);
                                                                                                                            return liveViewStudioTopBarBinding;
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
        // Reached only when some lookup returned null. getResourceName turns id into its full
        // resource name; for example, a missing tvBizId gives a message ending in id/tvBizId.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(19328);
        // MethodTracer.o is called before the throw, so the bracket opened at entry is closed on
        // failure too.
        throw nullPointerException;
    }
}
