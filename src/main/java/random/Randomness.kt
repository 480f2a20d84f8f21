package random

import java.io.Serializable
import platform.PlatformSupport

abstract class Randomness {
    abstract fun nextBits(): Int

    companion object Default : Randomness(), Serializable {
        /**
         * Resolved once when the companion initialises; every call made through Default shares
         * this platform-chosen instance.
         */
        private val defaultInstance: Randomness = PlatformSupport.instance.defaultRandom()

        // Serialized as a marker that resolves back to the shared default instance.
        private fun writeReplace(): Any = SerializedDefault

        override fun nextBits(): Int {
            return defaultInstance.nextBits()
        }

        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = Default
        }
    }
}
