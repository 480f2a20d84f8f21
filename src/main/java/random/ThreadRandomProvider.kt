/*
 * Returns a java.util.Random taken from its own storage object on each call.
 */
package random

import java.util.Random

internal class ThreadRandomProvider : RandomProvider() {
    private val storage = RandomStorage()

    override fun getRandom(): Random = storage.get()
}
