/*
 * Route launcher for the social host and the /PrivateChatActivity path. Each constructor stores
 * the target user id in the inherited params under user_id, and some constructors also store the
 * source as a string, a numeric id or a from-live flag.
 */
package chat.route;

import android.content.Context;

import app.router.RouteLauncher;

public class PrivateChatRouter extends RouteLauncher {
    public PrivateChatRouter(Context context, long userId) {
        super(context);
        this.params.putLong("user_id", userId);
    }

    public PrivateChatRouter(Context context, long userId, String whereFrom) {
        super(context);
        this.params.putLong("user_id", userId);
        this.params.putString("where_from_str", whereFrom);
    }

    public PrivateChatRouter(Context context, long userId, String whereFromStr, boolean isFromLive) {
        super(context);
        this.params.putLong("user_id", userId).putString("where_from_str", whereFromStr).putBoolean("key_is_from_live", isFromLive);
    }

    public PrivateChatRouter(Context context, long userId, int whereFromId) {
        super(context);
        // With only a numeric source id, where_from_str is fixed to "others" next to
        // where_from_id.
        this.params.putLong("user_id", userId).putInt("where_from_id", whereFromId).putString("where_from_str", "others");
    }

    @Override
    public String getHost() {
        return "social";
    }

    @Override
    public String getPath() {
        return "/PrivateChatActivity";
    }
}
