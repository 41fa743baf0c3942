/*
 * Pauses and resumes image loading as a list scrolls, then forwards each scroll callback to an
 * optional delegate so an existing listener keeps working. A fling pauses or resumes according to
 * pauseOnFling, a touch scroll pauses only when pauseOnTouchScroll is set, and going idle always
 * resumes.
 */
package app.ui.widget;

import android.widget.AbsListView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.LZImageLoader;

public class ImageLoaderScrollListener implements AbsListView.OnScrollListener {

    /**
     * Not final and read on every state change, so it must be non-null before the list starts
     * scrolling.
     */
    public LZImageLoader imageLoader;
    public final boolean pauseOnTouchScroll;
    public final boolean pauseOnFling;
    public final AbsListView.OnScrollListener delegate;

    /**
     * Constructor
     *
     * @param imageLoader Image loader
     * @param pauseOnTouchScroll Whether {@link LZImageLoader#pauseRequests()} will be called on touch scroll or
     *                     not
     * @param pauseOnFling Whether {@link LZImageLoader#pauseRequests()} will be called on fling or
     *                     {@link LZImageLoader#resumeRequests()} instead
     * @param delegate listener-delegate to observe scroll events
     */
    public ImageLoaderScrollListener(LZImageLoader imageLoader, boolean pauseOnTouchScroll,
                                     boolean pauseOnFling, AbsListView.OnScrollListener delegate) {
        this.imageLoader = imageLoader;
        this.pauseOnTouchScroll = pauseOnTouchScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        MethodTracer.i(48180);
        // onScroll never touches the loader; it only relays to the delegate.
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        MethodTracer.o(48180);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodTracer.i(48179);
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    imageLoader.pauseRequests();
                } else {
                    imageLoader.resumeRequests();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                imageLoader.resumeRequests();
                break;
            // When pauseOnTouchScroll is false the loader is left as it was, so a pause from an
            // earlier fling lasts until idle or a non-pausing fling.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouchScroll) {
                    imageLoader.pauseRequests();
                }
                break;
        }
        // The delegate is called after the loader has been updated, for every state including ones
        // the switch does not handle.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
        MethodTracer.o(48179);
    }
}
