/*
 * Binds the live_item_my_fans_medal layout, rooted in a CardView, to typed fields for an
 * ImageView, a TextView, an IconFontTextView and a nested CardView. inflate(inflater) delegates to
 * the three-argument inflate with no parent. That overload inflates unattached, optionally adds
 * the root to the parent and hands it to bind. bind resolves the four child views in a fixed order
 * and either builds the binding or throws, so a returned instance never has a missing view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemMyFansMedalBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView myFansMedalIcon;
    @NonNull
    public final TextView myFansMedalName;
    @NonNull
    public final IconFontTextView myFansMedalSelectIcon;
    /**
     * A second CardView inside the root, separate from rootView; bind finds it by
     * R.id.my_fans_medal_shadow.
     */
    @NonNull
    public final CardView myFansMedalShadow;

    public LiveItemMyFansMedalBinding(@NonNull CardView rootView,
            @NonNull ImageView myFansMedalIcon,
            @NonNull TextView myFansMedalName,
            @NonNull IconFontTextView myFansMedalSelectIcon,
            @NonNull CardView myFansMedalShadow) {
        this.rootView = rootView;
        this.myFansMedalIcon = myFansMedalIcon;
        this.myFansMedalName = myFansMedalName;
        this.myFansMedalSelectIcon = myFansMedalSelectIcon;
        this.myFansMedalShadow = myFansMedalShadow;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        MethodTracer.enter(101414);
        CardView cardView = rootView;
        MethodTracer.exit(101414);
        return cardView;
    }

    @NonNull
    public static LiveItemMyFansMedalBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(101411);
        LiveItemMyFansMedalBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(101411);
        return inflate;
    }

    @NonNull
    public static LiveItemMyFansMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(101412);
        // Inflating with attachToRoot false and adding the view afterwards gives the root layout
        // params from the parent while leaving attachment to the attachToParent flag.
        View root = inflater.inflate(R.layout.live_item_my_fans_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemMyFansMedalBinding bind = bind(root);
        MethodTracer.exit(101412);
        return bind;
    }

    @NonNull
    public static LiveItemMyFansMedalBinding bind(@NonNull View rootView) {
        MethodTracer.enter(101413);
        String idName;
        // Each step first records the name of the view it is about to look up, then breaks out on
        // null. The message below therefore names the first missing view in lookup order: if both
        // the name and the shadow views are missing, it reports myFansMedalName.
        missingId: {
            idName = "myFansMedalIcon";
            ImageView myFansMedalIcon = (ImageView) rootView.findViewById(R.id.my_fans_medal_icon);
            if (myFansMedalIcon == null) {
                break missingId;
            }

            idName = "myFansMedalName";
            TextView myFansMedalName = (TextView) rootView.findViewById(R.id.my_fans_medal_name);
            if (myFansMedalName == null) {
                break missingId;
            }

            idName = "myFansMedalSelectIcon";
            IconFontTextView myFansMedalSelectIcon = (IconFontTextView) rootView.findViewById(R.id.my_fans_medal_select_icon);
            if (myFansMedalSelectIcon == null) {
                break missingId;
            }

            idName = "myFansMedalShadow";
            CardView myFansMedalShadow = (CardView) rootView.findViewById(R.id.my_fans_medal_shadow);
            if (myFansMedalShadow == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type throws
            // ClassCastException here.
            LiveItemMyFansMedalBinding liveItemMyFansMedalBinding = new LiveItemMyFansMedalBinding((CardView) rootView, myFansMedalIcon, myFansMedalName, myFansMedalSelectIcon, myFansMedalShadow);
            MethodTracer.exit(101413);
            return liveItemMyFansMedalBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(101413);
        throw nullPointerException;
    }
}
