/*
 * Stores Subtitle records through the Repository that RepositoryFactory builds, then checks the
 * rows in AudioDatabase directly. One test opens the database file on a second, read-only
 * connection to show that an insert reached the file. The other reads the rows back through
 * audioDao after an update and a delete, finding its row by the sortOrder that insert returned.
 */
package com.cydetro.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import com.cydetro.record.audio.dao.AudioDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The records store: Subtitle rows in audio_history.db, reached through the Repository the pages use. */
@RunWith(RobolectricTestRunner.class)
public class RecordsStoreTest {

    /**
     * Builds an unsaved record with a fixed 3000 ms duration and one sentence; sortOrder is left
     * for insert to supply.
     */
    private static Subtitle record(String title, String sentence) {
        Subtitle subtitle = new Subtitle();
        subtitle.title = title;
        subtitle.duration = 3000L;
        List<SentenceEntity> sentences = new ArrayList<>();
        SentenceEntity entity = new SentenceEntity();
        entity.setSentence(sentence);
        sentences.add(entity);
        subtitle.sentences = sentences;
        return subtitle;
    }

    @Test
    public void insertedRecordIsInTheDatabaseFileForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = RepositoryFactory.create(context);
        // The returned id is the row's sortOrder, which the query below uses as its key.
        Long id = repository.insert(record("Lecture on tides", "The moon pulls the sea."));
        assertNotNull(id);
        // The path comes from the app's own open helper, so the second connection opens exactly
        // the file the app wrote.
        String path = AudioDatabase.INSTANCE.getOpenHelper().getReadableDatabase().getPath();

        // A new connection to the same file, as the next start of the app opens it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT title, sentences FROM audio_history WHERE sortOrder = ?",
                new String[] {String.valueOf(id)})) {
            cursor.moveToFirst();
            assertEquals("Lecture on tides", cursor.getString(0));
            // The sentences column holds the whole list in one text value, so the check only asks
            // that the sentence text appear somewhere inside it.
            assertEquals(true, cursor.getString(1).contains("The moon pulls the sea."));
        } finally {
            db.close();
        }
    }

    @Test
    public void updateAndDeleteChangeTheStoredRows() {
        Repository repository = RepositoryFactory.create(RuntimeEnvironment.getApplication());
        Subtitle subtitle = record("Draft", "One.");
        // Keeping the returned id in sortOrder is what lets update and delete find this row.
        subtitle.sortOrder = repository.insert(subtitle);
        subtitle.title = "Renamed";
        repository.update(subtitle);
        List<Subtitle> rows = AudioDatabase.INSTANCE.audioDao().list();
        assertEquals("Renamed", rows.get(0).title);

        repository.delete(subtitle);
        for (Subtitle row : AudioDatabase.INSTANCE.audioDao().list()) {
            // After the delete, no listed row may carry the deleted sortOrder; an empty list also
            // passes.
            assertEquals(false, row.sortOrder == subtitle.sortOrder);
        }
    }
}
