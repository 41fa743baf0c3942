// Stand-in for RecyclerView FastScroll's FastScroller: a vertical bar beside a RecyclerView whose
// handle follows the list and, when dragged, scrolls it; while dragging, a bubble shows the
// section title of the adapter (if it is a SectionTitleProvider).
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library view, it ignores its styling attributes, runs no handle or bubble animations
 * and only scrolls lists vertically; the bubble is a plain 48dp TextView and the handle a grey
 * 32dp bar.
 */
public class FastScroller extends LinearLayout {
    private final TextView bubble;
    private final View handle;
    private final FrameLayout track;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(48 * dp, 48 * dp));
        track = new FrameLayout(context);
        addView(track, new LayoutParams(8 * dp, LayoutParams.MATCH_PARENT));
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        track.addView(handle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 32 * dp));
    }

    public void setHandleColor(int color) {
        handle.setBackgroundColor(color);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!handle.isSelected()) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    float ratio = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                    placeHandle(ratio);
                }
            }
        });
    }

    private void placeHandle(float ratio) {
        float room = Math.max(0, track.getHeight() - handle.getHeight());
        handle.setY(room * Math.max(0f, Math.min(1f, ratio)));
        bubble.setY(Math.max(0, handle.getY() + handle.getHeight() - bubble.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handle.setSelected(true);
                float ratio = track.getHeight() <= 0 ? 0f : event.getY() / track.getHeight();
                ratio = Math.max(0f, Math.min(1f, ratio));
                placeHandle(ratio);
                int count = recyclerView.getAdapter().getItemCount();
                int position = Math.min(count - 1, (int) (ratio * count));
                if (position >= 0) {
                    recyclerView.scrollToPosition(position);
                    if (recyclerView.getAdapter() instanceof SectionTitleProvider) {
                        bubble.setText(((SectionTitleProvider) recyclerView.getAdapter()).getSectionTitle(position));
                        bubble.setVisibility(VISIBLE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
