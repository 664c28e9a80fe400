/*
 * Exposes premium status as a thin wrapper that delegates straight to VipManager.isVip.
 */
package app.user;

import app.billing2.VipManager;

/**
 * The app's user. Premium is the VIP state VipManager holds, read at each call.
 */
public final class User {
    public boolean isPremium() {
        return VipManager.isVip();
    }
}
