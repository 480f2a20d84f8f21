/*
 * Collects errors reported after enable has been called. Each report remembers its source object
 * in a weakly keyed set. When the Facebook SDK has automatic app-event logging on, the report also
 * passes the error to the SDK's exception analyzer and saves it as crash-shield instrument data.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk

object CrashReporter {

    /**
     * Weak keys let tracked objects be garbage-collected, after which isTracked returns false for
     * them.
     */
    private val trackedObjects = Collections.newSetFromMap<Any>(WeakHashMap())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Rethrowing on the main thread is switched off.
    @JvmStatic
    fun isRethrowEnabled() = false

    @JvmStatic
    fun reportError(error: Throwable?, `object`: Any) {
        if (!enabled) return

        trackedObjects.add(`object`)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(error)
            InstrumentData.Builder.build(error, InstrumentData.Type.CrashShield).save()
        }

        rethrowOnMainThread(error)
    }

    @JvmStatic
    fun isTracked(`object`: Any) = `object` in trackedObjects

    @JvmStatic
    fun rethrowOnMainThread(error: Throwable?) {
        if (!isRethrowEnabled()) return

        Handler(Looper.getMainLooper()).post {
            throw RuntimeException(error)
        }
    }

}
