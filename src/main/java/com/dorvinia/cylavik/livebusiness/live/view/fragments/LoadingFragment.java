/*
 * Fragment that shows a blurred live cover while a live room loads. onCreate builds the blur
 * helper, onCreateView inflates the layout and finds the cover image, setCoverUrl loads a new
 * picture into it, and onDestroy releases the helper.
 */
package com.dorvinia.cylavik.livebusiness.live.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LoadingFragment extends TekiFragment {
    
    public LiveLoadingBlurPictureProvider loadingViewHelper;
    public View rootView;
    public String imageUrl;
    public ImageView coverView;
    
    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters from the caller.
     */
    public static LoadingFragment newInstance() {
        MethodTracer.enter(92018);
        Bundle bundle = new Bundle();
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(bundle);
        MethodTracer.exit(92018);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(92019);
        super.onCreate(savedInstanceState);
        // setCoverUrl uses this helper without a null check, so it must only be called after
        // onCreate.
        loadingViewHelper = new LiveLoadingBlurPictureProvider();
        MethodTracer.exit(92019);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.enter(92020);
        rootView = inflater.inflate(R.layout.live_fragment_loading, container, false);
        coverView = rootView.findViewById(R.id.view_live_prepare_cover);
        View view = rootView;
        MethodTracer.exit(92020);
        return view;
    }
    
    @Override
    public void onDestroy() {
        MethodTracer.enter(92022);
        super.onDestroy();
        if (loadingViewHelper != null) {
            loadingViewHelper.release();
        }
        MethodTracer.exit(92022);
    }
    
    public void setCoverUrl(String coverUrl) {
        MethodTracer.enter(92021);
        // Reloads only when the URL differs from the last one loaded. Passing "a" twice loads
        // once. A null URL leaves imageUrl null, so it loads again on each call.
        if (imageUrl == null || !imageUrl.equals(coverUrl)) {
            imageUrl = coverUrl;
            // coverView is set in onCreateView, so calling this before the view exists passes a
            // null target.
            loadingViewHelper.loadImageBlur(getContext(), coverUrl, coverView, null);
        }
        MethodTracer.exit(92021);
    }
}
