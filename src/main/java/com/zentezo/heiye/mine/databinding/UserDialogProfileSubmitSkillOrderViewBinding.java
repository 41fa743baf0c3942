/*
 * Binds the user_dialog_profile_submit_skill_order_view layout, whose root must be a LinearLayout,
 * and exposes seventeen of its descendants as final fields. These are a mix of layouts, TextViews
 * and custom views such as UserProfilePlayerSkillView and ControlAmountView. Both inflate
 * overloads end in bind, and bind can also wrap a root inflated elsewhere. bind resolves the ids
 * one at a time and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot and the three static methods each
 * bracket their work with a MethodTracer enter and exit that share one id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.ControlAmountView;
import com.zentezo.heiye.mine.ui.view.UserProfilePlayerSkillView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Holds eighteen final references, the root plus seventeen descendants, each assigned once in the
 * constructor; the class keeps no other state.
 */
public final class UserDialogProfileSubmitSkillOrderViewBinding implements ViewBinding {
    /**
     * The LinearLayout root; bind gets it by casting its argument, and getRoot and getRootView
     * both return it.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * chatSkillList is typed as the custom UserProfilePlayerSkillView, so the view at
     * chat_skill_list must be that class or a subclass. The generic findViewById result is cast at
     * the assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final UserProfilePlayerSkillView chatSkillList;
    @NonNull
    public final IconFontTextView iconMore;
    @NonNull
    public final LinearLayout llCouponButtonLayout;
    @NonNull
    public final TextView skillOrderAmount;
    @NonNull
    public final LinearLayout skillOrderBg;
    @NonNull
    public final TextView skillOrderCostVal;
    @NonNull
    public final ImageView skillOrderCover;
    @NonNull
    public final TextView skillOrderName;
    /**
     * skillOrderNumber is the ControlAmountView found at skill_order_number; like every field
     * here, it is non-null once bind succeeds.
     */
    @NonNull
    public final ControlAmountView skillOrderNumber;
    @NonNull
    public final TextView skillOrderOriginalPrice;
    @NonNull
    public final ProgressBar skillOrderPb;
    @NonNull
    public final TextView skillOrderSubmit;
    @NonNull
    public final TextView skillOrderTop;
    @NonNull
    public final TextView skillOrderUnit;
    @NonNull
    public final LinearLayout skillSingleLayout;
    @NonNull
    public final TextView tvCoinCouponUsed;
    @NonNull
    public final TextView tvCouponTipText;

    /**
     * Parameter order must match the positional call in bind. Several neighbouring parameters
     * share the TextView type, so a swap would still compile.
     */
    public UserDialogProfileSubmitSkillOrderViewBinding(@NonNull LinearLayout rootView,
                                                         @NonNull UserProfilePlayerSkillView chatSkillList,
                                                         @NonNull IconFontTextView iconMore,
                                                         @NonNull LinearLayout llCouponButtonLayout,
                                                         @NonNull TextView skillOrderAmount,
                                                         @NonNull LinearLayout skillOrderBg,
                                                         @NonNull TextView skillOrderCostVal,
                                                         @NonNull ImageView skillOrderCover,
                                                         @NonNull TextView skillOrderName,
                                                         @NonNull ControlAmountView skillOrderNumber,
                                                         @NonNull TextView skillOrderOriginalPrice,
                                                         @NonNull ProgressBar skillOrderPb,
                                                         @NonNull TextView skillOrderSubmit,
                                                         @NonNull TextView skillOrderTop,
                                                         @NonNull TextView skillOrderUnit,
                                                         @NonNull LinearLayout skillSingleLayout,
                                                         @NonNull TextView tvCoinCouponUsed,
                                                         @NonNull TextView tvCouponTipText) {
        this.rootView = rootView;
        this.chatSkillList = chatSkillList;
        this.iconMore = iconMore;
        this.llCouponButtonLayout = llCouponButtonLayout;
        this.skillOrderAmount = skillOrderAmount;
        this.skillOrderBg = skillOrderBg;
        this.skillOrderCostVal = skillOrderCostVal;
        this.skillOrderCover = skillOrderCover;
        this.skillOrderName = skillOrderName;
        this.skillOrderNumber = skillOrderNumber;
        this.skillOrderOriginalPrice = skillOrderOriginalPrice;
        this.skillOrderPb = skillOrderPb;
        this.skillOrderSubmit = skillOrderSubmit;
        this.skillOrderTop = skillOrderTop;
        this.skillOrderUnit = skillOrderUnit;
        this.skillSingleLayout = skillSingleLayout;
        this.tvCoinCouponUsed = tvCoinCouponUsed;
        this.tvCouponTipText = tvCouponTipText;
    }

