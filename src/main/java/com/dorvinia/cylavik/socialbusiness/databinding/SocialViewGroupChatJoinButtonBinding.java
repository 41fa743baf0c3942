/*
 * Binds a group chat join and renewal layout that inflate merges into the caller's parent, so the
 * parent itself becomes the root, with typed fields for its containers, icons, texts and a plain
 * View. bind looks up ten children by id in a fixed order and passes them to the constructor
 * together with the root, unchanged. A missing child throws a NullPointerException naming its id.
 * Nothing is kept beyond the final references the constructor stores.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewGroupChatJoinButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    /**
     * The lookup in bind casts through generics to LinearLayoutCompat, so a view of another type
     * under this id throws a ClassCastException at that assignment rather than the missing-view
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public final LinearLayoutCompat clGroupChatJoin;

    @androidx.annotation.NonNull
    public final ConstraintLayout clGroupChatJoinTitle;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat clGroupChatRenewal;

    @androidx.annotation.NonNull
    public final ImageView ivGoldIcon;

    @androidx.annotation.NonNull
    public final ImageView ivIconStar;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat llGroupChatJoinDesc;

    @androidx.annotation.NonNull
    public final TextView tvGroupChatExpiredTime;

    @androidx.annotation.NonNull
    public final TextView tvGroupChatJoin;

    @androidx.annotation.NonNull
    public final FontTextView tvGroupChatValueDesc;

    @androidx.annotation.NonNull
    public final View viewLine;

    /**
     * Stores what it is given with no checks; rootView may be any View, and bind confirms that
     * each child exists before calling it.
     */
    public SocialViewGroupChatJoinButtonBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull LinearLayoutCompat clGroupChatJoin,
            @androidx.annotation.NonNull ConstraintLayout clGroupChatJoinTitle,
            @androidx.annotation.NonNull LinearLayoutCompat clGroupChatRenewal,
            @androidx.annotation.NonNull ImageView ivGoldIcon, @androidx.annotation.NonNull ImageView ivIconStar,
            @androidx.annotation.NonNull LinearLayoutCompat llGroupChatJoinDesc,
            @androidx.annotation.NonNull TextView tvGroupChatExpiredTime,
            @androidx.annotation.NonNull TextView tvGroupChatJoin,
            @androidx.annotation.NonNull FontTextView tvGroupChatValueDesc, @androidx.annotation.NonNull View viewLine) {
        this.rootView = rootView;
        this.clGroupChatJoin = clGroupChatJoin;
        this.clGroupChatJoinTitle = clGroupChatJoinTitle;
        this.clGroupChatRenewal = clGroupChatRenewal;
        this.ivGoldIcon = ivGoldIcon;
        this.ivIconStar = ivIconStar;
        this.llGroupChatJoinDesc = llGroupChatJoinDesc;
        this.tvGroupChatExpiredTime = tvGroupChatExpiredTime;
        this.tvGroupChatJoin = tvGroupChatJoin;
        this.tvGroupChatValueDesc = tvGroupChatValueDesc;
        this.viewLine = viewLine;
    }

    /**
     * Returns the view bound as root, which after inflate is the caller's parent rather than a
     * view made from the layout.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag, unlike a three-argument inflate: the layout is always added to
     * parent, which must be non-null.
     */
    @androidx.annotation.NonNull
    public static SocialViewGroupChatJoinButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        MethodTracer.i(23846);
        // The explicit check enforces the NonNull annotation at run time: it fails with message
        // parent before any inflation and closes the tracer tag first.
        if (parent == null) {
            NullPointerException exc = new NullPointerException("parent");
            MethodTracer.o(23846);
            throw exc;
        }
        // With a non-null root, inflate attaches the new views to parent, and binding from parent
        // then finds them below it; repeated calls on one parent add more copies of the views.
        inflater.inflate(R.layout.social_view_group_chat_join_button, parent);
        SocialViewGroupChatJoinButtonBinding binding = bind(parent);
        MethodTracer.o(23846);
        return binding;
    }

    @androidx.annotation.NonNull
    public static SocialViewGroupChatJoinButtonBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(23847);
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the failed view; with this
            // order clGroupChatJoin is reported first when several are missing.
            id = R.id.clGroupChatJoin;
            LinearLayoutCompat clGroupChatJoin = ViewBindings.findChildViewById(rootView, id);
            if (clGroupChatJoin == null) {
                break missingId;
            }

            id = R.id.clGroupChatJoinTitle;
            ConstraintLayout clGroupChatJoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (clGroupChatJoinTitle == null) {
                break missingId;
            }

            id = R.id.clGroupChatRenewal;
            LinearLayoutCompat clGroupChatRenewal = ViewBindings.findChildViewById(rootView, id);
            if (clGroupChatRenewal == null) {
                break missingId;
            }

            id = R.id.ivGoldIcon;
            ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldIcon == null) {
                break missingId;
            }

            id = R.id.ivIconStar;
            ImageView ivIconStar = ViewBindings.findChildViewById(rootView, id);
            if (ivIconStar == null) {
                break missingId;
            }

            id = R.id.llGroupChatJoinDesc;
            LinearLayoutCompat llGroupChatJoinDesc = ViewBindings.findChildViewById(rootView, id);
            if (llGroupChatJoinDesc == null) {
                break missingId;
            }

            id = R.id.tvGroupChatExpiredTime;
            TextView tvGroupChatExpiredTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupChatExpiredTime == null) {
                break missingId;
            }

            id = R.id.tvGroupChatJoin;
            TextView tvGroupChatJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupChatJoin == null) {
                break missingId;
            }

            id = R.id.tvGroupChatValueDesc;
            FontTextView tvGroupChatValueDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupChatValueDesc == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The ten lookups feed the constructor in its parameter order; the three
            // LinearLayoutCompat or the two ImageView arguments could be swapped without a compile
            // error, so this order must match the parameter list.
            SocialViewGroupChatJoinButtonBinding binding = new SocialViewGroupChatJoinButtonBinding(rootView, clGroupChatJoin, clGroupChatJoinTitle, clGroupChatRenewal, ivGoldIcon, ivIconStar, llGroupChatJoinDesc, tvGroupChatExpiredTime, tvGroupChatJoin, tvGroupChatValueDesc, viewLine);
            MethodTracer.o(23847);
            return binding;
        }
        // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
        // viewLine yields a message ending in id/viewLine.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit tracer call comes before the throw so the failure path closes the same tag as
        // the success path.
        MethodTracer.o(23847);
        throw nullPointerException;
    }
}
