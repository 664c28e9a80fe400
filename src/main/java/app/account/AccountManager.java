/*
 * A singleton with a private constructor; its one User is created with the class and shared by
 * every caller.
 */
package app.account;

import app.user.User;

/**
 * Holds the app's one user (the app has no sign-in of its own on this path), so currentUser is
 * never null and its premium check always goes to the VIP state.
 */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();
    public static final User currentUser = new User();

    private AccountManager() {
    }
}
