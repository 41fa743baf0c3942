/*
 * Immutable ranked levels whose paired flag decides ordering and stepping; next and previous index
 * into LEVELS by rank, so the table's order is what makes them work.
 */
package app.level;

public class Tier {

    public static final Tier LEVEL_0 = new Tier(0, false);
    public static final Tier LEVEL_1 = new Tier(1, true);
    public static final Tier LEVEL_2 = new Tier(2, false);
    public static final Tier LEVEL_3 = new Tier(3, true);
    public static final Tier LEVEL_4 = new Tier(4, false);
    public static final Tier LEVEL_5 = new Tier(5, true);
    public static final Tier LEVEL_6 = new Tier(6, false);
    public static final Tier LEVEL_7 = new Tier(7, true);
    public static final Tier LEVEL_8 = new Tier(8, false);
    public static final Tier LEVEL_9 = new Tier(9, true);
    public static final Tier LEVEL_10 = new Tier(10, false);
    /**
     * Shares rank 10 with LEVEL_10 but sits at index 11, which is where LEVEL_10.next() lands.
     */
    public static final Tier LEVEL_10_ALT = new Tier(10, true);
    public static final Tier[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_ALT};
    public final int rank;
    public final boolean paired;

    public Tier(int rank, boolean paired) {
        this.rank = rank;
        this.paired = paired;
    }

    /**
     * True when this rank is lower, or ranks tie and this tier is unpaired or is LEVEL_9; e.g.
     * LEVEL_2 precedes LEVEL_2, LEVEL_3 does not precede LEVEL_3.
     */
    public boolean precedes(Tier other) {
        int to = other.rank;
        int from = rank;
        return from < to || ((!paired || LEVEL_9 == this) && from == to);
    }

    /**
     * Unpaired tiers step to index rank+1, e.g. LEVEL_2 to LEVEL_3; paired tiers return
     * themselves.
     */
    public Tier next() {
        if (!paired) {
            return LEVELS[rank + 1];
        }
        return this;
    }

    /**
     * Paired tiers step to index rank-1 and fall back to LEVEL_0 if that entry is also paired,
     * e.g. LEVEL_3 gives LEVEL_2, LEVEL_10_ALT looks at LEVEL_9 and gives LEVEL_0.
     */
    public Tier previous() {
        if (!paired) {
            return this;
        }
        Tier tier = LEVELS[rank - 1];
        if (tier.paired) {
            return LEVEL_0;
        }
        return tier;
    }
}
