package state;

/**
 * The user's state holder. GuideActivity only touches INSTANCE before it reads the state from
 * config.AppContextProvider.getState().
 */
public final class UserState {
    public static final UserState INSTANCE = new UserState();

    private UserState() {
    }
}
