/*
 * Wraps a LinearLayout root held in a public mutable field, with no constructor or bind method, so
 * getRoot returns null until a caller assigns rootLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialChatRcvItemQuickSayHelloBinding implements ViewBinding {
	public LinearLayout rootLayout;

	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23619);
		LinearLayout rootLayout = getRootLayout();
		MethodTracer.o(23619);
		return rootLayout;
	}

}
