/*
 * Read-only wrapper around one User, set when it is built.
 */
package user.media

import com.zentezo.hy.basic.temp.user.bean.User

class UserHolder(val user: User)
