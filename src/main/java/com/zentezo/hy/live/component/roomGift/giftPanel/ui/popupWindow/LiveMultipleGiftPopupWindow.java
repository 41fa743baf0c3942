/*
 * Shows a popup list of gift-count choices above an anchor view, filled first from a JSON list
 * cached in preferences and then from the presenter's server response. showForAnchor turns on the
 * loading state and calls loadGiftList, which shows any cached list at once and then asks for a
 * refresh. The presenter's reply comes back through onUpdateData, which updates the cache and
 * either replaces the list (showGiftList) or merges new entries into it (appendGiftList). While
 * entries are added, popupWidth grows to fit the widest subtitle, and showPopup sizes and places
 * the window from that width and the row count. Tapping a row passes its item to the listener and
 * dismisses the popup, and onDismiss notifies the listener and clears the type-2 flag.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveMultipleGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveMultipleGiftPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.TextCharCounter;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import ui.util.ScreenUtils;
import od.DensityUtils2;
import live.util.LivePrefs;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class LiveMultipleGiftPopupWindow implements LiveMultipleGiftContract.IView, PopupWindow.OnDismissListener {

    public onMultipleGiftClickListener mMultipleGiftClickListener;
    public Context                    mContext;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public GiftAdapter  mMutiGiftAdapter;
    public View contentView;
    public View anchorView;

    /**
     * Row height in pixels, measured from an inflated row layout on the first width update; it
     * stays 0 until then, and showPopup uses 39dp in its place.
     */
    public int itemHeight;
    /**
     * Widest row width seen so far, in pixels; showGiftList resets it to 0 and updatePopupWidth
     * only raises it, with a floor of 130dp.
     */
    public int popupWidth;

    /**
     * Also marks whether the one-time row measurement in updatePopupWidthForGift has run; it is
     * null until then.
     */
    public TextPaint                    txtSubtitlePaint;
    public AVLoadingIndicatorView       loadingView;
    public LiveMultipleGiftPresenter    mMultipleGiftPresenter;
    /**
     * Taken from each server response and sent with the next request, so the first request goes
     * out with null.
     */
    public String                       performanceId;
    /**
     * When true, the next response that differs from the cache is merged into the current list
     * rather than replacing it; onUpdateData clears the flag after a response with a usable list.
     */
    public boolean                      appendMode;
    /**
     * Reset to false on every dismiss, so setShowTypeTwoGifts has to be called again before each
     * show for type-2 entries to appear.
     */
    public boolean                      isShowTypeTwoCount = false;

    public LiveMultipleGiftPopupWindow(Context context,
                                       onMultipleGiftClickListener multiGiftClickListener) {
        mContext = context;
        mMultipleGiftClickListener = multiGiftClickListener;
        // Views must exist before the presenter, since responses delivered to this view touch the
        // adapter and popup.
        initViews();
        createPresenter();
    }

    public final void createPresenter() {
        MethodTracer.i(15383);
        mMultipleGiftPresenter = new LiveMultipleGiftPresenter(this);
        MethodTracer.o(15383);
    }

    public final void initViews() {
        MethodTracer.i(15384);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.live_layout_live_multiple_gift, null,
                false); // create contentView

        popupWindow = new PopupWindow(mContext);
        recyclerView = contentView.findViewById(R.id.MulRecycleView);
        loadingView = contentView.findViewById(R.id.MulLoadingView);

        // A transparent background drawable is set so that outside-touch dismissal works on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animTranslate);
        popupWindow.setOnDismissListener(this);
        initRecyclerView();
        MethodTracer.o(15384);
    }

    public final void initRecyclerView() {
        MethodTracer.i(15385);
        mMutiGiftAdapter = new GiftAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // Draws a thin line under each row; see DividerDecoration.
        recyclerView.addItemDecoration(new DividerDecoration((mContext)));
        recyclerView.setAdapter(mMutiGiftAdapter);
        MethodTracer.o(15385);
    }

    /**
     * 设置进度条显示或隐藏
     *
     * @param shouldShow
     */
    public final void setLoading(boolean shouldShow) {
        MethodTracer.i(15386);
        // The list and the spinner are toggled together, so exactly one of them is visible after
        // each call.
        if (shouldShow) {
            recyclerView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(15386);
    }

    /**
     * anchorView使用要求在showable前 调用
     *
     * @param anchor
     */
    public void showForAnchor(View anchor) {
        MethodTracer.i(15387);
        if (popupWindow != null) {
            // showPopup returns early while anchorView is null, so the anchor has to be stored
            // before the list is loaded.
            this.anchorView = anchor;
            // 开启进度条
            setLoading(true);
            loadGiftList();
        }
        MethodTracer.o(15387);
    }

    public final void loadGiftList() {
        MethodTracer.i(15388);
        String giftListstr = LivePrefs.getString5("LIVE_GIFT_COUNT_LIST_JSON_STRING_KEY");
        // With no cached JSON, the list comes only from the server, and appendMode keeps its
        // current value, false unless a refresh left it set, so the reply replaces the list.
        if (giftListstr == null || giftListstr.isEmpty()) {
            requestGiftCountList();
        } else {
            List<LiveGiftCount> from = null;
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<LiveGiftCount>>() {
                }.getType();
                from = gson.fromJson(giftListstr, type);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null result covers both a parse failure and JSON that holds null; either way the
            // popup waits for the server list.
            if (from == null) {
                requestGiftCountList();
            } else {
                showGiftList(from);
                // The cached list is shown at once and the fresh server list is merged in when it
                // arrives.
                requestRefresh();
            }
        }
        MethodTracer.o(15388);
    }

    public void requestRefresh() {
        MethodTracer.i(15389);
        appendMode = true;
        requestGiftCountList();
        MethodTracer.o(15389);
    }

    public final void requestGiftCountList() {
        MethodTracer.i(15390);
        mMultipleGiftPresenter.requestLiveGiftCountList(performanceId);
        MethodTracer.o(15390);
    }

    public final void showGiftList(List<LiveGiftCount> liveGiftCountList) {
        MethodTracer.i(15391);
        // On an empty or null list the adapter, popup width and loading state are left as they
        // were.
        if (liveGiftCountList == null || liveGiftCountList.isEmpty()) {
            MethodTracer.o(15391);
            return;
        }
        mMutiGiftAdapter.clearGifts();
        popupWidth = 0;
        Rect bounds = new Rect();
        for (LiveGiftCount liveGiftCountBean : liveGiftCountList) {
            // Entries whose countString is a JSON object with type 2 are skipped unless
            // setShowTypeTwoGifts(true) was called.
            if (!isShowTypeTwoCount && isTypeTwoCountString(liveGiftCountBean.countString)) {
                continue;
            }
            mMutiGiftAdapter.gifts.add(liveGiftCountBean);
            updatePopupWidthForGift(bounds, liveGiftCountBean);
        }

        // The loading spinner stays up if every entry was filtered out, though the popup is still
        // sized and shown.
        if (mMutiGiftAdapter.gifts != null && !mMutiGiftAdapter.gifts.isEmpty()) {
            setLoading(false);
        }
        mMutiGiftAdapter.notifyDataSetChanged();
        showPopup();
        MethodTracer.o(15391);
    }

    /**
     * Returns true only for a JSON object whose "type" reads as the int 2; a null, non-JSON or
     * non-numeric value throws inside and yields false.
     */
    public final boolean isTypeTwoCountString(String countString) {
        MethodTracer.i(15392);
        try {
            JSONObject obj = new JSONObject(countString);
            if (obj.has("type")) {
                return obj.getInt("type") == 2;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            MethodTracer.o(15392);
        }
    }

    /**
     * 追加新的礼物列表
     *
     * @param liveGiftCountList
     */
    public final void appendGiftList(List<LiveGiftCount> liveGiftCountList) {
        MethodTracer.i(15393);
        // An empty or null server list clears the rows, and because gifts is then empty the
        // loading state and window size are left unchanged.
        if (liveGiftCountList == null || liveGiftCountList.isEmpty()) {
            mMutiGiftAdapter.clearGifts();
        } else {
            Rect bounds = new Rect();
            for (int i = 0; i < liveGiftCountList.size(); i++) {
                // Entries are matched only by title, so a title already present is kept with its
                // old subtitle and count, and rows missing from the new list are not removed.
                if (containsTitle(mMutiGiftAdapter.gifts, liveGiftCountList.get(i))) {
                    continue;
                }
                if (!isShowTypeTwoCount && liveGiftCountList.get(i) != null && isTypeTwoCountString(
                        liveGiftCountList.get(i).countString)) {
                    continue;
                }
                // New items go in at their index in the incoming list rather than at the end, so
                // they keep the server's order ahead of the cached entries. An index past the
                // current size puts the item at the end.
                mMutiGiftAdapter.gifts.add(Math.min(i, mMutiGiftAdapter.gifts.size()), liveGiftCountList.get(i));
                updatePopupWidthForGift(bounds, liveGiftCountList.get(i));
            }
        }
        mMutiGiftAdapter.notifyDataSetChanged();
        if (!mMutiGiftAdapter.gifts.isEmpty()) {
            setLoading(false);
            // The window is re-laid-out only if it is already on screen, because the new rows can
            // change both its width and its height.
            if (popupWindow.isShowing()) {
                showPopup();
            }
        }
        MethodTracer.o(15393);
    }

    public final boolean containsTitle(List<LiveGiftCount> gifts, LiveGiftCount gift) {
        MethodTracer.i(15394);
        // A null title never matches, so entries without a title are always treated as new.
        if (gifts == null || gifts.isEmpty() || gift == null) {
            MethodTracer.o(15394);
            return false;
        }
        for (LiveGiftCount itemGift : gifts) {
            if (itemGift.title != null && itemGift.title.equals(gift.title)) {
                MethodTracer.o(15394);
                return true;
            }
        }
        MethodTracer.o(15394);
        return false;
    }

    public final void showPopup() {
        MethodTracer.i(15395);
        if (anchorView == null) {
            MethodTracer.o(15395);
            return;
        }
        try {
            // Example: at density 3 the fallback is 39dp = 117px, so 8 rows give 936px of content
            // height.
            int h = itemHeight == 0 ? dpToPx(39) : itemHeight;
            int totalHeight = h * mMutiGiftAdapter.gifts.size();
            // Twice the screen height divided by 3 caps the popup at two-thirds of the screen; on
            // a 2400px screen the cap is 1600px, so the 936px above is kept and the list scrolls
            // only past that.
            int maxHeight = ScreenUtils.getScreenHeight(mContext) * 2;
            if (totalHeight > maxHeight / 3) {
                totalHeight = maxHeight / 3;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(popupWidth, totalHeight);
            contentView.setLayoutParams(layoutParams);
            popupWindow.setContentView(contentView);

            // 设置portWindow的宽高
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(totalHeight);
            // Focusable lets the popup take back presses and outside touches while it is up.
            popupWindow.setFocusable(true);
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Lines the popup's right edge up with the anchor's right edge; an anchor at x=900
            // that is 100px wide with a 300px popup gives x=700.
            int x = location[0] - popupWidth + anchorView.getWidth();
            // Places the popup so its bottom sits 10dp above the anchor's top.
            int y = location[1] - totalHeight - dpToPx(10);
            // update moves and resizes a window already on screen, so an append or refresh does
            // not replay the show animation.
            if (popupWindow.isShowing()) {
                popupWindow.update(x, y, popupWidth, totalHeight);
            } else {
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(15395);
    }

    public final void updatePopupWidthForGift(Rect bounds, LiveGiftCount gift) {
        MethodTracer.i(15396);
        if (gift == null) {
            MethodTracer.o(15396);
            return;
        }
        try {
            // The row layout is inflated and measured once, off screen, to get the row height and
            // the subtitle's TextPaint that later measurements reuse.
            if (txtSubtitlePaint == null) {
                View temp = LayoutInflater.from(mContext).inflate(R.layout.live_item_multiple_gift, null);
                temp.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemHeight = temp.getMeasuredHeight();
                // An unmeasured or zero-height layout falls back to the same 39dp default that
                // showPopup uses.
                if (itemHeight <= 0) {
                    itemHeight = dpToPx(39);
                }
                TextView txtSubtitle = temp.findViewById(R.id.txtSubtitle);
                txtSubtitlePaint = txtSubtitle.getPaint();
            }

            // Measures the subtitle's pixel bounds with the row's real paint; an empty or
            // all-blank subtitle gives width 0 and drops to the estimate below.
            txtSubtitlePaint.getTextBounds(gift.subtitle, 0, gift.subtitle.length(), bounds);
            int textWidth = bounds.width();
            if (textWidth <= 0) {
                textWidth = measureTextWidth(gift);
            }
            updatePopupWidth(textWidth);
        } catch (Exception e) {
            Logger2.logException(e);
            // On any failure the row height is pinned to 39dp and the width falls back to the
            // character-count estimate.
            itemHeight = dpToPx(39);
            updatePopupWidth(measureTextWidth(gift));
        }
        MethodTracer.o(15396);
    }

    public final int measureTextWidth(LiveGiftCount gift) {
        MethodTracer.i(15398);
        // The counter's totals are reset first, so the counts cover this subtitle only.
        TextCharCounter.resetCounts();
        TextCharCounter.countChars(gift.subtitle);
        // The estimate gives each character a fixed dp width by category, 13 for Chinese, 6 for
        // letters, 8 for digits, 5 for spaces and 8 for others; two Chinese characters and three
        // digits give 2*13 + 3*8 = 50dp before conversion.
        int textWidth =
                TextCharCounter.getChineseCount() * 13 + TextCharCounter.getLetterCount() * 6 +
                TextCharCounter.getDigitCount() * 8 + TextCharCounter.getSpaceCount() * 5 +
                TextCharCounter.getOtherCount() * 8;
        textWidth = dpToPx(textWidth);
        MethodTracer.o(15398);
        return textWidth;
    }

    public final void updatePopupWidth(int textWidth) {
        MethodTracer.i(15397);
        int padding = dpToPx(15);
        int video = dpToPx(50);
        int margin = dpToPx(10);
        // A row needs 15dp padding, a 50dp image, a 10dp gap, the text and another 15dp padding,
        // that is 90dp plus the text; at density 2 with 120px of text that is 180 + 120 = 300px.
        int spaceWidth = padding + video + margin + textWidth + padding;
        if (spaceWidth > popupWidth) {
            popupWidth = spaceWidth;
        }
        // The 130dp minimum applies even if every subtitle is short or missing.
        if (popupWidth < dpToPx(130)) {
            popupWidth = dpToPx(130);
        }
        MethodTracer.o(15397);
    }

    @Override
    public void onUpdateData(LZLiveBusinessPtlbuf.ResponseLiveGiftCountList response) {
        MethodTracer.i(15399);
        // Stored before the list is checked, so the next request carries this value even when the
        // reply has no list.
        performanceId = response.getPerformanceId();

        Gson gson = new Gson();
        List<LZModelsPtlbuf.liveGiftCount> liveGiftCountList = response.getCountList();
        if (liveGiftCountList == null) {
            Logger2.logMessage("countList == null");
        } else {
            List<LiveGiftCount> from = LiveGiftCount.from(liveGiftCountList);
            if (from != null) {
                String toJson = gson.toJson(from);
                if (toJson != null) {
                    String giftListstr = LivePrefs.getString5("LIVE_GIFT_COUNT_LIST_JSON_STRING_KEY");
                    // When the new list equals the cached JSON nothing is redrawn, since the same
                    // data was already shown from the cache.
                    if (!toJson.equals(giftListstr)) {
                        LivePrefs.putString3("LIVE_GIFT_COUNT_LIST_JSON_STRING_KEY", toJson);
                        if (!appendMode) {
                            showGiftList(from);
                        } else {
                            appendGiftList(from);
                        }
                    }
                }
                // appendMode is cleared after a usable list whether or not it changed, so the next
                // request replaces the list unless requestRefresh sets it again.
                appendMode = false;
            } else {
                Logger2.logMessage("from == null");
            }
        }
        MethodTracer.o(15399);
    }

    public final int dpToPx(float dp) {
        MethodTracer.i(15400);
        float px = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncation to round to the nearest pixel; 15dp at density 2.75 is 41.25
        // + 0.5, which gives 41px.
        int _15Px = (int) (dp * px + 0.5f);
        MethodTracer.o(15400);
        return _15Px;
    }

    public class GiftAdapter extends RecyclerView.Adapter {

        /**
         * Shared with the outer class, which adds, inserts and clears rows directly and then calls
         * notifyDataSetChanged itself.
         */
        public List<LiveGiftCount> gifts = new LinkedList<>();
        /**
         * Created on the first bind and reused for every row afterwards, so its width is the
         * popupWidth in effect at that moment.
         */
        public RelativeLayout.LayoutParams params;

        public void clearGifts() {
            MethodTracer.i(15376);
            gifts.clear();
            MethodTracer.o(15376);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.i(15381);
            GiftViewHolder giftViewHolder = createItemView(parent, viewType);
            MethodTracer.o(15381);
            return giftViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MethodTracer.i(15380);
            bindItem((GiftViewHolder) holder, position);
            MethodTracer.o(15380);
        }

        @Override
        public int getItemCount() {
            MethodTracer.i(15379);
            int size = gifts.size();
            MethodTracer.o(15379);
            return size;
        }

        public GiftViewHolder createItemView(ViewGroup parent, int viewType) {
            MethodTracer.i(15377);
            View view = LayoutInflater.from(mContext).inflate(R.layout.live_item_multiple_gift, null);
            GiftViewHolder viewHolder = new GiftViewHolder(view);
            MethodTracer.o(15377);
            return viewHolder;
        }

        public void bindItem(GiftViewHolder holder, int position) {
            MethodTracer.i(15378);
            LiveGiftCount mutiGift = gifts.get(position);
            holder.txtTitle.setText(mutiGift.title);
            if (params == null) {
                params = new RelativeLayout.LayoutParams(popupWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // Places the subtitle to the right of the title view, using the title's view id
                // from the row layout.
                params.addRule(RelativeLayout.RIGHT_OF, holder.txtTitle.getId());
                params.setMargins(dpToPx(5), 0, 0, 0);
            }
            holder.txtSubtitle.setLayoutParams(params);
            holder.txtSubtitle.setText(mutiGift.subtitle);
            // The tag is what onClick later hands to the listener, so it must be set on every
            // bind, including when a view is recycled.
            holder.itemView.setTag(mutiGift);
            MethodTracer.o(15378);
        }

        public class GiftViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public View itemView;
            public TextView txtTitle;
            public TextView txtSubtitle;

            public GiftViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                txtTitle = itemView.findViewById(R.id.txtTitle);
                txtSubtitle = itemView.findViewById(R.id.txtSubtitle);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                MethodTracer.i(15375);
                CobraClickReport.startTrace(view);
                // The listener is called before dismiss, so onItemMultipleGiftClick always comes
                // before onPopDimission for a tapped row.
                if (mMultipleGiftClickListener != null) {
                    LiveGiftCount tag = (LiveGiftCount) view.getTag();
                    mMultipleGiftClickListener.onItemMultipleGiftClick(tag);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15375);
            }
        }
    }

    @Override
    public void onDismiss() {
        MethodTracer.i(15401);
        if (mMultipleGiftClickListener != null) {
            mMultipleGiftClickListener.onPopDimission();
        }
        // Entries of type 2 are hidden again on the next show unless the caller asks for them
        // again.
        isShowTypeTwoCount = false;
        MethodTracer.o(15401);
    }

    public interface onMultipleGiftClickListener {
        void onItemMultipleGiftClick(LiveGiftCount mutiGift);

        void onPopDimission();
    }

    public class DividerDecoration extends RecyclerView.ItemDecoration {
        public Drawable divider;
        public Paint    dividerPaint;
        public Context context;

        public DividerDecoration(Context context) {
            // The drawable is loaded here, but the lines in onDraw are filled with dividerPaint.
            divider = context.getResources().getDrawable((R.drawable.live_multiple_gift_divider));
            this.context = context;
            dividerPaint = new Paint();
            dividerPaint.setColor(
                    ContextCompat.getColor(context, R.color.white_10)); // 这里可以设置自定义的颜色
            dividerPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            MethodTracer.i(15382);
            super.onDraw(c, parent, state);
            // Only children currently attached are visited, so lines are drawn just for the
            // visible rows.
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                final ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) params;
                    // The line is inset 10dp from each side of the row, measured from the row's
                    // own edges plus its start and end margins.
                    float left = child.getLeft() + layoutParams.getMarginStart() + DensityUtils2.dpToPx(context,
                            10);
                    float right = child.getRight() + layoutParams.getMarginEnd() - DensityUtils2.dpToPx(context,
                            10);
                    // The line starts at the row's bottom edge plus its bottom margin and is 0.5dp
                    // thick.
                    float top = child.getBottom() + layoutParams.bottomMargin;
                    float bottom = top + DensityUtils2.dpToPx(context, 0.5f);
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
            MethodTracer.o(15382);
        }
    }

    /**
     * Must be called before showForAnchor for each showing, because onDismiss resets the flag and
     * both list methods read it as rows are added.
     */
    public void setShowTypeTwoGifts(boolean isShow) {
        this.isShowTypeTwoCount = isShow;
    }
}
