package app.usersWidget;

import app.common.Logger2;

import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;

import response.ResponseBody2;

public class UsersWidgetResponse extends ResponseBody2 {

    public LZGamePtlbuf.ResponseGetUsersWidget pbResp;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResp keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResp = LZGamePtlbuf.ResponseGetUsersWidget.parseFrom(bytes);
            return pbResp.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
