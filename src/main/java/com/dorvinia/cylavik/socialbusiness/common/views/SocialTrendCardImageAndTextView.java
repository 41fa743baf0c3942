/*
 * Displays a trend's text above a grid of its images, collapsing the text to three lines with a
 * toggle, and choosing the grid's column count from the image count. setData shows the given trend
 * as it is. setDataWithType with type 2 switches to the end of the trend's origin chain and
 * formats it through TrendContentFormatter; both setters end in updateContent. Size fields start
 * from screen-based defaults computed once when the class loads. The size setters reach the grid
 * adapter only if called before the updateContent that builds it, because the adapter is built
 * once under the initialized flag.
 */
package com.dorvinia.cylavik.socialbusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.heiye.trend.bean.TrendInfo;
import com.zentezo.hy.basic.bean.DetailImage;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.NoScrollGridView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.commonbusiness.base.utils.ClipboardUtils;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import app.common.AppContextHolder;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.views.adapters.TrendImageGridAdapter;
import com.dorvinia.cylavik.socialbusiness.trends.utils.TrendContentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态卡片中的"文字+多图"组件
 */
public class SocialTrendCardImageAndTextView extends RelativeLayout {

    // 内容类型，2 表示展示原动态
    private int contentType;
    private static final String AT_PREFIX = "@";
    private int cobubTab;

    private int defaultMargin = DEFAULT_MARGIN;

    /**
     * These three limits are read only when updateContent first builds the adapter.
     */
    private int singleImageMaxHeight = SINGLE_IMAGE_MAX_HEIGHT;
    private int singleImageMaxWidth = SINGLE_IMAGE_MAX_WIDTH;
    private int singleImageMinWidth = SINGLE_IMAGE_MIN_WIDTH;

    EmojiTextView contentText;

    // 展开/收起按钮
    TextView expandButton;

    NoScrollGridView imageGrid;

    /**
     * 点击图片时传过来的点击监听器
     */
    private AdapterView.OnItemClickListener itemClickListener;

    private TrendInfo trend;
    private TrendInfo rootTrend;

    /**
     * Refilled in place by extractMedia on each setData and on each type-2 setDataWithType.
     */
    private List<BaseMedia> mediaList = new ArrayList<>();

    /**
     * Guards the one-time grid setup and adapter creation in updateContent; setInit(false) makes
     * the next update that finds images build them again.
     */
    private boolean initialized;

    private static final int MAX_IMAGE_COLUMNS = 3;
    /**
     * Width of each grid column when there are two or more columns; it is also handed to the
     * adapter when the adapter is built.
     */
    private int columnImageWidth = DEFAULT_COLUMN_IMAGE_WIDTH;
    private int spacingWidth = SPACING_WIDTH;

    private static final int MAX_COLLAPSED_LINES = 3;

    private TrendImageGridAdapter imageAdapter;
    /**
     * These constants are assigned in the static block at the end of the class.
     */
    private static final int DEFAULT_COLUMN_IMAGE_WIDTH;
    private static final int SINGLE_IMAGE_MAX_HEIGHT;
    private static final int SINGLE_IMAGE_MAX_WIDTH;
    private static final int SINGLE_IMAGE_MIN_WIDTH;
    private static final int SPACING_WIDTH;
    private static final int DEFAULT_MARGIN;

    public SocialTrendCardImageAndTextView(Context context) {
        super(context);
        initViews();
    }

    public SocialTrendCardImageAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from the posted line-count check. For more than three lines, the button shows, the text
     * is capped at three lines and the grid sits below the button; otherwise the grid sits below
     * the text.
     */
    private void updateExpandLayout(boolean expandable) {
        RelativeLayout.LayoutParams gridLp = (LayoutParams) imageGrid.getLayoutParams();
        if (expandable) {
            expandButton.setVisibility(VISIBLE);
            // addRule on the same verb replaces the earlier BELOW anchor, so repeated updates move
            // between the two layouts.
            gridLp.addRule(RelativeLayout.BELOW, expandButton.getId());
            contentText.setMaxLines(MAX_COLLAPSED_LINES);
        } else {
            expandButton.setVisibility(GONE);
            gridLp.addRule(RelativeLayout.BELOW, contentText.getId());
        }
    }

