/*
 * Message wrapper holding a LiveWebPackage payload plus a title string that is set once at
 * construction.
 */
package live.floatsvga;

import com.zentezo.hy.basic.temp.live.bean.LiveWebPackage;

import message.AbstractMessage;

public class LiveWebItem extends AbstractMessage<LiveWebPackage> {

    public final String title;

    public LiveWebItem(String msg, LiveWebPackage pkg) {
        super(pkg);
        title = msg;
    }

    public String getTitle() {
        return title;
    }
}
