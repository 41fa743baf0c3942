/*
 * Wraps a read-only list of speaker state beans as one typed value.
 */
package live.seating

import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean

class SpeakerStateList(val speakers: List<LiveSpeakerStateBean>)
