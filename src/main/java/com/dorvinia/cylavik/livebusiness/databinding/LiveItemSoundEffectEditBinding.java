/*
 * Wraps the live_item_sound_effect_edit layout, a RelativeLayout root with an IconFontTextView and
 * a TextView, in a ViewBinding. The inflate overloads produce the view tree and bind resolves the
 * two children. bind returns a binding only when both exist and otherwise throws a
 * NullPointerException that names the missing one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemSoundEffectEditBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Looked up first in bind, so if it is missing the error names it even when tvSoundEffectName
     * is missing too.
     */
    @NonNull
    public final IconFontTextView iftvDragHandle;
    @NonNull
    public final TextView tvSoundEffectName;

    public LiveItemSoundEffectEditBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontTextView iftvDragHandle,
            @NonNull TextView tvSoundEffectName) {
        this.rootView = rootView;
        this.iftvDragHandle = iftvDragHandle;
        this.tvSoundEffectName = tvSoundEffectName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(84090);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.exit(84090);
        return relativeLayout;
    }

    @NonNull
    public static LiveItemSoundEffectEditBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(84085);
        // Delegates with a null parent and attachToParent false, which leaves the new root
        // detached and without parent-derived layout params.
        LiveItemSoundEffectEditBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(84085);
        return inflate;
    }

    @NonNull
    public static LiveItemSoundEffectEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(84087);
        // The inflater is always told not to attach; the caller's attachToParent flag is honoured
        // only by the explicit addView below.
        View root = inflater.inflate(R.layout.live_item_sound_effect_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemSoundEffectEditBinding bind = bind(root);
        MethodTracer.exit(84087);
        return bind;
    }

    @NonNull
    public static LiveItemSoundEffectEditBinding bind(@NonNull View rootView) {
        MethodTracer.enter(84089);
        String idName;
        missingId: {
            idName = "iftvDragHandle";
            IconFontTextView iftvDragHandle = (IconFontTextView) rootView.findViewById(R.id.iftv_drag_handle);
            if (iftvDragHandle == null) {
                break missingId;
            }

            idName = "tvSoundEffectName";
            TextView tvSoundEffectName = (TextView) rootView.findViewById(R.id.tv_sound_effect_name);
            if (tvSoundEffectName == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout means bind accepts only a view tree whose root is
            // a RelativeLayout; other roots fail with ClassCastException.
            LiveItemSoundEffectEditBinding liveItemSoundEffectEditBinding = new LiveItemSoundEffectEditBinding((RelativeLayout) rootView, iftvDragHandle, tvSoundEffectName);
            MethodTracer.exit(84089);
            return liveItemSoundEffectEditBinding;
        }
        // The message is built from the field name, for example "Missing required view with ID:
        // tvSoundEffectName".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(84089);
        throw nullPointerException;
    }
}
