/*
 * Collects the family info layout's SVGAImageView icon and its name TextView into a binding whose
 * fields never change after construction. inflate attaches the layout under the supplied parent
 * and binds against that same parent. bind resolves the two IDs one after another and stops with a
 * NullPointerException naming the first one it cannot find.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewFamilyInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SVGAImageView familyIcon;

    @NonNull
    public final TextView familyName;

    public CommonViewFamilyInfoBinding(@NonNull View rootView, @NonNull SVGAImageView familyIcon,
                                          @NonNull TextView familyName) {
        this.rootView = rootView;
        this.familyIcon = familyIcon;
        this.familyName = familyName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        MethodTracer.enter(107515);
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107515);
            throw npe;
        }
        // inflate(int, ViewGroup) attaches the views to a non-null parent, so parent is both the
        // container and the root passed to bind.
        inflater.inflate(R.layout.common_view_family_info, parent);
        CommonViewFamilyInfoBinding it = CommonViewFamilyInfoBinding.bind(parent);
        MethodTracer.exit(107515);
        return it;
    }

    @NonNull
    public static CommonViewFamilyInfoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107516);
        int id;
        // The labelled block lets every failed lookup share one error path. id is reassigned
        // before each search, so it names the view that was not found.
        missingId: {
            id = R.id.svgaIvFamilyIcon;
            SVGAImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
            if (familyIcon == null) {
                break missingId;
            }

            id = R.id.tvFamilyName;
            TextView familyName = ViewBindings.findChildViewById(rootView, id);
            if (familyName == null) {
                break missingId;
            }

            CommonViewFamilyInfoBinding it = new CommonViewFamilyInfoBinding(rootView, familyIcon,
                    familyName);
            MethodTracer.exit(107516);
            return it;
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing
        // tvFamilyName yields a message ending in that name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107516);
        throw nPE;
    }
}
