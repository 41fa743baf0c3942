/*
 * Lists six player states, each tied to a fixed int code from 0 to 5, and converts between the
 * two: value() gives a state's code and getKTVPlayerState maps a code back to its state.
 */
package com.dorvinia.cylavik.rtczego.VelveRo.player;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * State of the player.
 */
public enum KTVPlayerState {

    /**
     * Init status.
     */
    INITIAL(0),

    /**
     * Resource loading.
     */
    LOADING(1),

    /**
     * Stops playing.
     */
    STOPPED(2),

    /**
     * Playing.
     */
    PLAYING(3),

    /**
     * Pause.
     */
    PAUSED(4),

    /**
     * Play ended.
     */
    PLAY_ENDED(5);

    /**
     * The int code for this state, set once by the constructor argument.
     */
    private final int value;

    KTVPlayerState(int value) {
        this.value = value;
    }

    /**
     * Returns enumeration object.
     *
     * @param value The value of enumeration.
     * @return Enumeration object.
     */
    public static KTVPlayerState getKTVPlayerState(int value) {
        // Compares the code against each constant in declaration order; an unknown code such as 6
        // or -1 falls through every check and yields null rather than an exception.
        MethodTracer.i(82709);
        try {
            if (INITIAL.value == value) {
                MethodTracer.o(82709);
                return INITIAL;
            }
            if (LOADING.value == value) {
                MethodTracer.o(82709);
                return LOADING;
            }
            if (STOPPED.value == value) {
                MethodTracer.o(82709);
                return STOPPED;
            }
            if (PLAYING.value == value) {
                MethodTracer.o(82709);
                return PLAYING;
            }
            if (PAUSED.value == value) {
                MethodTracer.o(82709);
                return PAUSED;
            }
            if (PLAY_ENDED.value == value) {
                MethodTracer.o(82709);
                return PLAY_ENDED;
            }
            MethodTracer.o(82709);
            return null;
        } catch (Exception e) {
            // Any exception thrown inside the try is replaced by this RuntimeException, which does
            // not carry the original as its cause.
            RuntimeException runtimeException = new RuntimeException("The enumeration cannot be found");
            MethodTracer.o(82709);
            throw runtimeException;
        }
    }

    /**
     * Return enumeration corresponding value
     *
     * @return value
     */
    public int value() {
        return this.value;
    }
}
