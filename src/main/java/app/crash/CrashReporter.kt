package app.crash

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap
import l4.CrashLogger
import l4.CrashReport
import v3.AnalyticsConfig

object CrashReporter {

    /**
     * Weak keys let a reported object be garbage-collected, so tracking lasts only while other
     * code still references it.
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
        // Until enable() runs, errors are dropped and no object is tracked.
        if (!enabled) return

        trackedObjects.add(`object`)

        if (AnalyticsConfig.isAnalyticsEnabled()) {
            CrashLogger.logException(error)
            CrashReport.Factory.createReport(error, CrashReport.Type.CrashShield).send()
        }

        rethrowOnMainThread(error)
    }

    @JvmStatic
    fun isTracked(`object`: Any) = `object` in trackedObjects

    @JvmStatic
    fun rethrowOnMainThread(error: Throwable?) {
        // Always returns here, so nothing is rethrown.
        if (!isRethrowEnabled()) return

        Handler(Looper.getMainLooper()).post {
            throw RuntimeException(error)
        }
    }

}
