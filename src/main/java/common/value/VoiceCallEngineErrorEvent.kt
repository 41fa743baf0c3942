package common.value

/**
 * Posted on the EventBus once the AI voice-call engine's join errors reach the caller's limit.
 * It carries nothing: the error itself goes to the caller's delegate.
 */
class VoiceCallEngineErrorEvent
