/*
 * runAll returns at once with nothing to run, so calling it any number of times has no effect.
 */
package startup

/**
 * The work MainActivity runs first in onCreate. No startup task is known from the tree: the
 * application context, MMKV and the event log are set up by ContextProvider and on first use, so
 * this does nothing.
 */
object StartupTasks {
    @JvmStatic
    fun runAll() {
    }
}
