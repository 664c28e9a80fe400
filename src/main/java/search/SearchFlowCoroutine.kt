package search

import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.cydetro.record.audio.dao.AudioDatabase
import com.cydetro.record.search.SearchLayout

suspend fun collectRecords(layout: SearchLayout) {
    val audioDao = AudioDatabase.INSTANCE.audioDao()
    // Collects only while the layout's lifecycle is at least STARTED.
    val flow = audioDao.getAll().flowWithLifecycle(layout.lifecycle)
    flow.collect(SearchResultCollector(layout))
}

/**
 * The coroutine SearchLayout launches from Java (BuildersKt.launch with `new SearchFlowCoroutine(this, null)`):
 * it runs collectRecords(layout) above, so the records reach the layout while it is started.
 */
class SearchFlowCoroutine(private val layout: SearchLayout, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collectRecords(layout) }.startCoroutineUninterceptedOrReturn(continuation)
}
