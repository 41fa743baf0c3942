/*
 * Binds the order screen's layout to typed view references, so screen code can reach its balance,
 * card-count, band, skill-select, price, tip and confirm views without looking them up again. Both
 * inflate methods produce a root view and pass it to bind, or a caller can call bind on a root it
 * already has. bind resolves twenty-five child ids in a fixed order. It either builds a binding
 * holding those views plus the root, or throws a NullPointerException naming the first id it could
 * not find. getRoot, both inflate methods and bind each open and close their own MethodTracer
 * section, and bind closes its section before it throws.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderBalanceView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderBandCopyView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderCardCountView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderSkillSelectView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>陪玩大厅--下单界面</p>
 */
public final class AccompanyActivityOrderBinding implements ViewBinding {
    /**
     * This is the root that was passed to bind, kept with its ConstraintLayout type; getRoot and
     * getRootLayout both return this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AccompanyMarketOrderBalanceView abBalance;
    @NonNull
    public final AccompanyMarketOrderCardCountView acCount;
    /**
     * This view has the same widget type as acCount, so only the id each one was looked up by
     * tells them apart.
     */
    @NonNull
    public final AccompanyMarketOrderCardCountView accDiscount;
    @NonNull
    public final AccompanyMarketOrderBandCopyView avBand;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clSubContainer;
    /**
     * This field is held as a plain View, so only View methods are available without a cast; the
     * same holds for ivBgView, logo, secondTag, thirdTag and viewAvatarReference.
     */
    @NonNull
    public final View firstTag;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final View ivBgView;
    @NonNull
    public final View logo;
    @NonNull
    public final View secondTag;
    @NonNull
    public final View thirdTag;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvDiscountTag;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvPriceTag;
    @NonNull
    public final TextView tvResultPrice;
    @NonNull
    public final TextView tvResultValues;
    @NonNull
    public final AccompanyMarketOrderSkillSelectView tvSkillFirst;
    @NonNull
    public final AccompanyMarketOrderSkillSelectView tvSkillSecond;
    @NonNull
    public final TextView tvSkillTag;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final View viewAvatarReference;

