/*
 * Binds the text variant of the top-comment thumbnail: a ConstraintLayout root holding a content
 * TextView and three plain Views for background, detail and top areas. inflate creates the layout
 * detached, attaches it to parent only when asked, and passes its root to bind. bind resolves the
 * four children in order and builds the binding, or throws naming the first ID it did not find.
 * getRoot delegates to getRootLayout, both return the same root, and tracer calls wrap the entry
 * points.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatTopCommentViewThumbTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewDetail;
    @NonNull
    public final View viewTop;

    public LiveRoomChatTopCommentViewThumbTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
                                                      @NonNull View viewBackground, @NonNull View viewDetail, @NonNull View viewTop) {
        this.rootView = rootView;
        // Field names differ from the view IDs here: contentText holds the tvContent view, while
        // the three View fields keep their ID names.
        this.contentText = tvContent;
        this.viewBackground = viewBackground;
        this.viewDetail = viewDetail;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18137);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18137);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomChatTopCommentViewThumbTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        MethodTracer.i(18135);
        // attachToRoot is false so the returned view is the layout's root, which bind needs;
        // parent only provides layout params at this point.
        View root = inflater.inflate(R.layout.live_room_chat_top_comment_view_thumb_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomChatTopCommentViewThumbTextBinding bind = bind(root);
        MethodTracer.o(18135);
        return bind;
    }

    @NonNull
    public static LiveRoomChatTopCommentViewThumbTextBinding bind(@NonNull View rootView) {
        MethodTracer.i(18136);
        // Each successful lookup moves id to the next ID before searching, so on failure id is the
        // first ID not found. With tvContent and viewBackground present but viewDetail absent, the
        // message names viewDetail, and viewTop is never searched.
        int id = R.id.tvContent;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (textView != null) {
            id = R.id.viewBackground;
            View backgroundView = ViewBindings.findChildViewById(rootView, R.id.viewBackground);
            if (backgroundView != null) {
                id = R.id.viewDetail;
                View detailView = ViewBindings.findChildViewById(rootView, R.id.viewDetail);
                if (detailView != null) {
                    id = R.id.viewTop;
                    View topView = ViewBindings.findChildViewById(rootView, R.id.viewTop);
                    if (topView != null) {
                        // The ConstraintLayout cast runs only after all four children are found,
                        // so a root of another type throws ClassCastException instead of the
                        // missing-view error.
                        LiveRoomChatTopCommentViewThumbTextBinding binding =
                                new LiveRoomChatTopCommentViewThumbTextBinding((ConstraintLayout) rootView, textView, backgroundView,
                                        detailView, topView);
                        MethodTracer.o(18136);
                        return binding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // Calling the tracer exit before the throw keeps it paired with the entry call at the top
        // of bind.
        MethodTracer.o(18136);
        throw nullPointerException;
    }
}
