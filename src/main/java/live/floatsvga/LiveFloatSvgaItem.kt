/*
 * Wraps LiveFloatSvgaData in AbstractMessage, adding no members.
 */
package live.floatsvga

import com.zentezo.hy.basic.temp.live.bean.LiveFloatSvgaData

import message.AbstractMessage

class LiveFloatSvgaItem(data: LiveFloatSvgaData) : AbstractMessage<LiveFloatSvgaData>(data)
