/*
 * Holds two raw, initially empty lists for callers to fill; no logic.
 */
package app.cdn;

import java.util.ArrayList;
import java.util.List;

public class CdnHostGroup {
    public List ipHosts = new ArrayList();
    public List domainHosts = new ArrayList();
}
