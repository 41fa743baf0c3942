/*
 * Keeps typed references to the views of one message-list row from
 * square_trend_message_item_view_message_list. The row holds an avatar, a
 * SquareTrendMessageSimpleDetailView and three text views for content, time and user name. There
 * is only the three-argument inflate, so callers always supply a parent argument and the attach
 * choice. That inflate passes the new row root to bind. bind looks up the five children in order
 * and throws a NullPointerException naming the first missing one.
 */
package com.zentezo.heiye.square.databinding;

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
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.message.ui.widget.SquareTrendMessageSimpleDetailView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and set once; a row's binding refers to that row's views only.
 */
public final class SquareTrendMessageItemViewMessageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final SquareTrendMessageSimpleDetailView simpleDetailView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;

    /**
     * Stores arguments by position: root, avatar, detail view, then the text views for content,
     * time and user name. The three TextView parameters share a type, so their order is not
     * checked.
     */
    public SquareTrendMessageItemViewMessageListBinding( @NonNull ConstraintLayout constraintLayout,
        @NonNull CircleImageView circleImageView,
        @NonNull SquareTrendMessageSimpleDetailView squareTrendMessageSimpleDetailView,
        @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ivAvatar = circleImageView;
        this.simpleDetailView = squareTrendMessageSimpleDetailView;
        this.tvContent = textView;
        this.tvTime = textView2;
        this.tvUserName = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38314);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38314);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * The only inflate overload, taking a nullable parent. A true attachToParent requires
     * viewGroup to be non-null because addView is called on it.
     */
    @NonNull
    public static SquareTrendMessageItemViewMessageListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38312);
        // Inflating with attachToRoot false returns the row root itself for bind. A non-null
        // parent still supplies layout params, and attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.square_trend_message_item_view_message_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMessageItemViewMessageListBinding bind = bind(inflate);
        MethodTracer.o(38312);
        return bind;
    }

    /**
     * Order of lookups is ivAvatar, simpleDetailView, tvContent, tvTime, tvUserName; the root is
     * cast to ConstraintLayout only when all five are found.
     */
    @NonNull
    public static SquareTrendMessageItemViewMessageListBinding bind(@NonNull View view) {
        MethodTracer.i(38313);
        // id is overwritten before each lookup, so it always names the view whose lookup failed.
        int id = R.id.ivAvatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.simpleDetailView;
            SquareTrendMessageSimpleDetailView squareTrendMessageSimpleDetailView = (SquareTrendMessageSimpleDetailView) ViewBindings.findChildViewById(view, id);
            if (squareTrendMessageSimpleDetailView != null) {
                id = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvTime;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // tvUserName is the last check; a null here leaves id equal to
                        // R.id.tvUserName for the message.
                        id = R.id.tvUserName;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // Reached only with all five children present.
                            SquareTrendMessageItemViewMessageListBinding squareTrendMessageItemViewMessageListBinding = new SquareTrendMessageItemViewMessageListBinding((ConstraintLayout) view, circleImageView, squareTrendMessageSimpleDetailView, textView, textView2, textView3);
                            MethodTracer.o(38313);
                            return squareTrendMessageItemViewMessageListBinding;
                        }
                    }
                }
            }
        }
        // Example: if ivAvatar and simpleDetailView exist but tvContent is missing, id is
        // R.id.tvContent and the message reports that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38313);
        throw nullPointerException;
    }
}
