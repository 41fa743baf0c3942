/*
 * Binds the certification label block of the user info card: a label list container, an icon and a
 * title. inflate adds the layout's views to the given parent and binds against it, which makes
 * parent the binding's root. bind finds the three children below the root, throws on the first
 * missing ID, and passes the found views to the constructor.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardViewCertificationLabelBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final LinearLayoutCompat llLabelList;
    @NonNull
    public final AppCompatImageView tvIcon;
    @NonNull
    public final AppCompatTextView tvTitle;

    public LiveRoomMemberUserInfoCardViewCertificationLabelBinding(
            @NonNull View rootView,
            @NonNull LinearLayoutCompat llLabelList,
            @NonNull AppCompatImageView tvIcon,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.llLabelList = llLabelList;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static LiveRoomMemberUserInfoCardViewCertificationLabelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.i(18374);
        
        // Although parent is annotated @NonNull, it is still checked at runtime. A null parent
        // throws NullPointerException("parent") after MethodTracer.o(18374), so the entry and exit
        // calls stay paired.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18374);
            throw e;
        }

        inflater.inflate( R.layout.live_room_member_user_info_card_view_certification_label, parent);
        LiveRoomMemberUserInfoCardViewCertificationLabelBinding value = bind(parent);
        MethodTracer.o(18374);
        return value;
    }

    public static LiveRoomMemberUserInfoCardViewCertificationLabelBinding bind(@NonNull View rootView) {
        MethodTracer.i(18375);

        // Each missing ID produces a message with its resource name, as in "Missing required view
        // with ID: <package>:id/llLabelList", and stops bind before later IDs are checked.
        int llLabelListId = R.id.llLabelList;
        LinearLayoutCompat llLabelList = ViewBindings.findChildViewById(rootView, llLabelListId);
        if (llLabelList == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(llLabelListId)));
            MethodTracer.o(18375);
            throw e;
        }

        int tvIconId = R.id.tvIcon;
        // The view with ID tvIcon is assigned to an AppCompatImageView. A view of another class
        // under this ID throws ClassCastException at this assignment rather than the missing-view
        // exception.
        AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, tvIconId);
        if (tvIcon == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvIconId)));
            MethodTracer.o(18375);
            throw e;
        }

        int tvTitleId = R.id.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, tvTitleId);
        if (tvTitle == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvTitleId)));
            MethodTracer.o(18375);
            throw e;
        }

        // The constructor keeps rootView uncast, so after inflate the binding's root is the
        // caller's parent rather than a view taken from the layout.
        LiveRoomMemberUserInfoCardViewCertificationLabelBinding value = new LiveRoomMemberUserInfoCardViewCertificationLabelBinding(
                rootView,
                llLabelList,
                tvIcon,
                tvTitle
        );
        MethodTracer.o(18375);
        return value;
    }
}
