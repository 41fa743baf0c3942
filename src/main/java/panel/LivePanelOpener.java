package panel;

import org.greenrobot.eventbus.EventBus;

/**
 * Event asking the room's chat to open the picture picker, so that pictures can be sent.
 */
public class LivePanelOpener {

    public static void openPanel() {
        EventBus.getDefault().post(new LivePanelOpener());
    }

    public static void open() {
        openPanel();
    }
}
