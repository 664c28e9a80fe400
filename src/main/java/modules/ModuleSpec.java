/*
 * Abstract: each edition's subclass supplies both values, and this class holds no state itself.
 */
package modules;

/**
 * Describes one edition of the app: its type number (the edition AppContextProvider reports) and
 * its key.
 */
public abstract class ModuleSpec {
    public abstract int getModuleType();

    public abstract String getModuleKey();
}
