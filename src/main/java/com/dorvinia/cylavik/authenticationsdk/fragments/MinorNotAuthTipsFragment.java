/*
 * Shows a tip page for a minor who cannot be authenticated, with a single next button whose click
 * is forwarded to the listener.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.R;

public class MinorNotAuthTipsFragment extends Fragment implements View.OnClickListener {

	private static final String TAG="MinorNotAuthTipsFragment";

	TextView nextButton;

	public interface OnNotAuthClickedNext {

		void onNotAuthClickedNext();
	}

	/**
	 * Set by setListener and returned by getListener; it may stay null.
	 */
	private OnNotAuthClickedNext listener;

	public OnNotAuthClickedNext getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_next:
				// A click does nothing until setListener has been called; after that it is passed
				// on with no checks.
				if (listener != null) {
					listener.onNotAuthClickedNext();
				}
				break;
			default:
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(R.layout.component_authentication_fragment_minornotauthtips, container, false);

		nextButton = contentView.findViewById(R.id.tv_next);
		// The fragment itself handles the click, routing by view id in onClick.
		nextButton.setOnClickListener(this);
		return contentView;
	}

	public void setListener(OnNotAuthClickedNext listener) {
		this.listener = listener;
	}
}
