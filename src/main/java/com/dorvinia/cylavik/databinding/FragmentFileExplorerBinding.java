/*
 * Binds the fragment_file_explorer layout, a RelativeLayout root holding a library Header, a
 * LinearLayout and three text views, all required. Callers inflate it through either inflate
 * overload, both ending in bind, or pass an existing root to bind themselves. bind searches the
 * root for the five ids in fixed order, throws naming the first one absent, and otherwise stores
 * the references in public final fields of a new holder. Tracer enter and exit calls share one
 * number per method and are matched on the return and the throw paths alike.
 */
package com.dorvinia.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FragmentFileExplorerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView createDownloadPath;

    @NonNull
    public final LinearLayout functionButtonLayout;

    @NonNull
    public final Header header;

    @NonNull
    public final TextView resetDownloadPath;

    @NonNull
    public final TextView saveDownloadPath;

    /**
     * Takes the references as given with no checks; the guarantee that none is null comes only
     * from bind.
     */
    public FragmentFileExplorerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView createDownloadPath, @NonNull LinearLayout functionButtonLayout,
            @NonNull Header header, @NonNull TextView resetDownloadPath,
            @NonNull TextView saveDownloadPath) {
        this.rootView = rootView;
        this.createDownloadPath = createDownloadPath;
        this.functionButtonLayout = functionButtonLayout;
        this.header = header;
        this.resetDownloadPath = resetDownloadPath;
        this.saveDownloadPath = saveDownloadPath;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(689);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.exit(689);
        return relativeLayout;
    }

    @NonNull
    public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and gets no
        // parent layout params.
        MethodTracer.enter(682);
        FragmentFileExplorerBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(682);
        return inflate;
    }

    @NonNull
    public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(684);
        // Attach is always false at inflation so the parent only lends layout params; adding
        // happens by hand afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_file_explorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentFileExplorerBinding bind = bind(root);
        MethodTracer.exit(684);
        return bind;
    }

    @NonNull
    public static FragmentFileExplorerBinding bind(@NonNull View rootView) {
        MethodTracer.enter(686);
        // Each step records the view it looks for, so a break reports the missing one.
        int id;
        String missingId;
        missingId: {
            // If create_download_path is missing, no later view is searched and the message names
            // "createDownloadPath".
            id = R.id.create_download_path;
            missingId = "createDownloadPath";
            TextView createDownloadPath = rootView.findViewById(id);
            if (createDownloadPath == null) {
                break missingId;
            }

            id = R.id.function_button_layout;
            missingId = "functionButtonLayout";
            LinearLayout functionButtonLayout = rootView.findViewById(id);
            if (functionButtonLayout == null) {
                break missingId;
            }

            id = R.id.header;
            missingId = "header";
            // The library Header is required under the header id; a view of another class there
            // throws ClassCastException on this assignment rather than breaking.
            Header header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.reset_download_path;
            missingId = "resetDownloadPath";
            TextView resetDownloadPath = rootView.findViewById(id);
            if (resetDownloadPath == null) {
                break missingId;
            }

            // The fifth and last lookup, so missingId ends as "saveDownloadPath" only when the
            // four before it were found.
            id = R.id.save_download_path;
            missingId = "saveDownloadPath";
            TextView saveDownloadPath = rootView.findViewById(id);
            if (saveDownloadPath == null) {
                break missingId;
            }

            // Construction happens only after all five lookups pass; the root must be a
            // RelativeLayout or the cast throws here.
            FragmentFileExplorerBinding bind = new FragmentFileExplorerBinding((RelativeLayout) rootView, createDownloadPath,
                    functionButtonLayout, header, resetDownloadPath, saveDownloadPath);
            MethodTracer.exit(686);
            return bind;
        }
        // missingId names the failed lookup, e.g. "Missing required view with ID:
        // resetDownloadPath" when only reset_download_path is absent.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(686);
        throw exception;
    }
}
