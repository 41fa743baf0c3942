/*
 * Shows a store message as a relative layout built around one central content view, with two
 * overlay images, a corner avatar, a bottom label and a caption row added as siblings that are
 * positioned against it. Setters for text and appearance pass straight through to the content
 * view. showMessage, showText and showSticker hand content to that view and reset the extra views.
 * For stickers, when the fetched config allows it, media is requested asynchronously, and
 * bindMessage later fills the extra views from it. The nested click listener reads the same media
 * to decide what a tap opens.
 */
package com.valnezo.store.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.a.c.t_2;
import com.valnezo.a.h.d.k_2;
import com.valnezo.sdk.l_2;
import com.valnezo.store.visible.messaging.DTStoreMessage;
import com.valnezo.store.visible.messaging.DTStoreMessageElement;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.bqmmsdk.h.h_2;
import com.melink.bqmmsdk.h.m_2;

import java.lang.ref.WeakReference;

public class DTStoreMessageView extends RelativeLayout {
    private ContextThemeWrapper themeContext;
    private h_2 contentView;
    private com.valnezo.sdk.widget.h_2 firstImage;
    private com.valnezo.sdk.widget.h_2 secondImage;
    private final com.valnezo.sdk.widget.f_2 avatarView;
    private TextView labelView;
    private final m_2 captionView;

    /**
     * Media for the current sticker. It is cleared by updateVisibility and by a failed load, and
     * set only by a matching successful load. bindMessage and the click listener both read it.
     */
    private com.valnezo.a.h.d.a_2 message;
    /**
     * Value built from the loaded media in loadSticker and passed along when the media is clicked.
     * It is not cleared when new content is shown.
     */
    private String adSource;

    public static final String FACETYPE = "facetype";
    public static final String EMOJITYPE = "emojitype";
    public static final String WEBTYPE = "webtype";
    private BQMMMessageTextClickedListener clickListener;
    /**
     * Code of the sticker currently shown. It is null after non-sticker content, and it is
     * compared against late load results so that stale ones are dropped.
     */
    private String stickerCode;

