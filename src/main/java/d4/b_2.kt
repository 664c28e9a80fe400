/*
 * Adapts k.b into a function reference usable as a producer coroutine body.
 */
package d4

import kotlinx.coroutines.channels.ProducerScope

class b_2<T>(private val k: c_2<T>) {

    suspend operator fun invoke(scope: ProducerScope<T>) {
        k.b(scope)
    }
}
