package ui.tab.entry

class TabEntry(
        var seqNo: Long,
        var selected: Boolean,
        var desc: String
) {
    var weight: Float = 0.0f

    /**
     * Use this constructor to set weight as well. Otherwise weight stays 0.
     */
    constructor(seqNo: Long,
            selected: Boolean,
            desc: String,
            weight: Float) : this(seqNo, selected, desc) {
        this.weight = weight
    }
}
