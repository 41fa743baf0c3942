/*
 * Binds the title header item, whose views are inflated straight into a parent the caller
 * supplies, so the binding's root is that parent and not a layout root of its own. inflate
 * requires the parent, attaches the layout to it, and then binds the parent. bind finds the
 * gradient title view or throws a NullPointerException naming it.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.common.ui.widget.GradientTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>我的精灵头部标题</p>
 */
public final class AccompanyElfMainItemMineElfTitleBinding implements ViewBinding {
    /**
     * rootView is a plain View because bind stores whatever view it is given without a cast; when
     * the binding comes through inflate, that view is the parent ViewGroup.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final GradientTextView tvTitle;

    public AccompanyElfMainItemMineElfTitleBinding(@NonNull View rootView,
                                                    @NonNull GradientTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    /**
     * getRoot returns the stored root directly, with no tracer section.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccompanyElfMainItemMineElfTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @NonNull ViewGroup parent) {
        MethodTracer.begin(83191);
        
        // The explicit check closes the tracer section first, so a null parent fails with the
        // message "parent" and never reaches the inflater.
        if (parent == null) {
            MethodTracer.end(83191);
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, which makes the title
        // view a descendant of parent that bind can find.
        inflater.inflate(R.layout.accompany_elf_main_item_mine_elf_title, parent);
        // inflate binds parent, not the inflated view, so getRoot on the result returns the
        // container the caller passed in.
        AccompanyElfMainItemMineElfTitleBinding binding = bind(parent);
        
        MethodTracer.end(83191);
        return binding;
    }

    @NonNull
    public static AccompanyElfMainItemMineElfTitleBinding bind(@NonNull View rootView) {
        MethodTracer.begin(83192);
        
        String missingId;
        missingId: {
            missingId = "tvTitle";
            GradientTextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any view whose subtree contains the tvTitle id
            // can be bound.
            AccompanyElfMainItemMineElfTitleBinding binding = new AccompanyElfMainItemMineElfTitleBinding(rootView,
                    tvTitle);
            
            MethodTracer.end(83192);
            return binding;
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(83192);
        throw e;
    }

}
