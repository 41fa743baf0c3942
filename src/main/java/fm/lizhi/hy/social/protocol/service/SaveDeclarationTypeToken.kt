/*
 * Anonymous subclassing preserves ITResponse<ResponseSaveDeclaration> so Gson can resolve it.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SaveDeclarationTypeToken : TypeToken<ITResponse<ResponseSaveDeclaration>>() {}
