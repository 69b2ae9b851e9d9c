// Stands in for the RongCloud IM SDK's ReceivedProfile: how many delivered messages follow, and whether the
// message waited for the user to connect.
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
