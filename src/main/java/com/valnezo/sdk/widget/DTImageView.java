/*
 * A RelativeLayout that stacks a main image, two badge overlays of the same size, a small corner
 * cover, a bottom label and a caption below, all built in code. load starts an ImageTask for a URL
 * and sets it as the image view's background drawable; it skips the reload when the URL is
 * unchanged and the last attempt has not failed. Promotion or web-layer data reaches the view
 * through nextRequestId and applyMediaIfCurrent, which drop results for superseded requests.
 * applyMedia then sets the corner image, captions, label, badges and detail link. The image and
 * cover tasks are switched active or inactive as the view attaches to or detaches from a window.
 */
package com.valnezo.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.core.media.model.MediaInfo;
import com.valnezo.core.media.model.MediaLabel;
import com.valnezo.sdk.common.DensityUtil;
import com.valnezo.sdk.common.IdGenerator;
import com.valnezo.sdk.common.ImageTask;
import com.valnezo.sdk.helper.StringUtil;
import com.valnezo.sdk.ui.ViewUtil;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DefaultImageConfig;
import com.valnezo.sdk.visible.config.ImageConfig;
import com.valnezo.sdk.visible.image.LoadableImage;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK 内置 ImageView 组件
 */
@SuppressWarnings("deprecation")
public class DTImageView extends RelativeLayout implements LoadableImage {
    /**
     * Generated once per class and shared by every instance; the RelativeLayout rules here only
     * look these ids up among one view's own children.
     */
    private final static int imageId = IdGenerator.generateId();
    private final static int placeholderId = IdGenerator.generateId();
    private final static int labelId = IdGenerator.generateId();

    /**
     * 全局默认配置
     */
    private static ImageConfig defaultConfig = new DefaultImageConfig();

    public static void setDefaultConfig(ImageConfig config) {
        defaultConfig = config;
    }

    /**
     * Starts at Integer.MIN_VALUE, so the first nextRequestId returns MIN_VALUE + 1 and the whole
     * int range is used before it wraps.
     */
    private AtomicInteger requestId = new AtomicInteger(Integer.MIN_VALUE);
    private ImageTask imageTask;
    private ImageTask coverTask;
    private ImageFrameView imageView;
    private ImageFrameView leftBadge, rightBadge;
    private View coverView;
    private TextView labelView;
    private CaptionView captionView;
    private Drawable placeholder;
    private Drawable errorDrawable;
    private String currentUrl;
    private String imageTitle;
    /**
     * Initial size in pixels for the image view until load passes the real width and height.
     */
    private int imageWidth = 240;
    private int imageHeight = 240;
    private String detailLink;
    private String promotionGuid;
    private boolean roundedCorners = false;
    private boolean autoPlay = false;
    private MediaInfo mediaInfo;

    public DTImageView(Context context) {
        this(context, null);
    }

    public DTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageView = new ImageFrameView(context);
        imageView.setId(imageId);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        addView(imageView);

