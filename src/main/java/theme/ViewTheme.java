/*
 * One shared instance with no state; the private constructor allows no other.
 */
package theme;

/**
 * The theme object PrivacyLayout touches when its class loads; nothing of it is read.
 */
public final class ViewTheme {
    public static final ViewTheme INSTANCE = new ViewTheme();

    private ViewTheme() {
    }
}
