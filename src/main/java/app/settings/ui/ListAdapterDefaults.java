package app.settings.ui;

public final class ListAdapterDefaults {
    private ListAdapterDefaults() {
    }

    /**
     * Forwards to the private constructor; the marker argument is ignored.
     */
    public ListAdapterDefaults(Q3.h_2 marker) {
        this();
    }
}
