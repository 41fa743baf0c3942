/*
 * Turns each incoming round snapshot into delegate callbacks by comparing it with the snapshot
 * stored by the previous apply. apply runs whole applies one at a time under applyLock. Inside,
 * lock guards reading and replacing the stored snapshot while a list of callback closures is
 * built. Those closures run only after lock is released, against the delegate read at that moment.
 * The user id set through setUserId decides the role set computed for each snapshot and the answer
 * of isUserHost, and clearSnapshot makes the next apply count as a first frame.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerSeatStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundStateMachineDelegate
import com.zentezo.bizarch.dolphin.round.model.detachedCopy
import com.zentezo.bizarch.dolphin.round.model.toSessionModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * @ClassName DolphinRoundStateMachine
 * @Description 对局状态机，只负责把 snapshot 差异转换为 delegate 回调，不参与网络、埋点和 UI 渲染。
 */
class DolphinRoundStateMachine {

    /**
     * Guards the stored snapshot for the whole diff, and clearSnapshot takes it too, so a clear
     * cannot land between one apply's read of the old snapshot and its write of the new one.
     */
    private val lock = Any()

    /**
     * Held across both the diff and the delegate callbacks, while lock covers only the diff, so
     * clearSnapshot waits for the diff step but not for callbacks.
     */
    private val applyLock = Any()

    /**
     * Volatile so currentSnapshot and isUserHost can read the latest stored frame without taking
     * lock.
     */
    @Volatile
    internal var snapshot: DolphinRoundSnapshotModel? = null

    /**
     * 0 means no user: computeRoleSet then returns EMPTY. Changing it fires nothing by itself; the
     * new roles are only reported by the next apply whose content differs from the stored
     * snapshot.
     */
    @Volatile
    private var userId: Long = 0L

    /**
     * Read once per apply after the diff; if null, the built actions are dropped but the snapshot
     * has already advanced, so those changes are never reported later.
     */
    @Volatile
    private var delegate: DolphinRoundStateMachineDelegate? = null

    fun apply(traceID: String, snapshot: DolphinRoundSnapshotModel) {
        // applyLock keeps whole applies in order, so a later snapshot's callbacks never run before
        // an earlier one's.
        synchronized(applyLock) { applySerialized(traceID, snapshot) }
    }

    private fun applySerialized(traceID: String, snapshot: DolphinRoundSnapshotModel) {
        val actions = synchronized(lock) {
            val oldSnapshot = this.snapshot
            val isFirstFrame = oldSnapshot == null
            // An equal snapshot still replaces the stored reference, then the non-local return
            // leaves applySerialized with no actions and no callbacks.
            if (oldSnapshot != null && sameContentAs(snapshot, oldSnapshot)) {
                this.snapshot = snapshot
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        traceID,
                        "state machine apply skipped",
                        buildLogParams(snapshot) + mapOf("reason" to "same_content")
                    )
                )
                return
            }

            val actions = mutableListOf<(DolphinRoundStateMachineDelegate) -> Unit>()
            // The old role set is recomputed with the current userId, so on a first frame it is
            // EMPTY and every role the user holds shows up as a change.
            val oldRoleSet = oldSnapshot?.let { computeRoleSet(it) } ?: DolphinRoundRoleSet.EMPTY
            val roleSet = computeRoleSet(snapshot)
            val currentRound = snapshot.currentRound
            // Starts true on a first frame so onSessionUpdate fires then even if the session data
            // is unchanged.
            var sessionChanged = isFirstFrame

