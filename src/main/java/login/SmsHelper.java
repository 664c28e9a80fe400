package login;

/**
 * The SMS login helper. GuideActivity only touches INSTANCE before it reads the USER_SHOULD_LOGIN
 * key from the key-value store.
 */
public final class SmsHelper {
    public static final SmsHelper INSTANCE = new SmsHelper();

    private SmsHelper() {
    }
}
