/*
 * Binds the views of the home_view_live_flow_personal_card layout to typed final fields so callers
 * avoid repeated lookups. inflate creates the view tree and hands it to bind, which finds each
 * required child by ID and builds the binding through the constructor, or throws if any child is
 * absent. getRoot and getRootLayout return the same root ConstraintLayout, the first typed as View
 * for the ViewBinding interface. getRoot, inflate and bind are each bracketed by a MethodTracer
 * start and end pair sharing one ID per method.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HomeViewLiveFlowPersonalCardBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the root ConstraintLayout for both
     * arguments, so this is not a separate child layout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final HomeLiveMarkBanner liveMarkBanner;
    @NonNull
    public final RoundedImageView ivAnchorAvatar;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LtSvgaImageView svgaIvAvatarSoundWave;
    @NonNull
    public final LtSvgaImageView svgaIvCardStatus;
    @NonNull
    public final LtSvgaImageView svgaIvLiving;
    @NonNull
    public final LtSvgaImageView svgaRoomTopRightMark;
    @NonNull
    public final TextView tvAnchorName;
    @NonNull
    public final TextView tvOnlineCount;
    @NonNull
    public final TextView tvRoomLabelType;
    @NonNull
    public final TextView tvRoomName;

    public HomeViewLiveFlowPersonalCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull HomeLiveMarkBanner liveMarkBanner, @NonNull RoundedImageView ivAnchorAvatar, @NonNull RoundedImageView ivCover, @NonNull LtSvgaImageView svgaIvAvatarSoundWave, @NonNull LtSvgaImageView svgaIvCardStatus, @NonNull LtSvgaImageView svgaIvLiving, @NonNull LtSvgaImageView svgaRoomTopRightMark, @NonNull TextView tvAnchorName, @NonNull TextView tvOnlineCount, @NonNull TextView tvRoomLabelType, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.liveMarkBanner = liveMarkBanner;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.ivCover = ivCover;
        this.svgaIvAvatarSoundWave = svgaIvAvatarSoundWave;
        this.svgaIvCardStatus = svgaIvCardStatus;
        this.svgaIvLiving = svgaIvLiving;
        this.svgaRoomTopRightMark = svgaRoomTopRightMark;
        this.tvAnchorName = tvAnchorName;
        this.tvOnlineCount = tvOnlineCount;
        this.tvRoomLabelType = tvRoomLabelType;
        this.tvRoomName = tvRoomName;
    }

    /**
     * Widens the root from getRootLayout to View, closing the tracer before returning so the start
     * and end stay paired.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(120873);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120873);
        return rootView;
    }

    /**
     * Creates a new card view tree; parent may be null only when attachToParent is false, because
     * in the other case it is dereferenced to add the view.
     */
    @NonNull
    public static HomeViewLiveFlowPersonalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120871);
        // Passing false still lets parent supply layout parameters, and the inflate call then
        // returns the inflated root itself rather than parent, which is the view bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.home_view_live_flow_personal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewLiveFlowPersonalCardBinding bind = bind(root);
        MethodTracer.end(120871);
        return bind;
    }

    /**
     * Looks up eleven required children in a fixed order and stops at the first one not found; the
     * cast below requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
     * is raised before any lookup.
     */
    @NonNull
    public static HomeViewLiveFlowPersonalCardBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.start(120872);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before every lookup, so when the nesting exits it still holds the ID of
        // the first missing view; for example, if the banner and avatar are found but ivCover is
        // not, id equals R.id.ivCover on the error path.
        int id = R.id.homeLiveMarkBanner;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // the ID, which drives the nested checks.
        HomeLiveMarkBanner homeLiveMarkBanner = (HomeLiveMarkBanner) ViewBindings.findChildViewById(rootView, id);
        if (homeLiveMarkBanner != null) {
            id = R.id.ivAnchorAvatar;
            RoundedImageView ivAnchorAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorAvatar != null) {
                id = R.id.ivCover;
                RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCover != null) {
                    id = R.id.svgaIvAvatarSoundWave;
                    LtSvgaImageView svgaIvAvatarSoundWave = (LtSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                    if (svgaIvAvatarSoundWave != null) {
                        id = R.id.svgaIvCardStatus;
                        LtSvgaImageView svgaIvCardStatus = (LtSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                        if (svgaIvCardStatus != null) {
                            id = R.id.svgaIvLiving;
                            LtSvgaImageView svgaIvLiving = (LtSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                            if (svgaIvLiving != null) {
                                id = R.id.svgaRoomTopRightMark;
                                LtSvgaImageView svgaRoomTopRightMark = (LtSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                                if (svgaRoomTopRightMark != null) {
                                    id = R.id.tvAnchorName;
                                    TextView tvAnchorName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAnchorName != null) {
                                        id = R.id.tvOnlineCount;
                                        TextView tvOnlineCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvOnlineCount != null) {
                                            id = R.id.tvRoomLabelType;
                                            TextView tvRoomLabelType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvRoomLabelType != null) {
                                                id = R.id.tvRoomName;
                                                TextView tvRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvRoomName != null) {
                                                    // Every lookup succeeded; the root is passed twice,
                                                    // filling both rootView and containerLayout.
                                                    HomeViewLiveFlowPersonalCardBinding homeViewLiveFlowPersonalCardBinding = new HomeViewLiveFlowPersonalCardBinding(constraintLayout, constraintLayout, homeLiveMarkBanner, ivAnchorAvatar, ivCover, svgaIvAvatarSoundWave, svgaIvCardStatus, svgaIvLiving, svgaRoomTopRightMark, tvAnchorName, tvOnlineCount, tvRoomLabelType, tvRoomName);
                                                    MethodTracer.end(120872);
                                                    return homeViewLiveFlowPersonalCardBinding;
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its package-qualified name, so the message ends with a name such as the app package
        // followed by :id/ivCover.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer is closed before the throw so the failure path also ends the span opened at
        // the start of bind.
        MethodTracer.end(120872);
        throw nullPointerException;
    }

    /**
     * Returns the stored root without tracing; getRoot wraps this call.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
