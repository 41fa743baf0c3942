/*
 * Binds the live_fragment_land_mine_game_start_setting layout. inflate builds the tree, and bind
 * resolves thirteen required children by id, then wraps them with the ConstraintLayout root in an
 * instance whose fields are all final. rootContainer is not looked up but taken from the root
 * itself, so an instance built by bind holds the same view in rootContainer and rootLayout. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The static methods and getRoot call MethodTracer.i and MethodTracer.o with a shared
 * number before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveMiniGameTimeSelectSliderView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentLandMineGameStartSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout giftLayout;

    /**
     * Set by bind to the root view itself rather than a looked-up child, so after bind it is the
     * same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final IconFontTextView backIcon;

    @NonNull
    public final IconFontTextView helpIcon;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView giftCover;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LiveMiniGameTimeSelectSliderView gameTimeSlider;

    @NonNull
    public final LiveMiniGameTimeSelectSliderView safeTimeSlider;

    @NonNull
    public final TextView giftDesc;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftPrice;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView startGameText;

    /**
     * Assigns the fifteen views as given, with no check. bind is what ensures each was found, and
     * it passes the root twice, as rootLayout and as rootContainer.
     */
    public LiveFragmentLandMineGameStartSettingBinding(@NonNull ConstraintLayout rootLayout,
                                                       @NonNull ConstraintLayout giftLayout,
                                                       @NonNull ConstraintLayout rootContainer,
                                                       @NonNull IconFontTextView backIcon,
                                                       @NonNull IconFontTextView helpIcon,
                                                       @NonNull ImageView coinIcon,
                                                       @NonNull ImageView giftCover,
                                                       @NonNull ConstraintLayout headerLayout,
                                                       @NonNull LiveMiniGameTimeSelectSliderView gameTimeSlider,
                                                       @NonNull LiveMiniGameTimeSelectSliderView safeTimeSlider,
                                                       @NonNull TextView giftDesc, @NonNull TextView giftName,
                                                       @NonNull TextView giftPrice, @NonNull TextView helpText,
                                                       @NonNull TextView startGameText) {
        this.rootLayout = rootLayout;
        this.giftLayout = giftLayout;
        this.rootContainer = rootContainer;
        this.backIcon = backIcon;
        this.helpIcon = helpIcon;
        this.coinIcon = coinIcon;
        this.giftCover = giftCover;
        this.headerLayout = headerLayout;
        this.gameTimeSlider = gameTimeSlider;
        this.safeTimeSlider = safeTimeSlider;
        this.giftDesc = giftDesc;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.helpText = helpText;
        this.startGameText = startGameText;
    }

    public @NonNull
    ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(17858);
        ConstraintLayout result = getRootLayout();
        MethodTracer.o(17858);
        return result;
    }

    @NonNull
    public static LiveFragmentLandMineGameStartSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.i(17855);
        // Passes a null parent with attaching off, so the result is a detached tree.
        LiveFragmentLandMineGameStartSettingBinding result = inflate(inflater, null, false);
        MethodTracer.o(17855);
        return result;
    }

    @NonNull
    public static LiveFragmentLandMineGameStartSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(17856);
        // attachToRoot stays false, so inflate returns the layout's own root. A non-null parent
        // only lends layout params here, and adding to it is left to the step below.
        View root = inflater.inflate(R.layout.live_fragment_land_mine_game_start_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveFragmentLandMineGameStartSettingBinding result = bind(root);
        MethodTracer.o(17856);
        return result;
    }

    @NonNull
    public static LiveFragmentLandMineGameStartSettingBinding bind(@NonNull View rootView) {
        MethodTracer.i(17857);
        // The id of the first missing child view is reported after the block.
        int id;
        // Every lookup stores its id first, so breaking out leaves id naming the failed lookup.
        // With several children absent, only the earliest in this order is reported, starting with
        // clGift.
        missingId:
        {
            id = R.id.clGift;
            // findChildViewById searches beneath rootView and returns null on no match. The
            // assignment casts, so a view with this id but a different type throws
            // ClassCastException instead of taking the missing-view path.
            ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftLayout == null) {
                break missingId;
            }

            // The cast runs after the clGift check and leaves id untouched. If the root is not a
            // ConstraintLayout, a missing clGift is still reported as missing, but once clGift is
            // found a ClassCastException is thrown before any later lookup.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.iconBack;
            IconFontTextView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iconFontTvHelp;
            IconFontTextView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.ivGiftCover;
            ImageView giftCover = ViewBindings.findChildViewById(rootView, id);
            if (giftCover == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tsSlideViewGameTime;
            // Both sliders share one view type and differ only by id, so nothing here tells them
            // apart beyond the id each is looked up by.
            LiveMiniGameTimeSelectSliderView gameTimeSlider = ViewBindings.findChildViewById(rootView, id);
            if (gameTimeSlider == null) {
                break missingId;
            }

            id = R.id.tsSlideViewSafeTime;
            LiveMiniGameTimeSelectSliderView safeTimeSlider = ViewBindings.findChildViewById(rootView, id);
            if (safeTimeSlider == null) {
                break missingId;
            }

            id = R.id.tvGiftDesc;
            TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
            if (giftDesc == null) {
                break missingId;
            }

            id = R.id.tvGiftName;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tvGiftPrice;
            TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftPrice == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.tvStartGame;
            TextView startGameText = ViewBindings.findChildViewById(rootView, id);
            if (startGameText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. rootView is passed as rootLayout
            // and, through the earlier cast, again as rootContainer.
            LiveFragmentLandMineGameStartSettingBinding result = new LiveFragmentLandMineGameStartSettingBinding((ConstraintLayout) rootView, giftLayout,
                rootContainer, backIcon, helpIcon, coinIcon, giftCover, headerLayout, gameTimeSlider,
                    safeTimeSlider, giftDesc, giftName, giftPrice, helpText, startGameText);
            MethodTracer.o(17857);
            return result;
        }
        // Example: with clGift through tvHelp all present but tvStartGame absent, id stays at
        // R.id.tvStartGame, which getResourceName turns into a package:id/tvStartGame style name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call comes before the throw, so it matches the entry call on this failure path
        // too.
        MethodTracer.o(17857);
        throw e;
    }
}
