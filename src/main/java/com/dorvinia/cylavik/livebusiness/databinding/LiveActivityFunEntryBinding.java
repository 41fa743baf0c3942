/*
 * Binds the two views of live_activity_fun_entry, an IconFontTextView and a TextView, found by ID
 * inside a given view. inflate adds the layout directly to the parent and binds the parent itself,
 * so the binding's root is the parent rather than a view of this layout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityFunEntryBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView funLikeEntryIcon;
    @NonNull
    public final TextView funLikeEntryPeople;
    /**
     * Kept as a plain View with no cast, since the root may be any parent the layout was inflated
     * into.
     */
    @NonNull
    public final View rootView;

    public LiveActivityFunEntryBinding(@NonNull View rootView, @NonNull IconFontTextView funLikeEntryIcon, @NonNull TextView funLikeEntryPeople) {
        this.rootView = rootView;
        this.funLikeEntryIcon = funLikeEntryIcon;
        this.funLikeEntryPeople = funLikeEntryPeople;
    }

    @NonNull
    public static LiveActivityFunEntryBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(90483);
        IconFontTextView funLikeEntryIcon = (IconFontTextView) view.findViewById(R.id.fun_like_entry_icon);
        if (funLikeEntryIcon != null) {
            TextView funLikeEntryPeople = (TextView) view.findViewById(R.id.fun_like_entry_people);
            if (funLikeEntryPeople != null) {
                LiveActivityFunEntryBinding liveActivityFunEntryBinding = new LiveActivityFunEntryBinding(view, funLikeEntryIcon, funLikeEntryPeople);
                MethodTracer.exit(90483);
                return liveActivityFunEntryBinding;
            }
            str = "funLikeEntryPeople";
        } else {
            str = "funLikeEntryIcon";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(90483);
        throw nullPointerException;
    }

    @NonNull
    public static LiveActivityFunEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.enter(90482);
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.live_activity_fun_entry, viewGroup);
            LiveActivityFunEntryBinding bind = bind(viewGroup);
            MethodTracer.exit(90482);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(90482);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view bind received, which for inflate is the parent ViewGroup.
        return this.rootView;
    }
}
