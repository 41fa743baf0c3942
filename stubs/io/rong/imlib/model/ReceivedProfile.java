// Stand-in for the IM SDK's ReceivedProfile: delivery details handed with a received message
// (how many are still queued, whether it came offline).
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    public int getLeft() { return left; }
    public boolean isOffline() { return offline; }
}
