/*
 * Upload-progress screen that slides a bar sideways with a translationX animation to show
 * progress. translationOffset remembers where the last animation ended, so each call starts from
 * there.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nineoldandroids.animation.ObjectAnimator;
import com.dorvinia.cylavik.authenticationsdk.R;

public class AutherizedUploadingFragment extends Fragment {

    private View progressView;
    private int progressWidth = 0; //进度条长度
    private int translationOffset = 0;

    //按进度向左平移进度条，露出已完成部分
    public void animateProgress(@FloatRange(from = 0.0, to = 1.0) float progress, long duration) {
        // The bar width is read once and cached. If it is still 0 when read, the offset stays 0
        // and the width is read again on the next call. progressView must exist, so onCreateView
        // has to run first.
        if (progressWidth == 0) {
            progressWidth = (progressView.getWidth());
        }
        // The offset is minus the unfinished part. With a width of 400, progress 0.01 gives -396
        // and 0.8 gives -80, so the bar slides right as progress grows.
        int leftMarginPx = (int) -((progressWidth - progressWidth * progress));
        ObjectAnimator.ofFloat(progressView, "translationX", translationOffset, leftMarginPx).setDuration(duration).start();
        translationOffset = leftMarginPx;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.component_authentication_fragment_autherized_uploading, container, false);
        progressView = view.findViewById(R.id.uploading_progress);
        // A near-instant step to 1%, then a 2-second glide to 80%. Posted, so that the bar is laid
        // out and has its width when the steps read it.
        view.post(() -> {
            animateProgress(0.01f, 1);
            animateProgress(0.8f, 2000);
        });
        return view;
    }
}
