/*
 * Keeps a process-wide set of string keys used as one-time locks. tryLock claims a key the first
 * time and refuses it after that; nothing here removes a key.
 */
package app.common;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashSet;
import java.util.Set;

public abstract class LockManager {
  public static Set<String> lockedKeys = new HashSet();

  public static boolean isLocked(String key) {
    MethodTracer.i(75731);
    boolean bool = lockedKeys.contains(key);
    MethodTracer.o(75731);
    return bool;
  }

  public static boolean tryLock(String key) {
    MethodTracer.i(75729);
    if (isLocked(key)) {
      Logger2.debug("locked-%s", new Object[] { key });
      MethodTracer.o(75729);
      return false;
    }
    Logger2.debug("lock-%s", new Object[] { key });
    // Returns true when the claim succeeds; another tryLock on the same key then returns false.
    boolean bool = lockedKeys.add(key);
    MethodTracer.o(75729);
    return bool;
  }
}
