/*
 * Builds audio track descriptions that hold three quality bands, either from a protobuf track
 * message or from JSON. The protobuf constructor starts from the three empty bands made by the
 * no-argument constructor. It then lets fillBand copy only the fields the message sets, prefixing
 * file paths with the track's base URI. The JSON path calls Band.parseJson once for each band key,
 * and fills any field the JSON omits from the matching band of an optional default track. The
 * track and its bands are Serializable, and no band field is transient.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

/**
 * Each of the three bands is non-null after either constructor. parseJson replaces a band only
 * when its key is present.
 */
public class Track implements Serializable {
    /**
     * Its text matches the literal that fillBand writes when the track URI is blank.
     */
    public static final String DEFAULT_URL = "http://cdn.audio.example";
    public static final int PROGRAM_QUALITY_HIGH = 2;
    public static final int PROGRAM_QUALITY_LOW = 3;
    public static final int PROGRAM_QUALITY_SUPER = 1;
    public Band highBand;
    public Band lowBand;
    public Band superBand;

    private static void fillBand(Band band, LZModelsPtlbuf.band protoBand, String uri) {
        MethodTracer.i(47960);
        if (protoBand.hasFile()) {
            // A blank uri ignores the relative path and uses the fixed default URL instead.
            band.file = StringUtils.isBlank(uri) ? "http://cdn.audio.example" : uri + protoBand.getFile();
        }
        if (protoBand.hasFormat()) {
            band.formate = protoBand.getFormat();
        }
        if (protoBand.hasSampleRate()) {
            band.sampleRate = protoBand.getSampleRate();
        }
        if (protoBand.hasBitRate()) {
            band.bitRate = protoBand.getBitRate();
        }
        if (protoBand.hasStereo()) {
            band.stereo = protoBand.getStereo();
        }
        if (protoBand.hasSize()) {
            band.size = protoBand.getSize();
        }
        // download is copied as given here, without the uri prefix, and may be replaced by
        // downloadFile below.
        if (protoBand.hasDownload()) {
            band.download = protoBand.getDownload();
        }
        // Runs after the file step, so a set playFile overrides file.
        if (protoBand.hasPlayFile()) {
            band.file = StringUtils.isBlank(uri) ? "http://cdn.audio.example" : uri + protoBand.getPlayFile();
        }
        if (protoBand.hasDownloadFile()) {
            band.download = StringUtils.isBlank(uri) ? "http://cdn.audio.example" : uri + protoBand.getDownloadFile();
        }
        MethodTracer.o(47960);
    }

    /**
     * Each band key present in object is parsed against the same-named band of defaultTrack, which
     * may be null. An absent key keeps the empty Band from the constructor, not the default's
     * band. A band value that is not a JSON object throws JSONException.
     */
    public static Track parseJson(JSONObject object, Track defaultTrack) throws JSONException {
        MethodTracer.i(47959);
        Track track = new Track();
        if (object.has("lowBand")) {
            track.lowBand = Band.parseJson(object.getJSONObject("lowBand"), defaultTrack != null ? defaultTrack.lowBand : null);
        }
        if (object.has("highBand")) {
            track.highBand = Band.parseJson(object.getJSONObject("highBand"), defaultTrack != null ? defaultTrack.highBand : null);
        }
        if (object.has("superBand")) {
            track.superBand = Band.parseJson(object.getJSONObject("superBand"), defaultTrack != null ? defaultTrack.superBand : null);
        }
        MethodTracer.o(47959);
        return track;
    }

    /**
     * Every band starts as an empty Band, so callers never see a null band.
     */
    public Track() {
        this.lowBand = new Band();
        this.highBand = new Band();
        this.superBand = new Band();
    }

    /**
     * Bands the message lacks stay empty. The track's single URI is the shared prefix for all
     * three bands.
     */
    public Track(LZModelsPtlbuf.track protoTrack) {
        this();
        if (protoTrack.hasLowBand()) {
            fillBand(this.lowBand, protoTrack.getLowBand(), protoTrack.getUri());
        }
        if (protoTrack.hasHighBand()) {
            fillBand(this.highBand, protoTrack.getHighBand(), protoTrack.getUri());
        }
        if (protoTrack.hasSuperBand()) {
            fillBand(this.superBand, protoTrack.getSuperBand(), protoTrack.getUri());
        }
    }

    public static class Band implements Serializable {
        public int bitRate;
        public String download;
        public String file;
        public String formate;
        public int sampleRate;
        public int size;
        public boolean stereo;

        /**
         * Each field falls back to defaultBand only when its key is missing. With a null
         * defaultBand, missing fields keep Java defaults (null, 0, false). A value of the wrong
         * type throws JSONException.
         */
        public static Band parseJson(JSONObject object, Band defaultBand) throws JSONException {
            MethodTracer.i(47958);
            Band band = new Band();
            if (object.has("file")) {
                band.file = object.getString("file");
            } else if (defaultBand != null) {
                band.file = defaultBand.file;
            }
            if (object.has("formate")) {
                band.formate = object.getString("formate");
            } else if (defaultBand != null) {
                band.formate = defaultBand.formate;
            }
            if (object.has("sampleRate")) {
                band.sampleRate = object.getInt("sampleRate");
            } else if (defaultBand != null) {
                band.sampleRate = defaultBand.sampleRate;
            }
            if (object.has("bitRate")) {
                band.bitRate = object.getInt("bitRate");
            } else if (defaultBand != null) {
                band.bitRate = defaultBand.bitRate;
            }
            if (object.has("stereo")) {
                band.stereo = object.getBoolean("stereo");
            } else if (defaultBand != null) {
                band.stereo = defaultBand.stereo;
            }
            if (object.has("size")) {
                band.size = object.getInt("size");
            } else if (defaultBand != null) {
                band.size = defaultBand.size;
            }
            if (object.has("download")) {
                band.download = object.getString("download");
            } else if (defaultBand != null) {
                band.download = defaultBand.download;
            }
            // playFile overrides file, so when both keys are present the playFile value is kept.
            if (object.has("playFile")) {
                band.file = object.getString("playFile");
            } else if (defaultBand != null && !object.has("file")) {
                band.file = defaultBand.file;
            }
            // downloadFile likewise takes precedence over download.
            if (object.has("downloadFile")) {
                band.download = object.getString("downloadFile");
            } else if (StringUtils.isEmpty(band.file)) {
                band.download = band.file;
            } else if (defaultBand != null && !object.has("download")) {
                band.download = defaultBand.download;
            }
            MethodTracer.o(47958);
            return band;
        }
    }
}
