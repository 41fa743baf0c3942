// Stand-in for the real-time audio SDK's ZegoAudioSampleRate constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioSampleRate {
    UNKNOWN, ZEGO_AUDIO_SAMPLE_RATE_8K, ZEGO_AUDIO_SAMPLE_RATE_16K, ZEGO_AUDIO_SAMPLE_RATE_22K, ZEGO_AUDIO_SAMPLE_RATE_24K, ZEGO_AUDIO_SAMPLE_RATE_32K, ZEGO_AUDIO_SAMPLE_RATE_44K, ZEGO_AUDIO_SAMPLE_RATE_48K
}
