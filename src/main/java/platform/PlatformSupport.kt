package platform

import random.Randomness

/**
 * What the platform supplies to the shared code: here the default source of random numbers.
 */
open class PlatformSupport {

    open fun defaultRandom(): Randomness = object : Randomness() {
        private val random = java.util.Random()

        override fun nextBits(): Int = random.nextInt()
    }

    companion object {
        @JvmField
        val instance = PlatformSupport()
    }
}
