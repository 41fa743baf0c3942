/*
 * Wraps one LiveComment in a holder with a read-only property.
 */
package live.comment

import com.zentezo.hy.live.service.roomChat.bean.LiveComment

class LiveCommentHolder(val liveComment: LiveComment)