    public DTStoreMessageView(Context context) {
        this(context, null);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DTStoreMessageView(Context context, int defStyle) {
        this(context, null, 0, defStyle);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    private DTStoreMessageView(
            Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        // The public constructors always pass 0 here, so the style is looked up by name. If the
        // lookup throws ClassNotFoundException, defStyleRes stays 0.
        if (defStyleRes == 0) {
            try {
                defStyleRes =
                        com.melink.bqmmsdk.resourceutil.f_2.a(context, "style", "DTStoreMessageView");
            } catch (ClassNotFoundException e) {
                // no style resource available, the theme stays unset
            }
        }
        // Only contentView is built with this themed context; the overlay, avatar, label and
        // caption views use the plain context.
        themeContext = new ContextThemeWrapper(context, defStyleRes);
        contentView = new h_2(themeContext);
        contentView.setId(com.melink.bqmmsdk.resourceutil.g_2.a());
        contentView.setId(com.melink.bqmmsdk.resourceutil.g_2.a());
        // The layout rules of every sibling below point at this id, so it must be assigned before
        // those rules are built.
        int contentViewId = contentView.getId();

        // Every text that the content view sets is routed through modifyTextBeforeDisplay, so a
        // subclass can rewrite it before display.
        contentView.a(new h_2.b_2() {
            @Override
            public CharSequence onSetText(CharSequence charSequence) {
                MethodTracer.h(82121);
                CharSequence result = modifyTextBeforeDisplay(charSequence);
                MethodTracer.k(82121);
                return result;
            }
        });

        addView(contentView);

        firstImage = new com.valnezo.sdk.widget.h_2(context);
        LayoutParams imgLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning all four edges to the content view makes this image cover exactly the bounds of
        // that view; secondImage is laid out the same way on top of it.
        imgLP.addRule(RelativeLayout.ALIGN_LEFT, contentViewId);
        imgLP.addRule(RelativeLayout.ALIGN_TOP, contentViewId);
        imgLP.addRule(RelativeLayout.ALIGN_RIGHT, contentViewId);
        imgLP.addRule(RelativeLayout.ALIGN_BOTTOM, contentViewId);
        firstImage.setLayoutParams(imgLP);
        firstImage.setVisibility(GONE);
        addView(firstImage);

        secondImage = new com.valnezo.sdk.widget.h_2(context);
        LayoutParams imgLP1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgLP1.addRule(RelativeLayout.ALIGN_LEFT, contentViewId);
        imgLP1.addRule(RelativeLayout.ALIGN_TOP, contentViewId);
        imgLP1.addRule(RelativeLayout.ALIGN_RIGHT, contentViewId);
        imgLP1.addRule(RelativeLayout.ALIGN_BOTTOM, contentViewId);
        secondImage.setLayoutParams(imgLP1);
        secondImage.setVisibility(GONE);
        addView(secondImage);

        avatarView = new com.valnezo.sdk.widget.f_2(getContext());
        LayoutParams avatarLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the right and top edges are aligned, so the avatar sits in the top-right corner of
        // the content view at its own size.
        avatarLP.addRule(RelativeLayout.ALIGN_RIGHT, contentView.getId());
        avatarLP.addRule(RelativeLayout.ALIGN_TOP, contentView.getId());
        avatarView.setVisibility(GONE);
        addView(avatarView, avatarLP);

        FrameLayout labelLayout = new FrameLayout(context);
        LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label frame spans the width of the content view and rests on its bottom edge, lifted
        // by the same value that pads the label text.
        labelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentViewId);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, contentViewId);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, contentViewId);
        int padding = com.valnezo.sdk.e.e_2.a(context, 4.0F);
        labelLayoutParams.bottomMargin = padding;
        labelLayout.setLayoutParams(labelLayoutParams);

        labelView = new TextView(context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        labelParams.gravity = Gravity.CENTER_HORIZONTAL;
        labelView.setLayoutParams(labelParams);
        labelView.setPadding(padding, padding, padding, padding);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelView.setVisibility(GONE);
        labelLayout.addView(labelView);

        addView(labelLayout);

        captionView = new m_2(context);
        LayoutParams captionLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The caption row sits below the content view and is pinned to the left edge of this
        // layout, not to the content view.
        captionLP.addRule(RelativeLayout.BELOW, contentView.getId());
        captionLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        captionLP.topMargin = com.melink.baseframe.b.a_2.a(6.0F);
        captionView.setLayoutParams(captionLP);
        captionView.setVisibility(GONE);
        addView(captionView);

        clickListener = new BQMMMessageTextClickedListener(this);
        // super is required because this class overrides setOnClickListener to only store the
        // caller's listener. The internal wrapper must stay the listener that is actually
        // attached.
        super.setOnClickListener(clickListener);
    }

    @Deprecated
    public void setBigEmojiShowSize(int size) {
        MethodTracer.h(82020);
        setStickerSize(size);
        MethodTracer.k(82020);
    }

    public void setConflictSpanClasses(Class[] classes) {
        MethodTracer.h(82039);
        contentView.a(classes);
        MethodTracer.k(82039);
    }

    public void setDisableNextListenerUntilSuccess() {
        MethodTracer.h(82029);
        // Nothing here resets this flag, so once it is set it applies to every later click on this
        // view.
        clickListener.disableUntilSuccess = true;
        MethodTracer.k(82029);
    }

    public void setEmojiSize(int size) {
        MethodTracer.h(82024);
        contentView.b(size);
        MethodTracer.k(82024);
    }

    public void setMaxWidth(int maxPixels) {
        MethodTracer.h(82037);
        contentView.setMaxWidth(maxPixels);
        MethodTracer.k(82037);
    }

