package zc

import app.text.JsonUtils2

/**
 * The arguments of a native-to-Flutter event: the params as JSON text under "data", the form in
 * which the Dart side's replies come back.
 */
class FlutterEventArguments(private val params: Any?) {
    fun build(): Map<String, Any?> = hashMapOf("data" to params?.let { JsonUtils2.toJson(it) })
}
