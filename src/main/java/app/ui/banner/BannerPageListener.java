/*
 * Relays banner page-change callbacks to an optional downstream listener while keeping a
 * page-number label and a dot indicator in step with the selected page. The label is given at
 * construction, and the forward listener and point adapter can be attached later through the
 * setters. Scroll callbacks are only forwarded, while page selection also updates the label and
 * the indicator.
 */
package app.ui.banner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.convenientbanner.ConvenientBanner;
import com.zentezo.hy.common.ui.widget.convenientbanner.listener.OnPageChangeListener;

public class BannerPageListener implements OnPageChangeListener {
    public TextView indexText;
    public OnPageChangeListener pageListener;
    public ConvenientBanner.PointAdapter pointAdapter;

    /**
     * The label is used without a null check in onPageSelected, so a non-null TextView must be
     * supplied.
     */
    public BannerPageListener(TextView indexText) {
        this.indexText = indexText;
    }

    public void setPageListener(OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setPointAdapter(ConvenientBanner.PointAdapter pointAdapter) {
        this.pointAdapter = pointAdapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        MethodTracer.i(45134);
        if (pageListener != null) {
            pageListener.onScrollStateChanged(recyclerView, newState);
        }
        MethodTracer.o(45134);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MethodTracer.i(45135);
        if (pageListener != null) {
            pageListener.onScrolled(recyclerView, dx, dy);
        }
        MethodTracer.o(45135);
    }

    @Override
    public void onPageSelected(int index) {
        MethodTracer.i(45136);
        // Pages are zero-based but the label is one-based: index 0 shows "1" and index 4 shows
        // "5".
        indexText.setText(index + 1 + "");
        if (pageListener != null) {
            pageListener.onPageSelected(index);
        }
        // The indicator is updated after the downstream listener, so both see the same selected
        // index.
        if (pointAdapter != null) {
            pointAdapter.setSelectedPosition(index);
        }
        MethodTracer.o(45136);
    }
}