    /**
     * The constructor stores each view exactly as given and checks nothing, so the non-null
     * guarantee on these fields comes from bind; code that calls this constructor directly has to
     * keep that rule itself.
     */
    public AccompanyActivityOrderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AccompanyMarketOrderBalanceView abBalance,
                                          @NonNull AccompanyMarketOrderCardCountView acCount,
                                          @NonNull AccompanyMarketOrderCardCountView accDiscount,
                                          @NonNull AccompanyMarketOrderBandCopyView avBand,
                                          @NonNull TextView btnConfirm, @NonNull ConstraintLayout clContainer,
                                          @NonNull ConstraintLayout clSubContainer, @NonNull View firstTag,
                                          @NonNull CircleImageView ivAvatar, @NonNull View ivBgView,
                                          @NonNull View logo, @NonNull View secondTag, @NonNull View thirdTag,
                                          @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountTag,
                                          @NonNull TextView tvName, @NonNull TextView tvOriginPrice,
                                          @NonNull TextView tvPriceTag, @NonNull TextView tvResultPrice,
                                          @NonNull TextView tvResultValues,
                                          @NonNull AccompanyMarketOrderSkillSelectView tvSkillFirst,
                                          @NonNull AccompanyMarketOrderSkillSelectView tvSkillSecond,
                                          @NonNull TextView tvSkillTag, @NonNull TextView tvTips,
                                          @NonNull View viewAvatarReference) {
        this.rootView = rootView;
        this.abBalance = abBalance;
        this.acCount = acCount;
        this.accDiscount = accDiscount;
        this.avBand = avBand;
        this.btnConfirm = btnConfirm;
        this.clContainer = clContainer;
        this.clSubContainer = clSubContainer;
        this.firstTag = firstTag;
        this.ivAvatar = ivAvatar;
        this.ivBgView = ivBgView;
        this.logo = logo;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountTag = tvDiscountTag;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPriceTag = tvPriceTag;
        this.tvResultPrice = tvResultPrice;
        this.tvResultValues = tvResultValues;
        this.tvSkillFirst = tvSkillFirst;
        this.tvSkillSecond = tvSkillSecond;
        this.tvSkillTag = tvSkillTag;
        this.tvTips = tvTips;
        this.viewAvatarReference = viewAvatarReference;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the same object as getRootLayout, widened to View to satisfy
        // ViewBinding, inside its own tracer section.
        MethodTracer.begin(82817);
        
        ConstraintLayout root = getRootLayout();
        
        MethodTracer.end(82817);
        return root;
    }

    /**
     * Typed access to the root, for callers that need ConstraintLayout methods without casting the
     * result of getRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and attachToParent set to false, so the inflater
     * has no container to build the root's layout params from.
     */
    @NonNull
    public static AccompanyActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(82812);
        
        AccompanyActivityOrderBinding binding = inflate(inflater, null, false);
        
        MethodTracer.end(82812);
        return binding;
    }

    @NonNull
    public static AccompanyActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(82813);
        
        // The layout is always inflated unattached, and attaching is done separately below. The
        // parent only supplies layout params here, so root is the inflated layout itself and not
        // the parent.
        View root = inflater.inflate(R.layout.accompany_activity_order, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced only
        // on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        
        // bind runs after any attachment. If an id is missing, bind throws after root may already
        // have been added to parent, and this method's tracer section is not closed on that path.
        AccompanyActivityOrderBinding binding = bind(root);
        
        MethodTracer.end(82813);
        return binding;
    }

    @NonNull
    public static AccompanyActivityOrderBinding bind(@NonNull View rootView) {
        // This tracer section is closed on both exits: just before the binding is returned and
        // just before the exception is thrown.
        MethodTracer.begin(82814);
        
        // Each lookup records its name first, so a missing view can be reported by it.
        String missingId;
        // break missingId jumps past the whole block to the throw below, so reaching the
        // constructor call means every lookup found its view. For example, if abBalance and
        // acCount are found but accDiscount is not, missingId still holds "accDiscount" at the
        // break. The message then reads "Missing required view with ID: accDiscount".
        missingId: {
            missingId = "abBalance";
            // findViewById searches rootView and its whole subtree, and the result is cast to the
            // declared variable type. A view that has this id but another type fails with
            // ClassCastException, not with the missing-id message.
            AccompanyMarketOrderBalanceView abBalance = rootView.findViewById(R.id.abBalance);
            if (abBalance == null) {
                break missingId;
            }

            missingId = "acCount";
            AccompanyMarketOrderCardCountView acCount = rootView.findViewById(R.id.acCount);
            if (acCount == null) {
                break missingId;
            }

            missingId = "accDiscount";
            AccompanyMarketOrderCardCountView accDiscount = rootView.findViewById(R.id.accDiscount);
            if (accDiscount == null) {
                break missingId;
            }

            missingId = "avBand";
            AccompanyMarketOrderBandCopyView avBand = rootView.findViewById(R.id.avBand);
            if (avBand == null) {
                break missingId;
            }

            missingId = "btnConfirm";
            TextView btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }

            missingId = "clContainer";
            ConstraintLayout clContainer = rootView.findViewById(R.id.clContainer);
            if (clContainer == null) {
                break missingId;
            }

            missingId = "clSubContainer";
            ConstraintLayout clSubContainer = rootView.findViewById(R.id.clSubContainer);
            if (clSubContainer == null) {
                break missingId;
            }

            missingId = "firstTag";
            View firstTag = rootView.findViewById(R.id.firstTag);
            if (firstTag == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            CircleImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivBgView";
            View ivBgView = rootView.findViewById(R.id.ivBgView);
            if (ivBgView == null) {
                break missingId;
            }

            missingId = "logo";
            View logo = rootView.findViewById(R.id.logo);
            if (logo == null) {
                break missingId;
            }

            missingId = "secondTag";
            View secondTag = rootView.findViewById(R.id.secondTag);
            if (secondTag == null) {
                break missingId;
            }

            missingId = "thirdTag";
            View thirdTag = rootView.findViewById(R.id.thirdTag);
            if (thirdTag == null) {
                break missingId;
            }

            missingId = "tvDiscountPrice";
            TextView tvDiscountPrice = rootView.findViewById(R.id.tvDiscountPrice);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            missingId = "tvDiscountTag";
            TextView tvDiscountTag = rootView.findViewById(R.id.tvDiscountTag);
            if (tvDiscountTag == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvOriginPrice";
            TextView tvOriginPrice = rootView.findViewById(R.id.tvOriginPrice);
            if (tvOriginPrice == null) {
                break missingId;
            }

            missingId = "tvPriceTag";
            TextView tvPriceTag = rootView.findViewById(R.id.tvPriceTag);
            if (tvPriceTag == null) {
                break missingId;
            }

            missingId = "tvResultPrice";
            TextView tvResultPrice = rootView.findViewById(R.id.tvResultPrice);
            if (tvResultPrice == null) {
                break missingId;
            }

            missingId = "tvResultValues";
            TextView tvResultValues = rootView.findViewById(R.id.tvResultValues);
            if (tvResultValues == null) {
                break missingId;
            }

            missingId = "tvSkillFirst";
            AccompanyMarketOrderSkillSelectView tvSkillFirst = rootView.findViewById(R.id.tvSkillFirst);
            if (tvSkillFirst == null) {
                break missingId;
            }

            missingId = "tvSkillSecond";
            AccompanyMarketOrderSkillSelectView tvSkillSecond = rootView.findViewById(R.id.tvSkillSecond);
            if (tvSkillSecond == null) {
                break missingId;
            }

            missingId = "tvSkillTag";
            TextView tvSkillTag = rootView.findViewById(R.id.tvSkillTag);
            if (tvSkillTag == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tvTips);
            if (tvTips == null) {
                break missingId;
            }

            missingId = "viewAvatarReference";
            View viewAvatarReference = rootView.findViewById(R.id.viewAvatarReference);
            if (viewAvatarReference == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all lookups have passed. The arguments must
            // follow the constructor's parameter order. Pairs such as acCount and accDiscount, or
            // tvSkillFirst and tvSkillSecond, share a type, so swapping them would still compile.
            AccompanyActivityOrderBinding binding = new AccompanyActivityOrderBinding((ConstraintLayout) rootView, abBalance,
                    acCount, accDiscount, avBand, btnConfirm, clContainer, clSubContainer, firstTag,
                    ivAvatar, ivBgView, logo, secondTag, thirdTag, tvDiscountPrice, tvDiscountTag,
                    tvName, tvOriginPrice, tvPriceTag, tvResultPrice, tvResultValues, tvSkillFirst,
                    tvSkillSecond, tvSkillTag, tvTips, viewAvatarReference);
            
            MethodTracer.end(82814);
            return binding;
        }
        // This line is reached only through a break, so missingId holds the name that was assigned
        // just before the failed lookup.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(82814);
        throw e;
    }

}
