/*
 * Two fixed report kinds, each pairing a numeric code with a label.
 */
package report.log

sealed class ReportType(
    val code: Int,
    val message: String,
) {
    object LogType : ReportType(1, "日志信息")

    object ErrorType : ReportType(-1, "故障信息")
}
