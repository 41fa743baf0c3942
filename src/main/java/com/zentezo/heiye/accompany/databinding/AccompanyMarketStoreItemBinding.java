/*
 * Turns an inflated store item layout into one object holding its ConstraintLayout root and
 * fourteen required child views, so callers reach each widget through a typed field instead of
 * repeated lookups. Both inflate overloads delegate to bind, which searches the IDs one by one in
 * a fixed order. It builds the binding only when every view is found and otherwise throws, naming
 * the first ID that is missing. Every method pairs a tracer enter with an exit before each return
 * or throw.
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

import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.main.ui.widget.AccompanyMarketMainVoiceView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyMarketStoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AccompanyMarketMainVoiceView avVoice;

    /**
     * This field is filled from the view with ID ivBgView, so the field name and the ID differ. An
     * error message for it names ivBgView.
     */
    @NonNull
    public final ImageView background;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final IconFontTextView iftvGender;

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

    /**
     * Typed only as View, so a view of any class with this ID satisfies bind.
     */
    @NonNull
    public final View viewLogo;

    /**
     * Parameter order differs from field declaration order: iftvGender comes before ivAvatar, and
     * background follows ivAvatar. Callers passing arguments by position must follow this
     * signature, as bind does.
     */
    public AccompanyMarketStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull AccompanyMarketMainVoiceView avVoice, @NonNull Button btnConfirm, @NonNull IconFontTextView iftvGender, @NonNull CircleImageView ivAvatar, @NonNull ImageView background, @NonNull ImageView ivLogo, @NonNull LinearLayout llUserAgeLayout, @NonNull TextView tvAge, @NonNull TextView tvCount, @NonNull TextView tvFirstSkill, @NonNull TextView tvSecondSkill, @NonNull TextView tvShopDes, @NonNull TextView tvShopName, @NonNull View viewLogo) {
        this.rootView = rootView;
        this.avVoice = avVoice;
        this.btnConfirm = btnConfirm;
        this.iftvGender = iftvGender;
        this.ivAvatar = ivAvatar;
        this.background = background;
        this.ivLogo = ivLogo;
        this.llUserAgeLayout = llUserAgeLayout;
        this.tvAge = tvAge;
        this.tvCount = tvCount;
        this.tvFirstSkill = tvFirstSkill;
        this.tvSecondSkill = tvSecondSkill;
        this.tvShopDes = tvShopDes;
        this.tvShopName = tvShopName;
        this.viewLogo = viewLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, the type bind cast it to when the binding
        // was built.
        MethodTracer.enter(82579);
        ConstraintLayout constraintLayout = this.rootView;
        MethodTracer.exit(82579);
        return constraintLayout;
    }

    @NonNull
    public static AccompanyMarketStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82576);
        AccompanyMarketStoreItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82576);
        return inflate;
    }

    @NonNull
    public static AccompanyMarketStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82577);
        // The inflater never attaches; the manual addView below does that only when attachToParent
        // is true. In that case parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.accompany_market_store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyMarketStoreItemBinding bind = bind(root);
        MethodTracer.exit(82577);
        return bind;
    }

    @NonNull
    public static AccompanyMarketStoreItemBinding bind(@NonNull View rootView) {
        // Exactly one failing branch assigns missingId, and the success path returns before this
        // variable is ever read.
        String missingId;
        MethodTracer.enter(82578);
        // Lookups run in a fixed order and stop at the first absent view, so only one ID is ever
        // reported. Example: if avVoice, btnConfirm, iftvGender and ivAvatar are found but
        // ivBgView is not, no later ID is searched and the message is "Missing required view with
        // ID: ivBgView".
        AccompanyMarketMainVoiceView avVoice = (AccompanyMarketMainVoiceView) rootView.findViewById(R.id.avVoice);
        if (avVoice != null) {
            Button btnConfirm = (Button) rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm != null) {
                IconFontTextView iftvGender = (IconFontTextView) rootView.findViewById(R.id.iftvGender);
                if (iftvGender != null) {
                    CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.ivAvatar);
                    if (ivAvatar != null) {
                        ImageView background = (ImageView) rootView.findViewById(R.id.ivBgView);
                        if (background != null) {
                            ImageView ivLogo = (ImageView) rootView.findViewById(R.id.ivLogo);
                            if (ivLogo != null) {
                                LinearLayout llUserAgeLayout = (LinearLayout) rootView.findViewById(R.id.llUserAgeLayout);
                                if (llUserAgeLayout != null) {
                                    TextView tvAge = (TextView) rootView.findViewById(R.id.tvAge);
                                    if (tvAge != null) {
                                        TextView tvCount = (TextView) rootView.findViewById(R.id.tvCount);
                                        if (tvCount != null) {
                                            TextView tvFirstSkill = (TextView) rootView.findViewById(R.id.tvFirstSkill);
                                            if (tvFirstSkill != null) {
                                                TextView tvSecondSkill = (TextView) rootView.findViewById(R.id.tvSecondSkill);
                                                if (tvSecondSkill != null) {
                                                    TextView tvShopDes = (TextView) rootView.findViewById(R.id.tvShopDes);
                                                    if (tvShopDes != null) {
                                                        TextView tvShopName = (TextView) rootView.findViewById(R.id.tvShopName);
                                                        if (tvShopName != null) {
                                                            View viewLogo = rootView.findViewById(R.id.viewLogo);
                                                            if (viewLogo != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The cast of rootView to ConstraintLayout throws
                                                                // ClassCastException if the layout root is of
                                                                // another type.
                                                                AccompanyMarketStoreItemBinding accompanyMarketStoreItemBinding = new AccompanyMarketStoreItemBinding((ConstraintLayout) rootView, avVoice, btnConfirm, iftvGender, ivAvatar, background, ivLogo, llUserAgeLayout, tvAge, tvCount, tvFirstSkill, tvSecondSkill, tvShopDes, tvShopName, viewLogo);
                                                                MethodTracer.exit(82578);
                                                                return accompanyMarketStoreItemBinding;
                                                            }
                                                            missingId = "viewLogo";
                                                        } else {
                                                            missingId = "tvShopName";
                                                        }
                                                    } else {
                                                        missingId = "tvShopDes";
                                                    }
                                                } else {
                                                    missingId = "tvSecondSkill";
                                                }
                                            } else {
                                                missingId = "tvFirstSkill";
                                            }
                                        } else {
                                            missingId = "tvCount";
                                        }
                                    } else {
                                        missingId = "tvAge";
                                    }
                                } else {
                                    missingId = "llUserAgeLayout";
                                }
                            } else {
                                missingId = "ivLogo";
                            }
                        } else {
                            missingId = "ivBgView";
                        }
                    } else {
                        missingId = "ivAvatar";
                    }
                } else {
                    missingId = "iftvGender";
                }
            } else {
                missingId = "btnConfirm";
            }
        } else {
            missingId = "avVoice";
        }
        // Appends the single recorded ID name. The tracer exit runs before the throw, so every
        // enter stays matched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(82578);
        throw nullPointerException;
    }
}
