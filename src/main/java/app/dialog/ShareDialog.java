/*
 * Shows a confirmation dialog that previews a shared link. The constructor inflates
 * base_dialog_share and looks up the title, image, content and two button views. It then parses
 * the link JSON into a ChatLinkCard, wires the buttons and fills in the content. Cancel only
 * dismisses the dialog, while OK calls the supplied listener first and then dismisses. Both click
 * handlers run between CobraClickReport.startTrace and reportSafely.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;

public class ShareDialog extends Dialog {
    public TextView titleView;
    public ImageView imageView;
    public TextView contentView;
    public TextView cancelView;
    public TextView okView;
    public String title;
    public ChatLinkCard linkCard;
    public DialogInterface.OnClickListener clickListener;

    public ShareDialog(@NonNull Context context, String title, String linkJson, DialogInterface.OnClickListener clickListener) {
        super(context, R.style.CommonDialogNoBackground);
        // The content view must be set before the findViewById calls, or the lookups return null.
        setContentView(R.layout.base_dialog_share);
        titleView = (TextView) findViewById(R.id.dialog_title);
        imageView = (ImageView) findViewById(R.id.dialog_image);
        contentView = (TextView) findViewById(R.id.dialog_content);
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        okView = (TextView) findViewById(R.id.dialog_ok);
        this.title = title;
        this.linkCard = ChatLinkCard.parseJson(linkJson);
        this.clickListener = clickListener;
        // Listeners and content are bound only after every field is assigned, because bindContent
        // reads title and linkCard.
        bindClickListeners();
        bindContent();
    }

    public final void bindClickListeners() {
        MethodTracer.onMethodEnter(49171);
        cancelView.setOnClickListener(this::onCancelClick);
        okView.setOnClickListener(this::onOkClick);
        MethodTracer.onMethodExit(49171);
    }

    public final void onCancelClick(View v) {

        MethodTracer.onMethodEnter(49174);
        CobraClickReport.startTrace(v);
        dismiss();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(49174);

    }

    public final void onOkClick(View v) {

        MethodTracer.onMethodEnter(49173);
        CobraClickReport.startTrace(v);
        if (this.clickListener != null) {
            // The listener receives this dialog and the value 0 as the button argument. It runs
            // before dismiss, so it can still read the dialog's views.
            this.clickListener.onClick(this, 0);
        }
        dismiss();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(49173);
    }

    public final void bindContent() {
        MethodTracer.onMethodEnter(49172);
        titleView.setText(title);
        if (linkCard != null) {
            ChatLinkCard.CardEntity cardEntity = linkCard.card;
            if (cardEntity != null) {
                // Only a card of type 2 fills in the content text and image. A null linkCard, a
                // null card or any other type leaves those views as the layout defines them.
                if (cardEntity.type == 2) {
                    // For example, text "Join me" and subtitle "Room 5" are shown on two lines,
                    // "Join me" above "Room 5".
                    contentView.setText(linkCard.text + "\n" + linkCard.card.subtitle);
                    LZImageLoader.getInstance().displayImage(linkCard.card.imageUrl, imageView);
                }
            }
        }
        MethodTracer.onMethodExit(49172);
    }
}
