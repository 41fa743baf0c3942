/*
 * Plain data holder for one stored metric row with its type, group, label, count, level and time.
 */
package records;

public class MetricRecord {
    public long rowId;
    public int type;
    public int group;
    public String label;
    public int count;
    public int level;
    public long time;

    /**
     * The arguments put count and level before label, which is not field order, so callers must
     * follow this sequence.
     */
    public MetricRecord(long rowId, int type, int group, int count, int level, String label, long time) {
        this.rowId = rowId;
        this.type = type;
        this.group = group;
        this.label = label;
        this.count = count;
        this.level = level;
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public int getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public long getRowId() {
        return rowId;
    }

    public int getCount() {
        return count;
    }
}
