/*
 * Wraps the view tree of the top-comment thumbnail root layout: a ConstraintLayout root and two
 * ViewStubs, one for an image and one for text. Callers either call inflate, which creates the
 * layout, attaches it to a parent when asked and then hands it to bind, or call bind directly on a
 * view that is already inflated. bind looks up both stubs in a fixed order and throws a
 * NullPointerException naming the first stub it cannot find. getRoot and getRootLayout return the
 * same stored root, and MethodTracer enter and exit calls wrap most methods.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatTopCommentViewThumbRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ViewStub topCommentImageStub;
    @NonNull
    public final ViewStub topCommentTextStub;

    public LiveRoomChatTopCommentViewThumbRootBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ViewStub topCommentImageStub, @NonNull ViewStub topCommentTextStub) {
        this.rootView = rootView;
        this.topCommentImageStub = topCommentImageStub;
        this.topCommentTextStub = topCommentTextStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18133);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18133);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomChatTopCommentViewThumbRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        MethodTracer.i(18131);
        // With attachToRoot false, the parent still supplies layout params, and inflate returns
        // the layout's own root rather than parent, which is the view bind must receive. If
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.live_room_chat_top_comment_view_thumb_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomChatTopCommentViewThumbRootBinding bind = bind(root);
        MethodTracer.o(18131);
        return bind;
    }

    @NonNull
    public static LiveRoomChatTopCommentViewThumbRootBinding bind(@NonNull View rootView) {
        MethodTracer.i(18132);
        // id follows the lookup in progress so the exception below names the first stub not found.
        // If vsTopCommentImage is found but vsTopCommentText is not, id has already moved to
        // vsTopCommentText and the message ends with that resource name.
        int id = R.id.vsTopCommentImage;
        ViewStub imageStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.vsTopCommentImage);
        if (imageStub != null) {
            id = R.id.vsTopCommentText;
            ViewStub textStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.vsTopCommentText);
            if (textStub != null) {
                LiveRoomChatTopCommentViewThumbRootBinding binding = new LiveRoomChatTopCommentViewThumbRootBinding((ConstraintLayout)
                        rootView, imageStub, textStub);
                MethodTracer.o(18132);
                return binding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // The exit call runs before the throw, so each tracer entry is matched on the failure path
        // as well.
        MethodTracer.o(18132);
        throw nullPointerException;
    }
}
