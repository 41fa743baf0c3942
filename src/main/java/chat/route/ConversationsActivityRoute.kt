/*
 * Overrides RouteLauncher's host and path to point at the in-live-room conversation list page.
 */
package chat.route

import android.content.Context
import app.router.RouteLauncher

/**
 * @Description 直播间内的会话列表
 */
class ConversationsActivityRoute(context: Context) : RouteLauncher(context) {

    override fun getHost(): String = "social"

    override fun getPath(): String = "/LiveRoomConversationsActivity"


}
