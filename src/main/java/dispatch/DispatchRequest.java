package dispatch;

/**
 * The type of LiveInteractiveEngine's dispatchRequest field. Nothing in the tree sets or reads that field
 * or says what it holds, so the class has no members.
 */
public class DispatchRequest {
}
