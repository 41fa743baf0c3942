/*
 * Holds one layout's root plus its avatar, coin and gift cover images, its gift and user text
 * views, and its cancel and give text views. Both inflate overloads end in the three-argument
 * form, which inflates the layout unattached, optionally adds it to a parent, then calls bind on
 * the new view. bind finds clGift first, then casts the root, then looks up the rest in order,
 * throwing at the first id it cannot find. getRoot reaches the root through getRootLayout, and
 * each method pairs MethodTracer.i with MethodTracer.o on every exit.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationDialogMiniGameSendGiftBinding implements ViewBinding {

    /**
     * After bind, rootLayout and contentLayout both refer to the root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clGift;

    @NonNull
    public final ConstraintLayout contentLayout;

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
     * Stores references only; bind passes the root as both the first and the third argument.
     */
    public LiveRoomOperationDialogMiniGameSendGiftBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = constraintLayout;
        this.clGift = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.ivAvatar = imageView;
        this.ivCoin = imageView2;
        this.ivGiftCover = imageView3;
        this.tvCancel = textView;
        this.tvGiftDesc = textView2;
        this.tvGiftName = textView3;
        this.tvGiftPrice = textView4;
        this.tvGive = textView5;
        this.tvUserName = textView6;
    }

    @NonNull
    public static LiveRoomOperationDialogMiniGameSendGiftBinding bind(@NonNull View view) {
        MethodTracer.i(18445);
        int i = R.id.clGift;
        // The clGift lookup runs before the root is cast, so a root missing clGift reports that id
        // before any cast is tried.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // A root that is not a ConstraintLayout fails here with a ClassCastException rather
            // than the missing-view error.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            // Each step sets i before its lookup so that a failure can name the id. For example,
            // if tvGiftPrice is absent, i equals R.id.tvGiftPrice when the exception is built.
            i = R.id.ivAvatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.ivCoin;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.ivGiftCover;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.tvCancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tvGiftDesc;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tvGiftName;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.tvGiftPrice;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.tvGive;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.tvUserName;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                LiveRoomOperationDialogMiniGameSendGiftBinding liveRoomOperationDialogMiniGameSendGiftBinding = new LiveRoomOperationDialogMiniGameSendGiftBinding(constraintLayout2, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6);
                                                MethodTracer.o(18445);
                                                return liveRoomOperationDialogMiniGameSendGiftBinding;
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
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18445);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationDialogMiniGameSendGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(18443);
        // A null parent with false means no parent supplies layout params and nothing is attached,
        // so the caller must add getRoot to a hierarchy itself where needed.
        LiveRoomOperationDialogMiniGameSendGiftBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(18443);
        return inflate;
    }

    @NonNull
    public static LiveRoomOperationDialogMiniGameSendGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(18444);
        View inflate = layoutInflater.inflate(R.layout.live_room_operation_dialog_mini_game_send_gift, viewGroup, false);
        // A true z needs a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated view, so the root is the layout's own top view, not viewGroup.
        LiveRoomOperationDialogMiniGameSendGiftBinding bind = bind(inflate);
        MethodTracer.o(18444);
        return bind;
    }

    /**
     * Returns the root stored by bind; getRoot delegates here.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18446);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18446);
        return rootLayout;
    }
}
