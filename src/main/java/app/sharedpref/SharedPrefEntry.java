package app.sharedpref;

/**
 * One row of SharedPrefStore: a key and the text stored under it (often JSON).
 */
public class SharedPrefEntry {
    public String key;
    public String value;
}
