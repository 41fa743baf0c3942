/*
 * Binds the file_browser_item layout, a RelativeLayout root with one required image and four
 * required text views. Callers either inflate it through one of the two inflate overloads or hand
 * an already inflated root to bind. bind finds each child by id in a fixed order under the root,
 * throws a NullPointerException naming the first one absent, and otherwise builds the holder whose
 * public final fields give direct access to the row's views. The tracer calls in every method use
 * one number per method, matched on each exit path.
 */
package com.dorvinia.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FileBrowserItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView fileCount;

    @NonNull
    public final ImageView fileImage;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView modifiedTime;

    /**
     * Assigns all six references as given without checking them; callers that skip bind carry the
     * non-null duty themselves.
     */
    public FileBrowserItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView fileCount, @NonNull ImageView fileImage, @NonNull TextView fileName,
            @NonNull TextView fileSize, @NonNull TextView modifiedTime) {
        this.rootView = rootView;
        this.fileCount = fileCount;
        this.fileImage = fileImage;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.modifiedTime = modifiedTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(402);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.exit(402);
        return relativeLayout;
    }

    @NonNull
    public static FileBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row comes back detached and without parent layout
        // params.
        MethodTracer.enter(397);
        FileBrowserItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(397);
        return inflate;
    }

    @NonNull
    public static FileBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(399);
        // Inflation is asked not to attach even when attachToParent is true, so the parent only
        // shapes layout params; the add follows by hand and then requires a non-null parent.
        View root = inflater.inflate(R.layout.file_browser_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FileBrowserItemBinding bind = bind(root);
        MethodTracer.exit(399);
        return bind;
    }

    @NonNull
    public static FileBrowserItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(400);
        // Each step records the view it looks for, so a break reports the missing one.
        int id;
        String missingId;
        missingId: {
            // Order matters for the error: if both file_count and file_size are missing, only
            // "fileCount" is reported because the break happens at the first gap.
            id = R.id.file_count;
            missingId = "fileCount";
            TextView fileCount = rootView.findViewById(id);
            if (fileCount == null) {
                break missingId;
            }

            id = R.id.file_image;
            missingId = "fileImage";
            // A view of another class under file_image makes the cast on this assignment throw
            // ClassCastException instead of reaching the null check.
            ImageView fileImage = rootView.findViewById(id);
            if (fileImage == null) {
                break missingId;
            }

            id = R.id.file_name;
            missingId = "fileName";
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            missingId = "fileSize";
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.modified_time;
            missingId = "modifiedTime";
            TextView modifiedTime = rootView.findViewById(id);
            if (modifiedTime == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout whose root is another type throws
            // here after all five lookups succeeded.
            FileBrowserItemBinding bind = new FileBrowserItemBinding((RelativeLayout) rootView, fileCount, fileImage, fileName,
                    fileSize, modifiedTime);
            MethodTracer.exit(400);
            return bind;
        }
        // missingId holds the name set just before the failing lookup, e.g. "Missing required view
        // with ID: modifiedTime" when only modified_time is absent.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(400);
        throw exception;
    }
}
