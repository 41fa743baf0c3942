/*
 * Binds the accompany_elf_main_item_mine_elf layout: a GradientTextView, an HYEffectView, an
 * ImageView, a TextView and six plain views under a ConstraintLayout root. Callers can inflate
 * with no parent, inflate against a parent and optionally attach, or bind an existing view. Every
 * inflate path ends in bind, which looks up the ten ids in a fixed order and either returns an
 * instance or throws naming the first missing id.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * Every field is final. Once built by bind, all eleven references are non-null.
 */
public final class AccompanyElfMainItemMineElfBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found through gtvNickName. Distinct from nickNameView, which is the plain View found through
     * viewNickName.
     */
    public final GradientTextView nickName;
    public final HYEffectView elfEffect;
    public final ImageView rankIcon;
    public final TextView value;
    public final View valueBg;
    public final View editIcon;
    public final View leftIcon;
    public final View nickNameView;
    public final View rightIcon;
    public final View valueIcon;

    /**
     * The arguments come in the order bind looks the views up. The constructor only stores them
     * and checks nothing.
     */
    public AccompanyElfMainItemMineElfBinding(ConstraintLayout rootView, GradientTextView nickName, HYEffectView elfEffect, ImageView rankIcon, TextView value, View valueBg, View editIcon, View leftIcon, View nickNameView, View rightIcon, View valueIcon) {
        this.rootView = rootView;
        this.nickName = nickName;
        this.elfEffect = elfEffect;
        this.rankIcon = rankIcon;
        this.value = value;
        this.valueBg = valueBg;
        this.editIcon = editIcon;
        this.leftIcon = leftIcon;
        this.nickNameView = nickNameView;
        this.rightIcon = rightIcon;
        this.valueIcon = valueIcon;
    }

    /**
     * Untraced accessor keeping the ConstraintLayout type; getRoot wraps it in tracer calls and
     * returns View.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35683);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35683);
        return rootLayout;
    }

    /**
     * Delegates with a null parent and false. The view gets no parent and no layout params from
     * one, and the null root is never touched because addView is skipped.
     */
    public static AccompanyElfMainItemMineElfBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(35680);
        AccompanyElfMainItemMineElfBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(35680);
        return inflate;
    }

    public static AccompanyElfMainItemMineElfBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        MethodTracer.i(35681);
        // false stops the inflater from attaching; a non-null root only supplies layout params
        // here. If attachToParent is true with a null root, addView throws.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_item_mine_elf, root, false);
        if (attachToParent) {
            root.addView(inflate);
        }
        // Runs after any addView, so a bind failure still leaves the inflated view in the parent.
        AccompanyElfMainItemMineElfBinding bind = bind(inflate);
        MethodTracer.o(35681);
        return bind;
    }

    /**
     * rootView must be a ConstraintLayout holding all ten ids. A found view of the wrong type
     * throws ClassCastException from its cast.
     */
    public static AccompanyElfMainItemMineElfBinding bind(View rootView) {
        MethodTracer.i(35682);
        // id is updated before each lookup, so on failure it names the view that was missing. For
        // example, if viewEditIcon is absent, the first five lookups succeed, id holds
        // viewEditIcon, and the message reports it.
        int id = R.id.gtvNickName;
        GradientTextView nickNameText = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
        if (nickNameText != null) {
            id = R.id.ivElfEffect;
            HYEffectView elfEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (elfEffectView != null) {
                id = R.id.ivRank;
                ImageView rankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rankImage != null) {
                    id = R.id.tvValue;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // From here on the lookups need no cast, since these six are kept as plain
                        // View.
                        id = R.id.viewBgValue;
                        View valueBgView = ViewBindings.findChildViewById(rootView, id);
                        if (valueBgView != null) {
                            id = R.id.viewEditIcon;
                            View editIconView = ViewBindings.findChildViewById(rootView, id);
                            if (editIconView != null) {
                                id = R.id.viewLeftIcon;
                                View leftIconView = ViewBindings.findChildViewById(rootView, id);
                                if (leftIconView != null) {
                                    id = R.id.viewNickName;
                                    View nickNameView = ViewBindings.findChildViewById(rootView, id);
                                    if (nickNameView != null) {
                                        id = R.id.viewRightIcon;
                                        View rightIconView = ViewBindings.findChildViewById(rootView, id);
                                        if (rightIconView != null) {
                                            id = R.id.viewValueIcon;
                                            View valueIconView = ViewBindings.findChildViewById(rootView, id);
                                            if (valueIconView != null) {
                                                // The root cast happens only after all ten children
                                                // are found. A non-ConstraintLayout root throws
                                                // ClassCastException here.
                                                AccompanyElfMainItemMineElfBinding accompanyElfMainItemMineElfBinding = new AccompanyElfMainItemMineElfBinding((ConstraintLayout) rootView, nickNameText, elfEffectView, rankImage, valueText, valueBgView, editIconView, leftIconView, nickNameView, rightIconView, valueIconView);
                                                MethodTracer.o(35682);
                                                return accompanyElfMainItemMineElfBinding;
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
        // Reached only on a null lookup. The message uses getResourceName on the id left in id,
        // and the tracer's o call runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35682);
        throw nullPointerException;
    }
}
