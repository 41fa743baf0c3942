/*
 * Holds three integer scores for a sung line, compared and hashed by value.
 */
package dolphin.round.model

class DolphinRoundLineScore(
    var lineScore: Int = 0,
    var averageScore: Int = 0,
    var totalScore: Int = 0,
) {
    /**
     * All fields are var. Changing one after the object is used as a HashMap key or HashSet entry
     * changes its hash, and the entry can then no longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DolphinRoundLineScore) return false
        if (lineScore != other.lineScore) return false
        if (averageScore != other.averageScore) return false
        if (totalScore != other.totalScore) return false
        return true
    }

    /**
     * With lineScore 1, averageScore 2 and totalScore 3, the hash is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = lineScore
        result = 31 * result + averageScore
        result = 31 * result + totalScore
        return result
    }

    override fun toString(): String {
        return "DolphinRoundLineScore(lineScore=$lineScore, averageScore=$averageScore, totalScore=$totalScore)"
    }
}
