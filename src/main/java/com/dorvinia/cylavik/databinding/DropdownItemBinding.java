/*
 * Binds the dropdown_item layout, a LinearLayout root with four required children of different
 * view types. Both inflate overloads funnel into bind, which searches the root for each child by
 * id in a fixed order, stops at the first one missing, and otherwise passes root and children to
 * the constructor. The resulting object just keeps those references in public final fields, so
 * callers reach each child without further lookups.
 */
package com.dorvinia.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DropdownItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final LinearLayout listItem;

    @NonNull
    public final TextView pathName;

    @NonNull
    public final View spiltLine;

    /**
     * Stores the references with no checks; only bind's lookups ensure none is null.
     */
    public DropdownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
            @NonNull LinearLayout listItem, @NonNull TextView pathName,
            @NonNull View spiltLine) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.listItem = listItem;
        this.pathName = pathName;
        this.spiltLine = spiltLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(721);
        LinearLayout linearLayout = rootView;
        MethodTracer.exit(721);
        return linearLayout;
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(718);
        DropdownItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(718);
        return inflate;
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(719);
        // With attach left false here, a non-null parent only lends layout params; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DropdownItemBinding bind = bind(root);
        MethodTracer.exit(719);
        return bind;
    }

    @NonNull
    public static DropdownItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(720);
        // Each step records the view it looks for, so a break reports the missing one.
        int id;
        String missingId;
        missingId: {
            // Lookups run in constructor order; if item_icon is absent, the other three are never
            // searched and missingId stays "itemIcon".
            id = R.id.item_icon;
            missingId = "itemIcon";
            ImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.list_item;
            missingId = "listItem";
            LinearLayout listItem = rootView.findViewById(id);
            if (listItem == null) {
                break missingId;
            }

            id = R.id.path_name;
            missingId = "pathName";
            // The generic findViewById result is cast on assignment, so a view of another class
            // under path_name throws ClassCastException rather than breaking.
            TextView pathName = rootView.findViewById(id);
            if (pathName == null) {
                break missingId;
            }

            id = R.id.spilt_line;
            missingId = "spiltLine";
            // Typed as a plain View, so any widget class under spilt_line is accepted.
            View spiltLine = rootView.findViewById(id);
            if (spiltLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            DropdownItemBinding bind = new DropdownItemBinding((LinearLayout) rootView, itemIcon, listItem, pathName, spiltLine);
            MethodTracer.exit(720);
            return bind;
        }
        // For a layout lacking path_name, the first two children are found and the message reads
        // "Missing required view with ID: pathName".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(720);
        throw exception;
    }
}
