/*
 * A ListView that adds a loading footer and asks an OnLoadingListener for more data when the user
 * scrolls to the end. It can also ask when the content ends above the bottom without any touch. A
 * shadow strip can be drawn across the top, and change notices are held back while a refresh state
 * listener reports refreshing. The constructor adds the footer and installs an
 * ImageLoaderScrollListener that is given this view, while setOnScrollListener only stores an
 * external listener that onScroll and onScrollStateChanged call. loading is set in loadMore and
 * stays set until hideLoadingFooter or setLoading(false) clears it. lastCount and repeatCount stop
 * repeated load requests when the item count is not changing.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import ui.wrap.DelegatingListAdapter;

import app.ui.widget.ImageLoaderScrollListener;

public class SwipeLoadListView extends ListView implements AbsListView.OnScrollListener,
        ListLoadingFooterView.ListFooterListener {

    /**
     * Default draws the shadow only once the content has left the top; always draws it on every
     * pass; never, the starting mode, skips it.
     */
    private static final int SHADOW_MODE_DEFAULT = 0;
    private static final int SHADOW_MODE_ALWAYS = 1;
    private static final int SHADOW_MODE_NEVER = 2;
    /**
     * Set on each ACTION_DOWN and cleared only when an idle scroll starts a load; it separates
     * scrolling the user drives from scroll callbacks with no touch yet.
     */
    public boolean touchDown;
    public OnScrollListener externalScrollListener;
    public SwipeRefreshLoadListViewLayout.RefreshStateListener refreshStateListener;
    public OnLoadingListener loadingListener;
    public ListLoadingFooterView loadingFooter;
    public boolean canLoadMore = true;
    public boolean loading = false;
    public ListAdapter listAdapter;
    /**
     * Set in onLayout when the list's top differs from the refresh listener's top, and used once
     * by the global layout listener to shift the list.
     */
    public boolean needsOffset;
    /**
     * Marks a change notice held back during refresh; the subclass shares it.
     */
    public boolean pendingNotify;
    public boolean bypassWrap;
    public Drawable shadowDrawable;
    public int shadowHeight;
    public int shadowMode = SHADOW_MODE_NEVER;
    public DelegatingListAdapter wrappedAdapter;
    public Rect shadowSrcRect;
    public Rect shadowDstRect;
    public Paint shadowPaint;
    public boolean scrolledFromTop;
    /**
     * -1 means no check yet; shouldLoadMore counts how many checks in a row saw the same count.
     */
    public int lastCount = -1;
    public int repeatCount;
    private DataSetObserver dataSetObserver;

    public SwipeLoadListView(Context context) {
        super(context);
        init();
    }

    public SwipeLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        MethodTracer.i(50486);
        if (null == loadingFooter) {
            loadingFooter = new ListLoadingFooterView(getContext());
            loadingFooter.setListFooterListener(this);
        }
        // Adding the footer in the constructor keeps it ahead of any setAdapter call.
        addFooterView(loadingFooter);
        // The super setter is needed because this class's own setOnScrollListener only stores an
        // external listener.
        super.setOnScrollListener(new ImageLoaderScrollListener(LZImageLoader.getInstance(), true,
                false, this));
        loadingFooter.setVisibility(View.GONE);
        shadowDrawable = new ColorDrawable(getResources().getColor(R.color.color_1a66625b));
        shadowHeight = 1;
        shadowSrcRect = new Rect(0, 0, shadowDrawable.getIntrinsicWidth(),
                shadowDrawable.getIntrinsicHeight());
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        MethodTracer.i(50481);
                        // The offset is applied only once a refresh listener exists, and the flag
                        // is cleared so it is not applied again.
                        if (needsOffset) {

                            if (null != refreshStateListener) {
                                needsOffset = false;
                                offsetTopAndBottom(refreshStateListener.getTop());
                            }
                        }
                        MethodTracer.o(50481);
                    }
                });
        MethodTracer.o(50486);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        MethodTracer.i(50490);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Set before the event is dispatched, so scroll callbacks caused by this gesture
            // already see the touch.
            touchDown = true;
        }

        boolean b = super.dispatchTouchEvent(event);
        MethodTracer.o(50490);
        return b;
    }

    public void draw(Canvas canvas) {
        MethodTracer.i(50498);
        try {
            super.draw(canvas);
        } catch (Exception e) {
            getAdapter();
        }
        // Drawn after the content so the strip sits on top; the target rect is made on first use
        // with the width at that time and shadowHeight, which starts at 1.
        if (shadowMode != SHADOW_MODE_NEVER) {
            if (shadowMode == SHADOW_MODE_ALWAYS || scrolledFromTop) {
                if (null == shadowDstRect) {
                    shadowDstRect = new Rect(0, 0, getWidth(), shadowHeight);
                }

                if (shadowDrawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) shadowDrawable).getBitmap();
                    canvas.drawBitmap(bitmap, shadowSrcRect, shadowDstRect, shadowPaint);
                } else {
                    // Non-bitmap drawables draw within their own bounds, which are set to
                    // shadowDstRect.
                    shadowDrawable.setBounds(shadowDstRect);
                    shadowDrawable.draw(canvas);
                }
            }
        }
        MethodTracer.o(50498);
    }

    // Stops asking for more once the same item count has been seen on consecutive checks
    public final boolean shouldLoadMore() {
        MethodTracer.i(50493);
        ListAdapter adapter = getAdapter();
        if (null == adapter || adapter.isEmpty()) {

            if (lastCount == 0) {
                repeatCount++;
            } else {
                lastCount = 0;
                repeatCount = 1;
            }

            if (repeatCount >= 2) {
                MethodTracer.o(50493);
                return false;
            } else {
                MethodTracer.o(50493);
                return true;
            }
        }
        int count = adapter.getCount();
        if (lastCount == count) {
            repeatCount++;
        } else {
            lastCount = count;
            repeatCount = 1;
        }
        if (repeatCount >= 2) {
            MethodTracer.o(50493);
            return false;
        }
        // With the last item visible, a load is wanted only if the last child's bottom fits inside
        // the list height, which means the content does not fill the view.
        int last = getLastVisiblePosition();
        if (last >= count - 1) {
            // The min stops the index from going past the children that are actually attached.
            View lastChild = getChildAt(Math.min(last - getFirstVisiblePosition(),
                    getChildCount() - 1));
            if (null != lastChild) {

                boolean shouldLoad = lastChild.getBottom() <= getHeight();
                MethodTracer.o(50493);
                return shouldLoad;
            }
        }

        MethodTracer.o(50493);
        return false;
    }

    /**
     * Clears the repeat counters so shouldLoadMore can ask again, and passes on any change that
     * was held back during refresh.
     */
    public void resetScrollState() {
        MethodTracer.i(50499);
        lastCount = -1;
        repeatCount = 0;
        if (pendingNotify) {
            if (wrappedAdapter != null) {
                pendingNotify = false;
                wrappedAdapter.notifyDataSetChanged();
            }
        }
        MethodTracer.o(50499);
    }

    public void loadMore() {
        MethodTracer.i(50494);
        // The footer shows loading even with no listener, but loading becomes true only when a
        // listener was called, so each OnLoadingListener gets one call per loading cycle.
        if (!loading) {
            loadingFooter.showLoadingLayout();
            if (null != loadingListener) {
                loadingListener.onLoadMore();
                loading = true;
            }
        }
        MethodTracer.o(50494);
    }

    public void hideLoadingFooter() {
        MethodTracer.i(50495);
        // The flag is cleared at once, while the footer is hidden 100 ms later on the view's
        // handler.
        loading = false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(50482);
                if (loadingFooter != null) {
                    loadingFooter.setVisibility(View.GONE);
                }
                MethodTracer.o(50482);
            }
        }, 100);
        MethodTracer.o(50495);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodTracer.i(50487);
        super.onLayout(changed, l, t, r, b);
        if (null != refreshStateListener) {
            // Compares the new top with the refresh listener's top; the shift itself is done after
            // layout by the global layout listener.
            if (refreshStateListener.getTop() != t) {
                needsOffset = true;
            }
        }
        MethodTracer.o(50487);
    }

    @Override
    public void onLoadMoreClicked() {
        MethodTracer.i(50485);
        loadMore();
        MethodTracer.o(50485);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        MethodTracer.i(50492);
        // While a finger is down and the end is near, the footer only shows loading; the load
        // waits for idle in onScrollStateChanged. For example, first 15 plus 5 visible reaches 21
        // - 1, so it counts as near the end.
        if (touchDown && canLoadMore
                && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {

            if (!loading) {
                loadingFooter.showLoading();
            }
        } else if (!touchDown && canLoadMore && !loading && shouldLoadMore()) {

            // A load starts only when the footer is attached; the early return skips the external
            // listener and the shadow update for this callback.
            if ((ViewGroup) loadingFooter.getParent() != null) {
                loadMore();
                MethodTracer.o(50492);
                return;
            }
        }

        if (null != externalScrollListener) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // scrolledFromTop is false only when item 0 is first and its top matches the list's top in
        // window coordinates.
        if (shadowMode == SHADOW_MODE_DEFAULT) {
            if (firstVisibleItem == 0) {
                View firstVisibleChild = view.getChildAt(0);
                if (null != firstVisibleChild) {
                    int[] firstVisibleChildLocation = new int[2];
                    int[] locationInWindow = new int[2];
                    firstVisibleChild.getLocationInWindow(firstVisibleChildLocation);
                    view.getLocationInWindow(locationInWindow);
                    if (firstVisibleChildLocation[1] == locationInWindow[1]) {
                        scrolledFromTop = false;
                    } else {
                        scrolledFromTop = true;
                    }
                } else {
                    scrolledFromTop = false;
                }
            } else {
                scrolledFromTop = true;
            }
        }
        MethodTracer.o(50492);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodTracer.i(50491);
        // The external listener hears every state change before any load logic runs.
        if (null != externalScrollListener) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (touchDown) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

                // When a touch scroll comes to rest, a load starts if it is allowed and the footer
                // is attached; touchDown is cleared only on this path.
                if (canLoadMore && !loading) {

                    if ((ViewGroup) loadingFooter.getParent() != null) {
                        touchDown = false;
                        loadMore();
                        MethodTracer.o(50491);
                        return;
                    }
                }

                // Otherwise a footer shown during the drag is hidden again, unless a load is
                // running.
                if (!loading) {
                    loadingFooter.setVisibility(View.GONE);
                }
            }
        }
        MethodTracer.o(50491);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Sets the flag and the footer directly, without calling loadingListener.
     */
    public void setLoading(boolean loading) {
        MethodTracer.i(50496);
        this.loading = loading;
        if (loading) {
            loadingFooter.showLoadingLayout();
        } else {
            loadingFooter.setVisibility(View.GONE);
        }
        MethodTracer.o(50496);

    }

    public void setOnLoadingListener(OnLoadingListener l) {
        loadingListener = l;
    }

    /**
     * Stores the listener instead of replacing the installed ImageLoaderScrollListener.
     */
    public void setOnScrollListener(OnScrollListener l) {
        externalScrollListener = l;
    }

    public void setRefreshStateListener(SwipeRefreshLoadListViewLayout.RefreshStateListener refreshStateListener) {
        this.refreshStateListener = refreshStateListener;
    }

    public void setShadowMode(int shadowMode) {
        this.shadowMode = shadowMode;
    }

    public void setSuperOnScrollListener(OnScrollListener l) {
        MethodTracer.i(50497);
        // Installs this view itself as the ListView's scroll listener, which takes the place of
        // the ImageLoaderScrollListener set in init.
        super.setOnScrollListener(this);
        externalScrollListener = l;
        MethodTracer.o(50497);

    }

    public void setAdapter(ListAdapter adapter) {
        MethodTracer.i(50500);
        // The old observer is detached before a new adapter is attached, so the old adapter stops
        // driving this list.
        if (listAdapter != null && dataSetObserver != null) {
            listAdapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        // A non-null adapter is wrapped and watched unless bypassWrap is set; a null adapter, or
        // any adapter when bypassWrap is set, goes to ListView as it is, and listAdapter is left
        // unchanged.
        if (!bypassWrap && adapter != null) {
            listAdapter = adapter;
            wrappedAdapter = new DelegatingListAdapter(adapter);
            dataSetObserver = new DataSetObserver() {

                @Override
                public void onChanged() {
                    MethodTracer.i(50483);
                    // While a refresh is running, the change is only marked in pendingNotify for
                    // resetScrollState to pass on later.
                    if (refreshStateListener != null && refreshStateListener.isStateRefreshing()) {
                        pendingNotify = true;
                    } else {
                        pendingNotify = false;
                        wrappedAdapter.notifyDataSetChanged();
                    }
                    MethodTracer.o(50483);
                }

                @Override
                public void onInvalidated() {
                    MethodTracer.i(50484);
                    wrappedAdapter.notifyDataSetInvalidated();
                    MethodTracer.o(50484);
                }
            };
            listAdapter.registerDataSetObserver(dataSetObserver);
            super.setAdapter(wrappedAdapter);
        } else {
            super.setAdapter(adapter);
        }
        MethodTracer.o(50500);
    }

    /**
     * Called from loadMore; loading stays true, which blocks more calls, until hideLoadingFooter
     * or setLoading(false) clears it.
     */
    public interface OnLoadingListener {
        public void onLoadMore();
    }
}
