package groupedit

/**
 * One group info edit: the new name, avatar (Base64 image data) and announcement. A field left
 * null is not being changed.
 */
class GroupEditModel {
    var name: String? = null//群名称
    var avatar: String? = null//群头像
    var announcement: String? = null//群公告
}
