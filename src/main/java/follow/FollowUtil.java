/*
 * Keeps the local record of the signed-in user's follows in step with server replies, and opens
 * image previews. isFollowed reads the relation in RelatedUsersStore that onFollowResponse writes,
 * both keyed by the session uid and the target uid. After a successful reply, onFollowResponse
 * updates that relation, the target's fan count and a session counter, and then announces the
 * change. The preview methods wrap paths as BaseMedia and hand them to ImagePickerHelper in normal
 * preview mode.
 */
package follow;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.ArrayList;
import java.util.List;

import app.event.FollowEvent;

import app.ui.widget.ImagePickerHelper;

import app.notification.NotificationCenter;

import org.greenrobot.eventbus.EventBus;

import app.storage2.RelatedUsersStore;
import app.storage2.UserPlusExStorage;

public class FollowUtil {
    /**
     * Returns true only when a session with a positive uid exists and its stored relation to uid
     * says followed. A missing session helper counts as uid 0, which gives false, as a missing
     * relation does. Each exit calls MethodTracer.o with the id passed to MethodTracer.i.
     */
    public static boolean isFollowed(long uid) {
        MethodTracer.i(48932);
        long sessionId;
        if (SessionManager.getSessionHelper() == null) {
            sessionId = 0L;
        } else {
            sessionId = SessionManager.getSessionHelper().getUid();
        }

        boolean followed;
        if (sessionId > 0L) {
            UsersRelation usersRelation = RelatedUsersStore.getInstance().getRelation(sessionId, uid);
            if (usersRelation != null) {
                followed = usersRelation.isFollowed();
                MethodTracer.o(48932);
                return followed;
            }
        }

        followed = false;
        MethodTracer.o(48932);
        return followed;
    }

    /**
     * The one path serves as both thumbnail and original, so the list always holds one entry and
     * the size check always passes.
     */
    public static void previewImage(Context context, String originPath) {
        MethodTracer.i(48929);
        List<BaseMedia> selectedMedias = new ArrayList();
        BaseMedia baseMedia = new BaseMedia();
        baseMedia.thumbPath = originPath;
        baseMedia.originPath = originPath;
        selectedMedias.add(baseMedia);
        if (selectedMedias.size() > 0) {
            FunctionConfig config = (new FunctionConfig.Builder()).setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL).build();
            ImagePickerHelper.getInstance().pickImagesFromList(context, config, selectedMedias);
        }
        MethodTracer.o(48929);
    }

    /**
     * Each URL becomes both the thumbnail and the original of one BaseMedia. A null or empty list
     * leaves nothing to show, and no preview opens.
     */
    public static void previewImages(Context context, List<String> imageUrls, int selectIndex) {
        MethodTracer.i(48930);
        List<BaseMedia> selectedMedias = new ArrayList();
        int index;
        if (imageUrls != null && imageUrls.size() > 0) {
            for (index = 0; index < imageUrls.size(); ++index) {
                BaseMedia baseMedia = new BaseMedia();
                baseMedia.thumbPath = imageUrls.get(index);
                baseMedia.originPath = imageUrls.get(index);
                selectedMedias.add(baseMedia);
            }
        }

        if (selectedMedias.size() > 0) {
            FunctionConfig config = (new FunctionConfig.Builder()).setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL).setColumnCount(selectIndex).build();
            ImagePickerHelper.getInstance().pickImagesFromList(context, config, selectedMedias);
        }
        MethodTracer.o(48930);
    }

    /**
     * State 1 means a follow of uid and any other value means an unfollow. Nothing changes unless
     * the reply has rcode 0, a session helper exists and the session uid is positive.
     */
    public static void onFollowResponse(int state, long uid, ZalneRaBusiness.ResponsePPFollowUser pb) {
        MethodTracer.i(48933);
        if (pb.hasRcode() && pb.getRcode() == 0 && SessionManager.getSessionHelper() != null) {
            long sessionId = SessionManager.getSessionHelper().getUid();
            if (sessionId > 0L) {
                // The target's cached profile may be missing. The relation, notifications, event
                // and counter still update, but no fan count is changed or saved.
                UserPlusExProperty userPlusExProperty = UserPlusExStorage.getInstance().findByUserId(uid);
                if (state == 1) {
                    NotificationCenter.getInstance().post("follow_user", uid);
                    // The pair (session user, uid) is saved with 1L as the third mergeFlag value
                    // and the target's fan count rises by one. The unfollow branch passes 0L and
                    // lowers the count by one.
                    RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(sessionId, uid, 1L, 1L));
                    if (userPlusExProperty != null) {
                        ++userPlusExProperty.fansCount;
                    }
                } else {
                    NotificationCenter.getInstance().post("cancel_follow_user", uid);
                    RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(sessionId, uid, 0L, 1L));
                    if (userPlusExProperty != null) {
                        --userPlusExProperty.fansCount;
                    }
                }

                EventBus.getDefault().post(new FollowEvent(uid, state == 1));
                if (userPlusExProperty != null) {
                    UserPlusExStorage.getInstance().save(userPlusExProperty);
                }

                // Adjusts the follow count kept in the session store (key 69)
                RxDB.query(new RxDB.DbQuery() {
                    @Override
                    public Object queryData() {
                        MethodTracer.i(48927);
                        Boolean result = this.updateFollowCount();
                        MethodTracer.o(48927);
                        return result;
                    }

                    // Reads the stored counter as an Integer, steps it up by one for state 1 or
                    // down by one otherwise, and writes it back; for example 5 becomes 6 on a
                    // follow. State comes from the enclosing call. Always reports true.
                    public Boolean updateFollowCount() {
                        MethodTracer.i(48926);
                        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
                        int count = (Integer) sessionDBHelper.getValue(69);
                        if (state == 1) {
                            sessionDBHelper.storeValue(69, ++count);
                        } else {
                            sessionDBHelper.storeValue(69, --count);
                        }

                        Boolean result = true;
                        MethodTracer.o(48926);
                        return result;
                    }
                });
            }
        }
        MethodTracer.o(48933);
    }
}
