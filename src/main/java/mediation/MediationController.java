/*
 * One shared object whose config field is the AdSettings singleton, which AdSlot reads for
 * mediationType.
 */
package mediation;

import config.AdSettings;

public final class MediationController {
    private static final MediationController INSTANCE = new MediationController();
    public final AdSettings config = AdSettings.getInstance();

    public static MediationController getInstance() {
        return INSTANCE;
    }
}
