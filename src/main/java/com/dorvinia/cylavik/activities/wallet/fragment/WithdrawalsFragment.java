/*
 * Inflates the layout for scene type 2 and tab type 2. It sets neither listView nor adapter, so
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
 * 提现
 */
public class WithdrawalsFragment extends TRBaseFragment {

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sceneType=2;
        tabType=2;
        return inflater.inflate(R.layout.fragment_withdrawals, container, false);
    }

}
