/*
 * Builds a lookup from file extension to MimeTypeEntry by parsing mime.types-style text, read
 * either from a named file or from a stream decoded as ISO-8859-1. Both constructors pass a reader
 * to parseLines, which joins backslash-continued lines and hands each logical line to parseLine,
 * where entries are stored in types. getContentType and getEntry then look up an extension by
 * exact, case-sensitive key, and a later line for the same extension replaces the earlier entry.
 */
package mimetypes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
* utility routines for determining the type-map.
*/
public class MimeTypeMap2
{
    public String filename = null;
    /**
     * Keyed by extension string; filled by parseLine.
     */
    public Hashtable types = new Hashtable();

    public MimeTypeMap2()
    {
    }

    /**
     * FileReader decodes with the platform default charset; the reader is closed even when parsing
     * throws, and an error from close is ignored.
     */
    public MimeTypeMap2(String file) throws IOException
    {
        filename = file;
        File f = new File(filename);
        Reader r = null;

        r = new FileReader(f);

        try
        {
            parseLines(new BufferedReader(r));
        }
        finally
        {
            try
            {
                r.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * The stream is not closed here, so the caller keeps ownership of it.
     */
    public MimeTypeMap2(InputStream mimeTypesStream) throws IOException
    {
        parseLines(new BufferedReader(
                new InputStreamReader(mimeTypesStream, "iso-8859-1")));
    }

    /**
     * Returns null when no entry exists for the extension.
     */
    public String getContentType(String extension)
    {
        MethodTracer.i(71545);
        MimeTypeEntry entry = getEntry(extension);

        if (entry != null)
        {
            String mimeType = entry.getMimeType();
            MethodTracer.o(71545);
            return mimeType;
        }
        else
        {
            MethodTracer.o(71545);
            return null;
        }
    }

    public MimeTypeEntry getEntry(String extension)
    {
        MethodTracer.i(71544);
        // Hashtable rejects a null key, so a null extension throws NullPointerException.
        MimeTypeEntry entry = (MimeTypeEntry) types.get(extension);
        MethodTracer.o(71544);
        return entry;
    }

    public final void parseLines(BufferedReader reader) throws IOException
    {
        MethodTracer.i(71547);
        String line;
        String prev = null;

        while ((line = reader.readLine()) != null)
        {
            // prepend the fragment left by a continued previous line
            if (prev != null)
            {
                line = new StringBuilder(prev).append(line).toString();
            }

            // Check whether the line ends with a backslash
            // indicating a line continuation
            int end = line.length();
            // A trailing backslash holds the line, minus the backslash, to be joined with the next
            // one; example 'text/plain txt \' followed by 'text' is parsed as 'text/plain txt
            // text'.
            if (line.length() > 0 && line.charAt(end - 1) == '\\')
            {
                prev = line.substring(0, end - 1);
            }
            else
            {
                prev = null;
                parseLine(line);
            }
        }
        // A continuation on the final line is still parsed rather than dropped.
        if (prev != null)
        {
            parseLine(prev);
        }
        
        MethodTracer.o(71547);
    }

    public final void parseLine(String line)
    {
        MethodTracer.i(71548);
        line = line.trim();
        // Trimming first lets indented comments and whitespace-only lines be skipped.
        if (line.length() == 0 || line.charAt(0) == '#')
        {
            // a blank line or a comment, ignore
            MethodTracer.o(71548);
            return;
        }

        // An '=' after the first character selects the key=value form, such as 'type=text/html
        // exts=htm,html'; a line starting with '=' falls to the whitespace form.
        if (line.indexOf('=') > 0)
        {
            MimeTokenizer tok = new MimeTokenizer(line);
            String key = null;
            String value = null;
            String type = null;

            while (tok.hasMoreTokens())
            {
                key = tok.nextToken();

                // get the "=" sign
                value = null;
                if (tok.hasMoreTokens() && tok.nextToken().equals("="))
                {
                    // now grab the value
                    if (tok.hasMoreTokens())
                    {
                        value = tok.nextToken();
                    }
                }

                // A key without '=' and a value abandons the rest of the line, but entries already
                // added from that line are kept.
                if (value == null)
                {
                    if (MimeLog.isLoggable())
                        MimeLog.log("Bad .mime.types entry: " + line);
                    MethodTracer.o(71548);
                    return;
                }

                if (key.equals("type"))
                {
                    type = value;
                }
                else if (key.equals("exts"))
                {
                    // now pull out the extensions
                    StringTokenizer tok2 = new StringTokenizer(value, ",");
                    // Each comma-separated extension gets an entry with the type seen so far on
                    // the line, so the example yields keys htm and html.
                    while (tok2.hasMoreTokens())
                    {
                        String ext = tok2.nextToken();
                        MimeTypeEntry entry = new MimeTypeEntry(type, ext);
                        types.put(ext, entry);
                        if (MimeLog.isLoggable())
                            MimeLog.log("Added: " + entry.toString());
                    }
                }
            }
        }
        else
        {
            // Whitespace form: the first token is the type and each following token an extension,
            // so a type alone adds nothing.
            StringTokenizer st = new StringTokenizer(line);

            int tokens = st.countTokens();
            if (tokens == 0)
            {
                MethodTracer.o(71548);
                return;
            }

            // Get the mime type
            String type = st.nextToken();

            // additional tokens are file extensions
            while (st.hasMoreTokens())
            {
                String ext = st.nextToken();
                MimeTypeEntry entry = new MimeTypeEntry(type, ext);
                types.put(ext, entry);
                if (MimeLog.isLoggable())
                    MimeLog.log("Added: " + entry.toString());
            }
        }
        MethodTracer.o(71548);
    }
}
