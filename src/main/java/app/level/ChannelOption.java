/*
 * Fixed set of channel options, each an immutable code with enabled and persistent flags.
 */
package app.level;

public class ChannelOption {

    public static final ChannelOption OPTION_DEFAULT = new ChannelOption(0, true, false);
    /**
     * OPTION_SECURE is the only persistent option, and OPTION_OFFLINE the only disabled one.
     */
    public static final ChannelOption OPTION_SECURE = new ChannelOption(1, true, true);
    public static final ChannelOption OPTION_OFFLINE = new ChannelOption(2, false, false);
    public static final ChannelOption OPTION_CACHED = new ChannelOption(3, true, false);
    public static final ChannelOption OPTION_LEGACY = new ChannelOption(4, true, false);
    /**
     * Index i holds the option whose code is i, for i from 0 to 4.
     */
    public static final ChannelOption[] OPTIONS = {OPTION_DEFAULT, OPTION_SECURE, OPTION_OFFLINE, OPTION_CACHED, OPTION_LEGACY};
    public final int code;
    public final boolean enabled;
    public final boolean persistent;

    public ChannelOption(int code, boolean enabled, boolean persistent) {
        this.code = code;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
