/*
 * Splits a path's final name at its last dot. Directories are dropped first through File.getName,
 * so a dot in a directory never counts. For "a.tar.gz", getExtension gives "gz" and getBaseName
 * gives "a.tar". A null path gives null from both.
 */
package app.io2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

@SuppressWarnings("unused")
public abstract class FileNameUtils {
    public static String getExtension(final String fileName) {
        MethodTracer.i(65157);
        if (fileName == null) {
            MethodTracer.o(65157);
            return null;
        }

        final File file = new File(fileName);
        final String name = file.getName();

        // A name with no dot has extension "", while ".bashrc" has extension "bashrc".
        final int i = name.lastIndexOf('.');
        if (i < 0) {
            MethodTracer.o(65157);
            return "";
        }

        final String __ = name.substring(i + 1);
        MethodTracer.o(65157);
        return __;
    }

    public static String getBaseName(final String fileName) {
        MethodTracer.i(65158);
        if (fileName == null) {
            MethodTracer.o(65158);
            return null;
        }

        final File file = new File(fileName);
        final String name = file.getName();

        // A name with no dot comes back whole; ".bashrc" gives the base name "".
        final int i = name.lastIndexOf('.');
        if (i < 0) {
            MethodTracer.o(65158);
            return name;
        }

        final String __ = name.substring(0, i);
        MethodTracer.o(65158);
        return __;
    }
}
