// Stand-in for the PAG animation library's PAGMarker: a time marker with a comment.
package org.libpag;

public class PAGMarker {
    public long mStartTime;
    public long mDuration;
    public String mComment;
}
