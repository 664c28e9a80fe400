/*
 * Runs the body held by a c_2 in a producer coroutine and emits every value that body sends into
 * the collector k.
 */
package d4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

class a_2<T>(
    private val k: FlowCollector<T>,
    private val l: c_2<T>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A capacity of -3 falls back to the default buffered size (-2).
        val bufferSize = if (l.b == -3) -2 else l.b
        val channel = Channel<T>(bufferSize, l.c)
        val target = ProducerCoroutine(scope.newCoroutineContext(l.a), channel)
        // ATOMIC start makes the body begin running even if the scope is cancelled before the
        // coroutine is dispatched.
        target.start(CoroutineStart.ATOMIC, target, b_2(l)::invoke)
        // Suspends until the producer closes its channel, forwarding each element in order.
        k.emitAll(target)
    }
}
