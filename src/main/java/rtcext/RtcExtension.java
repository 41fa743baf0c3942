package rtcext;

/**
 * The type of LiveInteractiveEngine's rtcExtension field. Nothing in the tree sets or reads that field
 * or says what it holds, so the class has no members.
 */
public class RtcExtension {
}
