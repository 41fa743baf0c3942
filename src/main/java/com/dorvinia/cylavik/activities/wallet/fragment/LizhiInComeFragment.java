/*
 * Inflates its layout for scene type 2 and tab type 1. It sets neither listView nor adapter, so
 * the base class skips its list wiring and its lazy load returns without sending any request.
 */
package com.dorvinia.cylavik.activities.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.R;

/**
 * 荔枝收益
 */
public class LizhiInComeFragment extends TRBaseFragment {

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sceneType=2;
        tabType=1;
        return inflater.inflate(R.layout.fragment_lizhi_income, container, false);
    }
}
