// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) speech recognition
// settings of one provider; the app only carries it in its parsed config, reading no field of it.
package tech.renlefen.gip.core;

public class TccRtssCfg {
}
