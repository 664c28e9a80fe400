package app.sentence

import android.content.Context

/** What the view-model factory providers call: the one Repository. */
object RepositoryFactory {
    @JvmStatic
    fun create(context: Context): Repository = Repository.getInstance(context)
}
