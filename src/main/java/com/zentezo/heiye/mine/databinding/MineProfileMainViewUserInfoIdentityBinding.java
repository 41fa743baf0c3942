/*
 * Binds the views of the mine_profile_main_view_user_info_identity layout to typed final fields,
 * so callers can reach them without their own lookups. inflate builds the view tree unattached,
 * adds it to the parent only when asked, and then hands the root to bind. bind finds each of the
 * fourteen child views by ID and constructs the binding only once all of them are present;
 * otherwise it throws. inflate, bind and getRoot each bracket their work with MethodTracer.i and
 * MethodTracer.o calls that share one number, and o runs before every return or throw so the pair
 * is always closed.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;
import com.zentezo.hy.view.familyInfo.ui.widget.HYViewFamilyInfoView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;

/**
 * Instances hold sixteen final fields, each set once by the constructor. bind passes the same root
 * ConstraintLayout as both rootView and rootLayout, so when a binding is built through bind those
 * two fields always name one view.
 */
public final class MineProfileMainViewUserInfoIdentityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FlowLayout flStateInfo;
    @NonNull
    public final IconFontTextView iftvGender;
    @NonNull
    public final ImageView ivInvisibleState;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final ImageView ivOfficial;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final LinearLayout llOnlineState;
    @NonNull
    public final LinearLayout llUserAgeLayout;
    @NonNull
    public final HYViewDeprecatedMultiIconFlowLayout metalLayout;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvOnlineSate;
    @NonNull
    public final TextView tvRegisterDays;
    @NonNull
    public final HYViewFamilyInfoView viewFamilyInfo;

    public MineProfileMainViewUserInfoIdentityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FlowLayout flStateInfo, @NonNull IconFontTextView iftvGender, @NonNull ImageView ivInvisibleState, @NonNull ImageView ivNew, @NonNull ImageView ivOfficial, @NonNull ImageView ivOnline, @NonNull LinearLayout llOnlineState, @NonNull LinearLayout llUserAgeLayout, @NonNull HYViewDeprecatedMultiIconFlowLayout metalLayout, @NonNull TextView tvAge, @NonNull TextView tvFansNum, @NonNull TextView tvOnlineSate, @NonNull TextView tvRegisterDays, @NonNull HYViewFamilyInfoView viewFamilyInfo) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.flStateInfo = flStateInfo;
        this.iftvGender = iftvGender;
        this.ivInvisibleState = ivInvisibleState;
        this.ivNew = ivNew;
        this.ivOfficial = ivOfficial;
        this.ivOnline = ivOnline;
        this.llOnlineState = llOnlineState;
        this.llUserAgeLayout = llUserAgeLayout;
        this.metalLayout = metalLayout;
        this.tvAge = tvAge;
        this.tvFansNum = tvFansNum;
        this.tvOnlineSate = tvOnlineSate;
        this.tvRegisterDays = tvRegisterDays;
        this.viewFamilyInfo = viewFamilyInfo;
    }

    @NonNull
    public static MineProfileMainViewUserInfoIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29203);
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while leaving the root unattached until the check below.
        View root = inflater.inflate(R.layout.mine_profile_main_view_user_info_identity, parent, false);
        // Attachment happens before bind, so if bind then throws for a missing view, the root
        // stays added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewUserInfoIdentityBinding bind = bind(root);
        MethodTracer.o(29203);
        return bind;
    }

    @NonNull
    public static MineProfileMainViewUserInfoIdentityBinding bind(@NonNull View rootView) {
        MethodTracer.i(29204);
        // id is reassigned just before each lookup, so when a lookup returns null the exception
        // below can name exactly that view.
        int id = R.id.flStateInfo;
        // The root must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException before any child is searched.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // findChildViewById searches the root's descendants, not the root itself, so every ID
        // below must belong to a view nested inside the layout.
        FlowLayout flStateInfo = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
        // Each nested check stops at the first missing view, and later IDs are never looked up, so
        // one call reports only one missing view. For example, if tvAge is absent, id is left at
        // R.id.tvAge and tvFansNum through viewFamilyInfo are never searched.
        if (flStateInfo != null) {
            id = R.id.iftvGender;
            IconFontTextView iftvGender = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iftvGender != null) {
                id = R.id.ivInvisibleState;
                ImageView ivInvisibleState = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivInvisibleState != null) {
                    id = R.id.ivNew;
                    ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivNew != null) {
                        id = R.id.ivOfficial;
                        ImageView ivOfficial = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivOfficial != null) {
                            id = R.id.ivOnline;
                            ImageView ivOnline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivOnline != null) {
                                id = R.id.llOnlineState;
                                LinearLayout llOnlineState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llOnlineState != null) {
                                    id = R.id.llUserAgeLayout;
                                    LinearLayout llUserAgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llUserAgeLayout != null) {
                                        id = R.id.metalLayout;
                                        HYViewDeprecatedMultiIconFlowLayout metalLayout = (HYViewDeprecatedMultiIconFlowLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (metalLayout != null) {
                                            id = R.id.tvAge;
                                            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAge != null) {
                                                id = R.id.tvFansNum;
                                                TextView tvFansNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvFansNum != null) {
                                                    id = R.id.tvOnlineSate;
                                                    TextView tvOnlineSate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvOnlineSate != null) {
                                                        id = R.id.tvRegisterDays;
                                                        TextView tvRegisterDays = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRegisterDays != null) {
                                                            id = R.id.viewFamilyInfo;
                                                            HYViewFamilyInfoView viewFamilyInfo = (HYViewFamilyInfoView) ViewBindings.findChildViewById(rootView, id);
                                                            if (viewFamilyInfo != null) {
                                                                // rootLayout is passed for both the rootView and the
                                                                // rootLayout parameters, because the layout's root
                                                                // serves as both.
                                                                MineProfileMainViewUserInfoIdentityBinding mineProfileMainViewUserInfoIdentityBinding = new MineProfileMainViewUserInfoIdentityBinding(rootLayout, rootLayout, flStateInfo, iftvGender, ivInvisibleState, ivNew, ivOfficial, ivOnline, llOnlineState, llUserAgeLayout, metalLayout, tvAge, tvFansNum, tvOnlineSate, tvRegisterDays, viewFamilyInfo);
                                                                MethodTracer.o(29204);
                                                                return mineProfileMainViewUserInfoIdentityBinding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName expands the numeric id into
        // its package-qualified resource name, so the message ends with, for example, id/tvAge.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The exit call runs before the throw, so the tracer pair for bind is also closed on the
        // failure path.
        MethodTracer.o(29204);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot returns the same ConstraintLayout as getRootView, only widened to View to
        // satisfy the ViewBinding interface.
        MethodTracer.i(29205);
        ConstraintLayout root = getRootView();
        MethodTracer.o(29205);
        return root;
    }

    /**
     * Typed accessor for the root; unlike getRoot, it makes no tracer calls.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
