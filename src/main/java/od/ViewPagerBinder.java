/*
 * Connects a MagicIndicator to a ViewPager by registering a page-change listener that forwards
 * scroll, selection and scroll-state callbacks to the indicator. One variant forwards every
 * callback; the other drops scroll callbacks whose pixel offset is zero. Each call adds a new
 * listener and none is removed here, so binding the same pager twice delivers every event twice.
 */
package od;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;

public class ViewPagerBinder {
    /**
     * The anonymous listener keeps a reference to indicator for as long as the pager keeps the
     * listener.
     */
    public static void bindIndicator(final MagicIndicator indicator, ViewPager myViewPager) {
        MethodTracer.i(50091);

        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MethodTracer.i(50085);

                // Arguments pass through unchanged, so the indicator sees ViewPager's own
                // position, fraction and pixel values.
                indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
                MethodTracer.o(50085);

            }

            @Override
            public void onPageSelected(int position) {
                MethodTracer.i(50086);

                indicator.dispatchPageSelected(position);
                MethodTracer.o(50086);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                MethodTracer.i(50087);

                indicator.dispatchPageScrollStateChanged(state);
                MethodTracer.o(50087);
            }
        });
        MethodTracer.o(50091);

    }

    public static void bindIndicatorIgnoringZeroOffset(final MagicIndicator indicator, ViewPager myViewPager) {
        MethodTracer.i(50092);

        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MethodTracer.i(50088);

                // ViewPager reports a zero pixel offset when a page sits exactly aligned, and
                // those callbacks are skipped here. MethodTracer.o is still called before
                // returning, so the trace pair closes.
                if (positionOffsetPixels == 0) {
                    MethodTracer.o(50088);
                    return;
                }
                indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
                MethodTracer.o(50088);

            }

            @Override
            public void onPageSelected(int position) {
                MethodTracer.i(50089);

                // Selection and state changes are still forwarded in full, so the indicator learns
                // the new page from onPageSelected even when the final zero-offset scroll is
                // dropped.
                indicator.dispatchPageSelected(position);
                MethodTracer.o(50089);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                MethodTracer.i(50090);

                indicator.dispatchPageScrollStateChanged(state);
                MethodTracer.o(50090);

            }
        });
        MethodTracer.o(50092);

    }
}
