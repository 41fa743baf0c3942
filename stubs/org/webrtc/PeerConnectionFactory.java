// Stand-in for the (modified) WebRTC Android SDK's PeerConnectionFactory: initialize and the builder accept their settings; the factory makes
// video sources that drop frames.
package org.webrtc;

import android.content.Context;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            public Builder setFieldTrials(String fieldTrials) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                return this;
            }

            public Builder setNativeLibraryName(String nativeLibraryName) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Builder {
        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        /**
         * This makes a factory whatever encoder, decoder and audio module were set above, since
         * this stub ignores them.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    /**
     * This does nothing here, while WebRTC's initialize loads the native library and must run
     * before a factory is built.
     */
    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public VideoSource createVideoSource(boolean isScreencast, boolean alignTimestamps) {
        return new VideoSource();
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public void dispose() {
    }
}
