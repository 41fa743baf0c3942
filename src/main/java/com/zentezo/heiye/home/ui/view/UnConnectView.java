package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentezo.heiye.home.databinding.HomeViewNetUnconnectBinding;
import com.zentezo.heiye.home.ui.activity.NetUnConnectedHelpActivity;

/**
 * The home's offline bar. setNetState(-1) hides it; 0 (network lost) and 1 (network up but the
 * server unreachable) show it. Tapping it opens the offline help page.
 */
public class UnConnectView extends RelativeLayout {

    public HomeViewNetUnconnectBinding binding;

    public UnConnectView(Context context) {
        this(context, null);
    }

    public UnConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HomeViewNetUnconnectBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> getContext().startActivity(NetUnConnectedHelpActivity.intentFor(getContext())));
        setVisibility(View.GONE);
    }

    public void setNetState(int state) {
        setVisibility(state == -1 ? View.GONE : View.VISIBLE);
    }
}
