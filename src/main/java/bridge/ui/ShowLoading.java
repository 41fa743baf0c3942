/*
 * Shows a loading overlay in the delegate's container: any current loading is hidden first, then a
 * progress bar, an optional title label and an optional full-size transparent mask button are
 * created once, stored on the delegate and reused. Later calls only update text and visibility,
 * then report success. Without a tag the base show runs.
 */
package bridge.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import org.json.JSONException;
import org.json.JSONObject;

import webui.UiDelegate;

public final class ShowLoading extends ParamsBase {
    public String title;
    public boolean mask;

    @Override
    public void show() {
        MethodTracer.i(65581);
        Sudcase tag = mediaCapturer.tag;

        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;

            delegate.hideLoading();

            delegate.container.bringToFront();

            // Size is read now but applied only when the bar is first created; e.g. a 600x800
            // container gives a 60x80 bar, and one not yet laid out reports 0, giving a 0x0 bar
            // that keeps that size.
            int width  = delegate.container.getWidth();
            int height = delegate.container.getHeight();

            if (null == delegate.progressBar) {
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                        width / 10, height / 10, Gravity.CENTER);
                delegate.progressBar = new ProgressBar(delegate.context);
                delegate.container.addView(delegate.progressBar, p);
            }
            delegate.progressBar.setVisibility(View.VISIBLE);   // 显示

            // An empty title leaves any existing title view untouched, whether visible or not.
            if (!this.title.isEmpty()) {
                if (null == delegate.titleView) {
                    delegate.titleView = new TextView(delegate.context);
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity   = Gravity.CENTER_HORIZONTAL;
                    // Places the label at 55% of the container height, below the centred bar; e.g.
                    // 800 high gives a 440 margin.
                    p.topMargin = height * 55 / 100;
                    delegate.container.addView(delegate.titleView, p);
                }
                delegate.titleView.setText(this.title);
                delegate.titleView.setVisibility(View.VISIBLE);
            }

            if (this.mask) {
                if (null == delegate.maskButton) {
                    delegate.maskButton = new Button(delegate.context);
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // Index -1 appends the mask as the last child, so it draws above the bar and
                    // label, and as a clickable full-size button it takes touches meant for views
                    // beneath.
                    delegate.container.addView(delegate.maskButton,
                            -1, p);
                    delegate.maskButton.setBackgroundColor(Color.TRANSPARENT);
                }
                delegate.maskButton.setVisibility(View.VISIBLE);
            }

            delegate.container.setVisibility(View.VISIBLE);
            this.callback("success", null);
        } else {
            super.show();
        }
        MethodTracer.o(65581);
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        MethodTracer.i(65580);
        this.title = params.getString("title");
        // mask defaults to false when absent, while title is required and getString throws
        // JSONException without it.
        this.mask = params.optBoolean("mask");
        MethodTracer.o(65580);
    }
}
