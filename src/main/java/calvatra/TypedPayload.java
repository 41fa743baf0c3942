/*
 * Abstract holder of raw bytes and a reflective Type; subclasses implement decode to turn them
 * into an object.
 */
package calvatra;

import java.lang.reflect.Type;

public abstract class TypedPayload {
    public byte[] data;
    public Type type;

    public TypedPayload(Type type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public abstract Object decode();
}
