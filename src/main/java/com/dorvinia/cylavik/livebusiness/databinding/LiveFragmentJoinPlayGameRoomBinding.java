/*
 * Binds the join-room layout, a RelativeLayout root with an apply button, an avatar image and two
 * text views, to a set of final typed fields. Both inflate methods funnel into bind, which looks
 * the four children up in order and throws a NullPointerException naming the first one that is
 * missing.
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

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentJoinPlayGameRoomBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final CircleImageView joinAvatar;
    @NonNull
    public final TextView joinNickname;
    @NonNull
    public final TextView joinTip;

    /**
     * Stores the four children and root as given; only bind checks them for null.
     */
    public LiveFragmentJoinPlayGameRoomBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyButton, @NonNull CircleImageView joinAvatar, @NonNull TextView joinNickname, @NonNull TextView joinTip) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.joinAvatar = joinAvatar;
        this.joinNickname = joinNickname;
        this.joinTip = joinTip;
    }

    @NonNull
    public static LiveFragmentJoinPlayGameRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(32270);
        LiveFragmentJoinPlayGameRoomBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(32270);
        return binding;
    }

    /**
     * With z true the inflated root is added to viewGroup after inflation, so viewGroup must then
     * be non-null; the inflater call itself never attaches, which keeps the returned view the
     * layout root that bind expects.
     */
    @NonNull
    public static LiveFragmentJoinPlayGameRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(32271);
        View inflate = layoutInflater.inflate(R.layout.live_fragment_join_play_game_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveFragmentJoinPlayGameRoomBinding bind = bind(inflate);
        MethodTracer.exit(32271);
        return bind;
    }

    @NonNull
    public static LiveFragmentJoinPlayGameRoomBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(32272);
        // Field names differ from the ids here: applyButton comes from btn_apply and the others
        // from cv_join_* ids, and the error message uses the id-based names, such as btnApply, not
        // the field names.
        TextView applyButton = (TextView) view.findViewById(R.id.btn_apply);
        if (applyButton != null) {
            CircleImageView joinAvatar = (CircleImageView) view.findViewById(R.id.cv_join_avatar);
            if (joinAvatar != null) {
                TextView joinNickname = (TextView) view.findViewById(R.id.cv_join_nickname);
                if (joinNickname != null) {
                    TextView joinTip = (TextView) view.findViewById(R.id.cv_join_tip);
                    if (joinTip != null) {
                        // The root is cast to RelativeLayout only after all four children are
                        // found.
                        LiveFragmentJoinPlayGameRoomBinding liveFragmentJoinPlayGameRoomBinding = new LiveFragmentJoinPlayGameRoomBinding((RelativeLayout) view, applyButton, joinAvatar, joinNickname, joinTip);
                        MethodTracer.exit(32272);
                        return liveFragmentJoinPlayGameRoomBinding;
                    }
                    // For example, if btn_apply, cv_join_avatar and cv_join_nickname are found but
                    // cv_join_tip is not, the exception reads Missing required view with ID:
                    // cvJoinTip.
                    str = "cvJoinTip";
                } else {
                    str = "cvJoinNickname";
                }
            } else {
                str = "cvJoinAvatar";
            }
        } else {
            str = "btnApply";
        }
        // Tracer exit precedes the throw so the failure path closes the trace just as the return
        // path does.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(32272);
        throw nullPointerException;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootLayout, typed as View for the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(32273);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(32273);
        return rootLayout;
    }
}
