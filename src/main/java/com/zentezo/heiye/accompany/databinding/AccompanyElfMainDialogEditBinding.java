/*
 * Gives typed access to the text input, background image, title, total count, cancel and save
 * views of the accompany_elf_main_dialog_edit layout. inflate calls inflateWithParent with no
 * parent. inflateWithParent inflates the layout detached, optionally adds it to the parent, and
 * passes the result to bind. bind checks six ids in a fixed order, in two nested chains. It throws
 * a NullPointerException naming the first id it cannot find, and otherwise builds the binding with
 * the view cast to ConstraintLayout as its root.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * All six child fields and the root are final, so the references stay fixed for the binding's
 * lifetime.
 */
public final class AccompanyElfMainDialogEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalNumText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView saveText;

    public AccompanyElfMainDialogEditBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EditText contentEdit,
                                             @NonNull ImageView bgImage,
                                             @NonNull TextView titleText, @NonNull TextView totalNumText,
                                             @NonNull TextView cancelText,
                                             @NonNull TextView saveText) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.bgImage = bgImage;
        this.titleText = titleText;
        this.totalNumText = totalNumText;
        this.cancelText = cancelText;
        this.saveText = saveText;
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
        MethodTracer.i(35643);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35643);
        return rootLayout;
    }

    @NonNull
    public static AccompanyElfMainDialogEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(35640);
        AccompanyElfMainDialogEditBinding binding = inflateWithParent(layoutInflater,
                (ViewGroup) null, false);
        MethodTracer.o(35640);
        return binding;
    }

    @NonNull
    public static AccompanyElfMainDialogEditBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        MethodTracer.i(35641);
        // Inflated with attachToRoot false, so the parent only supplies layout parameters.
        // Attachment happens below, and only when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.accompany_elf_main_dialog_edit, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyElfMainDialogEditBinding binding = bind(view);
        MethodTracer.o(35641);
        return binding;
    }

    @NonNull
    public static AccompanyElfMainDialogEditBinding bind(@NonNull View view) {
        // titleText and bgImage are declared ahead of the checks because they are assigned inside
        // the first nested block but read by the constructor call after it.
        TextView titleText;
        ImageView bgImage;
        // Reassigned before each lookup, so a failure branch always reports the id that was just
        // tried.
        int id;
        MethodTracer.i(35642);
        id = R.id.etContent;
        EditText contentEdit = (EditText) ViewBindings.findChildViewById(view, id);
        if (contentEdit == null) {
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(35642);
            throw exception;
        } else {
            // Example: if R.id.etContent is found but R.id.ivBg is missing, the next branch throws
            // with the full name of R.id.ivBg. R.id.tvTitle and the later ids are never looked up.
            id = R.id.ivBg;
            bgImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bgImage == null) {
                String resourceName = view.getResources().getResourceName(id);
                NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                MethodTracer.o(35642);
                throw exception;
            } else {
                id = R.id.tvTitle;
                titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText == null) {
                    String resourceName = view.getResources().getResourceName(id);
                    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    MethodTracer.o(35642);
                    throw exception;
                }
            }
        }
        // Execution only gets here when contentEdit, bgImage and titleText were all found, because
        // every failing branch above throws. The remaining three ids are checked in a second
        // nested chain.
        id = R.id.tvTotalNum;
        TextView totalNumText = (TextView) ViewBindings.findChildViewById(view, id);
        if (totalNumText == null) {
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(35642);
            throw exception;
        } else {
            // R.id.viewCancel and R.id.viewSave are both bound as TextView. A view of another type
            // under either id fails with ClassCastException at its assignment rather than at the
            // null check.
            id = R.id.viewCancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                String resourceName = view.getResources().getResourceName(id);
                NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                MethodTracer.o(35642);
                throw exception;
            } else {
                id = R.id.viewSave;
                TextView saveText = (TextView) ViewBindings.findChildViewById(view, id);
                if (saveText != null) {
                    // Reached only when all six lookups succeeded. The arguments must follow the
                    // constructor's order, since four of them are TextView and a swap would still
                    // compile. The cast assumes the root is a ConstraintLayout.
                    AccompanyElfMainDialogEditBinding binding = new AccompanyElfMainDialogEditBinding((ConstraintLayout) view,
                            contentEdit, bgImage, titleText, totalNumText, cancelText, saveText);
                    MethodTracer.o(35642);
                    return binding;
                } else {
                    String resourceName = view.getResources().getResourceName(id);
                    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    MethodTracer.o(35642);
                    throw exception;
                }
            }
        }
    }
}
