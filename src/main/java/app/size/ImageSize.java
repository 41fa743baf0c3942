/*
 * Holds an image width and height; isValid is true only when both are positive, so 0x100 is
 * invalid.
 */
package app.size;

public class ImageSize {
    public int height;
    public int width;

    public ImageSize(int imageWidth, int imageHeight) {
        width = imageWidth;
        height = imageHeight;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
