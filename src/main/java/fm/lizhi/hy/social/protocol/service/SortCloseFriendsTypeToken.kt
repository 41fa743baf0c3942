/*
 * Gives Gson the full ITResponse<ResponseSortCloseFriends> type despite generic erasure.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SortCloseFriendsTypeToken : TypeToken<ITResponse<ResponseSortCloseFriends>>() {}
