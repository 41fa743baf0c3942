/*
 * Passes reads through to the wrapped stream, but close leaves that stream open.
 */
package app.io2;

import java.io.FilterInputStream;
import java.io.InputStream;

public class NonClosingInputStream extends FilterInputStream {

    public NonClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public void close() {
        //这里并不关闭流
    }
}
