/*
 * Holds an integer status code and reports whether it is one of four failure codes.
 */
package state;

public class Status {
   public int status;
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFailed() {
        int status = this.status;
        return status == 6 || status == 15 || status == 16 || status == 17;
    }
}
