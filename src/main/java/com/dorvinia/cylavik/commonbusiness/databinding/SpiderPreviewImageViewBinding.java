/*
 * Binds a layout containing a single ViewPager2, looked up by id. inflate requires a non-null
 * parent, attaches the layout's views into it and binds the parent. The parent therefore becomes
 * the root, and the pager is found among its descendants. bind either returns the binding or
 * throws with the pager's resource name.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 图片预览显示的view
 */
public final class SpiderPreviewImageViewBinding implements ViewBinding {
    public final View rootView;

    public final ViewPager2 imageViewPager;

    public SpiderPreviewImageViewBinding(View rootView, ViewPager2 imageViewPager) {
        this.rootView = rootView;
        this.imageViewPager = imageViewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SpiderPreviewImageViewBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent) {
        MethodTracer.i(45925);
        // A null parent is rejected before inflating, since the result is bound against parent
        // rather than against a freshly returned view.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(45925);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.spider_preview_image_view, parent);
        SpiderPreviewImageViewBinding binding = bind(parent);
        MethodTracer.o(45925);
        return binding;
    }

    public static SpiderPreviewImageViewBinding bind(View rootView) {
        MethodTracer.i(45926);
        int id = R.id.imageViewPager;
        // The lookup returns null, which leads to the else branch, when no descendant of rootView
        // carries imageViewPager. A view with that id but of another type makes the cast throw
        // instead.
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 != null) {
            SpiderPreviewImageViewBinding spiderPreviewImageViewBinding = new SpiderPreviewImageViewBinding(rootView, viewPager2);
            MethodTracer.o(45926);
            return spiderPreviewImageViewBinding;
        } else {
            NullPointerException nullPointerException =
                    new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            MethodTracer.o(45926);
            throw nullPointerException;
        }
    }
}
