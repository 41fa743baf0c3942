/*
 * Binds the live_view_match_auto_user_layout views to typed fields: an auto-call icon, two wave
 * views, a ShadowLayout, a circular avatar, a gender-and-age widget and a name. inflate puts the
 * layout's views directly into the caller's parent and passes that parent to bind, so the parent
 * is the root. bind looks up seven views in a fixed order and throws a NullPointerException naming
 * the first one absent; otherwise it builds the holder. Each MethodTracer.enter is paired with an
 * exit of the same number before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.ShadowLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMatchAutoUserLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView autoCallIcon;

    /**
     * Typed as a plain View, so any view class used under this ID binds without a cast failure.
     */
    @NonNull
    public final View autoCallWave;

    @NonNull
    public final View autoCallWave1;

    @NonNull
    public final CircleImageView matchAvatar;

    @NonNull
    public final GenderAndAgeLayout matchGender;

    @NonNull
    public final TextView matchName;

    @NonNull
    public final ShadowLayout matchLayout;

    /**
     * Parameter order differs from field declaration order, with matchLayout fourth, before
     * matchAvatar. bind passes arguments in this constructor order, so a change to either must
     * keep them aligned.
     */
    public LiveViewMatchAutoUserLayoutBinding(@NonNull View rootView,
            @NonNull ImageView autoCallIcon, @NonNull View autoCallWave,
            @NonNull View autoCallWave1,@NonNull ShadowLayout matchLayout, @NonNull CircleImageView matchAvatar,
            @NonNull GenderAndAgeLayout matchGender, @NonNull TextView matchName) {
        this.rootView = rootView;
        this.autoCallIcon = autoCallIcon;
        this.autoCallWave = autoCallWave;
        this.autoCallWave1 = autoCallWave1;
        this.matchLayout = matchLayout;
        this.matchAvatar = matchAvatar;
        this.matchGender = matchGender;
        this.matchName = matchName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null: the two-argument inflate attaches the views to it, and bind(parent)
     * then uses it as the root that getRoot returns.
     */
    @NonNull
    public static LiveViewMatchAutoUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(105874);
        // Checked explicitly because @NonNull is not enforced at run time; a null parent throws
        // with the message "parent" before any inflation.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.exit(105874);
            throw e;
        }
        inflater.inflate(R.layout.live_view_match_auto_user_layout, parent);
        LiveViewMatchAutoUserLayoutBinding bind = bind(parent);
        MethodTracer.exit(105874);
        return bind;
    }

    @NonNull
    public static LiveViewMatchAutoUserLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(105875);
        // Breaks out with the ID of the first view that is not found.
        missingId:
        {
            ImageView autoCallIcon = rootView.findViewById(R.id.ivMatchAutoCall);
            if (autoCallIcon == null) {
                missingId = "ivMatchAutoCall";
                break missingId;
            }

            View autoCallWave = rootView.findViewById(R.id.ivMatchAutoCallWave);
            if (autoCallWave == null) {
                missingId = "ivMatchAutoCallWave";
                break missingId;
            }

            View autoCallWave1 = rootView.findViewById(R.id.ivMatchAutoCallWave1);
            if (autoCallWave1 == null) {
                missingId = "ivMatchAutoCallWave1";
                break missingId;
            }

            ShadowLayout matchLayout = rootView.findViewById(R.id.matchAudoLayout);
            if (matchLayout == null) {
                missingId = "matchAudoLayout";
                break missingId;
            }

            // The lookup result is cast to CircleImageView on assignment, so a view of another
            // class under this ID throws ClassCastException rather than being reported as missing.
            CircleImageView matchAvatar = rootView.findViewById(R.id.matchAutoAvatar);
            if (matchAvatar == null) {
                missingId = "matchAutoAvatar";
                break missingId;
            }

            GenderAndAgeLayout matchGender = rootView.findViewById(R.id.matchAutoGender);
            if (matchGender == null) {
                missingId = "matchAutoGender";
                break missingId;
            }

            TextView matchName = rootView.findViewById(R.id.matchAutoName);
            if (matchName == null) {
                missingId = "matchAutoName";
                break missingId;
            }

            // Arguments follow the constructor's order, with matchLayout before matchAvatar; the
            // root stays a plain View and is never cast.
            LiveViewMatchAutoUserLayoutBinding liveViewMatchAutoUserLayoutBinding = new LiveViewMatchAutoUserLayoutBinding(rootView, autoCallIcon, autoCallWave,
                    autoCallWave1, matchLayout,
                    matchAvatar, matchGender, matchName);
            MethodTracer.exit(105875);
            return liveViewMatchAutoUserLayoutBinding;
        }
        // The exit call precedes the throw, so the tracer pairing holds on the failure path too.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(105875);
        throw e;
    }
}
