/*
 * Gives typed access to the content container, back icon and title of the
 * accompany_elf_main_activity_root layout. inflate calls inflateWithParent with no parent and no
 * attachment. inflateWithParent inflates the layout detached, adds it to the parent only on
 * request, and passes the new view to bind. bind looks up R.id.flRootContainer, R.id.iftvBack and
 * R.id.tvTitle in that order, throws a NullPointerException naming the first id it cannot find,
 * and otherwise builds the binding with the view cast to ConstraintLayout.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AccompanyElfMainActivityRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final IconFontTextView backIcon;
    @NonNull
    public final TextView titleText;

    public AccompanyElfMainActivityRootBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout rootContainer,
                                               @NonNull IconFontTextView backIcon,
                                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    /**
     * Accessor used by getRoot. It returns the root already narrowed to ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35639);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35639);
        return rootLayout;
    }

    @NonNull
    public static AccompanyElfMainActivityRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(35636);
        AccompanyElfMainActivityRootBinding binding = inflateWithParent(layoutInflater,
                (ViewGroup) null, false);
        MethodTracer.o(35636);
        return binding;
    }

    @NonNull
    public static AccompanyElfMainActivityRootBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        MethodTracer.i(35637);
        // The parent is passed only so it can supply layout parameters. With attachToRoot false,
        // the view is added to the parent solely by the addView call below.
        View view = layoutInflater.inflate(R.layout.accompany_elf_main_activity_root, parent, false);
        // attachToParent true requires a non-null parent. inflate never sets it, so only direct
        // callers of inflateWithParent must take care.
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyElfMainActivityRootBinding binding = bind(view);
        MethodTracer.o(35637);
        return binding;
    }

    @NonNull
    public static AccompanyElfMainActivityRootBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so getResourceName in a failure branch always names the
        // id that was just tried.
        int id;
        MethodTracer.i(35638);
        id = R.id.flRootContainer;
        FrameLayout rootContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // If R.id.flRootContainer is missing, this branch throws at once and R.id.iftvBack and
        // R.id.tvTitle are never looked up. Only the first missing id in the order is reported.
        if (rootContainer == null) {
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(35638);
            throw exception;
        } else {
            id = R.id.iftvBack;
            IconFontTextView backIcon = (IconFontTextView) ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                String resourceName = view.getResources().getResourceName(id);
                NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                MethodTracer.o(35638);
                throw exception;
            } else {
                id = R.id.tvTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // Only reached when all three lookups succeeded. The cast assumes the inflated
                    // root is a ConstraintLayout and throws ClassCastException otherwise.
                    AccompanyElfMainActivityRootBinding binding = new AccompanyElfMainActivityRootBinding((ConstraintLayout) view,
                            rootContainer, backIcon, titleText);
                    MethodTracer.o(35638);
                    return binding;
                } else {
                    String resourceName = view.getResources().getResourceName(id);
                    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    MethodTracer.o(35638);
                    throw exception;
                }
            }
        }
    }
}
