/*
 * Holds a name with an integer code in public mutable fields.
 */
package holder;

public class NameCodePair {
    public String name;
    public int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
