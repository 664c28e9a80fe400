/*
 * Runs callableBlock inside a coroutineScope, so this call returns only after every coroutine that
 * callableBlock starts in that scope has finished.
 */
package app.billing

import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CallableSuspendLambda(
    collector: FlowCollector<Any>,
    flag: Boolean,
    verifier: Verifier,
    purchases: Array<String>,
    action: Callable<Any>
) {
    coroutineScope {
        callableBlock(
            flag,
            verifier,
            collector,
            purchases,
            action
        )
    }
}
