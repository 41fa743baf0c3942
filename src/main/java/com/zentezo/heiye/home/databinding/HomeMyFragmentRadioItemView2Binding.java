/*
 * Collects the fifteen views of a RelativeLayout showing a user's avatar, name and wave text,
 * follow, fans and post reward counts with their labels, rich and VIP level images with their
 * container, and a more button. Both inflate methods inflate the layout and finish in bind, which
 * looks up the fourteen children one by one and constructs the binding only if all are found.
 * Exception messages name the resource ID that was missing, which for several fields differs from
 * the field name. MethodTracer enter and exit bracket each traced method with one id, and exit
 * runs on the throwing path too.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeMyFragmentRadioItemView2Binding implements ViewBinding {
    /**
     * Several fields are bound to IDs with other names: avatar to myAvatar, fansCount to
     * fansCountTextView, followCount to followCountTextView, moreButton to mymore, postRewardLabel
     * to tvPostReward, richLevelImage to ivRichLevel, vipLevelImage to ivVipLevel,
     * userLevelsLayout to llUserLevels, userName to userNameTextView and waveText to
     * userWaveTextView. Exceptions from bind use those ID names.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView fansCount;
    @NonNull
    public final TextView fansLabel;
    @NonNull
    public final TextView followCount;
    @NonNull
    public final TextView followLabel;
    @NonNull
    public final IconFontTextView moreButton;
    @NonNull
    public final TextView postRewardCount;
    @NonNull
    public final TextView postRewardLabel;
    @NonNull
    public final ImageView richLevelImage;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout userLevelsLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ConstraintLayout userNameWaveContainer;
    @NonNull
    public final ImageView vipLevelImage;
    @NonNull
    public final TextView waveText;

    /**
     * Parameter order differs from field declaration order and follows the lookup order in bind.
     * Eleven parameters share the TextView or ImageView type, so swapped arguments compile and
     * silently bind the wrong views.
     */
    public HomeMyFragmentRadioItemView2Binding(@NonNull RelativeLayout rootView, @NonNull TextView fansCount, @NonNull TextView fansLabel, @NonNull TextView followCount, @NonNull TextView followLabel, @NonNull ImageView richLevelImage, @NonNull ImageView vipLevelImage, @NonNull LinearLayout userLevelsLayout, @NonNull ImageView avatar, @NonNull IconFontTextView moreButton, @NonNull TextView postRewardLabel, @NonNull TextView postRewardCount, @NonNull TextView userName, @NonNull ConstraintLayout userNameWaveContainer, @NonNull TextView waveText) {
        this.rootView = rootView;
        this.fansCount = fansCount;
        this.fansLabel = fansLabel;
        this.followCount = followCount;
        this.followLabel = followLabel;
        this.richLevelImage = richLevelImage;
        this.vipLevelImage = vipLevelImage;
        this.userLevelsLayout = userLevelsLayout;
        this.avatar = avatar;
        this.moreButton = moreButton;
        this.postRewardLabel = postRewardLabel;
        this.postRewardCount = postRewardCount;
        this.userName = userName;
        this.userNameWaveContainer = userNameWaveContainer;
        this.waveText = waveText;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static HomeMyFragmentRadioItemView2Binding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(91231);
        HomeMyFragmentRadioItemView2Binding inflate = inflate(inflater, null, false);
        MethodTracer.exit(91231);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(91234);
        RelativeLayout root = getRootView();
        MethodTracer.exit(91234);
        return root;
    }

    @NonNull
    public static HomeMyFragmentRadioItemView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(91232);
        // Attach is false so the item root comes back for bind to cast, while the parent only
        // supplies layout params. addView attaches it when requested, which requires a non-null
        // parent in that case.
        View inflate = inflater.inflate(R.layout.home_my_fragment_radio_item_view_2, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeMyFragmentRadioItemView2Binding bind = bind(inflate);
        MethodTracer.exit(91232);
        return bind;
    }

    /**
     * Returns the typed RelativeLayout. getRoot returns this same object as a plain View for the
     * ViewBinding interface.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeMyFragmentRadioItemView2Binding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(91233);
        // The fourteen lookups are nested, each running only after the previous one succeeded, and
        // the first failure decides the message. For instance, if llUserLevels and
        // userWaveTextView are both missing, only llUserLevels is reported and the later lookups
        // never run.
        TextView textView = (TextView) view.findViewById(R.id.fansCountTextView);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.fansLabel);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.followCountTextView);
                if (textView3 != null) {
                    TextView textView4 = (TextView) view.findViewById(R.id.followLabel);
                    if (textView4 != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.ivRichLevel);
                        if (imageView != null) {
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivVipLevel);
                            if (imageView2 != null) {
                                // The cast assumes the view under llUserLevels is a LinearLayout;
                                // a different type in the layout throws ClassCastException here
                                // rather than the missing-view exception.
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llUserLevels);
                                if (linearLayout != null) {
                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.myAvatar);
                                    if (imageView3 != null) {
                                        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.mymore);
                                        if (iconFontTextView != null) {
                                            TextView textView5 = (TextView) view.findViewById(R.id.tvPostReward);
                                            if (textView5 != null) {
                                                TextView textView6 = (TextView) view.findViewById(R.id.tvPostRewardCount);
                                                if (textView6 != null) {
                                                    TextView textView7 = (TextView) view.findViewById(R.id.userNameTextView);
                                                    if (textView7 != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.userNameWaveContainer);
                                                        if (constraintLayout != null) {
                                                            TextView textView8 = (TextView) view.findViewById(R.id.userWaveTextView);
                                                            if (textView8 != null) {
                                                                // Requires the bound view to be a RelativeLayout;
                                                                // another root type throws ClassCastException
                                                                // instead.
                                                                HomeMyFragmentRadioItemView2Binding homeMyFragmentRadioItemView2Binding = new HomeMyFragmentRadioItemView2Binding((RelativeLayout) view, textView, textView2, textView3, textView4, imageView, imageView2, linearLayout, imageView3, iconFontTextView, textView5, textView6, textView7, constraintLayout, textView8);
                                                                MethodTracer.exit(91233);
                                                                return homeMyFragmentRadioItemView2Binding;
                                                            }
                                                            str = "userWaveTextView";
                                                        } else {
                                                            str = "userNameWaveContainer";
                                                        }
                                                    } else {
                                                        str = "userNameTextView";
                                                    }
                                                } else {
                                                    str = "tvPostRewardCount";
                                                }
                                            } else {
                                                str = "tvPostReward";
                                            }
                                        } else {
                                            str = "mymore";
                                        }
                                    } else {
                                        str = "myAvatar";
                                    }
                                } else {
                                    str = "llUserLevels";
                                }
                            } else {
                                str = "ivVipLevel";
                            }
                        } else {
                            str = "ivRichLevel";
                        }
                    } else {
                        str = "followLabel";
                    }
                } else {
                    str = "followCountTextView";
                }
            } else {
                str = "fansLabel";
            }
        } else {
            str = "fansCountTextView";
        }
        // concat appends the ID name to a fixed prefix, giving for example "Missing required view
        // with ID: mymore" when the more button is absent.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(91233);
        throw nullPointerException;
    }
}
