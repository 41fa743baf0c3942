/*
 * Seat state message holding seat index, seat number, timing and type fields. Both constructors
 * store their type argument in mode, not in type. The shorter constructor fixes type at 3, while
 * the longer one takes it from role. count, label and detail start at their defaults, and only
 * count has a setter.
 */
package live.model;

import message.AbstractMessage;

public class LiveSeatState extends AbstractMessage {
   public int count = 0;
   public long endTime;
   public String label = "";
   public String detail = "";
   public int mode;
   public int seatIndex;
   public int seatNo;
   public long startTime;
   public int type;

   public LiveSeatState(Boolean b, int seatIndex, int seatNo, int type, long endTime, long startTime) {
      super(b);
      this.seatIndex = seatIndex;
      this.seatNo = seatNo;
      this.mode = type;
      this.startTime = startTime;
      this.endTime = endTime;
      // With no role argument, type is always 3; callers that need another value must use the
      // longer constructor.
      this.type = 3;
   }

   public LiveSeatState(Boolean b, int seatIndex, int seatNo, int type, int role, long endTime, long startTime) {
      super(b);
      this.seatIndex = seatIndex;
      this.seatNo = seatNo;
      this.mode = type;
      this.startTime = startTime;
      this.endTime = endTime;
      this.type = role;
   }

   public int getCount() {
      return this.count;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public int getMode() {
      return this.mode;
   }

   public int getSeatIndex() {
      return this.seatIndex;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public int getType() {
      return this.type;
   }

   public void setCount(int count2) {
      this.count = count2;
   }
}
