package groupmember

/**
 * One group member's identity as the group member manager keeps it: the user id and the identity
 * mode (1 leader, 2 manager, 3 member).
 */
class GroupMember(val userId: String, val mode: Int)
