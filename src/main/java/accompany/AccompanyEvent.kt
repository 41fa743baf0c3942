package accompany

/**
 * Posted when a private chat opened from the accompany page closes; it carries no data.
 */
class AccompanyEvent
