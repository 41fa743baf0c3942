// Stand-in for the game SDK's (tech.renlefen, served by no registry) native player interface, that
// the player class loaded from its dex jar implements; the app only checks a loaded object against it.
package tech.renlefen.runtime.launcherInterface;

public interface INativePlayer {
}
