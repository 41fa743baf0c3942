/*
 * Final subclass of SettingsBase that declares no members of its own.
 */
package app.settings;

public final class SettingsHolder extends SettingsBase {
}
