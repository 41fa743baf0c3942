package app.usersWidget;

import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;

import java.util.List;

import request.RequestBody2;

/**
 * Body of the avatar widget request (command 4864): the users whose widgets are wanted, in the
 * live room liveId.
 */
public class UsersWidgetRequest extends RequestBody2 {

    public List<Long> userIds;

    public long liveId;

    /**
     * The head, ids and liveId are read when this runs, not when the body is created.
     */
    @Override
    public byte[] encode() {
        LZGamePtlbuf.RequestGetUsersWidget.Builder builder = LZGamePtlbuf.RequestGetUsersWidget.newBuilder();
        builder.setHead(getHead());
        if (userIds != null) {
            builder.addAllUserIds(userIds);
        }
        builder.setLiveId(liveId);
        return builder.build().toByteArray();
    }
}
