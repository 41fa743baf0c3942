/*
 * Shows saved search keywords as tappable tags wrapped into rows below inflated content that holds
 * a clear-all button. The constructor converts dp sizes to pixels, derives the usable row width
 * from the screen width, wires the clear button and reads stored history into the keyword list.
 * showKeywords copies and reverses a given list, removes every child after the first, then feeds
 * up to ten keywords through addTagToRow. addTagToRow measures each tag and either appends it to
 * currentRow or starts a new row, passing the running row width back for the next call. Tapping a
 * tag forwards its text to the registered listener.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.commonbusiness.R;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeSearchHistoryView extends LinearLayout {
    /**
     * Horizontal padding of each tag in pixels (12dp); tagSpacing (8dp) serves as both the tag's
     * vertical padding and its right margin.
     */
    public final int tagPadding;
    public Context context;
    /**
     * Row that the next tag is appended to; null makes addTagToRow create a fresh row, so each
     * rebuild resets it.
     */
    public LinearLayout currentRow;
    public int edgeMargin;
    public OnSearchHistoryViewListener listener;
    /**
     * Screen width minus a 16dp margin on each side; a row takes tags only while its summed
     * estimated widths stay below this.
     */
    public int maxRowWidth;
    /**
     * Raw list; holds what loadHistory read until showKeywords replaces its contents with a
     * reversed copy of its argument.
     */
    public List keywords = new ArrayList();
    public View clearAllButton;
    public int tagSpacing;

    /**
     * 关键字列表点击监听器
     */
    public interface OnSearchHistoryViewListener {
        void onHistoryKeyWordClick(String keyword);
    }

    public HomeSearchHistoryView(Context context) {
        this(context, null);
    }

    public HomeSearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.context = context;

        // showKeywords keeps child index 0 and removes the rows after it, so the inflated content
        // is expected to occupy that one slot.
        View.inflate(context, R.layout.common_view_finder_search_history, this);
        edgeMargin = ScreenUtils.dpToPxWithContext(context, 16.0F);
        tagPadding = ScreenUtils.dpToPxWithContext(context, 12.0F);
        tagSpacing = ScreenUtils.dpToPxWithContext(context, 8.0F);
        // Example: a 1080px-wide screen at density 3 gives edgeMargin 48 and maxRowWidth 1080 - 96
        // = 984.
        maxRowWidth = ScreenUtils.getScreenWidth(this.context) - edgeMargin * 2;
        bindClearButton();
        loadHistory();
    }

    /**
     * 新建关键字标签
     */
    public final TextView createTagView(String keyword) {
        MethodTracer.onMethodEnter(33728);
        TextView tagView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = tagSpacing;
        tagView.setLayoutParams(layoutParams);
        tagView.setText(keyword);
        tagView.setTextColor(context.getResources().getColor(R.color.black_70));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagView.setBackgroundResource(R.drawable.base_bg_live_home_search_tag);
        tagView.setSingleLine();
        tagView.setPadding(tagPadding, tagSpacing, tagPadding, tagSpacing);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.onMethodEnter(33723);
                CobraClickReport.startTrace(view);
                if (listener != null) {
                    // keyword is captured per tag, so each click reports the text that tag was
                    // built with.
                    listener.onHistoryKeyWordClick(keyword);
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.onMethodExit(33723);
            }
        });
        MethodTracer.onMethodExit(33728);
        return tagView;
    }

    public final void bindClearButton() {
        MethodTracer.onMethodEnter(33724);
        clearAllButton = findViewById(R.id.ic_clear_all);
        clearAllButton.setOnClickListener(this::onClearClick);
        MethodTracer.onMethodExit(33724);
    }

    public final void onClearClick(View v) {
        MethodTracer.onMethodEnter(33729);
        CobraClickReport.startTrace(v);
        // Stores an empty value under the history key, empties the in-memory list and hides the
        // whole view; tag rows stay as children until the next showKeywords call removes them.
        AppPreferences.addSearchHistory("search_history", "");
        keywords.clear();
        setVisibility(View.GONE);
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(33729);
    }

    public void showKeywords(List keywords) {
        MethodTracer.onMethodEnter(33726);
        // Reset so the first tag of this pass opens a new row instead of joining a row from an
        // earlier pass.
        currentRow = null;
        this.keywords.clear();
        // The argument is copied, so the reverse below leaves the caller's list untouched.
        this.keywords.addAll(keywords);
        // An empty list only hides the view; rows already built are not removed here.
        if (this.keywords.size() == 0) {
            setVisibility(View.GONE);
            MethodTracer.onMethodExit(33726);
            return;
        }
        setVisibility(VISIBLE);
        // Reversed so the most recently appended keyword is shown first.
        Collections.reverse(this.keywords);
        if (getChildCount() >= 2) {
            removeViews(1, getChildCount() - 1);
        }
        int rowWidth = 0;
        // At most ten tags are built: with keywords k1..k14, the reversed list starts k14, so k14
        // down to k5 are shown.
        for (int i = 0; i < (this.keywords.size() > 10 ? 10 : this.keywords.size()); i++) {
            rowWidth = addTagToRow(rowWidth, (String) this.keywords.get(i));
        }
        MethodTracer.onMethodExit(33726);
    }

    public final void loadHistory() {
        MethodTracer.onMethodEnter(33725);
        currentRow = null;
        this.keywords.clear();
        // Replaces the list object with the stored one rather than filling it; nothing is drawn
        // until showKeywords runs.
        keywords = AppPreferences.loadSearchHistory("search_history");
        MethodTracer.onMethodExit(33725);
    }

    public final int addTagToRow(int rowWidth, String keyword) {
        MethodTracer.onMethodEnter(33727);
        TextView tagView = createTagView(keyword);
        // Estimated width is the measured text plus 32dp, matching 12dp padding on each side plus
        // the 8dp right margin (12 + 12 + 8 = 32).
        int width = (int) Math.ceil(tagView.getPaint().measureText(keyword));
        width += ScreenUtils.dpToPxWithContext(context, 32.0F);

        // Strict less-than: with maxRowWidth 984, rowWidth 900 and a 100px tag, 1000 is not below
        // 984, so the tag opens a new row; a tag at least as wide as the limit always lands alone
        // in a new row.
        if (rowWidth + width < maxRowWidth) {
            if (currentRow == null) {
                currentRow = new LinearLayout(context);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int verticalMargin = edgeMargin;
                params.topMargin = verticalMargin;
                params.leftMargin = verticalMargin;
                currentRow.setLayoutParams(params);
                addView(currentRow);
            }
            currentRow.addView(tagView);
            rowWidth += width;
        } else {
            LinearLayout tagViewWrapper = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int verticalMargin = edgeMargin;
            params.leftMargin = verticalMargin;
            params.topMargin = verticalMargin;
            tagViewWrapper.setLayoutParams(params);
            tagViewWrapper.addView(tagView);
            addView(tagViewWrapper);
            // The new row becomes current and the width restarts at this tag's width, which the
            // caller passes back on the next call.
            currentRow = tagViewWrapper;
            rowWidth = width;
        }

        MethodTracer.onMethodExit(33727);
        return rowWidth;
    }

    public void setOnSearchHistoryViewListener(OnSearchHistoryViewListener listener) {
        this.listener = listener;
    }
}