        leftBadge = new ImageFrameView(context);
        // The four ALIGN rules stretch each badge over the image's bounds, so the image's size,
        // not the 240 by 240 given here, decides the badge size.
        final RelativeLayout.LayoutParams leftBadgeParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        leftBadgeParams.addRule(RelativeLayout.ALIGN_LEFT, imageId);
        leftBadgeParams.addRule(RelativeLayout.ALIGN_TOP, imageId);
        leftBadgeParams.addRule(RelativeLayout.ALIGN_RIGHT, imageId);
        leftBadgeParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageId);
        leftBadge.setLayoutParams(leftBadgeParams);
        addView(leftBadge);

        rightBadge = new ImageFrameView(context);
        final RelativeLayout.LayoutParams rightBadgeParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        rightBadgeParams.addRule(RelativeLayout.ALIGN_LEFT, imageId);
        rightBadgeParams.addRule(RelativeLayout.ALIGN_TOP, imageId);
        rightBadgeParams.addRule(RelativeLayout.ALIGN_RIGHT, imageId);
        rightBadgeParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageId);
        rightBadge.setLayoutParams(rightBadgeParams);
        addView(rightBadge);

        coverView = new View(context);
        coverView.setId(placeholderId);
        // A 25 dp square pinned to the image's top-right corner, used for the promotion corner
        // image.
        final int size = DensityUtil.dpToPx(context, 25);
        final RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(size, size);
        coverParams.addRule(RelativeLayout.ALIGN_RIGHT, imageId);
        coverParams.addRule(RelativeLayout.ALIGN_TOP, imageId);
        coverView.setLayoutParams(coverParams);
        addView(coverView);

        final FrameLayout labelLayout = new FrameLayout(context);
        final RelativeLayout.LayoutParams labelLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageId);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, imageId);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, imageId);
        // The same 4 dp is used for the label's bottom margin and for its padding on every side.
        final int pad = DensityUtil.dpToPx(context, 4);
        labelLayoutParams.bottomMargin = pad;
        labelLayout.setLayoutParams(labelLayoutParams);
        labelView = new TextView(context);
        final FrameLayout.LayoutParams labelViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        labelViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        labelView.setLayoutParams(labelViewParams);
        labelView.setPadding(pad, pad, pad, pad);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelLayout.addView(labelView);
        addView(labelLayout);

        captionView = new CaptionView(context);
        captionView.setId(labelId);
        final RelativeLayout.LayoutParams captionViewParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        captionViewParams.addRule(RelativeLayout.BELOW, imageId);
        captionViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        captionViewParams.topMargin = DensityUtil.dpToPx(context, 6);
        captionView.setLayoutParams(captionViewParams);
        // INVISIBLE rather than GONE keeps the caption's space in the layout while it has no text.
        captionView.setVisibility(INVISIBLE);
        addView(captionView);

        captionView.applyConfig(defaultConfig);

        setClickable(true);
        setOnClickListener(new ImageClickListener(this, context));
    }


    @Override
    public void onAttachedToWindow() {
        MethodTracer.h(77708);
        super.onAttachedToWindow();
        // Only the main and cover tasks are kept in fields; the badge tasks made in applyMedia are
        // not stored, so they are not switched here.
        if (imageTask != null) {
            imageTask.setActive(true);
        }
        if (coverTask != null) {
            coverTask.setActive(true);
        }
        MethodTracer.k(77708);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.h(77709);
        super.onDetachedFromWindow();
        if (imageTask != null) {
            imageTask.setActive(false);
        }
        if (coverTask != null) {
            coverTask.setActive(false);
        }
        MethodTracer.k(77709);
    }

    /**
     * FAILED is checked before READY, and a view with no task yet counts as LOADING.
     */
    public LoadState getLoadState() {
        MethodTracer.h(77710);
        if (imageTask != null) {
            if (imageTask.isFailed()) {
                LoadState state = LoadState.FAILED;
                MethodTracer.k(77710);
                return state;
            }
            if (imageTask.isReady()) {
                LoadState state = LoadState.READY;
                MethodTracer.k(77710);
                return state;
            }
        }
        LoadState state = LoadState.LOADING;
        MethodTracer.k(77710);
        return state;
    }

    /**
     * Clears the current media first, then hands out a new id, so any media still on its way for
     * an older id is dropped by applyMediaIfCurrent.
     */
    public int nextRequestId() {
        MethodTracer.h(77704);
        applyMedia(null);
        int result = requestId.incrementAndGet();
        MethodTracer.k(77704);
        return result;
    }

    public void load(String promotionGuid, String imageUrl, String title, int width, int height, DTOutcomeListener listener) {
        MethodTracer.h(77705);
        this.promotionGuid = promotionGuid;
        // A repeat load of the same URL that is READY or still LOADING reports success at once and
        // keeps the old task, title and size; only a FAILED task leads to a new request.
        // TextUtils.equals counts two nulls as equal.
        if (TextUtils.equals(imageUrl, currentUrl) && getLoadState() != LoadState.FAILED) {
            if (listener != null) {
                listener.onSuccess();
            }
            MethodTracer.k(77705);
            return;
        }
        // The old task is switched inactive before it is replaced, just as when the view detaches.
        if (imageTask != null) {
            imageTask.setActive(false);
        }
        currentUrl = imageUrl;
        imageTitle = title;

        imageWidth = width;
        imageHeight = height;
        ImageTask imageTask = ImageTask.create(imageUrl, getResources(), roundedCorners, placeholder, autoPlay, errorDrawable, listener);
        this.imageTask = imageTask;
        imageView.setBackgroundDrawable(imageTask);
        // The layout params are changed in place; requestLayout applies them in the next layout
        // pass.
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.requestLayout();

        invalidate();
        MethodTracer.k(77705);
    }

    /**
     * Example: nextRequestId returns MIN_VALUE + 1, then a second call returns MIN_VALUE + 2;
     * media that arrives late for the first id is ignored, and media for the second is applied.
     */
    public void applyMediaIfCurrent(int requestId, MediaInfo mediaInfo) {
        MethodTracer.h(77706);
        if (this.requestId.get() == requestId) {
            applyMedia(mediaInfo);
        }
        MethodTracer.k(77706);
    }

    private void applyMedia(MediaInfo mediaInfo) {
        MethodTracer.h(77707);
        // The previous cover task is switched inactive even when the new media has no corner
        // image.
        if (coverTask != null) {
            coverTask.setActive(false);
        }
        this.mediaInfo = mediaInfo;
        if (mediaInfo != null) {
            // Type 1 with promotion data drives every overlay; type 3 only builds a link from
            // pageUrl; any other type stores mediaInfo but leaves the overlays as they were.
            if (mediaInfo.type == 1 && mediaInfo.promotion != null) {
                // Promotion
                // 图片角标
                if (mediaInfo.promotion.cornerUrl != null) {
                    coverTask = new ImageTask(mediaInfo.promotion.cornerUrl, null, getResources(), false, null);
                    ViewUtil.setBackground(coverView, coverTask);
                } else {
                    ViewUtil.setBackground(coverView, null);
                }
                // caption
                final String[] text = mediaInfo.promotion.captions;
                // captions and captionColors must each hold at least two entries; the caption is
                // hidden (4 is INVISIBLE) only when both texts are empty and shown (0 is VISIBLE)
                // otherwise.
                final String txt0 = text[0];
                final String txt1 = text[1];
                captionView.setVisibility(TextUtils.isEmpty(txt0) && TextUtils.isEmpty(txt1) ? 4 : 0);
                captionView.setPrimaryText(txt0, mediaInfo.promotion.captionColors[0]);
                captionView.setSecondaryText(txt1, mediaInfo.promotion.captionColors[1]);
                // label
                final MediaLabel label = mediaInfo.promotion.label;
                if (label != null) {
                    // The label shows when it has text or a background color; a missing color
                    // clears the old background, but a missing text or text color keeps the
                    // previous value.
                    if (label.text != null || label.backgroundColor != null) {
                        labelView.setVisibility(VISIBLE);
                        final String txt = label.text;
                        if (txt != null) {
                            labelView.setText(txt);
                        }
                        final Integer col = label.backgroundColor;
                        if (col != null) {
                            labelView.setBackgroundColor(col);
                        } else {
                            ViewUtil.setBackground(labelView, null);
                        }
                        final Integer labelTextColor = label.textColor;
                        if (labelTextColor != null) {
                            labelView.setTextColor(labelTextColor);
                        }
                    } else {
                        labelView.setVisibility(GONE);
                    }
                    // overlayUrls must hold two entries; index 0 feeds the left badge and index 1
                    // the right one, each hidden when its URL is null.
                    if (label.overlayUrls[0] != null) {
                        leftBadge.setVisibility(VISIBLE);
                        final ImageTask task = new ImageTask(label.overlayUrls[0], null, getResources(), false, null);
                        ViewUtil.setBackground(leftBadge, task);
                    } else {
                        leftBadge.setVisibility(GONE);
                    }
                    if (label.overlayUrls[1] != null) {
                        rightBadge.setVisibility(VISIBLE);
                        final ImageTask task = new ImageTask(label.overlayUrls[1], null, getResources(), false, null);
                        ViewUtil.setBackground(rightBadge, task);
                    } else {
                        rightBadge.setVisibility(GONE);
                    }
                } else {
                    labelView.setVisibility(GONE);
                    leftBadge.setVisibility(GONE);
                    rightBadge.setVisibility(GONE);
                }
                // link
                if (mediaInfo.promotion.openAction != null) {
                    detailLink = StringUtil.buildLink(mediaInfo.promotion.link, "imagetail_1", null, null);
                }
            } else if (mediaInfo.type == 3) {
                // WebLayer
                if (mediaInfo.pageUrl != null) {
                    detailLink = StringUtil.buildLink(mediaInfo.pageUrl, "imagetail_3", null, null);
                }
            }

        } else {
            // Null media, as set by nextRequestId, hides every overlay and clears the corner image
            // but leaves detailLink and the main image as they are.
            captionView.setVisibility(INVISIBLE);
            ViewUtil.setBackground(coverView, null);
            labelView.setVisibility(GONE);
            leftBadge.setVisibility(GONE);
            rightBadge.setVisibility(GONE);
        }
        MethodTracer.k(77707);
    }

    /**
     * Static accessors let other classes read private fields, and the two setters replace a task
     * and return the value they assigned.
     */
    public static View getCoverView(final DTImageView v) {
        return v.coverView;
    }

    public static ImageTask setCoverTask(final DTImageView v, ImageTask t) {
        return v.coverTask = t;
    }

    public static ImageTask getCoverTask(final DTImageView v) {
        return v.coverTask;
    }

    public static String getPromotionGuid(final DTImageView v) {
        return v.promotionGuid;
    }

    public static MediaInfo getMediaInfo(final DTImageView v) {
        return v.mediaInfo;
    }

    public static String getImageTitle(final DTImageView v) {
        return v.imageTitle;
    }

    public static String getCurrentUrl(final DTImageView v) {
        return v.currentUrl;
    }

    public static ImageTask setImageTask(final DTImageView v, ImageTask t) {
        return v.imageTask = t;
    }

    public static ImageTask getImageTask(final DTImageView v) {
        return v.imageTask;
    }

    public static String getDetailLink(final DTImageView v) {
        return v.detailLink;
    }

    public static boolean isRoundedCorners(final DTImageView v) {
        return v.roundedCorners;
    }

    public static boolean isAutoPlay(final DTImageView v) {
        return v.autoPlay;
    }

    public static Drawable getPlaceholder(final DTImageView v) {
        return v.placeholder;
    }

    public static ImageFrameView getImageView(final DTImageView v) {
        return v.imageView;
    }

    public static Drawable getErrorDrawable(final DTImageView v) {
        return v.errorDrawable;
    }
}
