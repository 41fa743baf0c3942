/*
 * Wraps one relation pat record response as a read-only property.
 */
package live.seat

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse

class RelationPatRecord(
    val response: LiveUserRelationPatRecordResponse
)
