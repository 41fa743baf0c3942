/*
 * Response struct wrapping a list of service orders; the list itself may be null.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.ServiceOrder

data class GetServiceOrderInfoResponse(
    @JvmField var serviceOrderList: List<ServiceOrder>?
) : Struct
