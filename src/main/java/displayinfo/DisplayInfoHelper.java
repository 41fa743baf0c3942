package displayinfo;

import android.app.Activity;
import android.view.View;

import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the display info a web page asks the live room for: the room type, the height of the
 * seat area and where the H5 container sits, in pixels, with the screen density to convert them.
 * An activity that is not a live room page has none, and gives null.
 */
public class DisplayInfoHelper {

    public String buildDisplayInfo(Activity activity) throws JSONException {
        if (!(activity instanceof LiveIRoomPendantDimenInfoContract)) {
            return null;
        }
        LiveIRoomPendantDimenInfoContract room = (LiveIRoomPendantDimenInfoContract) activity;
        JSONObject info = new JSONObject();
        info.put("liveRoomType", room.getLiveRoomType());
        info.put("seatViewHeight", room.getRoomSeatViewHeight());
        info.put("density", (double) activity.getResources().getDisplayMetrics().density);
        View container = room.getH5ContainerView();
        if (container != null) {
            int[] location = new int[2];
            container.getLocationOnScreen(location);
            info.put("h5ContainerTop", location[1]);
            info.put("h5ContainerWidth", container.getWidth());
            info.put("h5ContainerHeight", container.getHeight());
        }
        return info.toString();
    }
}
