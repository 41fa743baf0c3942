/*
 * Wraps a single required bizID string and, unlike its sibling models, has no default.
 */
package dolphin.round.model

data class DolphinRoundPushEvent(val bizID: String)
