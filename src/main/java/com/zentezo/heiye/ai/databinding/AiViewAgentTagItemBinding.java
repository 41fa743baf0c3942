/*
 * Binds a tag item layout that has no root view of its own. Its icon and text views are inflated
 * straight into a parent the caller supplies, and that parent becomes the binding's root.
 * Instances come only from inflate or bind, and unlike the other bindings here, inflate offers no
 * attachToParent choice.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AiViewAgentTagItemBinding implements ViewBinding {

    public final IconFontTextView tagIcon;

    /**
     * Typed as View rather than a layout class because it is whatever parent received the inflated
     * children.
     */
    public final View rootView;

    public final TextView tvContent;

    public AiViewAgentTagItemBinding(View rootView, IconFontTextView tagIcon, TextView tvContent) {
        this.rootView = rootView;
        this.tagIcon = tagIcon;
        this.tvContent = tvContent;
    }

    /**
     * Pass the parent that received the children, not one of the children. Both IDs are searched
     * under that parent, and if it holds several such items, the lookup returns the first match in
     * child order.
     */
    public static AiViewAgentTagItemBinding bind(View view) {
        MethodTracer.i(39484);
        int id = R.id.tagIcon;
        IconFontTextView tagIcon = (IconFontTextView) ViewBindings.findChildViewById(view, id);
        if (tagIcon != null) {
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContent != null) {
                AiViewAgentTagItemBinding aiViewAgentTagItemBinding = new AiViewAgentTagItemBinding(view, tagIcon, tvContent);
                MethodTracer.o(39484);
                return aiViewAgentTagItemBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39484);
        throw nullPointerException;
    }

    // Merge layout: inflates directly into the required parent
    public static AiViewAgentTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(39483);
        if (viewGroup != null) {
            // The two-argument inflate with a non-null parent attaches the inflated children to
            // it.
            layoutInflater.inflate(R.layout.ai_view_agent_tag_item, viewGroup);
            AiViewAgentTagItemBinding bind = bind(viewGroup);
            MethodTracer.o(39483);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(39483);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
