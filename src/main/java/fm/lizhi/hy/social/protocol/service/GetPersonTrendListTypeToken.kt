/*
 * Keeps ITResponse<GetPersonTrendListResponse> as a full generic type at runtime via TypeToken.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetPersonTrendListTypeToken : TypeToken<ITResponse<GetPersonTrendListResponse>>() {
}
