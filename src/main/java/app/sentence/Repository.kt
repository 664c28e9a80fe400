/*
 * Every write goes to the DAO and then to reload, which reads the whole list again and posts it to
 * audios. Observers therefore see each change as a fresh full list. Several lists posted before
 * the main thread runs reach them as the last one only.
 */
package app.sentence

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cydetro.record.audio.dao.AudioDatabase
import data.AudioDao

/**
 * How pages read, insert, update and delete records, through the DAO. There is one instance, so
 * every page's view model sees the same record list.
 */
class Repository private constructor(private val dao: AudioDao) {
    /** Every record, newest first; set by reload, which each change runs. */
    val audios = MutableLiveData<List<Subtitle>>()

    /** Returns the new row id (the record's sortOrder). */
    fun insert(subtitle: Subtitle): Long? = dao.insert(subtitle).also { reload() }

    /** A null record is ignored. */
    fun update(subtitle: Subtitle?) {
        if (subtitle == null) return
        dao.update(subtitle)
        reload()
    }

    fun delete(subtitle: Subtitle) {
        dao.delete(subtitle)
        reload()
    }

    /** Reads the records again; postValue lets it run off the main thread. */
    fun reload() = audios.postValue(dao.list())

    companion object {
        // The lazy delegate builds the repository once, on first access, from
        // AudioDatabase.INSTANCE's DAO; every getInstance call returns that object.
        private val instance by lazy { Repository(AudioDatabase.INSTANCE.audioDao()) }

        fun getInstance(context: Context): Repository = instance
    }
}
