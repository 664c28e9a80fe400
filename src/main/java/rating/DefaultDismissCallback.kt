/*
 * A no-op, so panel buttons can call dismissCallback without null checks.
 */
package rating

/** The dismiss callback of a panel (RateLayout, NotCodeLayout) until its host sets one: nothing to close yet. */
object DefaultDismissCallback : () -> Unit {
    override fun invoke() {}
}
