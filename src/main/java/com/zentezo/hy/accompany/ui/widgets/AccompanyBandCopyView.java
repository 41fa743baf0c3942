/*
 * Displays a band text in a custom typeface and copies that text to the clipboard when the view is
 * tapped. setBand fills tvBand, and copy reads whatever tvBand shows at tap time. A toast appears
 * only when the copy reports true.
 */
package com.zentezo.hy.accompany.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.hy.accompany.R;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.ui.FontManager;
import app.rx.util.ClipboardHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 伴奏乐队拷贝View
 */
public final class AccompanyBandCopyView extends FrameLayout {

    public AccompanyBandCopyView(@NotNull Context context) {
        this(context, null);
    }

    public AccompanyBandCopyView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because initView looks up tvBand and tvTip in the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.accompany_view_band_copy, this);
        initView();
    }

    public void reset() {
    }

    private void initView() {
        MethodTracer.enter(37463);
        FontManager.applyCustomTypeface((TextView) findViewById(R.id.tvBand));
        FontManager.applyCustomTypeface((TextView) findViewById(R.id.tvTip));
        // The listener is on the frame itself, so a tap anywhere inside the view triggers the
        // copy.
        setOnClickListener(v -> {
            MethodTracer.enter(37466);
            copy();
            MethodTracer.exit(37466);
        });
        MethodTracer.exit(37463);
    }

    private void copy() {
        MethodTracer.enter(37465);
        String text = ((TextView) findViewById(R.id.tvBand)).getText().toString();
        Boolean copyResult = ClipboardHelper.INSTANCE.copyText(text);
        // copyText returns a Boolean object. A null result counts as failure, so no toast is shown
        // and no unboxing exception can occur.
        if (copyResult != null && copyResult) {
            SpiderToastManagerKt.showToast(R.string.accompany_band_copy_tips);
        }
        MethodTracer.exit(37465);
    }

    public void setBand(@NotNull String band) {
        MethodTracer.enter(37464);
        ((TextView) findViewById(R.id.tvBand)).setText(band);
        MethodTracer.exit(37464);
    }
}
