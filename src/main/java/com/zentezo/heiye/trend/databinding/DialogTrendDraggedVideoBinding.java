/*
 * Holds typed references to the views of the dialog_trend_dragged_video layout, whose root is a
 * DragViewContainer. Callers can reach the video container, avatar, name and content text, arrow
 * icon and the three LinearLayout rows without doing their own lookups. Both inflate overloads end
 * in bind. bind looks up nine child ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first view it could not find. Each method is bracketed by
 * MethodTracer.enter and exit with the same integer, and exit runs before the return or the throw,
 * so each enter is matched.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.DragViewContainer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DialogTrendDraggedVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
     * it is given to DragViewContainer.
     */
    @NonNull
    public final DragViewContainer rootView;

    /**
     * Found by R.id.fl_root under rootView. findViewById also checks the view it is called on, so
     * if the root itself carries that id, this is the same object as rootView.
     */
    @NonNull
    public final DragViewContainer flRoot;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llSayHi;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final LinearLayout llVoiceInfo;

    @NonNull
    public final IconFontTextView tvArrow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    public DialogTrendDraggedVideoBinding(@NonNull DragViewContainer rootView, @NonNull DragViewContainer flRoot,
                                          @NonNull FrameLayout flVideoContainer, @NonNull CircleImageView ivAvatar,
                                          @NonNull LinearLayout llSayHi, @NonNull LinearLayout llUserInfo,
                                          @NonNull LinearLayout llVoiceInfo, @NonNull IconFontTextView tvArrow,
                                          @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.flVideoContainer = flVideoContainer;
        this.ivAvatar = ivAvatar;
        this.llSayHi = llSayHi;
        this.llUserInfo = llUserInfo;
        this.llVoiceInfo = llVoiceInfo;
        this.tvArrow = tvArrow;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public DragViewContainer getRoot() {
        MethodTracer.enter(46110);
        DragViewContainer root = rootView;
        MethodTracer.exit(46110);
        return root;
    }

    @NonNull
    public static DialogTrendDraggedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(46101);
        DialogTrendDraggedVideoBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(46101);
        return inflate;
    }

    @NonNull
    public static DialogTrendDraggedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(46105);
        // The parent is passed only so the root gets layout params from it; attachToRoot is always
        // false here, and attaching, if wanted, is done below by addView, so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.dialog_trend_dragged_video, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException before any binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        DialogTrendDraggedVideoBinding bind = bind(root);
        MethodTracer.exit(46105);
        return bind;
    }

    @NonNull
    public static DialogTrendDraggedVideoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(46107);
        String id;
        // Any failed lookup sets id and breaks out of this labeled block to the throw below, so
        // only the first missing view is reported. For example, if R.id.iv_avatar is absent,
        // flRoot and flVideoContainer are found, id becomes "ivAvatar", and the six later lookups
        // never run.
        missingId:
        {
            DragViewContainer flRoot = rootView.findViewById(R.id.fl_root);
            if (flRoot == null) {
                id = "flRoot";
                break missingId;
            }

            FrameLayout flVideoContainer = rootView.findViewById(R.id.fl_video_container);
            if (flVideoContainer == null) {
                id = "flVideoContainer";
                break missingId;
            }

            CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                id = "ivAvatar";
                break missingId;
            }

            LinearLayout llSayHi = rootView.findViewById(R.id.ll_say_hi);
            if (llSayHi == null) {
                id = "llSayHi";
                break missingId;
            }

            LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
            if (llUserInfo == null) {
                id = "llUserInfo";
                break missingId;
            }

            LinearLayout llVoiceInfo = rootView.findViewById(R.id.ll_voice_info);
            if (llVoiceInfo == null) {
                id = "llVoiceInfo";
                break missingId;
            }

            IconFontTextView tvArrow = rootView.findViewById(R.id.tv_arrow);
            if (tvArrow == null) {
                id = "tvArrow";
                break missingId;
            }

            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                id = "tvContent";
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                id = "tvName";
                break missingId;
            }

            // The cast of the root runs only after all nine lookups succeed, so a root that is not
            // a DragViewContainer fails here with a ClassCastException, not with the missing-view
            // error.
            DialogTrendDraggedVideoBinding binding = new DialogTrendDraggedVideoBinding((DragViewContainer) rootView, flRoot,
                    flVideoContainer, ivAvatar, llSayHi, llUserInfo, llVoiceInfo, tvArrow, tvContent, tvName);
            MethodTracer.exit(46107);
            return binding;
        }
        // The message carries the field name, not the resource name: a missing R.id.iv_avatar
        // gives "Missing required view with ID: ivAvatar".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(id));
        MethodTracer.exit(46107);
        throw nullPointerException;
    }
}
