/*
 * Holds one scoring option that a judge can pick. Equality, hashing and printing are written by
 * hand over all five fields, so two options built from the same values compare equal and hash
 * alike.
 */
package dolphin.round.model

/**
 * 评委打分选项
 * @param label 标签
 * @param score 分数
 * @param scoreLevel 分数等级
 * @param scoreDesc 分数描述
 * @param cardImageURL 打分图片URL
 */
class DolphinRoundJudgeScoreOption(
    val label: String = "",
    val score: Int = 0,
    val scoreLevel: String = "",
    val scoreDesc: String = "",
    val cardImageURL: String = ""
) {
    /**
     * Checks the fields in declaration order and returns false at the first mismatch. Every field
     * is non-null, so plain != is enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DolphinRoundJudgeScoreOption) return false
        if (label != other.label) return false
        if (score != other.score) return false
        if (scoreLevel != other.scoreLevel) return false
        if (scoreDesc != other.scoreDesc) return false
        if (cardImageURL != other.cardImageURL) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals checks them, so options
     * that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + score
        result = 31 * result + scoreLevel.hashCode()
        result = 31 * result + scoreDesc.hashCode()
        result = 31 * result + cardImageURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "DolphinRoundJudgeScoreOption(label=$label, score=$score, scoreLevel=$scoreLevel, scoreDesc=$scoreDesc, cardImageURL=$cardImageURL)"
    }
}
