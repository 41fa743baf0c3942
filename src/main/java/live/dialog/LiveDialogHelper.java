/*
 * Schedules and shows a live-room image dialog described by a protobuf message. showImageDialog
 * goes through showImageDialogDelayed, which checks the dialog id with RedPacketRemindDao, hides
 * the keyboard and posts a DialogShowTask on the given Handler. When the task runs, a non-empty
 * image shows an ImageDialogExposure. With no image, the task parses the action JSON and starts
 * the resulting Intent. Both paths report an exposure event when liveId is positive.
 */
package live.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

import live.imagedialog.ImageDialogExposure;

import redpacket.RedPacketRemindDao;

public class LiveDialogHelper {

    /**
     * Passes a fresh Handler on the main looper and no input box, so the keyboard is hidden only
     * when ctx is an Activity.
     */
    public static void showImageDialog(Context ctx, long liveId, String source, LZModelsPtlbuf.imageDialog imageDialog) {
        MethodTracer.i(16158);
        showImageDialogDelayed(ctx, null, liveId, source, new Handler(Looper.getMainLooper()), imageDialog);
        MethodTracer.o(16158);
    }

    public static void showImageDialogDelayed(Context ctx, EditText inputBox, long liveId, String source, Handler handler, LZModelsPtlbuf.imageDialog imageDialog) {
        MethodTracer.i(16159);
        // If any of these is null, nothing is scheduled; inputBox alone may be null.
        if (ctx == null || handler == null || imageDialog == null) {
            MethodTracer.o(16159);
            return;
        }

        // Nothing is posted unless the DAO returns true for this dialog id.
        if (RedPacketRemindDao.getInstance().isShowNeverRemind(imageDialog.getId())) {
            // Hides the keyboard from the input box when there is one, otherwise from the Activity
            // window; a non-Activity context with no input box skips this.
            if (inputBox != null) {
                KeyboardUtils2.hideKeyboard(inputBox, true);
            } else {
                if (ctx instanceof Activity) {
                    KeyboardUtils2.hideKeyboard((Activity) ctx, true);
                }
            }

            // A missing delay counts as 0 seconds and a missing aspect as 1.
            int delay = imageDialog.hasDelay() ? imageDialog.getDelay() : 0;
            long dialogId = imageDialog.getId();
            boolean showNeverRemind = imageDialog.getShowNeverRemind();
            float aspect = imageDialog.hasAspect() ? imageDialog.getAspect() : 1f;

            String imageUrl = imageDialog.getImage();
            String action = imageDialog.getAction();

            // With no image the action runs after 100 ms; with an image the wait is delay seconds
            // plus 100 ms, so delay 3 gives 3 * 1000 + 100 = 3100 ms.
            handler.postDelayed(new DialogShowTask(ctx, dialogId, liveId, source, aspect, imageUrl, action, showNeverRemind), StringUtils.isEmpty(imageUrl) ? 100 : (delay * 1000 + 100));
        }

        MethodTracer.o(16159);
    }

    /**
     * Runnable holding a snapshot of the dialog fields taken at scheduling time, with the Context
     * handed to WeakRunnable as its target.
     */
    public static class DialogShowTask extends WeakRunnable {

        public long dialogId;
        public long liveId;
        public String source;
        public float aspect;
        public String image;
        public String action;
        public boolean showNeverRemind;

        public DialogShowTask(Context target, long dialogId, long liveId, String source, float aspect, String image, String action, boolean showNeverRemind) {
            super(target);
            this.dialogId = dialogId;
            this.liveId = liveId;
            this.source = source;
            this.aspect = aspect;
            this.image = image;
            this.action = action;
            this.showNeverRemind = showNeverRemind;
        }

        /**
         * Casts the target back to Context, the type given to the constructor.
         */
        @Override
        public void onTargetAvailable(Object target) {
            MethodTracer.i(16157);
            showDialog((Context) target);
            MethodTracer.o(16157);
        }

        public void showDialog(Context context) {
            MethodTracer.i(16156);
            // An empty image selects the action path, the same case that got the shorter 100 ms
            // post.
            if (StringUtils.isEmpty(image)) {
                openWebViewAction(context, dialogId, liveId, source, action);
            } else {
                showImageDialogWithExposure(context, dialogId, liveId, source, aspect, image, action, showNeverRemind);
            }
            MethodTracer.o(16156);
        }
    }

    /**
     * Reports exposure only for a positive liveId, then builds and shows the dialog with every
     * display field.
     */
    public static void showImageDialogWithExposure(Context ctx, long id, long liveId, String source, float aspect, String image, String action, boolean showNeverRemind) {
        MethodTracer.i(16160);
        if (liveId > 0) {
            LiveLanvoTixReporter.reportDialogContentEvent(ctx, "EVENT_LIVE_ROOM_IMAGE_DIALOG_EXPOSURE", id, liveId, source);
        }

        ImageDialogExposure imageDialogExposure = new ImageDialogExposure(ctx, id, liveId, source, aspect, image, action, showNeverRemind);

        imageDialogExposure.show();
        MethodTracer.o(16160);
    }

    public static void openWebViewAction(Context ctx, long id, long liveId, String source, String action) {
        MethodTracer.i(16161);
        if (liveId > 0) {
            LiveLanvoTixReporter.reportDialogContentEvent(ctx, "EVENT_LIVE_ROOM_WEB_VIEW_EXPOSURE", id, liveId, source);
        }

        try {
            // action must be a JSON object string; on a JSONException the stack trace is printed
            // and nothing opens. A null Action or null Intent also ends without starting an
            // activity.
            Action mAction = Action.parseJson(new JSONObject(action), "");
            if (mAction != null) {
                Intent intent = ModuleServiceUtil.HostService.instance.getActionIntent(mAction, ctx, "", 0, 0);
                if (intent != null) {
                    ctx.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(16161);
    }
}
