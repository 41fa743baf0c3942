/*
 * Mutable holder for one boolean flag, set at construction and writable afterwards.
 */
package live.model;

public class FlagHolder {
   public boolean enabled;

   public FlagHolder(boolean on) {
      this.enabled = on;
   }
}