    public void setMaxWidthDip(float maxDip) {
        MethodTracer.h(82038);
        // Converts through the same helper used for the caption margin, then applies the result
        // through setMaxWidth.
        setMaxWidth(com.melink.baseframe.b.a_2.a(maxDip));
        MethodTracer.k(82038);
    }


    public void setMovementMethod(MovementMethod movementMethod) {
        MethodTracer.h(82036);
        contentView.setMovementMethod(movementMethod);
        MethodTracer.k(82036);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        MethodTracer.h(82031);
        // The caller's listener does not replace the internal one. It is stored and called after
        // the internal click handling.
        clickListener.setWrappedListener(l);
        MethodTracer.k(82031);
    }

    public void setScrolling(boolean scrolling) {
        MethodTracer.h(82032);
        contentView.a(scrolling);
        MethodTracer.k(82032);
    }

    @Deprecated
    public void setSmallEmojiShowSize(int size) {
        MethodTracer.h(82023);
        setEmojiSize(size);
        MethodTracer.k(82023);
    }

    public void setStickerSize(int size) {
        MethodTracer.h(82022);
        contentView.a(size);
        MethodTracer.k(82022);
    }

    public void setText(CharSequence text) {
        MethodTracer.h(82033);
        contentView.setText(text);
        MethodTracer.k(82033);
    }

    public void setTextColor(int color) {
        MethodTracer.h(82034);
        contentView.setTextColor(color);
        MethodTracer.k(82034);
    }

