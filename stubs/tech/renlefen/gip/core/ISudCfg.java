// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) global settings.
package tech.renlefen.gip.core;

import java.util.Map;

public interface ISudCfg {
    boolean isShowLoadingGameBg();

    void setShowLoadingGameBg(boolean show);

    /** Free-form settings by name, changed in place. */
    Map<String, String> getAdvancedConfigMap();
}
