package app.gardator.state

/**
 * One team of the round: its title and its members in seat order.
 */
data class TeamMembers(
    val title: String,
    val members: List<MemberInfo>
)
