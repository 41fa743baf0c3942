/*
 * Gives typed access to the views of the layout
 * R.layout.live_room_operation_team_war_view_setting_page_camp_config_info. inflate inflates it,
 * optionally adds the root to a parent, and passes the root to bind. bind resolves six required
 * children by id and returns a binding only when all six are present; otherwise it throws a
 * NullPointerException naming the first one missing. getRoot, bind and inflate call MethodTracer.i
 * on entry and MethodTracer.o with the same number before returning or throwing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final IconFontTextView iftvRightButtonIcon;
    @NonNull
    public final LinearLayout llRightButton;
    @NonNull
    public final AppCompatTextView tvRightButtonText;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvWordCount;

    public LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etContent, @NonNull IconFontTextView iftvRightButtonIcon, @NonNull LinearLayout llRightButton, @NonNull AppCompatTextView tvRightButtonText, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWordCount) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.iftvRightButtonIcon = iftvRightButtonIcon;
        this.llRightButton = llRightButton;
        this.tvRightButtonText = tvRightButtonText;
        this.tvTitle = tvTitle;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18623);
        // Returns the same object as getRootView, typed as View for the ViewBinding interface.
        ConstraintLayout root = getRootView();
        MethodTracer.o(18623);
        return root;
    }

    @NonNull
    public static LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding bind(@NonNull View rootView) {
        MethodTracer.i(18622);
        // Children are looked up in the order etContent, iftvRightButtonIcon, llRightButton,
        // tvRightButtonText, tvTitle, tvWordCount, and the nesting stops at the first null. id is
        // reassigned before each lookup so the throw below can name the failing view. With
        // etContent and iftvRightButtonIcon present but llRightButton absent, id holds
        // R.id.llRightButton and the last three views are never searched.
        int id = R.id.etContent;
        // findChildViewById returns null when no view with that id is found under rootView, which
        // sends control to the throw.
        AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent != null) {
            id = R.id.iftvRightButtonIcon;
            IconFontTextView iftvRightButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (iftvRightButtonIcon != null) {
                id = R.id.llRightButton;
                LinearLayout llRightButton = ViewBindings.findChildViewById(rootView, id);
                if (llRightButton != null) {
                    id = R.id.tvRightButtonText;
                    AppCompatTextView tvRightButtonText = ViewBindings.findChildViewById(rootView, id);
                    if (tvRightButtonText != null) {
                        id = R.id.tvTitle;
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.tvWordCount;
                            AppCompatTextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvWordCount != null) {
                                // rootView itself is not looked up, only cast, which throws
                                // ClassCastException if it is not a ConstraintLayout.
                                LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding liveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding = new LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding((ConstraintLayout) rootView, etContent, iftvRightButtonIcon, llRightButton, tvRightButtonText, tvTitle, tvWordCount);
                                MethodTracer.o(18622);
                                return liveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into its resource name so the message is
        // readable.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18622);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18621);
        // attachToRoot is passed as false so the inflater returns the layout's own root; a
        // non-null parent is still used for its layout params.
        View root = inflater.inflate(R.layout.live_room_operation_team_war_view_setting_page_camp_config_info, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding bind = bind(root);
        MethodTracer.o(18621);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
