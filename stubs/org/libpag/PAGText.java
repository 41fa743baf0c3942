// Stand-in for the PAG animation library's PAGText: the editable data of a text layer.
package org.libpag;

public class PAGText {
    public String text = "";
    public float fontSize;
    public int fillColor;
    public boolean fauxBold;
    public String fontFamily = "";
    public String fontStyle = "";
}
