/*
 * Mutable holder pairing a user id with a voice URL string.
 */
package voice

class VoiceInfo(var userId: String, var voiceUrl: String)
