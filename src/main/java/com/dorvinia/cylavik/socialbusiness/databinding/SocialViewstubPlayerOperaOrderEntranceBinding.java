/*
 * View binding for a layout whose only bound view is its root, a PlayerOperaOrderEntranceView, so
 * there are no child lookups. Both inflate overloads funnel into bind, which checks the view for
 * null and casts it. getRoot and getRootView return the same stored instance.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayerOperaOrderEntranceView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewstubPlayerOperaOrderEntranceBinding implements ViewBinding {

    @NonNull
    public final PlayerOperaOrderEntranceView rootView;

    public SocialViewstubPlayerOperaOrderEntranceBinding(@NonNull PlayerOperaOrderEntranceView playerOperaOrderEntranceView) {
        this.rootView = playerOperaOrderEntranceView;
    }

    @NonNull
    public static SocialViewstubPlayerOperaOrderEntranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(116995);
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a container itself.
        SocialViewstubPlayerOperaOrderEntranceBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(116995);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(116998);
        // Returns the same instance as getRootView, widened to View for the ViewBinding interface.
        PlayerOperaOrderEntranceView rootView = getRootView();
        MethodTracer.exit(116998);
        return rootView;
    }

    @NonNull
    public static SocialViewstubPlayerOperaOrderEntranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(116996);
        // attachToRoot is false, so the parent only supplies layout params; attaching, when z is
        // true, is done by addView below and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.social_viewstub_player_opera_order_entrance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialViewstubPlayerOperaOrderEntranceBinding bind = bind(inflate);
        MethodTracer.exit(116996);
        return bind;
    }

    @NonNull
    public PlayerOperaOrderEntranceView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewstubPlayerOperaOrderEntranceBinding bind(@NonNull View view) {
        MethodTracer.enter(116997);
        // A null view gives a NullPointerException with the message rootView, and a non-null view
        // that is not a PlayerOperaOrderEntranceView fails the cast with ClassCastException.
        if (view != null) {
            SocialViewstubPlayerOperaOrderEntranceBinding socialViewstubPlayerOperaOrderEntranceBinding = new SocialViewstubPlayerOperaOrderEntranceBinding((PlayerOperaOrderEntranceView) view);
            MethodTracer.exit(116997);
            return socialViewstubPlayerOperaOrderEntranceBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(116997);
        throw nullPointerException;
    }
}
