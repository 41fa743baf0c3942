/*
 * Boxes one public, mutable int code in an object.
 */
package app.comment;

public class CodeHolder {
    public int code;
    public CodeHolder(int code) {
        this.code = code;
    }
}
