/*
 * Binds the views of one market store list item: a voice widget, a confirm button, avatar, logo,
 * background images and the shop text fields. inflate creates the item layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds all fifteen required children by id and
 * throws a NullPointerException naming the first one missing. The resulting binding exposes each
 * view as a final field. getRoot, inflate and bind each wrap their work in MethodTracer.i and
 * MethodTracer.o calls sharing one id per method.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.main.ui.widget.AccompanyMarketMainVoiceView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and assigned only in the constructor, so a binding always points at the views
 * it was created with. Rebinding a recycled item view means calling bind again.
 */
public final class AccompanyMarketMainItemMarketStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A project widget, AccompanyMarketMainVoiceView, looked up like any other child. bind accepts
     * it only if the view found under that id is of that class.
     */
    @NonNull
    public final AccompanyMarketMainVoiceView avVoice;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final IconFontTextView iftvGender;

    /**
     * Uses CircleImageView from the de.hdodenhof library, so the avatar view in the layout must be
     * that type for the assignment in bind to succeed.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivBgView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llUserAgeLayout;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvFirstSkill;

    @NonNull
    public final TextView tvSecondSkill;

    @NonNull
    public final TextView tvShopDes;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final View viewAvatarBg;

    @NonNull
    public final View viewLogo;

    /**
     * Takes the root and then the fifteen children in the order bind passes them. It does no null
     * checks, so the NonNull contract is met only by what the caller supplies.
     */
    public AccompanyMarketMainItemMarketStoreBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull AccompanyMarketMainVoiceView avVoice,
                                                     @NonNull Button btnConfirm,
                                                     @NonNull IconFontTextView iftvGender,
                                                     @NonNull CircleImageView ivAvatar,
                                                     @NonNull ImageView ivBgView,
                                                     @NonNull ImageView ivLogo,
                                                     @NonNull LinearLayout llUserAgeLayout,
                                                     @NonNull TextView tvAge,
                                                     @NonNull TextView tvCount,
                                                     @NonNull TextView tvFirstSkill,
                                                     @NonNull TextView tvSecondSkill,
                                                     @NonNull TextView tvShopDes,
                                                     @NonNull TextView tvShopName,
                                                     @NonNull View viewAvatarBg,
                                                     @NonNull View viewLogo) {
        this.rootView = rootView;
        this.avVoice = avVoice;
        this.btnConfirm = btnConfirm;
        this.iftvGender = iftvGender;
        this.ivAvatar = ivAvatar;
        this.ivBgView = ivBgView;
        this.ivLogo = ivLogo;
        this.llUserAgeLayout = llUserAgeLayout;
        this.tvAge = tvAge;
        this.tvCount = tvCount;
        this.tvFirstSkill = tvFirstSkill;
        this.tvSecondSkill = tvSecondSkill;
        this.tvShopDes = tvShopDes;
        this.tvShopName = tvShopName;
        this.viewAvatarBg = viewAvatarBg;
        this.viewLogo = viewLogo;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same ConstraintLayout as getRootView, typed as View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35795);
        ConstraintLayout root = getRootView();
        MethodTracer.o(35795);
        return root;
    }

    /**
     * No parent-less overload exists here, so callers such as list adapters pass a parent and
     * usually false.
     */
    @NonNull
    public static AccompanyMarketMainItemMarketStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        MethodTracer.i(35793);
        // Inflating with the parent but attachToRoot false gives the root layout params that match
        // the parent, without adding it yet. That lets the caller choose between attaching now or
        // later, for example by a RecyclerView.
        View rootView = inflater.inflate(R.layout.accompany_market_main_item_market_store, parent, false);
        // addView is called on parent directly, so attachToParent true with a null parent throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        AccompanyMarketMainItemMarketStoreBinding bind = bind(rootView);
        MethodTracer.o(35793);
        return bind;
    }

    /**
     * Runs fifteen lookups in a fixed order and returns a binding only when all of them find a
     * view.
     */
    @NonNull
    public static AccompanyMarketMainItemMarketStoreBinding bind(@NonNull View rootView) {
        MethodTracer.i(35794);
        // Updated before each lookup, so once a break happens it still identifies the view that
        // could not be found.
        int id;
        // A break from any check below leaves this block and reaches the exception code. For
        // example, a layout without tvAge stops the search at tvAge, and the later lookups from
        // tvCount to viewLogo never run.
        missingId:
        {
            id = R.id.avVoice;
            AccompanyMarketMainVoiceView avVoice = ViewBindings.findChildViewById(rootView, id);
            if (avVoice == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            // The found view is assigned to a Button variable, so a view of an unrelated class
            // under this id fails at this assignment, not at the null check.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iftvGender;
            IconFontTextView iftvGender = ViewBindings.findChildViewById(rootView, id);
            if (iftvGender == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBgView;
            ImageView ivBgView = ViewBindings.findChildViewById(rootView, id);
            if (ivBgView == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llUserAgeLayout;
            LinearLayout llUserAgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llUserAgeLayout == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvFirstSkill;
            TextView tvFirstSkill = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstSkill == null) {
                break missingId;
            }

            id = R.id.tvSecondSkill;
            TextView tvSecondSkill = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondSkill == null) {
                break missingId;
            }

            id = R.id.tvShopDes;
            TextView tvShopDes = ViewBindings.findChildViewById(rootView, id);
            if (tvShopDes == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.viewAvatarBg;
            View viewAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatarBg == null) {
                break missingId;
            }

            id = R.id.viewLogo;
            View viewLogo = ViewBindings.findChildViewById(rootView, id);
            if (viewLogo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. Binding a view whose root is another layout
            // type throws a ClassCastException here, after all lookups have passed.
            AccompanyMarketMainItemMarketStoreBinding binding = new AccompanyMarketMainItemMarketStoreBinding((ConstraintLayout) rootView,
                    avVoice, btnConfirm, iftvGender, ivAvatar, ivBgView, ivLogo, llUserAgeLayout,
                    tvAge, tvCount, tvFirstSkill, tvSecondSkill, tvShopDes, tvShopName,
                    viewAvatarBg, viewLogo);
            MethodTracer.o(35794);
            return binding;
        }
        // Builds the message from the resource name of the missing id, not its number. The tracer
        // exit is logged first, so every entry has a matching exit even on failure.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35794);
        throw nullPointerException;
    }
}
