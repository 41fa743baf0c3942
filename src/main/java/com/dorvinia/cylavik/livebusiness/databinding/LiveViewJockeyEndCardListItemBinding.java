/*
 * Binds one row of the end-card rank list: a RelativeLayout root holding a count text inside its
 * own LinearLayout, a rank number, a user avatar and an emoji-capable user name. Both inflate
 * overloads funnel into bind, which looks up the five children in order, casts the root to
 * RelativeLayout, and throws a NullPointerException naming the first missing id. Tracer enter and
 * exit calls share one id per method, and exit also runs before the throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewJockeyEndCardListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView lizhiCount;
    @NonNull
    public final LinearLayout lizhiCountLayout;
    @NonNull
    public final TextView rankNumber;
    @NonNull
    public final UserIconHollowImageView rankUserImage;
    @NonNull
    public final EmojiTextView userName;

    /**
     * Parameter order matters: lizhiCount and rankNumber are both TextView, so swapping them at a
     * call site compiles but binds the wrong views.
     */
    public LiveViewJockeyEndCardListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lizhiCount,
                                                 @NonNull LinearLayout lizhiCountLayout, @NonNull TextView rankNumber,
                                                 @NonNull UserIconHollowImageView rankUserImage, @NonNull EmojiTextView userName) {
        this.rootView = rootView;
        this.lizhiCount = lizhiCount;
        this.lizhiCountLayout = lizhiCountLayout;
        this.rankNumber = rankNumber;
        this.rankUserImage = rankUserImage;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(72430);
        RelativeLayout rootView_ = rootView;
        MethodTracer.exit(72430);
        return rootView_;
    }

    @NonNull
    public static LiveViewJockeyEndCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(72427);
        LiveViewJockeyEndCardListItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(72427);
        return inflate;
    }


    @NonNull
    public static LiveViewJockeyEndCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        MethodTracer.enter(72428);
        // attachToRoot is false, so a given parent only shapes layout parameters. The optional
        // addView below does the attaching, and it throws if attachToParent is true with a null
        // parent.
        View inflate = inflater.inflate(R.layout.live_view_jockey_end_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveViewJockeyEndCardListItemBinding bind = bind(inflate);
        MethodTracer.exit(72428);
        return bind;
    }


    @NonNull
    public static LiveViewJockeyEndCardListItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(72429);
        TextView textView = rootView.findViewById(R.id.lizhi_count);
        if (textView != null) {
            LinearLayout linearLayout = rootView.findViewById(R.id.lizhi_count_layout);
            if (linearLayout != null) {
                TextView textView2 = rootView.findViewById(R.id.rank_number);
                if (textView2 != null) {
                    UserIconHollowImageView userIconHollowImageView = rootView.findViewById(R.id.rank_user_image);
                    if (userIconHollowImageView != null) {
                        EmojiTextView textView3 = rootView.findViewById(R.id.user_name);
                        if (textView3 != null) {
                            // Cast to RelativeLayout only after all five children were found, so a
                            // root of another type fails here with ClassCastException.
                            LiveViewJockeyEndCardListItemBinding liveViewJockeyEndCardListItemBinding = new LiveViewJockeyEndCardListItemBinding((RelativeLayout) rootView, textView, linearLayout, textView2, userIconHollowImageView, textView3);
                            MethodTracer.exit(72429);
                            return liveViewJockeyEndCardListItemBinding;
                        }
                        missingId = "userName";
                    } else {
                        missingId = "rankUserImage";
                    }
                } else {
                    missingId = "rankNumber";
                }
            } else {
                missingId = "lizhiCountLayout";
            }
        } else {
            missingId = "lizhiCount";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(72429);
        throw nullPointerException;
    }
}
