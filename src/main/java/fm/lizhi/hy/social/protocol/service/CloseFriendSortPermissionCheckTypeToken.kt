/*
 * Holds ITResponse<ResponseCloseFriendSortPermissionCheck> as a parameterized Type usable by Gson.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class CloseFriendSortPermissionCheckTypeToken : TypeToken<ITResponse<ResponseCloseFriendSortPermissionCheck>>()
