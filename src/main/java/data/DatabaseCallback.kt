/*
 * Seeds audio_history's AUTOINCREMENT counter when Room first creates the database file.
 */
package data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The records database's create hook. Row id 1 is the bundled example record (the play page and
 * the audio export read sortOrder 1 as R.raw.example), so a new database starts its ids after it:
 * the user's first record gets 2 and plays its own file.
 */
class DatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // sqlite_sequence keeps the last id used per table, and SQLite hands out seq + 1. onCreate
        // runs only when the file is first made, so existing databases keep their counters.
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES ('audio_history', 1)")
    }
}
