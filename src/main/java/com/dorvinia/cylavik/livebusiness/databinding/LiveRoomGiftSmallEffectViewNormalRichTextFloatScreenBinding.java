/*
 * Binds a rich-text float-screen layout that is inflated straight into a given parent, with the
 * parent serving as the root. inflate checks the parent, inflates the layout into it and calls
 * bind on the parent. bind resolves a horizontal scroll view, a LinearLayoutCompat and a
 * RelativeLayout by id and throws on the first one missing. getRoot returns the stored root
 * without tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding implements ViewBinding {
    /**
     * Set from the argument to bind, which after inflate is the parent ViewGroup itself.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    /**
     * Found by the id llRichText; richTextLayout below comes from rlRichText.
     */
    @NonNull
    public final LinearLayoutCompat richTextContainer;
    @NonNull
    public final RelativeLayout richTextLayout;

    public LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding(@NonNull View rootView, @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayoutCompat richTextContainer, @NonNull RelativeLayout richTextLayout) {
        this.rootView = rootView;
        this.horizontalScroll = horizontalScroll;
        this.richTextContainer = richTextContainer;
        this.richTextLayout = richTextLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected with a NullPointerException whose message is parent. Otherwise the
     * layout's views are attached under parent and bind runs on parent itself.
     */
    @NonNull
    public static LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18264);
        checkParent: {
            if (parent == null) {
                break checkParent;
            }
            inflater.inflate(R.layout.live_room_gift_small_effect_view_normal_rich_text_float_screen, parent);
            LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding liveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding = bind(parent);
            MethodTracer.o(18264);
            return liveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18264);
        throw nullPointerException;
    }

    /**
     * Looks up horizontalScrollView, llRichText and rlRichText in that order. If the scroll view
     * is found but llRichText is not, id still holds R.id.llRichText at the break and the message
     * names it.
     */
    @NonNull
    public static LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding bind(@NonNull View rootView) {
        MethodTracer.i(18265);
        int id = R.id.horizontalScrollView;
        findViews: {
            HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break findViews;
            }
            id = R.id.llRichText;
            LinearLayoutCompat richTextContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (richTextContainer == null) {
                break findViews;
            }
            id = R.id.rlRichText;
            RelativeLayout richTextLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (richTextLayout == null) {
                break findViews;
            }
            // rootView is passed through uncast, because this binding stores its root as a plain
            // View.
            LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding liveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding = new LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding(rootView, horizontalScroll, richTextContainer, richTextLayout);
            MethodTracer.o(18265);
            return liveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding;
        }
        // Only reached through a break, with id naming the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18265);
        throw nullPointerException;
    }

}
