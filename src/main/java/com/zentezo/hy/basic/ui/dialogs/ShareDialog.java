/*
 * Shows a dialog with a title and, for one kind of link card parsed from the string s, a content
 * text and image. It reports a confirm tap to a caller-supplied listener. The constructor sets the
 * layout, binds the views, parses the card and fills the views, in that order. The bound views
 * forward both button taps to onViewClicked, which closes the dialog in either case.
 */
package com.zentezo.hy.basic.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.common.R2;
import com.dorvinia.cylavik.library.LZImageLoader;

public class ShareDialog extends Dialog {

    public DialogInterface.OnClickListener confirmListener;

    @BindView(R2.id.dialog_title)
    TextView dialogTitle;
    @BindView(R2.id.dialog_image)
    ImageView dialogImage;
    @BindView(R2.id.dialog_content)
    TextView dialogContent;
    public String title;
    public ChatLinkCard linkCard;


    /**
     * The layout must be set before ButterKnife.bind so the views exist, and binding must come
     * before refreshContent, which writes to the bound fields.
     */
    public ShareDialog(@NonNull Context context, String title, String s, DialogInterface.OnClickListener confirmListener) {
        super(context, R.style.CommonDialogNoBackground);
        setContentView(R.layout.base_dialog_share);
        ButterKnife.bind(this);
        this.title = title;
        linkCard = ChatLinkCard.parseJson(s);
        this.confirmListener = confirmListener;
        refreshContent();
    }

    public final void refreshContent() {
        MethodTracer.enter(104221);
        dialogTitle.setText(title);
        // Only a card whose type is 2 fills the content and image; otherwise they keep the
        // layout's defaults. For text "Hi" and subtitle "Room", the content reads "Hi" with "Room"
        // on the next line.
        if (linkCard != null && linkCard.card != null && linkCard.card.type == 2) {
            dialogContent.setText(linkCard.text + "\n" + linkCard.card.subtitle);
            LZImageLoader.getInstance().displayImage(linkCard.card.imageUrl, dialogImage);
        }
        MethodTracer.exit(104221);
    }

    @OnClick({R2.id.dialog_cancel, R2.id.dialog_ok})
    public void onViewClicked(View view) {
        MethodTracer.enter(104222);
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            dismiss();
        } else if (i == R.id.dialog_ok) {
            // The listener is optional. It runs with 0 as the which argument, and the dialog is
            // dismissed afterwards either way.
            if (confirmListener != null) {
                confirmListener.onClick(this, 0);
            }
            dismiss();
        }
        MethodTracer.exit(104222);
    }
}
