/*
 * Binds three circular avatar views, found under imageview0, imageview1 and imageview2, which
 * inflate places directly inside a parent the caller provides. That parent then serves as the
 * root. bind builds the holder only when all three avatars are found; otherwise it throws with the
 * first missing ID.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_lizhi_fan_layout}}
 */
public final class LiveViewLizhiFanLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * The fields are numbered 0 to 2 to match the imageview0 to imageview2 IDs they are filled
     * from.
     */
    @NonNull
    public final CircleImageView fanAvatar0;

    @NonNull
    public final CircleImageView fanAvatar1;

    @NonNull
    public final CircleImageView fanAvatar2;

    /**
     * Stores the references as given; only bind ensures that they are non-null.
     */
    public LiveViewLizhiFanLayoutBinding(@NonNull View root, @NonNull CircleImageView fanAvatar0,
            @NonNull CircleImageView fanAvatar1, @NonNull CircleImageView fanAvatar2) {
        this.root = root;
        this.fanAvatar0 = fanAvatar0;
        this.fanAvatar1 = fanAvatar1;
        this.fanAvatar2 = fanAvatar2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LiveViewLizhiFanLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(102059);
        if (parent != null) {
            // Adds the layout's views to parent, which is then bound, so the avatars are looked up
            // among parent's descendants.
            inflater.inflate(R.layout.live_view_lizhi_fan_layout, parent);
            LiveViewLizhiFanLayoutBinding bind = bind(parent);
            MethodTracer.exit(102059);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(102059);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewLizhiFanLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(102060);
        String id;
        missingId:
        {
            // Checks run in the order 0, 1, 2. If imageview0 and imageview1 exist but imageview2
            // does not, id is set to "imageview2" and the throw below reports it.
            CircleImageView fanAvatar0 = rootView.findViewById(R.id.imageview0);
            if (fanAvatar0 != null) {
                CircleImageView fanAvatar1 = rootView.findViewById(R.id.imageview1);
                if (fanAvatar1 != null) {
                    CircleImageView fanAvatar2 = rootView.findViewById(R.id.imageview2);
                    if (fanAvatar2 != null) {
                        LiveViewLizhiFanLayoutBinding liveViewLizhiFanLayoutBinding = new LiveViewLizhiFanLayoutBinding(rootView, fanAvatar0,
                                fanAvatar1, fanAvatar2);
                        MethodTracer.exit(102060);
                        return liveViewLizhiFanLayoutBinding;
                    }
                    id = "imageview2";
                } else {
                    id = "imageview1";
                }
            } else {
                id = "imageview0";
            }
            break missingId;
        }
        // Reached only through the break; building the message from id keeps one throw for all
        // three misses.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(102060);
        throw nullPointerException;
    }
}
