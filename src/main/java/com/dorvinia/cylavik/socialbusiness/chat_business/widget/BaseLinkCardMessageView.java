/*
 * An abstract LinearLayout that shows a chat link card parsed from JSON: an image, an optional
 * text line, a title and a subtitle. setLinkCard parses the content and asks the subclass for a
 * layout through getLayoutResId. It inflates and rebinds the child views only when that layout id
 * changes, then refreshes them through updateViews. The image loads asynchronously, and the result
 * is dropped if linkCard was replaced in the meantime. In vertical orientation, onMeasure widens
 * an AT_MOST width to an exact one, and resizeLinkCardImage fits the image into that width under a
 * 129 dp height cap.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import com.dorvinia.cylavik.socialbusiness.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import app.ui.widget.ImagePickerHelper;

public abstract class BaseLinkCardMessageView extends LinearLayout {

    public ImageView linkCardImage;
    public TextView linkCardTitle;
    public TextView linkCardContent;
    public TextView linkText;

    public ChatLinkCard linkCard;
    public OnClickListener linkCardImageClickListener;

    /**
     * Holds the id of the layout currently inflated. It is 0 before the first inflation, and a
     * real layout id is never 0, so the first setLinkCard always inflates.
     */
    public int layoutResId;

    public BaseLinkCardMessageView(Context context) {
        super(context);
        initView(context);
    }

    public BaseLinkCardMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseLinkCardMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLinkCardMessageView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs from every constructor and only sets a 90 dp minimum height; the child views stay null
     * until setLinkCard inflates a layout.
     */
    public final void initView(Context context){
        MethodTracer.i(23105);
        this.setMinimumHeight(DensityUtils.dp2px(context, 90.0F));
        MethodTracer.o(23105);
    }

    /**
     * The inflated layout must contain link_card_image, because the click listener is attached to
     * it without a null check.
     */
    public final void bindViews(View view){
        MethodTracer.i(23107);
        linkCardImage = (ImageView) view.findViewById(R.id.link_card_image);
        linkText = view.findViewById(R.id.link_text);
        linkCardTitle = (TextView) view.findViewById(R.id.link_card_title);
        linkCardContent = (TextView) view.findViewById(R.id.link_card_content);
        linkCardImage.setOnClickListener(this::onLinkCardImageClick);
        MethodTracer.o(23107);
    }

    /**
     * The external listener runs first, and the previewer still opens whenever the card has an
     * image URL. Only when there is no URL and no listener does the tap fall through to
     * performClick on the whole card view.
     */
    public final void onLinkCardImageClick(View view) {
        MethodTracer.i(23111);
        CobraClickReport.startTrace(view);
        if (linkCardImageClickListener != null) {
            linkCardImageClickListener.onClick(view);
        }
        if (linkCard != null && linkCard.card != null && !TextUtils.isEmpty(linkCard.card.imageUrl)) {
            // Open the card image in the image previewer
            List<BaseMedia> previewMedias = new ArrayList<>();
            BaseMedia media = new BaseMedia();
            media.originPath = media.thumbPath = linkCard.card.imageUrl;
            previewMedias.add(media);
            FunctionConfig imagePickerConfig = new FunctionConfig.Builder()
                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                    .setColumnCount(0)
                    .build();
            ImagePickerHelper.getInstance().pickImagesFromList(view.getContext(), imagePickerConfig, previewMedias);
        } else {
            if (linkCardImageClickListener == null) {
                this.performClick();
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23111);
    }

    /**
     * Requires bindViews to have run, since linkCardImage and linkCardContent are used without
     * null checks. current snapshots the card so the image callback can compare identity later.
     */
    public void updateViews() {
        MethodTracer.i(23108);
        final ChatLinkCard current = linkCard;
        if (current != null && current.card != null) {
            LZImageLoader.getInstance().loadImage(
                    linkCard.card.imageUrl,
                    new ImageLoaderOptions.Builder()
                            .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                            .build(),
                    new ImageLoadingListener() {
                        @Override
                        public void onResourceReady(String uri, View view, Bitmap loadedImage) {
                            MethodTracer.i(23104);
                            // Ignore results for a card that has since been replaced
                            if (BaseLinkCardMessageView.this.linkCard != current) {
                                MethodTracer.o(23104);
                                return;
                            }
                            linkCardImage.setImageBitmap(loadedImage);
                            MethodTracer.o(23104);
                        }

                        @Override
                        public void onException(String url, View view, Exception e) {
                        }
            });
            if (!TextUtils.isEmpty(linkCard.text)) {
                linkText.setText(linkCard.text);
                linkText.setVisibility(View.VISIBLE);
            } else {
                linkText.setVisibility(View.GONE);
            }
            if (linkCardTitle != null) {
                if (TextUtils.isEmpty(linkCard.card.title) && TextUtils.isEmpty(linkCard.card.tag)) {
                    linkCardTitle.setVisibility(View.GONE);
                } else {
                    // The tag takes precedence over the title. With tag "Music" and title "Song"
                    // the view shows "Music"; with an empty tag it shows "Song".
                    String title = !TextUtils.isEmpty(linkCard.card.tag) ? linkCard.card.tag : "" + linkCard.card.title;
                    linkCardTitle.setText(title);
                    linkCardTitle.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(linkCard.card.subtitle)) {
                linkCardContent.setText(linkCard.card.subtitle);
                linkCardContent.setVisibility(View.VISIBLE);
            } else {
                linkCardContent.setVisibility(View.GONE);
            }
        } else {
            // With no card, the views are blanked rather than hidden, which clears any content
            // left from an earlier card.
            linkCardImage.setImageBitmap(null);
            linkCardTitle.setText("");
            linkCardContent.setText("");
            if (linkText != null) {
                linkText.setText("");
            }
        }
        MethodTracer.o(23108);
    }

    public abstract @LayoutRes
    int getLayoutResId();

    /**
     * Acts only in vertical orientation with a bounded width, and only once a drawable with a
     * positive intrinsic size is present, so the layout params are untouched before the first
     * image arrives. It edits the existing layout params in place.
     */
    public final void resizeLinkCardImage(int widthMeasureSpec) {
        MethodTracer.i(23110);
        if (linkCardImage != null
                && this.getOrientation() == LinearLayout.VERTICAL
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            Drawable drawable = linkCardImage.getDrawable();
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                final ViewGroup.LayoutParams linkCardImageParams = linkCardImage.getLayoutParams();
                // Example: a width spec of 300 px with 10 px padding on each side leaves 280.
                // Margins of 10 px on each side then leave maxWith = 260.
                final int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
                int maxWith = parentWidth;
                if (linkCardImageParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginParams = (MarginLayoutParams) linkCardImageParams;
                    maxWith -= (marginParams.leftMargin + marginParams.rightMargin);
                }
                // When padding and margins use up the whole width, the previous image size is
                // kept.
                if (maxWith <= 0) {
                    MethodTracer.o(23110);
                    return;
                }
                // Fit the image into the available width and a fixed max height, keeping its aspect ratio
                final int maxHeight = DensityUtils.dp2px(getContext(), 129.0F);
                // The scale can exceed 1, so small images are enlarged. Example at density 2:
                // maxHeight is 258. A 400x200 image gives min(0.65, 1.29) = 0.65, so 260x130. A
                // 100x50 image gives min(2.6, 5.16) = 2.6, which is also 260x130.
                final double scale = Math.min(maxWith / (double) drawable.getIntrinsicWidth(), maxHeight / (double) drawable.getIntrinsicHeight());
                // The max with 1 keeps a very thin image from collapsing to a size of 0.
                linkCardImageParams.width = Math.max(1, (int) Math.round(drawable.getIntrinsicWidth() * scale));
                linkCardImageParams.height = Math.max(1, (int) Math.round(drawable.getIntrinsicHeight() * scale));
                MethodTracer.o(23110);
                return;
            }
        }
        MethodTracer.o(23110);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(23109);
        // In vertical mode, take the full offered width instead of wrapping
        if (this.getOrientation() == LinearLayout.VERTICAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        // The image params must be resized before super.onMeasure so that the children are
        // measured with the new image size in this same pass.
        resizeLinkCardImage(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(linkCardImage != null){
            Logger2.log(getClass().getSimpleName() + " onMeasure linkCardImage[%d, %d]", linkCardImage.getMeasuredWidth(), linkCardImage.getMeasuredHeight());
        }
        MethodTracer.o(23109);
    }

    public void setLinkCard(String content) {
        MethodTracer.i(23106);
        this.linkCard = ChatLinkCard.parseJson(content);
        // Called after linkCard is assigned, so the subclass can choose the layout based on the
        // new card.
        int newLayoutResId = getLayoutResId();
        if (newLayoutResId != layoutResId) {
            if (getChildCount() > 0) {
                this.removeAllViews();
            }

            // Inflates the layout straight into this view, and bindViews then looks the child
            // views up from here.
            View.inflate(this.getContext(), newLayoutResId, this);
            bindViews(this);
            layoutResId = newLayoutResId;
        }
        updateViews();
        MethodTracer.o(23106);
    }

    public void setOnLinkCardImageClickListener(@Nullable OnClickListener l) {
        linkCardImageClickListener = l;
    }
}
