package live.model

/**
 * Posted after a gift is sent, so the wallet balance shown in the room is fetched again.
 */
class WalletRefreshEvent
