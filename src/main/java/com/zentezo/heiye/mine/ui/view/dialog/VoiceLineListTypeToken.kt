/*
 * Captures List<VoiceLine> as a runtime type for parsing the cached JSON.
 */
package com.zentezo.heiye.mine.ui.view.dialog

import com.google.gson.reflect.TypeToken
import fm.lizhi.hy.live.protocol.VoiceLine

class VoiceLineListTypeToken : TypeToken<List<VoiceLine>>()
