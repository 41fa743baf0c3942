/*
 * Finds the five views of a horizontal-style menu item under a parent and keeps them in final
 * fields. inflate adds the layout's views directly into the given parent, and bind then searches
 * that parent, so the parent becomes the binding's root. bind looks up each required ID in turn
 * and stops at the first one that is absent. It then throws with that ID's resource name instead
 * of returning a partly filled binding.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;

public final class UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView menuIcon;
    @NonNull
    public final ImageView personalContentIcon;
    @NonNull
    public final HYViewDeprecatedMultiIconFlowLayout moreInfo;
    @NonNull
    public final TextView personalContentTitle;
    @NonNull
    public final ShapeTvTextView personalIntro;

    /**
     * Stores the given views as they are, with no lookup or check, so a caller other than bind
     * must pass the matching children itself.
     */
    public UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding(@NonNull View rootView,
            @NonNull HYEffectView menuIcon, @NonNull ImageView personalContentIcon,
            @NonNull HYViewDeprecatedMultiIconFlowLayout moreInfo,
            @NonNull TextView personalContentTitle, @NonNull ShapeTvTextView personalIntro) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.personalContentIcon = personalContentIcon;
        this.moreInfo = moreInfo;
        this.personalContentTitle = personalContentTitle;
        this.personalIntro = personalIntro;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding bind(@NonNull View rootView) {
        MethodTracer.i(29479);
        // id always holds the ID last looked up, so a failed lookup leaves the message below
        // naming that exact view. For example, if the menu icon is found but ivPersonalContentIcon
        // is not, the message names ivPersonalContentIcon and no later view is searched.
        int id = R.id.hyEffectViewMenuIcon;
        HYEffectView menuIcon = ViewBindings.findChildViewById(rootView, id);
        if (menuIcon != null) {
            id = R.id.ivPersonalContentIcon;
            ImageView personalContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (personalContentIcon != null) {
                id = R.id.milMoreInfo;
                HYViewDeprecatedMultiIconFlowLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
                if (moreInfo != null) {
                    id = R.id.tvPersonalContentTitle;
                    TextView personalContentTitle = ViewBindings.findChildViewById(rootView, id);
                    if (personalContentTitle != null) {
                        id = R.id.tvPersonalIntro;
                        ShapeTvTextView personalIntro = ViewBindings.findChildViewById(rootView, id);
                        if (personalIntro != null) {
                            UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding userItemViewMinePageBottomSecondMenuHorizontalStyleBinding = new UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding(
                                    rootView, menuIcon, personalContentIcon, moreInfo, personalContentTitle, personalIntro);
                            MethodTracer.o(29479);
                            return userItemViewMinePageBottomSecondMenuHorizontalStyleBinding;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable package:type/name string. The o call, with the same number as the opening i
        // call, runs before this throw just as it runs before the return above.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        MethodTracer.o(29479);
        throw nullPointerException;
    }

    @NonNull
    public static UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(29478);
        // A parent is required because the two-argument inflate below adds the views to it, and
        // bind needs that parent to search.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(29478);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.user_item_view_mine_page_bottom_second_menu_horizontal_style, parent);
        // Binds the parent rather than a separately inflated view, because the inflated children
        // now live inside it, so getRoot returns parent.
        UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding bind = bind(parent);
        MethodTracer.o(29478);
        return bind;
    }
}
