/*
 * Builds a background-less Dialog from the constructor's values and shows it. The image url is
 * loaded into the dialog's image view. Tapping the image closes the dialog and passes the id, live
 * id, source and action to LiveDialogHelper. The never-remind text is shown or hidden by
 * showNeverRemind, and a tap on it updates the reminder record for the id.
 */
package live.imagedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import live.dialog.LiveDialogHelper;

import redpacket.RedPacketRemindDao;

/**
 * The live room's image dialog: shows the image; a tap on it runs the dialog's action, and "never
 * remind" (shown when the dialog allows it) stops the dialog's reminders.
 */
public class ImageDialogExposure {

    public final Context context;
    public final long id;
    public final long liveId;
    public final String source;
    public final float aspect;
    public final String image;
    public final String action;
    public final boolean showNeverRemind;

    public ImageDialogExposure(Context context, long id, long liveId, String source, float aspect, String image, String action, boolean showNeverRemind) {
        this.context = context;
        this.id = id;
        this.liveId = liveId;
        this.source = source;
        this.aspect = aspect;
        this.image = image;
        this.action = action;
        this.showNeverRemind = showNeverRemind;
    }

    public void show() {
        final Dialog dialog = new Dialog(context, R.style.CommonDialogNoBackground);
        dialog.setContentView(R.layout.image_dialog_view);
        ImageView imageView = dialog.findViewById(R.id.image_dialog_bg);
        LZImageLoader.getInstance().displayImage(image, imageView);
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            LiveDialogHelper.openWebViewAction(context, id, liveId, source, action);
        });
        TextView neverRemind = dialog.findViewById(R.id.image_dialog_nerver_remind);
        // GONE rather than INVISIBLE, so a hidden never-remind text takes no space in the layout.
        neverRemind.setVisibility(showNeverRemind ? View.VISIBLE : View.GONE);
        neverRemind.setOnClickListener(v -> {
            // Writes the flag for this dialog's id and only then dismisses; unlike the image tap,
            // it opens no action.
            RedPacketRemindDao.getInstance().updateCancelNeverRemind(id, false);
            dialog.dismiss();
        });
        dialog.show();
    }
}
