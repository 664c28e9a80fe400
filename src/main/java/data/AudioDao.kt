/*
 * Room access to the audio_history table. getAll and list run the same newest-first query: getAll
 * as a Flow that queries again after each write, list as a one-shot blocking read. The write
 * methods each take a single Subtitle and match it by its stored key, sortOrder.
 */
package data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import app.sentence.Subtitle
import kotlinx.coroutines.flow.Flow

/** The records table (Subtitle rows in audio_history), newest record first. */
@Dao
interface AudioDao {
    /** Emits again after every change to the table; the search page collects it. */
    @Query("SELECT * FROM audio_history ORDER BY sortOrder DESC")
    fun getAll(): Flow<List<Subtitle>>

    /**
     * This is a blocking read of the same ordering. Because it is not a Flow, Room rejects it on
     * the main thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM audio_history ORDER BY sortOrder DESC")
    fun list(): List<Subtitle>

    /** Returns the new row id, which is the record's sortOrder. */
    @Insert
    fun insert(subtitle: Subtitle): Long

    /**
     * Only the stored row with the same sortOrder is rewritten. A record whose sortOrder is not
     * stored changes nothing.
     */
    @Update
    fun update(subtitle: Subtitle)

    /** Inserts the record, or overwrites it when its sortOrder is already stored. */
    @Upsert
    fun save(subtitle: Subtitle)

    @Delete
    fun delete(subtitle: Subtitle)
}
