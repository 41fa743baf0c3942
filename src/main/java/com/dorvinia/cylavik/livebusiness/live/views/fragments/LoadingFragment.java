/*
 * Shows a blurred cover image while a live room is loading. The blur provider is created in
 * onCreate and released in onDestroy. showCover loads an image only when the cover URL differs
 * from the last one requested, so repeated calls with the same URL cost nothing.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;

public class LoadingFragment extends Fragment {
    private View rootView;
    private ImageView coverImage;
    private LiveLoadingBlurPictureProvider loadingHelper;
    private String currentUrl;

    public static LoadingFragment newInstance() {
        Bundle args = new Bundle();
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LiveLoadingBlurPictureProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        coverImage = (ImageView) rootView.findViewById(R.id.view_live_prepare_cover);
        // Cleared with each new view, so the first showCover after the view is rebuilt loads into
        // the new ImageView even if the URL is unchanged.
        currentUrl = null;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) {
            loadingHelper.release();
        }
    }

    public void showCover(String cover) {
        // showCover needs onCreateView to have run, because coverImage is set there. Example:
        // showCover("a") twice loads once; a later showCover("b") loads again.
        if (currentUrl == null || !currentUrl.equals(cover)) {
            currentUrl = cover;
            loadingHelper.loadImageBlur(getContext(), cover, coverImage, null);
        }
    }
}
