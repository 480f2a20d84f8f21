/*
 * Polls the system every 500 ms on one background thread for processes under this app's uid that
 * are flagged as not responding, and saves the main thread's stack trace as an ANR record when
 * that thread is SDK related. start() schedules checkRunnable, which gets the ActivityManager from
 * the application context and passes it to reportAnrIfPresent. lastReport carries state from one
 * poll to the next so that a repeated trace is not saved again. Every entry point returns early
 * once CrashReporter tracks this class, and failures go to CrashReporter.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import app.crash.CrashReporter
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Each error entry's uid is compared with this value, so entries from processes running under
     * other uids are ignored.
     */
    private val uid = Process.myUid()
    /**
     * A single thread runs the periodic checks, so two polls never overlap and the reads and
     * writes of lastReport stay in order.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last saved trace, which each new trace is compared against.
     */
    private var lastReport: String? = ""

    // Periodically looks for processes of this app that the system reports as not responding
    private val checkRunnable =
        Runnable {
            if (CrashReporter.isTracked(AnrDetector::class.java)) {
                return@Runnable
            }
            try {
                reportAnrIfPresent(
                    (
                        FacebookSdk.getApplicationContext()
                            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        )
                )
            } catch (ignored: Exception) {
            } catch (throwable: Throwable) {
                // Plain Exceptions are caught silently by the clause above, so only Throwables
                // that are not Exceptions, such as Errors, reach CrashReporter.
                CrashReporter.reportError(
                    throwable,
                    AnrDetector::class.java
                )
            }
        }

    @JvmStatic
    fun start() {
        if (CrashReporter.isTracked(AnrDetector::class.java)) {
            return
        }
        try {
            // With an initial delay of 0 the first check runs at once. AnrReporter.start calls
            // this at most once per process because of its sending flag.
            scheduler.scheduleAtFixedRate(
                checkRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (throwable: Throwable) {
            CrashReporter.reportError(
                throwable,
                AnrDetector::class.java
            )
        }
    }

    @JvmStatic
    fun reportAnrIfPresent(activityManager: ActivityManager?) {
        if (CrashReporter.isTracked(AnrDetector::class.java)) {
            return
        }
        try {
            // The null check covers the case where the system reports no process in an error
            // state.
            val processesInError = activityManager?.processesInErrorState
            if (processesInError != null) {
                for (info in processesInError) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        info.uid == uid
                    ) {
                        // A main thread stack trace is reported only once in a row
                        val trace = InstrumentUtility.getStackTrace(Looper.getMainLooper().thread)
                        // For example, if the main thread stays blocked in the same frame for
                        // three polls, only the first poll saves a record. A different trace, or a
                        // return to an earlier one after another trace was saved, is saved again.
                        if (trace != lastReport && InstrumentUtility.isSDKRelatedThread(
                                Looper
                                    .getMainLooper().thread
                            )
                        ) {
                            lastReport = trace
                            // The system's short error message becomes the record's text, stored
                            // with the trace. AnrReporter.sendReports later loads the files listed
                            // by InstrumentUtility.listAnrReportFiles.
                            InstrumentData.Builder.build(info.shortMsg, trace).save()
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashReporter.reportError(
                throwable,
                AnrDetector::class.java
            )
        }
    }
}
