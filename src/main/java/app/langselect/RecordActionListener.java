/*
 * Callbacks reported after a record is deleted, exported or renamed.
 */
package app.langselect;

public interface RecordActionListener {
    void onDeleted();

    void onExported();

    void onRenamed(String newName);
}
