/*
 * Binds a ConstraintLayout-rooted dialog layout with eleven required children: two
 * ConstraintLayouts, three ImageViews and six TextViews. The inflate overloads delegate to bind.
 * bind looks the children up in field order and, at the first one not found, skips the rest and
 * throws a NullPointerException naming that field. Only when all are found does it build the
 * binding. Each method is wrapped in MethodTracer enter and exit calls that share one id per
 * method.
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

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveDialogMiniGameSendGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clGift;
    /**
     * A child found by the clRootView id; it is distinct from root, which is the inflated layout
     * root itself.
     */
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivGiftCover;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvGiftDesc;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftPrice;
    @NonNull
    public final TextView tvGive;
    @NonNull
    public final TextView tvUserName;
    /**
     * Layout root, set from the view passed to bind after a cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameters follow field order with the root first, and the constructor stores them as given
     * without null checks.
     */
    public LiveDialogMiniGameSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGift2, @NonNull ConstraintLayout clRootView2, @NonNull ImageView ivAvatar2, @NonNull ImageView ivCoin2, @NonNull ImageView ivGiftCover2, @NonNull TextView tvCancel2, @NonNull TextView tvGiftDesc2, @NonNull TextView tvGiftName2, @NonNull TextView tvGiftPrice2, @NonNull TextView tvGive2, @NonNull TextView tvUserName2) {
        this.root = rootView;
        this.clGift = clGift2;
        this.clRootView = clRootView2;
        this.ivAvatar = ivAvatar2;
        this.ivCoin = ivCoin2;
        this.ivGiftCover = ivGiftCover2;
        this.tvCancel = tvCancel2;
        this.tvGiftDesc = tvGiftDesc2;
        this.tvGiftName = tvGiftName2;
        this.tvGiftPrice = tvGiftPrice2;
        this.tvGive = tvGive2;
        this.tvUserName = tvUserName2;
    }

    @NonNull
    public static LiveDialogMiniGameSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(64911);
        LiveDialogMiniGameSendGiftBinding inflate = inflate(inflater, (ViewGroup) null, false);
        MethodTracer.onMethodExit(64911);
        return inflate;
    }

    @NonNull
    public static LiveDialogMiniGameSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(64912);
        // attachToRoot is false, so inflate returns the layout root rather than the parent;
        // attaching is done below only on request.
        View root2 = inflater.inflate(R.layout.live_dialog_mini_game_send_gift, parent, false);
        // Requires a non-null parent when true; a null parent with attachToParent true makes
        // addView throw.
        if (attachToParent) {
            parent.addView(root2);
        }
        LiveDialogMiniGameSendGiftBinding bind = bind(root2);
        MethodTracer.onMethodExit(64912);
        return bind;
    }

    @NonNull
    public static LiveDialogMiniGameSendGiftBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that failed lookup, assigned on each failing
        // branch before the shared throw.
        String missingId;
        MethodTracer.onMethodEnter(64913);
        // Eleven nested checks follow. For example, if the first nine views are found and tvGive
        // is missing, tvUserName is never looked up and the message is "Missing required view with
        // ID: tvGive".
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.clGift);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(R.id.clRootView);
            if (constraintLayout2 != null) {
                ImageView imageView = (ImageView) rootView.findViewById(R.id.ivAvatar);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) rootView.findViewById(R.id.ivCoin);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) rootView.findViewById(R.id.ivGiftCover);
                        if (imageView3 != null) {
                            TextView textView = (TextView) rootView.findViewById(R.id.tvCancel);
                            if (textView != null) {
                                TextView textView2 = (TextView) rootView.findViewById(R.id.tvGiftDesc);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) rootView.findViewById(R.id.tvGiftName);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) rootView.findViewById(R.id.tvGiftPrice);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) rootView.findViewById(R.id.tvGive);
                                            if (textView5 != null) {
                                                TextView textView6 = (TextView) rootView.findViewById(R.id.tvUserName);
                                                if (textView6 != null) {
                                                    // rootView is cast to ConstraintLayout here, after
                                                    // every child check; a root of another type throws
                                                    // ClassCastException.
                                                    LiveDialogMiniGameSendGiftBinding liveDialogMiniGameSendGiftBinding = new LiveDialogMiniGameSendGiftBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6);
                                                    MethodTracer.onMethodExit(64913);
                                                    return liveDialogMiniGameSendGiftBinding;
                                                }
                                                missingId = "tvUserName";
                                            } else {
                                                missingId = "tvGive";
                                            }
                                        } else {
                                            missingId = "tvGiftPrice";
                                        }
                                    } else {
                                        missingId = "tvGiftName";
                                    }
                                } else {
                                    missingId = "tvGiftDesc";
                                }
                            } else {
                                missingId = "tvCancel";
                            }
                        } else {
                            missingId = "ivGiftCover";
                        }
                    } else {
                        missingId = "ivCoin";
                    }
                } else {
                    missingId = "ivAvatar";
                }
            } else {
                missingId = "clRootView";
            }
        } else {
            missingId = "clGift";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before the throw so each enter call has a matching exit.
        MethodTracer.onMethodExit(64913);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, widened to View for the ViewBinding interface.
        MethodTracer.onMethodEnter(64914);
        ConstraintLayout root2 = getRootLayout();
        MethodTracer.onMethodExit(64914);
        return root2;
    }
}
