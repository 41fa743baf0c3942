package com.zentezo.heiye.trend.helper.like;

/**
 * Values of a like request: the operation sent to like (1) or take the like back (2), as the
 * square's like view sends them.
 */
public final class LikeOperationHelper {

    public static final class LikeSource {

        public static int getLikeOperation() {
            return 1;
        }

        public static int getUnlikeOperation() {
            return 2;
        }
    }
}
