/*
 * Gson recovers ITResponse<ResponseCloseFriendSortPermissionCheck> from this subclass despite type
 * erasure.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class CloseFriendSortPermissionCheckInnerTypeToken : TypeToken<ITResponse<ResponseCloseFriendSortPermissionCheck>>()
