/*
 * Renders a card for a trend that reposts another. The top text shows the reposting trend's own
 * content. Below it is either a deleted notice or, for a root of type 1, a lazily inflated
 * SocialTrendCardImageAndTextView showing the last trend in the origin chain. setData walks
 * getOriginTrend links to that root and then calls updateView, so nothing appears until data is
 * set. Taps on the card report onItemClicked, taps on the origin area report onOriginClick, and a
 * tap on the image-and-text child also opens TrendInfoActivity for the root.
 */
package com.dorvinia.cylavik.socialbusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zentezo.heiye.trend.bean.TrendInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.TrendInfoActivity;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.trends.utils.TrendContentFormatter;

/**
 * 动态卡片转发组件
 */
public class SocialTrendCardForwardView extends RelativeLayout {

    /**
     * The trend shown on this card; only setData assigns it, and setData ignores trends without an
     * origin.
     */
    private TrendInfo trend;
    /**
     * Last trend in the origin chain of trend, found by findRootTrend; its state and type decide
     * what the lower area shows.
     */
    private TrendInfo rootTrend;

    EmojiTextView contentText;
    EmojiTextView deletedTipText;
    ViewStub originStub;

    /**
     * Created the first time a type-1 root is shown, by inflating originStub, and reused for later
     * data.
     */
    private SocialTrendCardImageAndTextView imageAndTextView;
    View forwardOriginLayout;

    public TrendCardForwardViewListener listener;

    /**
     * 屏幕宽度
     */
    int screenWidth;
    /**
     * Passed to TrendContentFormatter in updateView, so it must be set before setData to affect
     * the text.
     */
    private int cobubTab;

    public SocialTrendCardForwardView(Context context) {
        this(context, null);
    }

    public SocialTrendCardForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read before initViews so that updateView can size the image columns from it.
        screenWidth = DensityUtils.getScreenWidth(getContext());

        initViews();
    }

    private void initViews() {
        inflateLayout();

        contentText = findViewById(R.id.trend_card_forward_content);
        deletedTipText = findViewById(R.id.tint_trend_origin_was_deleted);
        originStub = findViewById(R.id.trend_card_item_origin_image_text);

        forwardOriginLayout = findViewById(R.id.trend_card_item_forward_origin_layout);
        // The origin area only notifies the listener, through handleOriginClick; it does not open
        // the detail screen.
        forwardOriginLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOriginClick();
            }
        });

        // Clicks on the rest of the card that no child consumes go to itemClickListener.
        setOnClickListener(itemClickListener);
    }

    private void inflateLayout() {
        RelativeLayout.inflate(getContext(), R.layout.social_view_trend_card_forward, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void updateView() {
        // setData assigns both fields together, so either being null means no data has arrived
        // yet.
        if (trend == null || rootTrend == null) {
            return;
        }

        contentText.setText(
                TrendContentFormatter.formatContent(trend.getContent(), trend.getContentExtra(), contentText,
                        trend.getTrendId(), cobubTab));

        // 原动态状态为 3 或 4 时显示已删除提示
        if (rootTrend.getState() == 3 || rootTrend.getState() == 4) {
            deletedTipText.setVisibility(VISIBLE);
            originStub.setVisibility(GONE);
        } else {
            deletedTipText.setVisibility(GONE);
            // Hidden first so that an origin view inflated for an earlier type-1 root stays hidden
            // when the new root has another type; once the stub is inflated, setVisibility applies
            // to the inflated view.
            originStub.setVisibility(GONE);

            if (rootTrend.getType() == 1) {
                if (imageAndTextView == null) {
                    originStub.inflate();
                    imageAndTextView =
                            findViewById(R.id.view_stub_trend_card_image_text);

                    // Example: on a 1080 px wide screen where the 66 inset comes to 198 px,
                    // singleImageWidth is 882 and each of three columns is 294 px.
                    int singleImageWidth = screenWidth - DensityUtils.dipToPx(getContext(), 66.0F);
                    int imgWidth = singleImageWidth / 3;
                    imageAndTextView.setSpacingWidth(DensityUtils.dpToPx(6.0F));
                    imageAndTextView.setColumnImageWidth(imgWidth);
                    imageAndTextView.setDefalutMargin(DensityUtils.dpToPx(11.0F));
                    // Resets the child's initialized flag so its first updateContent builds the
                    // grid adapter with the sizes just set.
                    imageAndTextView.setInit(false);
                    Logz.d(" mTrendCardImageAndTextView.setInit(false)...............");
                }
                originStub.setVisibility(VISIBLE);
                // Passes the reposting trend rather than rootTrend, with type 2; the child walks
                // the chain to the root itself.
                imageAndTextView.setDataWithType(trend, 2);
                imageAndTextView.setOnClickListener(originClickListener);
                // With an empty item listener, taps on grid images do nothing.
                imageAndTextView.setOnImageItemClickListener(emptyItemClickListener);

                Logger2.debug("view stub inflate image text");
            } else {
                Logger2.debug("view stub inflate default");
            }
        }
    }

    private OnClickListener emptyClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    private OnClickListener originClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener is told even when rootTrend is null; the detail screen opens only for a
            // known root, with the last two arguments fixed at 0 and false.
            if (listener != null) {
                listener.onOriginClick(rootTrend);
            }

            if (rootTrend == null) {
                return;
            }

            TrendInfoActivity.start(getContext(), rootTrend.getTrendId(), 0L, false);
        }
    };

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClicked(trend);
            }
        }
    };

    private AdapterView.OnItemClickListener emptyItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            };

    public void setTrendCardForwardViewListener(TrendCardForwardViewListener listener) {
        this.listener = listener;
    }

    public interface TrendCardForwardViewListener {

        /**
         * 卡片被点击
         */
        void onItemClicked(TrendInfo trend);

        /**
         * 原动态区域被点击
         */
        void onOriginClick(TrendInfo rootTrend);
    }

    public void setCobubTab(int tab) {
        this.cobubTab = tab;
    }

    public void setData(TrendInfo trend) {
        // A trend with no origin is ignored and the previous data stays on screen; this check also
        // lets findRootTrend start its loop from a non-null origin.
        if (trend == null || trend.getOriginTrend() == null) {
            return;
        }

        this.trend = trend;
        this.rootTrend = findRootTrend(trend);

        updateView();
    }

    public void handleOriginClick() {
        if (listener != null) {
            listener.onOriginClick(rootTrend);
        }
    }

    private TrendInfo findRootTrend(TrendInfo trend) {
        if (trend == null) {
            return null;
        }

        TrendInfo result = trend.getOriginTrend();
        // Follows origin links until a trend has none; for A reposting B reposting C, the result
        // is C.
        while (result.getOriginTrend() != null) {
            result = result.getOriginTrend();
        }
        return result;
    }
}
