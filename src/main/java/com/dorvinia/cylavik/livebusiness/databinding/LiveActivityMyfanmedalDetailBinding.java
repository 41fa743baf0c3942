/*
 * Binds the views of the layout R.layout.live_activity_myfanmedal_detail to typed final fields.
 * The inflate methods inflate that layout and hand its root to bind, or bind can be called on a
 * root inflated elsewhere. bind looks up forty-two views by id in a fixed order and builds the
 * binding only if all of them are present; otherwise it throws a NullPointerException naming the
 * first view it could not find. getRoot, both inflate methods and bind each call
 * MethodTracer.enter and exit with one number per method, on both the return and the throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the views
 * found by the bind call that created it; nothing here rebinds them later.
 */
public final class LiveActivityMyfanmedalDetailBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot. It is a different field from rootview below,
     * which bind finds by id under this root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * cardRank1 to cardRank3 come from card_rank1 to card_rank3 in that order; cardView1 is a
     * separate CardView with its own id, card_view1.
     */
    @NonNull
    public final CardView cardRank1;

    @NonNull
    public final CardView cardRank2;

    @NonNull
    public final CardView cardRank3;

    @NonNull
    public final CardView cardView1;

    /**
     * Typed as plain View, as are gvRank, interceptView, maskView, vMyBuffBg, view6 and view7, so
     * only View methods are available on these fields without a cast.
     */
    @NonNull
    public final View defautView;

    @NonNull
    public final View gvRank;

    @NonNull
    public final View interceptView;

    /**
     * The numbered groups (ivMedal, ivRank, tvMedal, tvRank with 1 to 3, ivUserHeader and
     * tvUserName with 01 to 03) are separate fields, each with its own id. Nothing in this class
     * ties an entry of one group to an entry of another.
     */
    @NonNull
    public final ImageView ivMedal1;

    @NonNull
    public final ImageView ivMedal2;

    @NonNull
    public final ImageView ivMedal3;

    @NonNull
    public final ImageView ivMyfanmedal;

    @NonNull
    public final ImageView ivRank1;

    @NonNull
    public final ImageView ivRank2;

    @NonNull
    public final ImageView ivRank3;

    @NonNull
    public final RoundImageView ivUserHeader01;

    @NonNull
    public final RoundImageView ivUserHeader02;

    @NonNull
    public final RoundImageView ivUserHeader03;

    /**
     * A separate field from ivUserHeader01 to 03, bound from its own id iv_userheader.
     */
    @NonNull
    public final ImageView ivUserheader;

    /**
     * Refers to the stub itself. Once the stub is inflated it removes itself from the hierarchy,
     * and this field still points at the stub rather than at the view that replaces it.
     */
    @NonNull
    public final ViewStub liveViewstubLivePopupContainer;

    @NonNull
    public final View maskView;

    /**
     * Differs from rootView only in the case of one letter. This is the ConstraintLayout that bind
     * finds under R.id.rootview.
     */
    @NonNull
    public final ConstraintLayout rootview;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvIwantrank;

    @NonNull
    public final FontTextView tvMedal1;

    @NonNull
    public final FontTextView tvMedal2;

    @NonNull
    public final FontTextView tvMedal3;

    @NonNull
    public final TextView tvMyBadgeTitle;

    @NonNull
    public final FontTextView tvMymedalValue;

    @NonNull
    public final TextView tvMymetalTitle;

    @NonNull
    public final TextView tvMyrank;

    @NonNull
    public final TextView tvMyrankSubtitle;

    @NonNull
    public final TextView tvRank1;

    @NonNull
    public final TextView tvRank2;

    @NonNull
    public final TextView tvRank3;

    @NonNull
    public final IconFontTextView tvRule;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvUserName01;

    @NonNull
    public final TextView tvUserName02;

    @NonNull
    public final TextView tvUserName03;

    @NonNull
    public final View vMyBuffBg;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    public LiveActivityMyfanmedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardRank1,
                                               @NonNull CardView cardRank2, @NonNull CardView cardRank3,
                                               @NonNull CardView cardView1, @NonNull View defautView, @NonNull View gvRank,
                                               @NonNull View interceptView, @NonNull ImageView ivMedal1,
                                               @NonNull ImageView ivMedal2, @NonNull ImageView ivMedal3,
                                               @NonNull ImageView ivMyfanmedal, @NonNull ImageView ivRank1,
                                               @NonNull ImageView ivRank2, @NonNull ImageView ivRank3,
                                               @NonNull RoundImageView ivUserHeader01,
                                               @NonNull RoundImageView ivUserHeader02,
                                               @NonNull RoundImageView ivUserHeader03, @NonNull ImageView ivUserheader,
                                               @NonNull ViewStub liveViewstubLivePopupContainer, @NonNull View maskView,
                                               @NonNull ConstraintLayout rootview, @NonNull TextView tvDetail,
                                               @NonNull TextView tvIwantrank, @NonNull FontTextView tvMedal1,
                                               @NonNull FontTextView tvMedal2, @NonNull FontTextView tvMedal3,
                                               @NonNull TextView tvMyBadgeTitle, @NonNull FontTextView tvMymedalValue,
                                               @NonNull TextView tvMymetalTitle, @NonNull TextView tvMyrank,
                                               @NonNull TextView tvMyrankSubtitle, @NonNull TextView tvRank1,
                                               @NonNull TextView tvRank2, @NonNull TextView tvRank3,
                                               @NonNull IconFontTextView tvRule, @NonNull TextView tvSubtitle,
                                               @NonNull TextView tvUserName01, @NonNull TextView tvUserName02,
                                               @NonNull TextView tvUserName03, @NonNull View vMyBuffBg,
                                               @NonNull View view6, @NonNull View view7) {
        this.rootView = rootView;
        this.cardRank1 = cardRank1;
        this.cardRank2 = cardRank2;
        this.cardRank3 = cardRank3;
        this.cardView1 = cardView1;
        this.defautView = defautView;
        this.gvRank = gvRank;
        this.interceptView = interceptView;
        this.ivMedal1 = ivMedal1;
        this.ivMedal2 = ivMedal2;
        this.ivMedal3 = ivMedal3;
        this.ivMyfanmedal = ivMyfanmedal;
        this.ivRank1 = ivRank1;
        this.ivRank2 = ivRank2;
        this.ivRank3 = ivRank3;
        this.ivUserHeader01 = ivUserHeader01;
        this.ivUserHeader02 = ivUserHeader02;
        this.ivUserHeader03 = ivUserHeader03;
        this.ivUserheader = ivUserheader;
        this.liveViewstubLivePopupContainer = liveViewstubLivePopupContainer;
        this.maskView = maskView;
        this.rootview = rootview;
        this.tvDetail = tvDetail;
        this.tvIwantrank = tvIwantrank;
        this.tvMedal1 = tvMedal1;
        this.tvMedal2 = tvMedal2;
        this.tvMedal3 = tvMedal3;
        this.tvMyBadgeTitle = tvMyBadgeTitle;
        this.tvMymedalValue = tvMymedalValue;
        this.tvMymetalTitle = tvMymetalTitle;
        this.tvMyrank = tvMyrank;
        this.tvMyrankSubtitle = tvMyrankSubtitle;
        this.tvRank1 = tvRank1;
        this.tvRank2 = tvRank2;
        this.tvRank3 = tvRank3;
        this.tvRule = tvRule;
        this.tvSubtitle = tvSubtitle;
        this.tvUserName01 = tvUserName01;
        this.tvUserName02 = tvUserName02;
        this.tvUserName03 = tvUserName03;
        this.vMyBuffBg = vMyBuffBg;
        this.view6 = view6;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every call returns the same object; the tracer calls wrap a plain field read.
        MethodTracer.enter(81277);
        ConstraintLayout root = rootView;
        MethodTracer.exit(81277);
        return root;
    }

    @NonNull
    public static LiveActivityMyfanmedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(81273);
        // With a null parent and no attaching, the root gets no layout params from a parent and is
        // left detached for the caller to add.
        LiveActivityMyfanmedalDetailBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(81273);
        return binding;
    }

    @NonNull
    public static LiveActivityMyfanmedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        MethodTracer.enter(81274);
        // The inflater is always told not to attach, and attaching is done by addView below;
        // parent is still passed so the inflater can build layout params from it.
        View root = inflater.inflate(R.layout.live_activity_myfanmedal_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child view throws only once the root has
        // already been added to parent.
        LiveActivityMyfanmedalDetailBinding binding = bind(root);
        MethodTracer.exit(81274);
        return binding;
    }

    @NonNull
    public static LiveActivityMyfanmedalDetailBinding bind(@NonNull View rootView) {
        MethodTracer.enter(81275);
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup sets missingId before calling findViewById, so a break leaves the name of
        // the view just found missing. The forty-two lookups run in a fixed order and stop at the
        // first null.
        missingId:
        {
            missingId = "cardRank1";
            // findViewById searches rootView and its descendants. A view whose class does not
            // match the declared type fails with ClassCastException at the assignment rather than
            // being reported as missing.
            CardView cardRank1 = rootView.findViewById(R.id.card_rank1);
            if (cardRank1 == null) {
                break missingId;
            }

            missingId = "cardRank2";
            CardView cardRank2 = rootView.findViewById(R.id.card_rank2);
            if (cardRank2 == null) {
                break missingId;
            }

            missingId = "cardRank3";
            CardView cardRank3 = rootView.findViewById(R.id.card_rank3);
            if (cardRank3 == null) {
                break missingId;
            }

            missingId = "cardView1";
            CardView cardView1 = rootView.findViewById(R.id.card_view1);
            if (cardView1 == null) {
                break missingId;
            }

            // Ids here mix styles, such as defautView, interceptView and maskView beside
            // card_rank1. Each lookup uses exactly the id written, so renaming an id in the layout
            // means changing the matching lookup.
            missingId = "defautView";
            View defautView = rootView.findViewById(R.id.defautView);
            if (defautView == null) {
                break missingId;
            }

            missingId = "gvRank";
            View gvRank = rootView.findViewById(R.id.gv_rank);
            if (gvRank == null) {
                break missingId;
            }

            missingId = "interceptView";
            View interceptView = rootView.findViewById(R.id.interceptView);
            if (interceptView == null) {
                break missingId;
            }

            missingId = "ivMedal1";
            ImageView ivMedal1 = rootView.findViewById(R.id.iv_medal1);
            if (ivMedal1 == null) {
                break missingId;
            }

            missingId = "ivMedal2";
            ImageView ivMedal2 = rootView.findViewById(R.id.iv_medal2);
            if (ivMedal2 == null) {
                break missingId;
            }

            missingId = "ivMedal3";
            ImageView ivMedal3 = rootView.findViewById(R.id.iv_medal3);
            if (ivMedal3 == null) {
                break missingId;
            }

            missingId = "ivMyfanmedal";
            ImageView ivMyfanmedal = rootView.findViewById(R.id.iv_myfanmedal);
            if (ivMyfanmedal == null) {
                break missingId;
            }

            missingId = "ivRank1";
            ImageView ivRank1 = rootView.findViewById(R.id.iv_rank1);
            if (ivRank1 == null) {
                break missingId;
            }

            missingId = "ivRank2";
            ImageView ivRank2 = rootView.findViewById(R.id.iv_rank2);
            if (ivRank2 == null) {
                break missingId;
            }

            missingId = "ivRank3";
            ImageView ivRank3 = rootView.findViewById(R.id.iv_rank3);
            if (ivRank3 == null) {
                break missingId;
            }

            missingId = "ivUserHeader01";
            // The ids iv_userHeader01 to iv_userHeader03 and iv_userheader used below are distinct
            // resource ids, told apart by letter case and suffix.
            RoundImageView ivUserHeader01 = rootView.findViewById(R.id.iv_userHeader01);
            if (ivUserHeader01 == null) {
                break missingId;
            }

            missingId = "ivUserHeader02";
            RoundImageView ivUserHeader02 = rootView.findViewById(R.id.iv_userHeader02);
            if (ivUserHeader02 == null) {
                break missingId;
            }

            missingId = "ivUserHeader03";
            RoundImageView ivUserHeader03 = rootView.findViewById(R.id.iv_userHeader03);
            if (ivUserHeader03 == null) {
                break missingId;
            }

            missingId = "ivUserheader";
            ImageView ivUserheader = rootView.findViewById(R.id.iv_userheader);
            if (ivUserheader == null) {
                break missingId;
            }

            missingId = "liveViewstubLivePopupContainer";
            // After the stub is inflated it is no longer in the tree, so this lookup would then
            // find nothing or a view that is not a ViewStub. bind must therefore run before the
            // stub is inflated.
            ViewStub liveViewstubLivePopupContainer = rootView.findViewById(R.id.live_viewstub_live_popup_container);
            if (liveViewstubLivePopupContainer == null) {
                break missingId;
            }

            missingId = "maskView";
            View maskView = rootView.findViewById(R.id.maskView);
            if (maskView == null) {
                break missingId;
            }

            missingId = "rootview";
            // If the root itself carries R.id.rootview, findViewById returns the root, and then
            // rootview and rootView hold the same object.
            ConstraintLayout rootview = rootView.findViewById(R.id.rootview);
            if (rootview == null) {
                break missingId;
            }

            missingId = "tvDetail";
            TextView tvDetail = rootView.findViewById(R.id.tv_detail);
            if (tvDetail == null) {
                break missingId;
            }

            missingId = "tvIwantrank";
            TextView tvIwantrank = rootView.findViewById(R.id.tv_iwantrank);
            if (tvIwantrank == null) {
                break missingId;
            }

            missingId = "tvMedal1";
            FontTextView tvMedal1 = rootView.findViewById(R.id.tv_medal1);
            if (tvMedal1 == null) {
                break missingId;
            }

            missingId = "tvMedal2";
            FontTextView tvMedal2 = rootView.findViewById(R.id.tv_medal2);
            if (tvMedal2 == null) {
                break missingId;
            }

            missingId = "tvMedal3";
            FontTextView tvMedal3 = rootView.findViewById(R.id.tv_medal3);
            if (tvMedal3 == null) {
                break missingId;
            }

            missingId = "tvMyBadgeTitle";
            TextView tvMyBadgeTitle = rootView.findViewById(R.id.tv_myBadgeTitle);
            if (tvMyBadgeTitle == null) {
                break missingId;
            }

            // tvMymedalValue and tvMymetalTitle come from ids spelled tv_mymedal_value and
            // tv_mymetal_title, and each lookup uses the spelling as written.
            missingId = "tvMymedalValue";
            FontTextView tvMymedalValue = rootView.findViewById(R.id.tv_mymedal_value);
            if (tvMymedalValue == null) {
                break missingId;
            }

            missingId = "tvMymetalTitle";
            TextView tvMymetalTitle = rootView.findViewById(R.id.tv_mymetal_title);
            if (tvMymetalTitle == null) {
                break missingId;
            }

            missingId = "tvMyrank";
            TextView tvMyrank = rootView.findViewById(R.id.tv_myrank);
            if (tvMyrank == null) {
                break missingId;
            }

            missingId = "tvMyrankSubtitle";
            TextView tvMyrankSubtitle = rootView.findViewById(R.id.tv_myrank_subtitle);
            if (tvMyrankSubtitle == null) {
                break missingId;
            }

            missingId = "tvRank1";
            TextView tvRank1 = rootView.findViewById(R.id.tv_rank1);
            if (tvRank1 == null) {
                break missingId;
            }

            missingId = "tvRank2";
            TextView tvRank2 = rootView.findViewById(R.id.tv_rank2);
            if (tvRank2 == null) {
                break missingId;
            }

            missingId = "tvRank3";
            TextView tvRank3 = rootView.findViewById(R.id.tv_rank3);
            if (tvRank3 == null) {
                break missingId;
            }

            missingId = "tvRule";
            IconFontTextView tvRule = rootView.findViewById(R.id.tv_rule);
            if (tvRule == null) {
                break missingId;
            }

            missingId = "tvSubtitle";
            TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }

            missingId = "tvUserName01";
            TextView tvUserName01 = rootView.findViewById(R.id.tv_userName01);
            if (tvUserName01 == null) {
                break missingId;
            }

            missingId = "tvUserName02";
            TextView tvUserName02 = rootView.findViewById(R.id.tv_userName02);
            if (tvUserName02 == null) {
                break missingId;
            }

            missingId = "tvUserName03";
            TextView tvUserName03 = rootView.findViewById(R.id.tv_userName03);
            if (tvUserName03 == null) {
                break missingId;
            }

            missingId = "vMyBuffBg";
            View vMyBuffBg = rootView.findViewById(R.id.v_myBuffBg);
            if (vMyBuffBg == null) {
                break missingId;
            }

            missingId = "view6";
            View view6 = rootView.findViewById(R.id.view6);
            if (view6 == null) {
                break missingId;
            }

            missingId = "view7";
            View view7 = rootView.findViewById(R.id.view7);
            if (view7 == null) {
                // Example: if every view but view7 is present, forty-one lookups succeed,
                // missingId ends as view7, and no binding is built.
                break missingId;
            }

            // Reached only when all forty-two lookups returned non-null. The cast requires the
            // root passed to bind to be a ConstraintLayout and otherwise throws
            // ClassCastException, after all the lookups.
            LiveActivityMyfanmedalDetailBinding binding = new LiveActivityMyfanmedalDetailBinding(
                    (ConstraintLayout) rootView, cardRank1, cardRank2, cardRank3, cardView1, defautView, gvRank,
                    interceptView, ivMedal1, ivMedal2, ivMedal3, ivMyfanmedal, ivRank1, ivRank2, ivRank3,
                    ivUserHeader01, ivUserHeader02, ivUserHeader03, ivUserheader, liveViewstubLivePopupContainer,
                    maskView, rootview, tvDetail, tvIwantrank, tvMedal1, tvMedal2, tvMedal3, tvMyBadgeTitle,
                    tvMymedalValue, tvMymetalTitle, tvMyrank, tvMyrankSubtitle, tvRank1, tvRank2, tvRank3, tvRule,
                    tvSubtitle, tvUserName01, tvUserName02, tvUserName03, vMyBuffBg, view6, view7);
            // Exit is recorded before returning, so the enter call is matched on the success path.
            MethodTracer.exit(81275);
            return binding;
        }
        // Reached only through a break. The message carries the field name rather than the
        // resource id, for example "Missing required view with ID: view7".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before the throw, so the failure path also matches the enter call.
        MethodTracer.exit(81275);
        throw exception;
    }
}
