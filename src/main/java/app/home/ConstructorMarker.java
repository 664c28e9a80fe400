package app.home;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    /**
     * The argument is ignored; both constructors give the same empty object.
     */
    public ConstructorMarker(final Q3.h_2 marker) {
        this();
    }
}
