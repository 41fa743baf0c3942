/*
 * Base widget that renders a link card inside a chat message. setLinkCard parses the JSON payload
 * and lets the subclass pick a layout through getLayoutResId. It inflates and rebinds that layout
 * only when the chosen id changes, then fills the image, link text, title and subtitle in
 * bindLinkCardContent. The ButterKnife fields stay null until the first setLinkCard, so
 * bindLinkCardContent must not run before it. The title and divider views are optional in subclass
 * layouts.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.common.base.models.bean.ChatLinkCard;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.socialbusiness.R;

public abstract class BaseLinkCardMessageView extends LinearLayout {
    @BindView(R.id.link_card_image)
    ImageView linkCardImage;

    @BindView(R.id.link_text)
    TextView linkText;

    @BindView(R.id.link_card_title)
    @Nullable
    TextView linkCardTitle;

    @BindView(R.id.link_card_content)
    TextView linkCardContent;

    @Nullable
    @BindView(R.id.link_divider)
    View linkDivider;

    /**
     * Id of the layout currently inflated; it is 0 until the first setLinkCard, which forces a
     * first inflate as long as the subclass returns a non-zero id.
     */
    @LayoutRes
    protected int layoutResId;

    protected ChatLinkCard linkCard;

    public BaseLinkCardMessageView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public BaseLinkCardMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BaseLinkCardMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public BaseLinkCardMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Every constructor sets a 90 dp minimum height, whatever the attrs hold.
        setMinimumHeight(DensityUtils.dipToPx(context, 90f));
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (linkCardImage != null) {
            Logger2.i(this.getClass().getSimpleName() + " onMeasure linkCardImage[%d, %d]", linkCardImage.getMeasuredWidth(), linkCardImage.getMeasuredHeight());
        }
    }

    public void setLinkCard(String linkCard) {
        this.linkCard = ChatLinkCard.parseJson(linkCard);
        int newLayoutResId = this.getLayoutResId();
        // Reinflation is skipped when the id is unchanged, so a reused view keeps its children.
        // When the id differs, the old children are removed first so the two layouts do not stack,
        // and then ButterKnife rebinds the fields to the new views.
        if (newLayoutResId != layoutResId) {
            if (this.getChildCount() > 0) {
                this.removeAllViews();
            }
            Context context = this.getContext();
            layoutResId = newLayoutResId;
            LinearLayout.inflate(context, layoutResId, this);
            ButterKnife.bind(this);
        }

        this.bindLinkCardContent();
    }

    /**
     * 绑定卡片样式内容
     */
    protected void bindLinkCardContent() {

        // A null card takes the else branch, which blanks the views instead of binding them.
        if (linkCard != null) {

            // The image is decoded as RGB_565, which uses two bytes per pixel instead of four for
            // ARGB_8888.
            LZImageLoader.getInstance().displayImage(linkCard.card.imageUrl, linkCardImage,
                    new ImageLoaderOptions.Builder()
                            .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                            .build());

            // The divider follows the link text's visibility, so it never separates an empty row.
            if (!TextUtils.isEmpty(linkCard.text)) {
                linkText.setText(linkCard.text);
                linkText.setVisibility(VISIBLE);
                if (linkDivider != null) {
                    linkDivider.setVisibility(VISIBLE);
                }
            } else {
                linkText.setVisibility(GONE);
                if (linkDivider != null) {
                    linkDivider.setVisibility(GONE);
                }
            }
            if (linkCardTitle != null) {
                // Tag wins over title: tag "Hot" with title "News" shows "Hot", an empty tag with
                // title "News" shows "News", and both empty hides the view.
                if (TextUtils.isEmpty(linkCard.card.title) && TextUtils.isEmpty(linkCard.card.tag)) {
                    linkCardTitle.setVisibility(GONE);
                } else {
                    linkCardTitle.setText(!TextUtils.isEmpty(linkCard.card.tag) ? linkCard.card.tag : ("" + linkCard.card.title));
                    linkCardTitle.setVisibility(VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(linkCard.card.subtitle)) {
                linkCardContent.setText(linkCard.card.subtitle);
                linkCardContent.setVisibility(VISIBLE);
            } else {
                linkCardContent.setVisibility(GONE);
            }

        } else {
            // With no card the text is blanked, but each view keeps the visibility that the
            // previous bind set.
            linkCardImage.setImageBitmap(null);
            if (linkCardTitle != null) {
                linkCardTitle.setText("");
            }
            linkCardContent.setText("");
            if (this.linkText != null) {
                this.linkText.setText("");
            }
        }
    }

}
