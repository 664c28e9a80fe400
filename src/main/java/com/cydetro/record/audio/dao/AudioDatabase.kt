/*
 * Room database with one table of Subtitle rows, using SentenceJson to convert fields Room cannot
 * store directly.
 */
package com.cydetro.record.audio.dao

import app.App
import app.sentence.SentenceJson
import app.sentence.Subtitle
import data.AudioDao
import data.DatabaseCallback
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Subtitle::class], version = 1)
@TypeConverters(SentenceJson::class)
abstract class AudioDatabase : RoomDatabase() {

    abstract fun audioDao(): AudioDao

    companion object {
        private const val DB_NAME = "audio_history.db"

        /**
         * Built eagerly on first companion access with the application context; main-thread
         * queries are allowed, so calls may block the UI thread.
         */
        @JvmField
        val INSTANCE: AudioDatabase = Room.databaseBuilder(
            App.get(),
            AudioDatabase::class.java,
            DB_NAME
        ).allowMainThreadQueries()
            .addCallback(DatabaseCallback())
            .build()
    }
}
