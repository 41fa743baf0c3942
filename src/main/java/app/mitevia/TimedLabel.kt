/*
 * Pairs a millisecond time, settable only inside the class, with a private nullable label.
 */
package app.mitevia

class TimedLabel(timeMillis: Long, private var label: String? = "") {
    var timeMillis: Long = timeMillis
        private set
}
