// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) stats event listener: the
// event's name, its code and its message.
package tech.renlefen.gip.core;

public interface ISudListenerReportStatsEvent {
    void onReportStatsEvent(String event, int retCode, String retMsg);
}
