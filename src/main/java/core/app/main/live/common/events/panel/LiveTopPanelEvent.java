package core.app.main.live.common.events.panel;

import android.view.View;

/**
 * Asks the live top panel to add (add true) or remove (add false) the given view.
 */
public class LiveTopPanelEvent {

    public boolean add;
    public View view;
}
