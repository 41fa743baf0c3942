/*
 * Plain data holder for one stored event row, built either from all its columns or from just the
 * row id, status and name.
 */
package records;

public class EventRecord {
    public long rowId;
    public int type;
    public int subType;
    public String payload;
    public int status;
    public int code;
    public long duration;
    public int flags;
    public String name;


    /**
     * The argument order differs from the field order: code comes before status, and payload
     * before duration. With this constructor, name stays null.
     */
    public EventRecord(long rowId, int type, int subType, int code, int status, int flags, String payload, long duration) {
        this.rowId = rowId;
        this.type = type;
        this.subType = subType;
        this.payload = payload;
        this.status = status;
        this.code = code;
        this.flags = flags;
        this.duration = duration;
    }

    public int getFlags() {
        return flags;
    }

    public int getSubType() {
        return subType;
    }

    public String getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public long getDuration() {
        return duration;
    }

    public long getRowId() {
        return rowId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Short form: type, subtype, code, flags and duration stay 0 and payload stays null.
     */
    public EventRecord(long rowId, int status, String name) {
        this.rowId = rowId;
        this.status = status;
        this.name = name;
    }
}
