/*
 * Binds the eighteen child views of the gift item layout to final fields, so callers reach them
 * without doing their own lookups. inflate adds the layout's views straight into the caller's
 * parent and then hands that same parent to bind. As a result, the binding's root is the caller's
 * container rather than a new top view. bind looks up every required id in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find. Both static methods open and close a MethodTracer block under their own
 * number, on the return path and on the throw path alike.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveVerticalNestedScrollView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All fields are final and assigned once by the constructor, so a binding keeps pointing at the
 * views found when bind ran, even if the view tree changes later.
 */
public final class LiveViewGiftItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ProgressBar giftBoxProgress;
    @NonNull
    public final LinearLayout giftBoxProgressLayout;
    @NonNull
    public final TextView giftBoxProgressText;
    @NonNull
    public final TextView giftItemCharm;
    @NonNull
    public final ImageView giftItemImg;
    @NonNull
    public final TextView giftItemName;
    @NonNull
    public final TextView giftItemPrice;
    @NonNull
    public final TextView giftItemTag;
    @NonNull
    public final View giftSelectBackground;
    @NonNull
    public final LiveVerticalNestedScrollView giftTagScrollView;
    @NonNull
    public final ImageView imgBgTacitGift;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivFillingGiftLabel;
    @NonNull
    public final ImageView ivNobleGiftIcon;
    @NonNull
    public final ConstraintLayout layoutGiftLabel;
    @NonNull
    public final WalrusAnimView liveTacitGiftPag;
    @NonNull
    public final TextView tvGiftOffline;
    @NonNull
    public final TextView tvGiftPandora;

    public LiveViewGiftItemBinding(@NonNull View rootView, @NonNull ProgressBar giftBoxProgress,
            @NonNull LinearLayout giftBoxProgressLayout, @NonNull TextView giftBoxProgressText,
            @NonNull TextView giftItemCharm, @NonNull ImageView giftItemImg, @NonNull TextView giftItemName,
            @NonNull TextView giftItemPrice, @NonNull TextView giftItemTag, @NonNull View giftSelectBackground,
            @NonNull LiveVerticalNestedScrollView giftTagScrollView, @NonNull ImageView imgBgTacitGift,
            @NonNull ImageView ivCoin, @NonNull ImageView ivFillingGiftLabel, @NonNull ImageView ivNobleGiftIcon,
            @NonNull ConstraintLayout layoutGiftLabel, @NonNull WalrusAnimView liveTacitGiftPag,
            @NonNull TextView tvGiftOffline, @NonNull TextView tvGiftPandora) {
        this.rootView = rootView;
        this.giftBoxProgress = giftBoxProgress;
        this.giftBoxProgressLayout = giftBoxProgressLayout;
        this.giftBoxProgressText = giftBoxProgressText;
        this.giftItemCharm = giftItemCharm;
        this.giftItemImg = giftItemImg;
        this.giftItemName = giftItemName;
        this.giftItemPrice = giftItemPrice;
        this.giftItemTag = giftItemTag;
        this.giftSelectBackground = giftSelectBackground;
        this.giftTagScrollView = giftTagScrollView;
        this.imgBgTacitGift = imgBgTacitGift;
        this.ivCoin = ivCoin;
        this.ivFillingGiftLabel = ivFillingGiftLabel;
        this.ivNobleGiftIcon = ivNobleGiftIcon;
        this.layoutGiftLabel = layoutGiftLabel;
        this.liveTacitGiftPag = liveTacitGiftPag;
        this.tvGiftOffline = tvGiftOffline;
        this.tvGiftPandora = tvGiftPandora;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag here: the layout is always added into parent, which is why
     * parent is mandatory.
     */
    @NonNull
    public static LiveViewGiftItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.begin(78064);
        // Rejects a null parent with the message "parent" before anything is inflated. The tracer
        // block is ended before the throw so that begin and end stay paired.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.end(78064);
            throw nullPointerException;
        } else {
            // The two-argument inflate attaches the new views to parent and returns parent, so its
            // result is not kept. Calling this twice on the same parent adds a second copy of the
            // views, and later lookups by id return the first match.
            inflater.inflate(R.layout.live_view_gift_item, parent);
            // bind searches from parent, so every id must end up somewhere under the caller's
            // container.
            LiveViewGiftItemBinding bind = bind(parent);
            MethodTracer.end(78064);
            return bind;
        }
    }

    /**
     * Accepts any view tree that holds these ids below rootView, not only one built by inflate;
     * findViewById also checks rootView itself.
     */
    @NonNull
    public static LiveViewGiftItemBinding bind(@NonNull View rootView) {
        MethodTracer.begin(78065);
        // Lookups run in this fixed order, each nested inside the previous one's success. The
        // first null ends the chain, so later ids are never searched.
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.gift_box_progress);
        // Assigned on exactly one failing branch and read once by the throw at the end.
        String missingId;
        if (progressBar != null) {
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.gift_box_progress_layout);
            if (linearLayout != null) {
                TextView textView = (TextView) rootView.findViewById(R.id.gift_box_progress_text);
                if (textView != null) {
                    TextView textView2 = (TextView) rootView.findViewById(R.id.gift_item_charm);
                    if (textView2 != null) {
                        ImageView imageView = (ImageView) rootView.findViewById(R.id.gift_item_img);
                        if (imageView != null) {
                            TextView textView3 = (TextView) rootView.findViewById(R.id.gift_item_name);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) rootView.findViewById(R.id.gift_item_price);
                                if (textView4 != null) {
                                    TextView textView5 = (TextView) rootView.findViewById(R.id.gift_item_tag);
                                    if (textView5 != null) {
                                        // No cast is applied, so a view of any type carrying this
                                        // id is accepted, matching the field's plain View type.
                                        View findViewById = rootView.findViewById(R.id.gift_select_background);
                                        if (findViewById != null) {
                                            // The cast requires this id to belong to a
                                            // LiveVerticalNestedScrollView. A view of another type
                                            // throws ClassCastException here instead of the
                                            // missing-view NullPointerException.
                                            LiveVerticalNestedScrollView liveVerticalNestedScrollView = (LiveVerticalNestedScrollView) rootView.findViewById(R.id.giftTagScrollView);
                                            if (liveVerticalNestedScrollView != null) {
                                                ImageView imageView2 = (ImageView) rootView.findViewById(R.id.imgBgTacitGift);
                                                if (imageView2 != null) {
                                                    ImageView imageView3 = (ImageView) rootView.findViewById(R.id.iv_coin);
                                                    if (imageView3 != null) {
                                                        ImageView imageView4 = (ImageView) rootView.findViewById(R.id.ivFillingGiftLabel);
                                                        if (imageView4 != null) {
                                                            ImageView imageView5 = (ImageView) rootView.findViewById(R.id.ivNobleGiftIcon);
                                                            if (imageView5 != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.layoutGiftLabel);
                                                                if (constraintLayout != null) {
                                                                    // As with the scroll view, a view of the wrong type
                                                                    // under this id fails the cast rather than being
                                                                    // reported as missing.
                                                                    WalrusAnimView walrusAnimView = (WalrusAnimView) rootView.findViewById(R.id.liveTacitGiftPag);
                                                                    if (walrusAnimView != null) {
                                                                        TextView textView6 = (TextView) rootView.findViewById(R.id.tv_gift_offline);
                                                                        if (textView6 != null) {
                                                                            TextView textView7 = (TextView) rootView.findViewById(R.id.tvGiftPandora);
                                                                            if (textView7 != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // Arguments must follow the constructor's parameter
                                                                                // order; neighbouring parameters share types such as
                                                                                // TextView and ImageView, so a swap would still
                                                                                // compile and bind the wrong views.
                                                                                LiveViewGiftItemBinding liveViewGiftItemBinding = new LiveViewGiftItemBinding(rootView, progressBar, linearLayout, textView, textView2, imageView, textView3, textView4, textView5, findViewById, liveVerticalNestedScrollView, imageView2, imageView3, imageView4, imageView5, constraintLayout, walrusAnimView, textView6, textView7);
                                                                                MethodTracer.end(78065);
                                                                                return liveViewGiftItemBinding;
                                                                            }
                                                                            missingId = "tvGiftPandora";
                                                                        } else {
                                                                            // The message uses the field name, not the resource
                                                                            // name: a tree missing tv_gift_offline reports
                                                                            // "tvGiftOffline".
                                                                            missingId = "tvGiftOffline";
                                                                        }
                                                                    } else {
                                                                        missingId = "liveTacitGiftPag";
                                                                    }
                                                                } else {
                                                                    missingId = "layoutGiftLabel";
                                                                }
                                                            } else {
                                                                missingId = "ivNobleGiftIcon";
                                                            }
                                                        } else {
                                                            missingId = "ivFillingGiftLabel";
                                                        }
                                                    } else {
                                                        missingId = "ivCoin";
                                                    }
                                                } else {
                                                    missingId = "imgBgTacitGift";
                                                }
                                            } else {
                                                missingId = "giftTagScrollView";
                                            }
                                        } else {
                                            missingId = "giftSelectBackground";
                                        }
                                    } else {
                                        missingId = "giftItemTag";
                                    }
                                } else {
                                    missingId = "giftItemPrice";
                                }
                            } else {
                                // Example: if gift_item_img is found but gift_item_name is not,
                                // the chain stops here and the message reads "Missing required
                                // view with ID: giftItemName", whatever the state of the ids
                                // checked after it.
                                missingId = "giftItemName";
                            }
                        } else {
                            missingId = "giftItemImg";
                        }
                    } else {
                        missingId = "giftItemCharm";
                    }
                } else {
                    missingId = "giftBoxProgressText";
                }
            } else {
                missingId = "giftBoxProgressLayout";
            }
        } else {
            missingId = "giftBoxProgress";
        }
        // Reached only from a failing branch. The tracer block is ended before throwing, just as
        // on the success path.
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(78065);
        throw nullPointerException2;
    }
}
