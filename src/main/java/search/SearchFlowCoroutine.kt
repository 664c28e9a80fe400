package search

import androidx.lifecycle.flowWithLifecycle
import com.cydetro.record.audio.dao.AudioDatabase
import com.cydetro.record.search.SearchLayout

suspend fun SearchFlowCoroutine(layout: SearchLayout) {
    val audioDao = AudioDatabase.INSTANCE.audioDao()
    // Collects only while the layout's lifecycle is at least STARTED.
    val flow = audioDao.getAll().flowWithLifecycle(layout.lifecycle)
    flow.collect(SearchResultCollector(layout))
}
