package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Sent under the "request" key of the GameDataReportService call; no caller sets fields yet.
 */
class RequestReportGameUserData : Struct
