/*
 * Extends NamedValue with an integer code; the constructor leaves extra null.
 */
package calvatra;

public class ErrorCodeValue extends NamedValue {
    public int code;
    public Object extra;

    public ErrorCodeValue(int code, String name, Object value){
        super(name, value);
        this.code = code;
    }
}
