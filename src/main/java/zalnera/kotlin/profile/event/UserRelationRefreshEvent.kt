package zalnera.kotlin.profile.event

/**
 * Tells the profile page that the user's relations changed, so it loads its relation cards again.
 */
class UserRelationRefreshEvent
