/*
 * Wraps the live_item_mic_icon_add layout, whose root is a FontTextView, in a ViewBinding that
 * exposes the root and the tvAdd view. Both inflate overloads end in bind, which looks tvAdd up
 * under the root and throws if it is absent, so every instance holds both views.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemMicIconAddBinding implements ViewBinding {
    @NonNull
    public final FontTextView rootView;
    /**
     * Found with findViewById on the root, which also tests the root itself, so this can be the
     * same object as rootView when the root carries R.id.tvAdd.
     */
    @NonNull
    public final FontTextView tvAdd;

    public LiveItemMicIconAddBinding(@NonNull FontTextView rootView,
            @NonNull FontTextView tvAdd) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        MethodTracer.enter(96481);
        FontTextView fontTextView = rootView;
        MethodTracer.exit(96481);
        return fontTextView;
    }

    @NonNull
    public static LiveItemMicIconAddBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(96478);
        LiveItemMicIconAddBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(96478);
        return inflate;
    }

    @NonNull
    public static LiveItemMicIconAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(96479);
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always done by hand below, so attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.live_item_mic_icon_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemMicIconAddBinding bind = bind(root);
        MethodTracer.exit(96479);
        return bind;
    }

    @NonNull
    public static LiveItemMicIconAddBinding bind(@NonNull View rootView) {
        MethodTracer.enter(96480);
        String idName;
        missingId: {
            idName = "tvAdd";
            FontTextView tvAdd = (FontTextView) rootView.findViewById(R.id.tvAdd);
            if (tvAdd == null) {
                break missingId;
            }
            LiveItemMicIconAddBinding liveItemMicIconAddBinding = new LiveItemMicIconAddBinding((FontTextView) rootView, tvAdd);
            MethodTracer.exit(96480);
            return liveItemMicIconAddBinding;
        }
        // idName holds the name of the lookup that failed, giving for example "Missing required
        // view with ID: tvAdd".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(96480);
        throw nullPointerException;
    }
}
