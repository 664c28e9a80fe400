/*
 * Closes this producer once lifecycle-bound work ends: an INITIALIZED target state is rejected by
 * require, a DESTROYED lifecycle skips straight to close(), and otherwise repeatOnLifecycleWork
 * runs the repeatBlock-wrapped flow inside coroutineScope, which suspends until all its children
 * finish.
 */
package androidx.lifecycle

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> ProducerScope<T>.repeatOnLifecycleContinuation(
    owner: Lifecycle,
    state: Lifecycle.State,
    block: Flow<T>
) {
    require(state != Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    if (owner.currentState != Lifecycle.State.DESTROYED) {
        coroutineScope {
            repeatOnLifecycleWork(
                owner,
                state,
                block.repeatBlock(this@repeatOnLifecycleContinuation)
            )
        }
    }
    close()
}
