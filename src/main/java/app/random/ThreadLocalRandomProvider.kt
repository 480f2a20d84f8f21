package app.random

import random.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random implementation backed by the current thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : a_2() {

    /**
     * Looked up on every call, so each caller gets its own thread's generator.
     */
    override fun c(): Random = ThreadLocalRandom.current()
}
