package app.language;

/**
 * Only the marker constructor is callable from outside; LanguageItem passes null for it.
 */
public final class Companion {
    private Companion(){
    }

    public Companion(Q3.h_2 defaultConstructorMarker) {
        this();
    }
}