    public void setTextSize(int unit, float size) {
        MethodTracer.h(82035);
        contentView.setTextSize(unit, size);
        MethodTracer.k(82035);
    }

    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        MethodTracer.h(82030);
        contentView.a(ratio);
        MethodTracer.k(82030);
    }

    public void showMessage(DTStoreMessage message, String viewType) {
        MethodTracer.h(82028);
        // A null message leaves both the view and stickerCode unchanged.
        if (message != null) { 
            contentView.a(message.toString(), viewType, message.toJSONArray());
            updateVisibility(viewType);
            // Clearing the code before a possible reload means that any load started for earlier
            // content no longer matches, so its success result is ignored.
            this.stickerCode = null;
            // viewType is dereferenced here and must not be null. Only the first element is
            // decoded, and an empty FACETYPE message leaves stickerCode null.
            if (viewType.equals(FACETYPE) && message.size() > 0) {
                stickerCode = com.valnezo.store.b.a_2.a(((DTStoreMessageElement) message.get(0)).value).a;
                com.valnezo.a.c.c.b.e_2 config = l_2.a();
                // Sticker media is requested only when a config exists and its flag i is set;
                // otherwise only the content view shows the message.
                if (config != null && config.i) {
                    loadSticker(this.stickerCode);
                }
            }
        }
        MethodTracer.k(82028);
    }

    public String getStickerCode() {
        return stickerCode;
    }

    public void showSticker(String code) {
        MethodTracer.h(82025);
        // Wraps the code in a one-element message. For example, showSticker("abc") calls
        // showMessage with a single STICKER element "abc" and FACETYPE.
        DTStoreMessage message = new DTStoreMessage(1);
        message.add(new DTStoreMessageElement(DTStoreMessageElement.Type.STICKER, code));
        showMessage(message, FACETYPE);
        MethodTracer.k(82025);
    }

    public void showSticker(DTStoreSticker sticker) {
        MethodTracer.h(82026);
        showSticker(sticker.code);
        MethodTracer.k(82026);
    }


    public void showText(String text) {
        MethodTracer.h(82027);
        DTStoreMessage message = new DTStoreMessage(1);
        message.add(new DTStoreMessageElement(DTStoreMessageElement.Type.TEXT, text));
        showMessage(message, EMOJITYPE);
        MethodTracer.k(82027);
    }

   
    /**
     * Default hook that returns the text unchanged. A subclass overrides it to alter every text
     * the content view displays.
     */
    public CharSequence modifyTextBeforeDisplay(CharSequence plainText) {
        return plainText;
    }


    private void loadSticker(String stickerCode) {
        MethodTracer.h(82018);
        if (stickerCode != null) {
            // INVISIBLE keeps the caption's space reserved while the media loads.
            captionView.setVisibility(INVISIBLE);
            com.valnezo.sdk.b_2.a(stickerCode, new t_2() {
                @Override
                public void success(com.valnezo.a.h.d.a_2 media) {
                    MethodTracer.h(82113);
                    // Compares the code this load was started for with the current field. If
                    // showMessage ran again in the meantime, the result is dropped.
                    if (!TextUtils.equals(stickerCode, DTStoreMessageView.this.stickerCode)) {
                        MethodTracer.k(82113);
                        return;
                    }
                    // The field is set before the bind is posted so that the posted bind reads
                    // this media.
                    message = media;
                    scheduleBind();
                    // An ad source is computed only for type 1 with detail f, or type 3 with d
                    // present. Any other result goes through updateVisibility, which clears
                    // message again.
                    if (message.e == 1 && message.f != null) {
                        k_2 mediaDetail = message.f;
                        adSource = com.valnezo.sdk.f.b_2.a(mediaDetail.b, "imagetail_1", null, null);
                    }
                    else if(message.e == 3 && message.d != null){
                        adSource = com.valnezo.sdk.f.b_2.a(message.d, "imagetail_3", null, null);
                    }
                    else {
                        updateVisibility(FACETYPE);
                    }
                    MethodTracer.k(82113);
                }

                @Override
                public void fail(int code, String message) {
                    MethodTracer.h(82114);
                    // With message cleared, the posted bind does nothing and a click falls back to
                    // the content-view path.
                    DTStoreMessageView.this.message = null;
                    scheduleBind();
                    MethodTracer.k(82114);
                }
            });
        }
        MethodTracer.k(82018);
    }


    // Resets the extra views before new content is shown.
    private void updateVisibility(String viewType) {
        MethodTracer.h(82017);
        // Clearing message stops a pending bind or a later click from using the media of the
        // previous content.
        message = null;
        // EMOJITYPE uses GONE so that the avatar and caption take no space. Other types use
        // INVISIBLE, which keeps their space ready for a later bind.
        avatarView.setVisibility(TextUtils.equals(viewType, EMOJITYPE) ? GONE : INVISIBLE);
        captionView.setVisibility(TextUtils.equals(viewType, EMOJITYPE) ? GONE : INVISIBLE);
        firstImage.setVisibility(GONE);
        secondImage.setVisibility(GONE);
        labelView.setVisibility(GONE);
        MethodTracer.k(82017);
    }

    public static class BQMMMessageTextClickedListener implements OnClickListener {
        /**
         * A weak reference keeps the view collectable even though the view holds this listener. If
         * it has been collected, a click only runs the tracing calls.
         */
        private WeakReference<DTStoreMessageView> viewRef;
        private OnClickListener wrappedListener;
        private boolean disableUntilSuccess = false;

        public BQMMMessageTextClickedListener(DTStoreMessageView view) {
            this.viewRef = new WeakReference<DTStoreMessageView>(view);
        }

        @Override
        public void onClick(View view) {
            MethodTracer.h(82105);
            v9.a_2.d(view);
            DTStoreMessageView view1 = viewRef.get();
            if (view1 != null) {
                Activity context = (Activity) view1.getContext();
                if(context != null) {
                    com.valnezo.a.h.d.a_2 message = view1.message;
                    // Media whose detail carries channel info j is opened through b_2 with
                    // adSource. Otherwise, a non-null contentView.a() is handed to another
                    // handler.
                    if (message != null && message.f != null && message.f.j != null) {
                        k_2 detail = message.f;
                        com.valnezo.a.c.c.b.f_2 channel = detail.j;
                        String url = detail.b;
                        com.valnezo.sdk.f.b_2.a(context, channel, url, "imagetail_adclick", null, view1.adSource);
                    }
                    else if (view1.contentView.a() != null) {
                        com.melink.bqmmsdk.e.a_2.a().a(context, view1.contentView.a());
                    }
                }
                // The caller's listener runs after the internal handling. With disableUntilSuccess
                // set, it runs only when contentView.b() returns true.
                if (wrappedListener != null && (!disableUntilSuccess || view1.contentView.b())) {
                    wrappedListener.onClick(view);
                }
            }
            v9.a_2.c(0);
            MethodTracer.k(82105);
        }
        public void setWrappedListener(OnClickListener listener) {
            this.wrappedListener = listener;
        }
    }

    private void scheduleBind() {
        MethodTracer.h(82019);
        // The bind runs later rather than inline, and it reads message when it runs. A reset in
        // between therefore makes it a no-op.
        com.valnezo.a.i.g_2.a.post(this::bindMessage);
        MethodTracer.k(82019);
    }
    private void bindMessage() {
        MethodTracer.h(82040);
        com.valnezo.a.h.d.a_2 media = message;
        if (media != null) {
            // Only type 1 media with detail f fills the extra views; other media leave them as
            // updateVisibility set them.
            if (media.e == 1 && media.f != null) {
                String iconUrl = media.f.e;
                if (iconUrl != null) {
                    avatarView.setVisibility(View.VISIBLE);
                    int avatarSize = com.melink.baseframe.b.a_2.a(25.0F);
                    avatarView.a(iconUrl, avatarSize, avatarSize, null);
                }
                k_2 detail = media.f;
                String left = "";
                String right = "";
                // Missing entries default to empty. For example, f = {"Hot"} gives left "Hot" and
                // right "".
                if(detail.f.length > 0) {
                    left = detail.f[0];
                }
                if(detail.f.length > 1){
                    right = detail.f[1];
                }
                captionView.a(left, detail.i[0]);
                captionView.b(right, media.f.i[1]);

                // The caption row is shown only when at least one side has text; otherwise it
                // keeps the visibility set earlier.
                if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                    captionView.setVisibility(View.VISIBLE);
                }
                com.valnezo.a.h.d.f_2 labelInfo = media.f.k;
                if (labelInfo != null) {
                    // The label is hidden when it has neither text b nor background d. The text
                    // colour e is applied only when the label is shown.
                    if (labelInfo.b == null && labelInfo.d == null) {
                        labelView.setVisibility(View.GONE);
                    } else {
                        labelView.setVisibility(View.VISIBLE);
                        if (labelInfo.b != null) {
                            labelView.setText(labelInfo.b);
                        }
                        if (labelInfo.d != null) {
                            labelView.setBackgroundColor(labelInfo.d);
                        } else {
                            com.valnezo.sdk.d.e_2.a(labelView, null);
                        }

                        if (labelInfo.e != null) {
                            labelView.setTextColor(labelInfo.e);
                        }
                    }
                    // Each overlay image is shown only when its entry in c is non-null, so either
                    // image can appear without the other.
                    if (labelInfo.c[0] != null) {
                        firstImage.setVisibility(View.VISIBLE);
                        com.valnezo.sdk.d.e_2.a(firstImage, new com.valnezo.sdk.e.g_2(labelInfo.c[0], null, getResources(), false, null));
                    } else {
                        firstImage.setVisibility(View.GONE);
                    }

                    if (labelInfo.c[1] != null) {
                        secondImage.setVisibility(View.VISIBLE);
                        com.valnezo.sdk.d.e_2.a(secondImage, new com.valnezo.sdk.e.g_2(labelInfo.c[1], null, getResources(), false, null));
                    } else {
                        secondImage.setVisibility(View.GONE);
                    }
                } else {
                    // Without label info, the label and both overlay images are hidden.
                    labelView.setVisibility(View.GONE);
                    firstImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.GONE);
                }
            }
        }
        MethodTracer.k(82040);
    }
}
