/*
 * Uploads stored ANR reports once per process and starts the detector that records new ones.
 * start() sets the sending flag so that later calls return at once. It uploads only when automatic
 * app event logging is enabled, then starts AnrDetector in either case. sendReports loads,
 * validates and sorts the stored reports, then sends up to five under "anr_reports".
 * handleResponse clears the given reports only when the reply reports success. Each method returns
 * early once CrashReporter tracks this class and passes any unexpected Throwable to it.
 */
package anr

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import app.crash.CrashReporter
import org.json.JSONArray
import org.json.JSONException
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    /**
     * Set by the first start() and never reset here, so it guards start for the life of the
     * process.
     */
    private val sending = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashReporter.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the previous value, so the first caller sees false and continues,
            // and any later call sees true and returns.
            if (sending.getAndSet(true)) {
                return
            }
            // When auto logging is off, no upload is attempted, but AnrDetector.start still runs
            // below.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (throwable: Throwable) {
            CrashReporter.reportError(
                throwable,
                AnrReporter::class.java
            )
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashReporter.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            // When data processing is restricted, nothing is loaded or sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            // Reports are kept only if isValid() holds, then ordered with InstrumentData.compareTo.
            val reports =
                InstrumentUtility.listAnrReportFiles()
                    .map { InstrumentData.Builder.load(it) }
                    .filter { it.isValid }
                    .sortedWith { c1, c2 -> compareReports(c1, c2) }

            // At most the first five sorted reports are sent
            val array = JSONArray()
            // For example, with 8 valid reports, indices 0 to 4 go into the array. With 3 reports,
            // all 3 are sent.
            for (i in 0 until reports.size.coerceAtMost(5)) {
                array.put(reports[i])
            }
            // The callback receives the full sorted list, not only the entries placed in the
            // array.
            InstrumentUtility.sendReports("anr_reports", array) { handleResponse(reports, it) }
        } catch (throwable: Throwable) {
            CrashReporter.reportError(
                throwable,
                AnrReporter::class.java
            )
        }
    }

    /**
     * This returns 0 when the class is tracked or when compareTo throws, treating the pair as
     * equal so the sort can finish instead of failing.
     */
    private fun compareReports(c1: InstrumentData, c2: InstrumentData): Int {
        if (CrashReporter.isTracked(AnrReporter::class.java)) {
            return 0
        }
        return try {
            c1.compareTo(c2)
        } catch (throwable: Throwable) {
            CrashReporter.reportError(
                throwable,
                AnrReporter::class.java
            )
            0
        }
    }

    private fun handleResponse(
        reports: List<InstrumentData>,
        response: GraphResponse
    ) {
        if (CrashReporter.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            try {
                // clear() runs on the reports only when error is null and the JSON has success set to
                // true. A missing or non-boolean "success" throws JSONException, which leaves the
                // reports untouched.
                if (response.error == null) {
                    val jsonObject = response.jsonObject
                    if (jsonObject != null && jsonObject.getBoolean("success")) {
                        for (report in reports) {
                            report.clear()
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (throwable: Throwable) {
            // Only JSONException is swallowed by the inner catch, so any other failure while
            // handling the reply is reported here.
            CrashReporter.reportError(
                throwable,
                AnrReporter::class.java
            )
        }
    }
}
