/*
 * Bundles lyric JSON, pitch JSON, a difficulty level and a pitch value interval, all set by the
 * constructor. isValid reports whether both JSON strings are present, and toString gives a compact
 * log line.
 */
package ktv.engine2;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rtczego.EngineAdapter.EngineConstant;

public class ScoringConfig {
    public EngineConstant.PitchScoreDifficulty level;
    public int pitchValueInterval;
    public String lyricJson;
    public String pitchJson;

    public ScoringConfig(String lyric, String pitch, EngineConstant.PitchScoreDifficulty difficulty, int interval) {
        this.lyricJson = lyric;
        this.pitchJson = pitch;
        this.level = difficulty;
        this.pitchValueInterval = interval;
    }

    public boolean isValid() {
        MethodTracer.i(82625);
        // Null and empty strings both count as missing. The level and interval are not checked, so
        // a config with a null level still passes.
        boolean valid = !TextUtils.isEmpty(this.lyricJson) && !TextUtils.isEmpty(this.pitchJson);
        MethodTracer.o(82625);
        return valid;
    }

    @Override
    public String toString() {
        MethodTracer.i(82624);
        // Only the lengths of the JSON payloads are printed
        String result = "ScoringConfig{" +
                "lyricJson='" + (this.lyricJson == null ? 0 : this.lyricJson.length()) + '\'' +
                ", pitchJson='" + (this.pitchJson == null ? 0 : this.pitchJson.length()) + '\'' +
                ", level=" + this.level +
                ", pitchValueInterval=" + this.pitchValueInterval +
                '}';
        MethodTracer.o(82624);
        return result;
    }
}
