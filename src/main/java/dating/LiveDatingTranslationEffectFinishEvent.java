package dating;

/**
 * The dating room's translation effect finished playing, so the choice view may be shown.
 */
public final class LiveDatingTranslationEffectFinishEvent {
}
