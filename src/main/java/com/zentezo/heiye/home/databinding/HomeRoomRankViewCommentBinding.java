/*
 * Gives typed access to a circular avatar and a comment text. inflate adds the layout's views
 * straight into a parent that must not be null and binds against it, so that parent becomes the
 * root. bind looks up the avatar and then the text below the root, and throws an exception naming
 * the first one absent.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRoomRankViewCommentBinding implements ViewBinding {

    public final CircleImageView ivAvatar;

    public final View rootView;

    public final TextView tvComment;

    public HomeRoomRankViewCommentBinding(View view, CircleImageView circleImageView, TextView textView) {
        this.rootView = view;
        this.ivAvatar = circleImageView;
        this.tvComment = textView;
    }

    public static HomeRoomRankViewCommentBinding bind(View view) {
        MethodTracer.i(33168);
        int id = R.id.ivAvatar;
        // The cast fails with ClassCastException if the view found under ivAvatar is not a
        // CircleImageView, for example if the layout uses a plain ImageView there.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.tvComment;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                HomeRoomRankViewCommentBinding homeRoomRankViewCommentBinding = new HomeRoomRankViewCommentBinding(view, circleImageView, textView);
                MethodTracer.o(33168);
                return homeRoomRankViewCommentBinding;
            }
        }
        // id still holds the id of the lookup that returned null, so the message identifies that
        // view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33168);
        throw nullPointerException;
    }

    public static HomeRoomRankViewCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33167);
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_rank_view_comment, viewGroup);
            // Lookups search every child of the parent in turn. If an earlier child already holds
            // a view with one of these ids, that view is bound instead.
            HomeRoomRankViewCommentBinding bind = bind(viewGroup);
            MethodTracer.o(33167);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33167);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
