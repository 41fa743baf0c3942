/*
 * Immutable event value holding a live id and a chorus type. Equality compares both fields, so two
 * events with the same pair are equal and hash alike. Hashing and string formatting are wrapped in
 * tracer enter and exit calls.
 */
package live.chorus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ChorusEndEvent {
   public final long liveId;
   public final int chorusType;

   public ChorusEndEvent(long liveId, int chorusType) {
      this.liveId = liveId;
      this.chorusType = chorusType;
   }

   public final int getChorusType() {
      return this.chorusType;
   }

   public final long getLiveId() {
      return this.liveId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChorusEndEvent)) {
         return false;
      } else {
         ChorusEndEvent event = (ChorusEndEvent)other;
         if (this.liveId != event.liveId) {
            return false;
         } else {
            return this.chorusType == event.chorusType;
         }
      }
   }

   @Override
   public int hashCode() {
      MethodTracer.i(7961);
      // The boxed id hash is multiplied by 31 and the type is added; for example, liveId 1 and
      // chorusType 2 give 1 * 31 + 2 = 33.
      int hash = (Long.valueOf(this.liveId).hashCode() * 31 + this.chorusType);
      MethodTracer.o(7961);
      return hash;
   }

   @Override
   public String toString() {
      MethodTracer.i(7960);
      String text = "LiveLanmeBexChorusEndEvent(liveId=" + this.liveId + ", chorusType=" + this.chorusType + ')';
      MethodTracer.o(7960);
      return text;
   }
}