    /**
     * Returns the root as a plain View for ViewBinding callers; the trace brackets only the
     * delegation to getRootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(66412);
        LinearLayout root = getRootView();
        MethodTracer.exit(66412);
        return root;
    }

    /**
     * Untraced accessor that returns the root typed as a LinearLayout.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the returned root carries no LayoutParams from
     * a container and must be added by the caller if it is to be shown.
     */
    @NonNull
    public static UserDialogProfileSubmitSkillOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(66409);
        UserDialogProfileSubmitSkillOrderViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(66409);
        return inflate;
    }

    /**
     * The parent, when given, only supplies LayoutParams during inflation; attaching is decided
     * separately by attachToParent.
     */
    @NonNull
    public static UserDialogProfileSubmitSkillOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(66410);
        // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
        // parent, which bind needs in order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.user_dialog_profile_submit_skill_order_view, parent, false);
        // Passing true with a null parent throws NullPointerException at addView, so callers that
        // attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind runs whether or not the root was attached, so the resulting fields are
        // identical in both cases.
        UserDialogProfileSubmitSkillOrderViewBinding bind = bind(root);
        MethodTracer.exit(66410);
        return bind;
    }

    /**
     * Accepts any view tree; the seventeen ids are resolved in the nesting order below, so the
     * exception reports the earliest missing one. With chat_skill_list and icon_more present but
     * ll_coupon_button_layout absent, the message names llCouponButtonLayout and nothing later is
     * searched.
     */
    @NonNull
    public static UserDialogProfileSubmitSkillOrderViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(66411);
        // Left unassigned on the success path, which returns before it is read; each failing
        // branch assigns exactly one name.
        String missingId;

        // findViewById searches the root and all its descendants, so a matching id anywhere in the
        // tree is accepted, not only among direct children.
        UserProfilePlayerSkillView chatSkillList = rootView.findViewById(R.id.chat_skill_list);
        if (chatSkillList == null) {
            missingId = "chatSkillList";
        } else {
            IconFontTextView iconMore = rootView.findViewById(R.id.icon_more);
            if (iconMore == null) {
                missingId = "iconMore";
            } else {
                LinearLayout llCouponButtonLayout = rootView.findViewById(R.id.ll_coupon_button_layout);
                if (llCouponButtonLayout == null) {
                    missingId = "llCouponButtonLayout";
                } else {
                    TextView skillOrderAmount = rootView.findViewById(R.id.skill_order_amount);
                    if (skillOrderAmount == null) {
                        missingId = "skillOrderAmount";
                    } else {
                        LinearLayout skillOrderBg = rootView.findViewById(R.id.skill_order_bg);
                        if (skillOrderBg == null) {
                            missingId = "skillOrderBg";
                        } else {
                            // The id skill_order_costVal keeps its mixed case, and the name
                            // reported for it is skillOrderCostVal.
                            TextView skillOrderCostVal = rootView.findViewById(R.id.skill_order_costVal);
                            if (skillOrderCostVal == null) {
                                missingId = "skillOrderCostVal";
                            } else {
                                ImageView skillOrderCover = rootView.findViewById(R.id.skill_order_cover);
                                if (skillOrderCover == null) {
                                    missingId = "skillOrderCover";
                                } else {
                                    TextView skillOrderName = rootView.findViewById(R.id.skill_order_name);
                                    if (skillOrderName == null) {
                                        missingId = "skillOrderName";
                                    } else {
                                        ControlAmountView skillOrderNumber = rootView.findViewById(R.id.skill_order_number);
                                        if (skillOrderNumber == null) {
                                            missingId = "skillOrderNumber";
                                        } else {
                                            TextView skillOrderOriginalPrice = rootView.findViewById(R.id.skill_order_original_price);
                                            if (skillOrderOriginalPrice == null) {
                                                missingId = "skillOrderOriginalPrice";
                                            } else {
                                                ProgressBar skillOrderPb = rootView.findViewById(R.id.skill_order_pb);
                                                if (skillOrderPb == null) {
                                                    missingId = "skillOrderPb";
                                                } else {
                                                    TextView skillOrderSubmit = rootView.findViewById(R.id.skill_order_submit);
                                                    if (skillOrderSubmit == null) {
                                                        missingId = "skillOrderSubmit";
                                                    } else {
                                                        TextView skillOrderTop = rootView.findViewById(R.id.skill_order_top);
                                                        if (skillOrderTop == null) {
                                                            missingId = "skillOrderTop";
                                                        } else {
                                                            TextView skillOrderUnit = rootView.findViewById(R.id.skill_order_unit);
                                                            if (skillOrderUnit == null) {
                                                                missingId = "skillOrderUnit";
                                                            } else {
                                                                LinearLayout skillSingleLayout = rootView.findViewById(R.id.skill_single_layout);
                                                                if (skillSingleLayout == null) {
                                                                    missingId = "skillSingleLayout";
                                                                } else {
                                                                    TextView tvCoinCouponUsed = rootView.findViewById(R.id.tv_coin_coupon_used);
                                                                    if (tvCoinCouponUsed == null) {
                                                                        missingId = "tvCoinCouponUsed";
                                                                    } else {
                                                                        TextView tvCouponTipText = rootView.findViewById(R.id.tv_coupon_tip_txt);
                                                                        if (tvCouponTipText == null) {
                                                                            // The reported name follows the id
                                                                            // tv_coupon_tip_txt, so the message reads
                                                                            // tvCouponTipTxt even though the field is named
                                                                            // tvCouponTipText.
                                                                            missingId = "tvCouponTipTxt";
                                                                        } else {
                                                                            // Runs only after all seventeen lookups succeed; the
                                                                            // cast is the one point where the root's type is
                                                                            // checked, and a root of another type fails with
                                                                            // ClassCastException.
                                                                            UserDialogProfileSubmitSkillOrderViewBinding inflate = new UserDialogProfileSubmitSkillOrderViewBinding((LinearLayout) rootView, chatSkillList,
                                                                                    iconMore, llCouponButtonLayout, skillOrderAmount, skillOrderBg,
                                                                                    skillOrderCostVal, skillOrderCover, skillOrderName,
                                                                                    skillOrderNumber, skillOrderOriginalPrice, skillOrderPb,
                                                                                    skillOrderSubmit, skillOrderTop, skillOrderUnit,
                                                                                    skillSingleLayout, tvCoinCouponUsed, tvCouponTipText);
                                                                            // Exit comes before the return because the method
                                                                            // leaves here on success; the trailing exit below is
                                                                            // reached only on failure.
                                                                            MethodTracer.exit(66411);
                                                                            return inflate;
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
        // Built from a fixed prefix plus missingId; a layout that lacks skill_order_pb gives
        // "Missing required view with ID: skillOrderPb".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closing the trace before throwing keeps enter and exit paired on the failure path as
        // well.
        MethodTracer.exit(66411);
        throw exception;
    }
}
