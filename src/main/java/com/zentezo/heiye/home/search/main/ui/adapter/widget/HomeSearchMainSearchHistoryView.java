/*
 * Shows search-history keywords as rows of tag chips below a title row that comes from the
 * inflated binding. The constructor turns dp sizes into pixels, sets the usable row width from the
 * screen width, wires the clear button and loads saved history, but draws no tags. setHistory
 * replaces the list, removes every child after the first, and lays the keywords out through
 * addTagToRow. addTagToRow appends each tag to currentRow or starts a new row when the estimated
 * width would reach the limit. Keyword taps go to the view listener along with the sourceType set
 * in showTitle, and the clear button goes to the clear listener.
 */
package com.zentezo.heiye.home.search.main.ui.adapter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.commonbusiness.databinding.HomeSearchMainSearchHistoryViewBinding;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeSearchMainSearchHistoryView extends LinearLayout {

    /**
     * loadHistory replaces this reference, and setHistory clears it and fills it again.
     */
    public List<String> history = new ArrayList<>();
    public Context context;

    /**
     * Set by showTitle and passed along with every keyword click.
     */
    public int sourceType = 0;

    public int horizontalMargin;

    /**
     * Screen width minus both side margins; a 360dp-wide screen gives 328dp.
     */
    public int maxRowWidth;

    /**
     * 12dp, used as each chip's right margin and horizontal padding and as each row's bottom
     * margin.
     */
    public final int spacing;

    public int verticalPadding;


    public OnSearchHistoryClearListener clearListener;

    public OnSearchHistoryViewListener viewListener;

    /**
     * The row that takes the next tag; when it is null, the next tag that fits creates a new row.
     */
    public LinearLayout currentRow;

    public final HomeSearchMainSearchHistoryViewBinding binding;

    public HomeSearchMainSearchHistoryView(Context context) {
        this(context, null);
    }

    public HomeSearchMainSearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attached to this view; setHistory keeps the first child as
        // the title row.
        binding = HomeSearchMainSearchHistoryViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOrientation(VERTICAL);
        this.context = context;
        horizontalMargin = ScreenUtils.dpToPxWithContext(context, 16);
        spacing = ScreenUtils.dpToPxWithContext(context, 12);
        verticalPadding = ScreenUtils.dpToPxWithContext(context, 7);
        // Based on screen width rather than the measured width, so the row split is known before
        // layout.
        maxRowWidth = ScreenUtils.getScreenWidth(this.context) - 2 * horizontalMargin; // 16dp*2外边距
        bindClickListeners();
        // Fills history only; tags appear after setHistory is called.
        loadHistory();

    }

    public final TextView createTagView(final String keyword) {
        MethodTracer.i(33392);
        TextView tagView = new TextView(context);
        // 设置tagView的属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = spacing;
        tagView.setLayoutParams(layoutParams);
        tagView.setText(keyword);
        tagView.setTextColor(context.getResources().getColor(R.color.black_60));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setBackgroundResource(R.drawable.base_bg_addfriends_search_tag);
        tagView.setSingleLine();
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setPadding(spacing, verticalPadding, spacing, verticalPadding);
        tagView.setOnClickListener(v -> onKeywordClick(keyword, v));
        MethodTracer.o(33392);
        return tagView;
    }

    public final void bindClickListeners() {
        MethodTracer.i(33388);
        binding.icClearAll.setOnClickListener(this::onClearClick);
        MethodTracer.o(33388);
    }


    public final void onKeywordClick(String keyword, View view) {
        MethodTracer.i(33393);
        CobraClickReport.startTrace(view);
        // With no listener set, a tap is only reported.
        if (viewListener != null) {
            viewListener.onHistoryKeyWordClick(keyword, sourceType);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33393);

    }

    public final void onClearClick(View view) {
        MethodTracer.i(33394);
        CobraClickReport.startTrace(view);
        if (clearListener != null) {
            clearListener.onHistoryKeyWordClear();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33394);

    }

    public void setHistory(List<String> historyItems, boolean reverse, boolean preview) {
        MethodTracer.i(33390);
        // 每次重新绘制前都销毁当前行，因为已经被重复使用了，可能是上上上一次绘制时的行
        currentRow = null;
        history.clear();
        // The items are copied in first, so the reversal below changes history and not the
        // caller's list.
        history.addAll(historyItems);
        if (history.isEmpty()) {
            // Hiding returns before any rows are removed, so old tag rows stay as children while
            // the view is hidden.
            setVisibility(GONE);
            MethodTracer.o(33390);
            return;
        }
        setVisibility(VISIBLE);
        if (reverse) {
            Collections.reverse(history);
        }
        int childCountInclude = getChildCount();
        // 保留第一行的标题
        if (childCountInclude >= 2) {
            // Removes every tag row after the title; with only the title present, nothing is
            // removed.
            removeViews(1, getChildCount() - 1);
        }
        int currentRowWidth = 0;
        int historyIndex = history.size();
        if (preview) {
            // With 25 items in preview mode, only the first 10 are drawn, counted after any
            // reversal.
            historyIndex = Math.min(history.size(), 10); // 只绘制历史展示的前10条
        }
        for (int i = 0; i < historyIndex; i++) {
            String s = history.get(i);
            // The running row width is passed through each call and returned updated.
            currentRowWidth = addTagToRow(currentRowWidth, s);
        }
        MethodTracer.o(33390);
    }

    public final void loadHistory() {
        MethodTracer.i(33389);
        currentRow = null;
        history.clear();
        // Replaces the list reference with the stored one instead of filling the list that was
        // just cleared.
        history = AppPreferences.loadSearchHistory("search_history");
        MethodTracer.o(33389);
    }

    public final int addTagToRow(int currentRowWidth, String s) {
        MethodTracer.i(33391);
        TextView tagView = createTagView(s);
        // The measured text width plus a fixed 32dp; at density 2, text measuring 50px counts as
        // 114px.
        int textWidth = (int) Math.ceil(tagView.getPaint().measureText(s)) + ScreenUtils.dpToPxWithContext(context, 32);
        // The check is strict: with a limit of 656, a row at 600 and a tag of 114, or a total of
        // exactly 656, starts a new row whose width is 114. A tag wider than the limit still gets
        // a row to itself.
        if (currentRowWidth + textWidth < maxRowWidth) {
            // 当前行还能容纳
            if (currentRow == null) {
                currentRow = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.leftMargin = horizontalMargin;
                rowParams.bottomMargin = spacing;
                currentRow.setLayoutParams(rowParams);
                addView(currentRow);
            }
            currentRow.addView(tagView);
            currentRowWidth += textWidth;
        } else {
            LinearLayout row = new LinearLayout(context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.leftMargin = horizontalMargin;
            rowParams.bottomMargin = spacing;
            row.setLayoutParams(rowParams);
            row.addView(tagView);
            addView(row);
            currentRow = row;
            currentRowWidth = textWidth;
        }
        MethodTracer.o(33391);
        return currentRowWidth;
    }


    /**
     * 设置标题
     *
     * @param title                 列表标题
     * @param hasHistory            是否展示清除按钮
     * @param searchSource          记录来源的index
     */
    public void showTitle(String title, boolean hasHistory, int searchSource) {
        MethodTracer.i(33387);
        // Stored so that later keyword taps report this source index.
        sourceType = searchSource;
        binding.searchHistoryTitle.setText(title);
        // hasHistory controls only the clear button, not whether the tags are visible.
        binding.icClearAll.setVisibility(hasHistory ? VISIBLE : GONE);
        MethodTracer.o(33387);
    }

    public void setOnSearchHistoryClearListener(OnSearchHistoryClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setOnSearchHistoryViewListener(OnSearchHistoryViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface OnSearchHistoryViewListener {
        /**
         * The string is the tapped keyword's text, and sourceType is the value last set by
         * showTitle.
         */
        void onHistoryKeyWordClick(String string, int sourceType);
    }

    public interface OnSearchHistoryClearListener {
        void onHistoryKeyWordClear();
    }
}
