/*
 * Captures ITResponse<ResponseSaveDeclaration> as a reified generic type for Gson deserialization.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SaveDeclarationSuspendTypeToken : TypeToken<ITResponse<ResponseSaveDeclaration>>() {}
