/*
 * Shows a screenshot preview in a dialog. The constructor inflates the layout and keeps the
 * content area and the rounded image, then routes clicks on the content area through
 * onFloatLayoutClick to the FloatLayoutClickListener, wrapped in click tracing.
 */
package com.zentezo.hy.basic.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.common.R;

public class PreviewFloatingDialog extends Dialog {

    public RelativeLayout contentLayout;
    public FloatLayoutClickListener clickListener;
    public RoundedImageView previewImage;           //截图

    public interface FloatLayoutClickListener {
        void doFloatLayoutCilck();
    }

    public PreviewFloatingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // initView must run first, since bindListeners uses the contentLayout it sets.
        initView();
        bindListeners();
    }

    public final void onFloatLayoutClick(View view) {
        MethodTracer.i(49163);
        CobraClickReport.startTrace(view);
        // clickListener must be set before the content area can be clicked, since it is called
        // with no null check.
        clickListener.doFloatLayoutCilck();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49163);
    }

    public void initView() {
        MethodTracer.i(49160);
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_layout_screen_shot_preview, null);
        contentLayout = (RelativeLayout) view.findViewById(R.id.content_preview);
        previewImage = (RoundedImageView) view.findViewById(R.id.pic_preview_cotainer);
        super.setContentView(view);
        MethodTracer.o(49160);
    }

    public void bindListeners() {
        MethodTracer.i(49161);
        contentLayout.setOnClickListener(v -> onFloatLayoutClick(v));
        MethodTracer.o(49161);
    }

}
