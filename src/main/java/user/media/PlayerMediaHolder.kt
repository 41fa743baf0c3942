/*
 * Read-only wrapper around one PlayerCommonMedia, set when it is built.
 */
package user.media

import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia

class PlayerMediaHolder(
        val media: PlayerCommonMedia
)
