/*
 * Binds the live_view_list_item layout into a caller's container. inflate adds the layout's views
 * to the parent, and bind then resolves eleven child ids under that parent, so the parent rather
 * than a view from the layout becomes the root. The children are a cover image, a listener icon
 * and count, a playing indicator with text, a state label in its own layout, and the user's
 * avatar, description and name. bind stops at the first missing id and throws a
 * NullPointerException carrying its camelCase name. Tracer enter and exit calls wrap inflate and
 * bind under one id each, with exit running before every throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewListItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final IconFontTextView listenersIcon;
    @NonNull
    public final TextView listenersNum;
    @NonNull
    public final VectorDrawableImageView playingImg;
    @NonNull
    public final TextView playingText;
    @NonNull
    public final LinearLayout stateLayout;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final UserIconHollowImageView userCover;
    @NonNull
    public final TextView userDescribe;
    @NonNull
    public final TextView userName;

    /**
     * Several parameters share a type, five TextViews and two LinearLayouts, so argument order
     * must follow bind's lookup order exactly; a swap compiles but binds the wrong views.
     */
    public LiveViewListItemBinding(@NonNull View rootView, @NonNull ImageView cover,
                                    @NonNull LinearLayout infoLayout, @NonNull IconFontTextView listenersIcon,
                                    @NonNull TextView listenersNum, @NonNull VectorDrawableImageView playingImg,
                                    @NonNull TextView playingText, @NonNull LinearLayout stateLayout,
                                    @NonNull TextView stateText, @NonNull UserIconHollowImageView userCover,
                                    @NonNull TextView userDescribe, @NonNull TextView userName) {
        this.rootView = rootView;
        this.cover = cover;
        this.infoLayout = infoLayout;
        this.listenersIcon = listenersIcon;
        this.listenersNum = listenersNum;
        this.playingImg = playingImg;
        this.playingText = playingText;
        this.stateLayout = stateLayout;
        this.stateText = stateText;
        this.userCover = userCover;
        this.userDescribe = userDescribe;
        this.userName = userName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(105863);
        // Checked explicitly because the annotation is not enforced at run time; the tracer exit
        // runs before the throw so enter and exit stay paired.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(105863);
            throw nullPointerException;
        }
        // The two-argument inflate attaches to the non-null parent. Its return value is dropped
        // because bind searches parent for the children.
        inflater.inflate(R.layout.live_view_list_item, parent);
        LiveViewListItemBinding bind = bind(parent);
        MethodTracer.exit(105863);
        return bind;
    }


    @NonNull
    public static LiveViewListItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(105864);
        ImageView imageView = rootView.findViewById(R.id.subs_live_img_cover);
        if (imageView != null) {
            LinearLayout linearLayout = rootView.findViewById(R.id.subs_live_info_layout);
            if (linearLayout != null) {
                IconFontTextView iconFontTextView = rootView.findViewById(R.id.subs_live_listeners_icofont);
                if (iconFontTextView != null) {
                    TextView textView = rootView.findViewById(R.id.subs_live_listeners_num);
                    if (textView != null) {
                        VectorDrawableImageView vectorDrawableImageView = rootView.findViewById(R.id.subs_live_playing_img);
                        if (vectorDrawableImageView != null) {
                            TextView textView2 = rootView.findViewById(R.id.subs_live_playing_tv);
                            if (textView2 != null) {
                                LinearLayout linearLayout2 = rootView.findViewById(R.id.subs_live_state_layout);
                                if (linearLayout2 != null) {
                                    TextView textView3 = rootView.findViewById(R.id.subs_live_state_tv);
                                    if (textView3 != null) {
                                        UserIconHollowImageView userIconHollowImageView = rootView.findViewById(R.id.subs_live_user_cover);
                                        if (userIconHollowImageView != null) {
                                            TextView textView4 = rootView.findViewById(R.id.subs_live_user_describe);
                                            if (textView4 != null) {
                                                TextView textView5 = rootView.findViewById(R.id.subs_live_user_name);
                                                if (textView5 != null) {
                                                    // Built only after all eleven lookups succeed;
                                                    // rootView is passed in without a cast.
                                                    LiveViewListItemBinding liveViewListItemBinding = new LiveViewListItemBinding(rootView, imageView, linearLayout, iconFontTextView, textView, vectorDrawableImageView, textView2, linearLayout2, textView3, userIconHollowImageView, textView4, textView5);
                                                    MethodTracer.exit(105864);
                                                    return liveViewListItemBinding;
                                                }
                                                missingId = "subsLiveUserName";
                                            } else {
                                                missingId = "subsLiveUserDescribe";
                                            }
                                        } else {
                                            missingId = "subsLiveUserCover";
                                        }
                                    } else {
                                        missingId = "subsLiveStateTv";
                                    }
                                } else {
                                    missingId = "subsLiveStateLayout";
                                }
                            } else {
                                missingId = "subsLivePlayingTv";
                            }
                        } else {
                            missingId = "subsLivePlayingImg";
                        }
                    } else {
                        missingId = "subsLiveListenersNum";
                    }
                } else {
                    missingId = "subsLiveListenersIcofont";
                }
            } else {
                missingId = "subsLiveInfoLayout";
            }
        } else {
            missingId = "subsLiveImgCover";
        }
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(105864);
        throw nullPointerException2;
    }
}
