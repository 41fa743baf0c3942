package channel

import com.zalnera.channelsdk.inter.IChannel
import com.zalnera.channelsdk.inter.IChannelCallback

/**
 * <p>description: ${渠道基类}</p>
 */
abstract class BaseChannel(callback: IChannelCallback) : IChannel {
}
