/*
 * Mutable pair of String key and value; the no-argument constructor leaves both null.
 */
package app.comment;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(){}

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
