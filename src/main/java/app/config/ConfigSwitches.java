/*
 * Holds three public boolean switches, each false until set.
 */
package app.config;

/**
 * 配置开关
 */
public class ConfigSwitches {
    public boolean enabled;
    public boolean debug;
    public boolean logging;
}
