// Stand-in for the PAG animation library's PAGFont: registering a font gives back its family and
// style names (taken from the file name; no font is read).
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public String fontFamily = "";
    public String fontStyle = "";

    public PAGFont() {
    }

    public PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(String fontPath) {
        return fontPath == null ? null : new PAGFont(baseName(fontPath), "Regular");
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        return fileName == null ? null : new PAGFont(baseName(fileName), "Regular");
    }

    private static String baseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
