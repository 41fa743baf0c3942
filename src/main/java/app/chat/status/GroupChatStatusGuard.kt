/*
 * Turns a group's status codes into a blocking message for the user. handleGroupStatus reads the
 * group status and the user's in-group type from SocialGroupChatBasicInfo and compares them with
 * codes from the nested GroupStatus and InGroupStatusType objects. On a match it passes a
 * localized string to the caller's callback, and its Boolean result tells the caller whether to
 * stop the action.
 */
package app.chat.status

import com.zentezo.hy.basic.ext.string
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo

/**
 * 群状态守卫单例阻断用户操作
 */
object GroupChatStatusGuard {

     fun isDisbanded(status: Int): Boolean = GroupStatus.getDisbanded() == status

     fun isNormalStatus(status: Int): Boolean = InGroupStatusType.getNormal() == status

     /**
      * Checks run top to bottom, and the first match sends its text and returns true. A disbanded
      * group (2) wins over any in-group type, so groupStatus 2 with inGroupStatusType 5 reports
      * only the disband message. Null info, NORMAL (1) or an unknown code gives false with no
      * callback.
      */
     fun handleGroupStatus(info: SocialGroupChatBasicInfo?, result: (String) -> Unit): Boolean {
         return when {
             info?.groupStatus == GroupStatus.getDisbanded() -> {
                 result.invoke(
                     R.string.social_group_disband.string()
                 )
                 true
             }

             info?.inGroupStatusType == InGroupStatusType.getNotInGroup() -> {
                 result.invoke(
                     R.string.social_not_in_group.string()
                 )
                 true
             }

             info?.inGroupStatusType == InGroupStatusType.getGroupChatKit() -> {
                 result.invoke(
                     R.string.social_group_chat_kit.string()
                 )
                 true
             }

             info?.inGroupStatusType == InGroupStatusType.getMineExpire() -> {
                 result.invoke(
                     R.string.social_group_chat_mine_expire.string()
                 )
                 true
             }
             info?.inGroupStatusType == InGroupStatusType.getLeaveGroup() -> {
                 result.invoke(R.string.social_leave_group.string())
                 true
             }
             else -> false
         }
     }

     object GroupStatus {

         private var DEFAULT_VALUE = 1

         private val DISBANDED = 2

         fun getDisbanded(): Int {
             return DISBANDED
         }
     }

     object InGroupStatusType {

         /**
          * No branch of handleGroupStatus uses NORMAL, which is why a normal member is never
          * blocked.
          */
         private val NORMAL = 1

         private val NOT_IN_GROUP = 2

         private val GROUP_CHAT_KIT = 3

         private val MINE_EXPIRE = 4

         private val LEAVE_GROUP = 5

         fun getMineExpire(): Int {
             return MINE_EXPIRE
         }

         fun getNormal(): Int {
             return NORMAL
         }

         fun getGroupChatKit(): Int {
             return GROUP_CHAT_KIT
         }

         fun getLeaveGroup(): Int {
             return LEAVE_GROUP
         }

         fun getNotInGroup(): Int {
             return NOT_IN_GROUP
         }
     }
}
