// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) handle through which the
// app answers one request of the game (a JSON reply).
package tech.renlefen.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);
}
