/*
 * Stateless singleton that accepts only live types 1 and 2 and rejects every other value.
 */
package live.status;

public final class LiveTypeChecker {
   public static final LiveTypeChecker INSTANCE = new LiveTypeChecker();

   public final boolean isLiveType(int liveType) {
      return 1 == liveType || 2 == liveType;
   }
}