    private void updateContent() {
        // Prefers rootTrend, which only a type-2 setDataWithType assigns, over trend.
        TrendInfo target = rootTrend != null ? rootTrend : trend;
        if (target == null) {
            return;
        }

        // The text is uncapped before it is set so that the posted check counts every line, and
        // the button label restarts at expand for the new content.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        expandButton.setText(R.string.str_expand);
        // Type 2 formats the target through TrendContentFormatter, passing the outer trend's id;
        // other types show the target's raw content.
        if (contentType == 2) {
            contentText.setText(
                    TrendContentFormatter.formatTrend(target, contentText, trend.getTrendId(), cobubTab));
        } else {
            contentText.setText(target.getContent());
        }

        // Line count is known only after the text has been laid out, so the check is posted to run
        // later on the UI thread.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = contentText.getLineCount();
                boolean expandable = lineCount > MAX_COLLAPSED_LINES;
                updateExpandLayout(expandable);
            }
        });
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });

        // Text that is empty after trimming hides the text view entirely.
        if (StringUtils.isNullOrEmpty(contentText.getText().toString().trim())) {
            contentText.setVisibility(View.GONE);
        }

        // 图片处理
        List<DetailImage> images = target.getImages();

        // 多图或者单图
        int numColumns = countImageColumns(images);
        if (numColumns == 0) {
            imageGrid.setVisibility(View.GONE);
        } else {
            imageGrid.setVisibility(View.VISIBLE);

            // One image gets a single column as wide as singleImageMaxWidth; two or more use
            // columnImageWidth with spacing in both directions.
            if (numColumns == 1) {
                imageGrid.setColumnWidth(singleImageMaxWidth);
            } else {
                imageGrid.setHorizontalSpacing(spacingWidth);
                imageGrid.setVerticalSpacing(spacingWidth);
                imageGrid.setColumnWidth(columnImageWidth);
            }

            imageGrid.setNumColumns(numColumns);

            if (!initialized) {
                imageGrid.setFocusable(false);
                imageGrid.setStretchMode(GridView.NO_STRETCH);
                imageGrid.setOnItemClickListener(gridItemClickListener);

                RelativeLayout.LayoutParams gridLp = (LayoutParams) imageGrid.getLayoutParams();
                imageAdapter = new TrendImageGridAdapter(getContext());

                imageGrid.setLayoutParams(gridLp);

                RelativeLayout.LayoutParams textLp = (LayoutParams) contentText.getLayoutParams();
                contentText.setLayoutParams(textLp);

                // The adapter takes its sizes from the fields as they stand at this moment.
                imageAdapter.setColumnImageWidth(columnImageWidth);
                imageAdapter.setSingleImageMinSize(singleImageMinWidth, singleImageMinWidth);
                imageAdapter.setSingleImageMaxSize(singleImageMaxHeight, singleImageMaxWidth);
                imageGrid.setAdapter(imageAdapter);
                imageAdapter.bindGridView(imageGrid);

                initialized = true;
            }

            // Runs on every update with the target's image list, whether or not the adapter was
            // just built.
            imageAdapter.setData(target.getImages());
        }
    }

    private void initViews() {
        inflateLayout();

        contentText = findViewById(R.id.social_trend_card_image_and_text_content);

        expandButton = findViewById(R.id.tv_expand);

        imageGrid = findViewById(R.id.social_trend_card_nine_grid);

        bindListeners();
    }

    public int getColumnImageWidth() {
        return columnImageWidth;
    }

    public int getSingleImageMaxHeight() {
        return singleImageMaxHeight;
    }

    public int getSingleImageMaxWidth() {
        return singleImageMaxWidth;
    }

    public int getSingleImageMinWidth() {
        return singleImageMinWidth;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (imageGrid == null) {
            return;
        }

        // Restores the grid visibility that onDetachedFromWindow cleared, using the same
        // column-count rule as updateContent.
        TrendInfo target = rootTrend != null ? rootTrend : trend;
        if (target == null) {
            return;
        }

        // 多图或者单图
        List<DetailImage> images = target.getImages();
        if (countImageColumns(images) == 0) {
            imageGrid.setVisibility(View.GONE);
        } else {
            imageGrid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The grid is hidden on detach; onAttachedToWindow shows it again if the target has
        // images.
        super.onDetachedFromWindow();
        if (imageGrid != null) {
            imageGrid.setVisibility(View.GONE);
        }
    }

    public void setColumnImageWidth(int columnImageWidth) {
        this.columnImageWidth = columnImageWidth;
    }

    public void setData(TrendInfo trendInfo) {
        trend = trendInfo;
        // The content type comes from the trend's own type, and no root is looked up here.
        contentType = trendInfo.getType();

        mediaList = extractMedia(trendInfo);
        updateContent();
    }

    public void setDefalutMargin(int defaultMargin) {
        this.defaultMargin = defaultMargin;
    }

    public void setInit(boolean init) {
        this.initialized = init;
    }

    public void setOnImageItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSingleImageMaxHeight(int singleImageMaxHeight) {
        this.singleImageMaxHeight = singleImageMaxHeight;
    }

    public void setSingleImageMaxWidth(int singleImageMaxWidth) {
        this.singleImageMaxWidth = singleImageMaxWidth;
    }

    public void setSingleImageMinWidth(int singleImageMinWidth) {
        this.singleImageMinWidth = singleImageMinWidth;
    }

    public void setSpacingWidth(int spacingWidth) {
        this.spacingWidth = spacingWidth;
    }

    private void toggleExpand() {
        // Collapsed state is detected by a line cap of exactly three, which updateExpandLayout
        // sets for long text.
        if (contentText.getMaxLines() == MAX_COLLAPSED_LINES) {
            // 展开
            contentText.setMaxLines(Integer.MAX_VALUE);
            expandButton.setText(R.string.str_collapse);
        } else {
            // 折叠
            contentText.setMaxLines(MAX_COLLAPSED_LINES);
            expandButton.setText(R.string.str_expand);
        }
    }

    private void bindListeners() {
        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Logger2.debug("onLongClick");
                // Copies the outer trend's content even when the view shows the root. Returning
                // true consumes the long press, so no click follows it.
                if (trend != null) {
                    ClipboardUtils.copyText(getContext(), trend.getContent());
                }

                return true;
            }
        });

        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text and grid taps are forwarded to this view's own click listener, which
                // SocialTrendCardForwardView sets to open the origin.
                performClick();
            }
        });

        imageGrid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("xx", "mNoScrollGridView onclick");
                performClick();
            }
        });
    }

    protected void inflateLayout() {
        RelativeLayout.inflate(getContext(), R.layout.social_view_trend_card_image_and_text, this);
    }

    public void setDataWithType(TrendInfo trendInfo, int contentType) {
        trend = trendInfo;
        this.contentType = contentType;

        if (contentType == 2) {
            // trendInfo must have an origin, because findRootTrend reads the first origin before
            // it tests for one.
            rootTrend = findRootTrend(trendInfo);
            mediaList = extractMedia(rootTrend);
        }

        updateContent();
    }

    AdapterView.OnItemClickListener gridItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid item taps go only to the listener given to setOnImageItemClickListener,
                    // and are dropped when none is set.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            };

    private TrendInfo findRootTrend(TrendInfo trend) {
        if (trend == null) {
            return null;
        }

        TrendInfo result = trend.getOriginTrend();
        while (result.getOriginTrend() != null) {
            result = result.getOriginTrend();
        }
        return result;
    }

    private List<BaseMedia> extractMedia(TrendInfo trend) {
        // Clears and refills the field list in place, skipping null images, and returns that same
        // list.
        mediaList.clear();
        List<DetailImage> detailImages = trend.getImages();
        if (detailImages != null && detailImages.size() > 0) {
            int size = detailImages.size();
            for (int i = 0; i < size; i++) {
                DetailImage img = detailImages.get(i);
                if (img != null) {
                    mediaList.add(img.toBaseMedia());
                }
            }
        }

        return mediaList;
    }

    /**
     * 返回图片网格的列数
     */
    private int countImageColumns(List<DetailImage> images) {
        if (images == null || images.size() == 0) {
            return 0;
        }

        int size = images.size();
        // Worked counts: 1 to 3 images give that many columns; 4 gives 2, a 2x2 grid, since 4 <
        // 2*3-1 = 5; 5 or more give 3.
        if (size <= 3) {
            return size;
        }

        if (size < 2 * MAX_IMAGE_COLUMNS - 1) {
            return 2;
        }

        return 3;
    }

    static {
        // Runs once when the class loads, so every default follows the screen width at that time.
        // On a 1080 px wide screen, the single-image maximum is 196*1080/360 = 588 px and the
        // minimum width is 540 px.
        Context context = AppContextHolder.getContext();
        int screenWidth = DensityUtils.getScreenWidth(context);
        DEFAULT_COLUMN_IMAGE_WIDTH = (screenWidth - DensityUtils.dipToPx(context, 48.0F)) / MAX_IMAGE_COLUMNS;
        SINGLE_IMAGE_MAX_HEIGHT = (int) (196.0F * screenWidth / 360.0F);
        SINGLE_IMAGE_MAX_WIDTH = SINGLE_IMAGE_MAX_HEIGHT;
        SINGLE_IMAGE_MIN_WIDTH = (int) (0.5f * screenWidth);
        SPACING_WIDTH = (int) (DensityUtils.dpToPx(8.0F));
        DEFAULT_MARGIN = (int) (DensityUtils.dpToPx(16.0F));
    }
}
