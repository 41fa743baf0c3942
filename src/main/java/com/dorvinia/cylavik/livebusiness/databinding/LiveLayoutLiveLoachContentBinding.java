/*
 * Binds the gift-effect content layout when its views are added straight into a parent. inflate
 * inflates the layout into viewGroup, then bind looks up the two required children by id under
 * that same group. The binding's root is therefore the parent that was passed in, not a new view.
 * If either child is absent, bind throws a NullPointerException naming the missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveGiftEffectContentLayout;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLayoutLiveLoachContentBinding implements ViewBinding {
    @NonNull
    public final LiveGiftEffectContentLayout giftTipLayout;
    @NonNull
    public final View rootView;
    @NonNull
    public final WalrusAnimView walrusAnimView;

    public LiveLayoutLiveLoachContentBinding(@NonNull View view, @NonNull LiveGiftEffectContentLayout liveGiftEffectContentLayout, @NonNull WalrusAnimView walrusAnimView) {
        // When built from inflate this is viewGroup, so getRoot hands back the caller's own
        // container.
        this.rootView = view;
        this.giftTipLayout = liveGiftEffectContentLayout;
        this.walrusAnimView = walrusAnimView;
    }

    @NonNull
    public static LiveLayoutLiveLoachContentBinding bind(@NonNull View view) {
        // The entry and exit tracer calls share one number, and the exit call runs before both the
        // return and the throw.
        MethodTracer.i(18021);
        int id = R.id.giftTipLayout;
        LiveGiftEffectContentLayout liveGiftEffectContentLayout = (LiveGiftEffectContentLayout) ViewBindings.findChildViewById(view, id);
        if (liveGiftEffectContentLayout != null) {
            // id is overwritten before each lookup, so on failure it still holds the id of the
            // view that was not found.
            id = R.id.mWalrusAnimView;
            WalrusAnimView walrusAnimView = (WalrusAnimView) ViewBindings.findChildViewById(view, id);
            if (walrusAnimView != null) {
                LiveLayoutLiveLoachContentBinding liveLayoutLiveLoachContentBinding = new LiveLayoutLiveLoachContentBinding(view, liveGiftEffectContentLayout, walrusAnimView);
                MethodTracer.o(18021);
                return liveLayoutLiveLoachContentBinding;
            }
        }
        // Reached when either lookup returns null; getResourceName turns the failing id into a
        // readable name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(18021);
        throw nullPointerException;
    }

    @NonNull
    public static LiveLayoutLiveLoachContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(18020);
        if (viewGroup != null) {
            // Attaching to viewGroup makes the layout's top-level views its children, which is why
            // bind then searches viewGroup.
            layoutInflater.inflate(R.layout.live_layout_live_loach_content, viewGroup);
            LiveLayoutLiveLoachContentBinding bind = bind(viewGroup);
            MethodTracer.o(18020);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18020);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