            // View Frame: 会话状态切换
            if (snapshot.status != oldSnapshot?.status) {
                sessionChanged = true
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        traceID,
                        "state machine session transition",
                        buildLogParams(snapshot) + mapOf(
                            "fromStatus" to oldSnapshot?.status,
                            "toStatus" to snapshot.status
                        )
                    )
                )
                // Each closure captures this frame's values, so the delegate sees exactly what was
                // diffed even though it is called after lock is released.
                actions += { delegate ->
                    delegate.onSessionTransition(
                        machine = this,
                        status = snapshot.status
                    )
                }
            }
            // View Frame: 会话模型更新
            if (sessionDataChanged(snapshot, oldSnapshot) || sessionChanged) {
                // Also fires when only the status changed, even if toSessionModel yields an equal
                // model.
                actions += { delegate ->
                    delegate.onSessionUpdate(
                        machine = this,
                        session = snapshot.toSessionModel(),
                        isFirstFrame = isFirstFrame
                    )
                }
            }

            // View Frame: 对局切换或对局数据更新
            val roundStatusChanged = currentRound.status != oldSnapshot?.currentRound?.status
            val roundIdChanged = currentRound.roundID != oldSnapshot?.currentRound?.roundID
            // A change of round id or round status is logged as a transition; otherwise any other
            // change in currentRound takes the else branch, so onRoundUpdate fires at most once
            // per apply.
            if (isFirstFrame || oldSnapshot == null || roundIdChanged || roundStatusChanged) {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        traceID,
                        "state machine round transition",
                        buildLogParams(snapshot) + mapOf(
                            "fromRoundID" to oldSnapshot?.currentRound?.roundID,
                            "fromRoundStatus" to oldSnapshot?.currentRound?.status,
                            "toRoundID" to currentRound.roundID,
                            "toRoundStatus" to currentRound.status,
                            "roleSet" to roleSet,
                            "isFirstFrame" to isFirstFrame
                        )
                    )
                )
                actions += { delegate ->
                    delegate.onRoundUpdate(
                        machine = this,
                        round = currentRound.detachedCopy(),
                        roleSet = roleSet
                    )
                }
            } else if (roundDataChanged(snapshot, oldSnapshot)) {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        traceID,
                        "state machine round data updated",
                        buildLogParams(snapshot) + mapOf("roleSet" to roleSet)
                    )
                )
                actions += { delegate ->
                    delegate.onRoundUpdate(
                        machine = this,
                        round = currentRound.detachedCopy(),
                        roleSet = roleSet
                    )
                }
            }
            // View Frame: 队伍成员更新
            if (isFirstFrame || teamMembersChanged(snapshot, oldSnapshot)) {
                actions += { delegate ->
                    delegate.onTeamMembersUpdate(
                        machine = this,
                        teamA = snapshot.teamA.detachedCopy(),
                        teamB = snapshot.teamB.detachedCopy()
                    )
                }
            }
            // View Frame: 双方总分更新
            if (isFirstFrame || teamScoresChanged(snapshot, oldSnapshot)) {
                actions += { delegate ->
                    delegate.onTeamScoresUpdate(
                        machine = this,
                        teamA = snapshot.teamA.detachedCopy(),
                        teamB = snapshot.teamB.detachedCopy()
                    )
                }
            }
            // View Frame: 评分席位更新
            if (isFirstFrame || scorerSeatsChanged(snapshot, oldSnapshot)) {
                actions += { delegate ->
                    delegate.onScorerSeatsUpdate(
                        machine = this,
                        seats = snapshot.scorerSeats.map { it.detachedCopy() }
                    )
                }
            }
            // View Frame: 人气值更新
            if (popularityScoreChanged(snapshot, oldSnapshot) &&
                currentRound.status.isSingingPhase()
            ) {
                actions += { delegate ->
                    delegate.onPopularityScoreUpdate(
                        machine = this,
                        score = currentRound.popularityScore
                    )
                }
            }
            // Raw Compatibility: 旧角色通知
            // * TODO 应该移除不传
            if (isFirstFrame || roleSet.role != oldRoleSet.role) {
                // Fires when only the role member of the set differs, even if other flags stayed
                // the same.
                actions += { delegate ->
                    delegate.onLegacyRoleChanged(
                        machine = this,
                        role = roleSet.role
                    )
                }
            }
            // Raw Business: 复合角色集合变化
            if (isFirstFrame || roleSet != oldRoleSet) {
                // On a first frame previousRoleSet is EMPTY, so the delegate receives the full
                // starting set as a change from nothing.
                actions += { delegate ->
                    delegate.onRoleSetChanged(
                        machine = this,
                        roleSet = roleSet,
                        previousRoleSet = oldRoleSet
                    )
                }
            }

            // Stored only after every comparison above, so all of them compare against the prior
            // frame.
            this.snapshot = snapshot
            actions
        }

        // Callbacks run outside lock, in the order the actions were added: session, round, teams,
        // scores, seats, popularity, then roles.
        val targetDelegate = delegate ?: return
        actions.forEach { action ->
            action(targetDelegate)
        }
    }

    /**
     * The next apply then treats its snapshot as a first frame and re-sends the first-frame
     * callbacks.
     */
    fun clearSnapshot() {
        synchronized(lock) {
            snapshot = null
        }
    }

    /**
     * Does not recompute roles or notify the delegate.
     */
    fun setUserId(userID: Long) {
        userId = userID
    }

    fun setDelegate(delegate: DolphinRoundStateMachineDelegate?) {
        this.delegate = delegate
    }

    fun currentSnapshot(): DolphinRoundSnapshotModel? {
        return snapshot
    }

    /**
     * Builds the set by union: a user who is the initiator and is in teamB gets INITIATOR ∪
     * PARTICIPANT. A zero initiatorUserID never matches, and a seat whose status is EMPTY does not
     * make its user a scorer.
     */
    fun computeRoleSet(snapshot: DolphinRoundSnapshotModel, userId: Long = this.userId): DolphinRoundRoleSet {
        if (userId == 0L) {
            return DolphinRoundRoleSet.EMPTY
        }
        var roleSet = DolphinRoundRoleSet.EMPTY
        if (snapshot.initiatorUserID != 0L && userId == snapshot.initiatorUserID) {
            roleSet = roleSet.union(DolphinRoundRoleSet.INITIATOR)
        }
        val isParticipant = snapshot.teamA.members.any { member -> member.userId == userId } ||
            snapshot.teamB.members.any { member -> member.userId == userId }
        if (isParticipant) {
            roleSet = roleSet.union(DolphinRoundRoleSet.PARTICIPANT)
        }
        val isScorer = snapshot.scorerSeats.any { seat ->
            seat.user.userId == userId && seat.status != DolphinRoundScorerSeatStatus.EMPTY
        }
        if (isScorer) {
            roleSet = roleSet.union(DolphinRoundRoleSet.SCORER)
        }
        return roleSet
    }

    /**
     * Uses the passed snapshot, else the stored one, and returns false when neither exists. The
     * singer from the current sing record wins; only when its id is 0 does the round's
     * singerUserID decide. For example, with a record singer of 0, singerUserID 42 and userId 42,
     * the result is true.
     */
    fun isUserHost(snapshot: DolphinRoundSnapshotModel? = null): Boolean {
        val currentSnapshot = snapshot ?: this.snapshot ?: return false
        val singerId = currentSnapshot.currentRound.currentSingRecord.singer.userId
        return if (singerId != 0L) {
            singerId == userId
        } else {
            currentSnapshot.currentRound.singerUserID == userId
        }
    }

    /**
     * Relies on the model's equals, so any field it compares, not only the diffed ones, defeats
     * the skip.
     */
    private fun sameContentAs(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel): Boolean =
        snapshot == old

    /**
     * Only fields carried by toSessionModel count, so a change elsewhere in the snapshot does not
     * trigger onSessionUpdate.
     */
    private fun sessionDataChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        old == null || snapshot.toSessionModel() != old.toSessionModel()

    private fun roundDataChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        snapshot.currentRound != old?.currentRound

    /**
     * When old is null, the first comparison is already true and short-circuits, so old.teamB is
     * not reached.
     */
    private fun teamMembersChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        snapshot.teamA.members != old?.teamA?.members || snapshot.teamB.members != old.teamB.members

    private fun teamScoresChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        snapshot.teamA.totalScore != old?.teamA?.totalScore || snapshot.teamB.totalScore != old.teamB.totalScore

    private fun scorerSeatsChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        snapshot.scorerSeats != old?.scorerSeats

    private fun popularityScoreChanged(snapshot: DolphinRoundSnapshotModel, old: DolphinRoundSnapshotModel?): Boolean =
        snapshot.currentRound.popularityScore != old?.currentRound?.popularityScore

    /**
     * Includes the userId that role computation used, so the logs show whose roles were reported.
     */
    private fun buildLogParams(snapshot: DolphinRoundSnapshotModel): Map<String, Any?> {
        return mapOf(
            "sessionID" to snapshot.sessionID,
            "sessionStatus" to snapshot.status,
            "roundID" to snapshot.currentRound.roundID,
            "roundStatus" to snapshot.currentRound.status,
            "userID" to userId
        )
    }

    companion object {
        private const val TAG = "DolphinRoundStateMachine"
    }
}
