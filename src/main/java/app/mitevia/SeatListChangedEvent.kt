package app.mitevia

/**
 * Posted after the cached seat list of the dating room changed.
 */
class SeatListChangedEvent
