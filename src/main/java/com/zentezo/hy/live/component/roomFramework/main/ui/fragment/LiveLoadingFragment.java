/*
 * Shows a loading page whose cover ImageView is filled with a blurred image from
 * LiveLoadingBlurPictureProvider. The provider lives from onCreate to onDestroy, and loadImage
 * needs both it and the cover view from onCreateView to be in place. loadImage remembers the last
 * URL, so repeated calls with the same URL do not reload.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveLoadingFragment extends TekiFragment {

    public View rootView;
    public LiveLoadingBlurPictureProvider blurProvider;
    public ImageView coverImage;
    public String imageUrl;


    public static LiveLoadingFragment newInstance() {
        MethodTracer.i(14527);
        // The arguments are an empty Bundle.
        Bundle bundle = new Bundle();
        LiveLoadingFragment liveLoadingFragment = new LiveLoadingFragment();
        liveLoadingFragment.setArguments(bundle);
        MethodTracer.o(14527);
        return liveLoadingFragment;
    }


    public void loadImage(String imageUrl) {
        MethodTracer.i(14530);
        // A call with the same non-null URL as the last one is skipped; any other value, null
        // included, starts a load.
        if(this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            blurProvider.loadImageBlur(getContext(), imageUrl, coverImage, null);
        }
        MethodTracer.o(14530);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(14528);
        super.onCreate(savedInstanceState);
        blurProvider = new LiveLoadingBlurPictureProvider();
        MethodTracer.o(14528);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(14529);
        rootView = inflater.inflate(R.layout.live_fragment_loading, container, false);
        coverImage = rootView.findViewById(R.id.view_live_prepare_cover);
        // Reset because a new ImageView was just inflated, so the next loadImage reloads even a
        // URL shown in an earlier view.
        imageUrl = null;
        MethodTracer.o(14529);
        return rootView;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(14531);
        super.onDestroy();
        if(blurProvider != null) {
            // Once released here, the provider is no longer meant to be used by loadImage.
            blurProvider.release();
        }
        MethodTracer.o(14531);
    }
}
