/*
 * Pairs an int value with a long timestamp as two public fields.
 */
package ktv.engine2;

public class TimedValue {
    public long timestamp;
    public int value;

    public TimedValue() {
    }
}
