/*
 * A RecyclerView holder that finds child views by id, caches them, and offers chained setters for
 * text, images, colors, backgrounds, listeners, visibility, alpha, tags and enabled state. Every
 * view setter goes through getView and returns this, so calls can be chained and each id that
 * resolves is searched only once. Nothing in this class adds to the three id sets; other code
 * fills and reads them. Most methods are bracketed by MethodTracer.i and MethodTracer.o with one
 * matching id.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * view holder base
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the view found for it; the raw SparseArray is why getView casts on the way
     * out.
     */
    public final SparseArray viewCache;
    /**
     * Keeps ids in insertion order; getChildClickViewIds can return it as a HashSet because
     * LinkedHashSet extends HashSet.
     */
    public final LinkedHashSet childClickViewIds;
    public final LinkedHashSet childLongClickViewIds;
    public final HashSet childViewIds;
    /**
     * Starts as the constructor's itemView, but it is public and not final, while getView always
     * searches itemView.
     */
    public View rootView;
    /**
     * Null until setAdapter or a direct assignment sets it.
     */
    public BaseQuickAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.viewCache = new SparseArray();
        this.childClickViewIds = new LinkedHashSet();
        this.childLongClickViewIds = new LinkedHashSet();
        this.childViewIds = new HashSet();
        this.rootView = itemView;
    }

    public HashSet getChildClickViewIds() {

        return this.childClickViewIds;
    }

    public HashSet getChildLongClickViewIds() {
        return this.childLongClickViewIds;
    }

    public Set getChildViewIds() {
        return this.childViewIds;
    }

    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Reads the cache first and falls back to findViewById on itemView. A missing id caches null,
     * and because get then returns null again, the search repeats on every call for that id. The
     * unchecked cast means a wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        MethodTracer.i(49404);
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        MethodTracer.o(49404);
        return (T) view;
    }

    /**
     * The view must be a TextView or the cast throws; textRes is a string resource id, not a
     * number to show.
     */
    public BaseViewHolder setTextRes(int viewId, int textRes) {
        MethodTracer.i(49370);
        View view = this.getView(viewId);
        ((TextView) view).setText(textRes);
        MethodTracer.o(49370);
        return this;
    }

    public BaseViewHolder setText2(int viewId, CharSequence text) {
        MethodTracer.i(49368);
        View view = this.getView(viewId);
        ((TextView) view).setText(text);
        MethodTracer.o(49368);
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int imageRes) {
        MethodTracer.i(49371);
        View view = this.getView(viewId);
        ((ImageView) view).setImageResource(imageRes);
        MethodTracer.o(49371);
        return this;
    }

    /**
     * color is a packed ARGB int, not a color resource id.
     */
    public BaseViewHolder setTextColor2(int viewId, int color) {
        MethodTracer.i(49375);
        View view = this.getView(viewId);
        ((TextView) view).setTextColor(color);
        MethodTracer.o(49375);
        return this;
    }

    public BaseViewHolder setBackground2(int viewId, Drawable drawable) {
        MethodTracer.i(49373);
        View view = this.getView(viewId);
        view.setBackground(drawable);
        MethodTracer.o(49373);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        MethodTracer.i(49374);
        View view = this.getView(viewId);
        view.setBackgroundResource(backgroundRes);
        MethodTracer.o(49374);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        MethodTracer.i(49389);
        View view = this.getView(viewId);
        view.setOnClickListener(listener);
        MethodTracer.o(49389);
        return this;
    }

    /**
     * GONE drops the view from layout so siblings take its space; setVisibleOrInvisible keeps the
     * space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        MethodTracer.i(49379);
        View view = this.getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        MethodTracer.o(49379);
        return this;
    }

    /** Loads url into the ImageView with viewId through LZImageLoader with these options. */
    public BaseViewHolder loadImage(int viewId, String url, com.dorvinia.cylavik.library.ImageLoaderOptions options) {
        // The view must be an ImageView, or the cast throws before loading starts.
        com.dorvinia.cylavik.library.LZImageLoader.getInstance().displayImage(url, (android.widget.ImageView) this.getView(viewId), options);
        return this;
    }

    /** true shows the view, false hides it (GONE). */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = this.getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisibleOrInvisible(int viewId, boolean visible) {
        MethodTracer.i(49380);
        View view = this.getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        MethodTracer.o(49380);
        return this;
    }

    /**
     * Android treats alpha 0 as fully transparent and 1 as opaque.
     */
    public BaseViewHolder setAlpha2(int viewId, float alpha) {
        MethodTracer.i(49378);
        View view = this.getView(viewId);
        view.setAlpha(alpha);
        MethodTracer.o(49378);
        return this;
    }

    public BaseViewHolder setTag2(int viewId, Object tag) {
        MethodTracer.i(49399);
        View v = this.getView(viewId);
        v.setTag(tag);
        MethodTracer.o(49399);
        return this;
    }

    public BaseViewHolder setEnabled2(int viewId, boolean enabled) {
        MethodTracer.i(49402);
        View v = this.getView(viewId);
        v.setEnabled(enabled);
        MethodTracer.o(49402);
        return this;
    }
}
