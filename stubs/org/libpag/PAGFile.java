// Stand-in for the PAG animation library's PAGFile. No decoder here: Load gives a file with no
// size, frames, editable layers or audio when the path names an existing file, else null.
package org.libpag;

import java.io.File;
import java.nio.ByteBuffer;

public class PAGFile extends PAGComposition {
    private final String path;
    private int timeStretchMode = PAGTimeStretchMode.Repeat;

    private PAGFile(String path) {
        super(0, 0);
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile(path) : null;
    }

    public String path() {
        return path;
    }

    public int numImages() {
        return 0;
    }

    public int numTexts() {
        return 0;
    }

    public PAGLayer[] getLayersByEditableIndex(int editableIndex, int layerType) {
        return new PAGLayer[0];
    }

    public PAGText getTextData(int editableIndex) {
        return new PAGText();
    }

    public void replaceText(int editableIndex, PAGText text) {
    }

    public void replaceImage(int editableIndex, PAGImage image) {
    }

    public ByteBuffer audioBytes() {
        return null;
    }

    public int timeStretchMode() {
        return timeStretchMode;
    }

    public void setTimeStretchMode(int mode) {
        timeStretchMode = mode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
