/*
 * One immutable picker entry: the three strings are set once in the constructor and read directly
 * as public fields, with no check for null or empty values.
 */
package langselect;

/**
 * One row of the translation language picker: the code translation takes, the name the row
 * shows, and the label the picker's confirm text shows once the row is chosen.
 */
public final class LanguageOption {
    public final String code;
    public final String name;
    public final String label;

    public LanguageOption(String code, String name, String label) {
        this.code = code;
        this.name = name;
        this.label = label;
    }
}
