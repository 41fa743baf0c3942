/*
 * Plain holder for an x, y, z position in floats and an int mode; each field is public and also
 * has a getter and setter that read or write it directly, with no checks.
 */
package app.layout;

public class LayoutParams {
    public float posX;
    public float posY;
    public float posZ;
    public int mode;

    public int getMode() {
        return this.mode;
    }

    public float getPosZ() {
        return this.posZ;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPosZ(float posZ) {
        this.posZ = posZ;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }
}
