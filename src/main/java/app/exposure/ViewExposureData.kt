/*
 * Groups an event name, its JSON properties and a config that can be replaced later. Equality
 * compares all three.
 */
package app.exposure

import com.bytedance.applog.exposure.IExposureConfig
import org.json.JSONObject

internal data class ViewExposureData(val eventName: String? = null,
                                     val properties: JSONObject? = null, var config: IExposureConfig? = null)
