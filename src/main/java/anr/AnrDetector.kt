package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import l4.c_2
import l4.k_2
import app.crash.a_2
import v3.t_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Polls on a single background thread, with no initial delay and then every 500 ms.
 */
object AnrDetector {
    private val uid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last trace that was sent, so an unchanged main thread stack is not reported again
     * on the next poll.
     */
    private var lastReport = ""

    // Periodically looks for processes of this app that the system reports as not responding
    private val checkRunnable =
        Runnable {
            if (a_2.d(AnrDetector::class.java)) {
                return@Runnable
            }
            try {
                reportAnrIfPresent(
                    (
                        t_2.l()
                            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        )
                )
            } catch (ignored: Exception) {
            } catch (throwable: Throwable) {
                a_2.b(
                    throwable,
                    AnrDetector::class.java
                )
            }
        }

    @JvmStatic
    fun start() {
        if (a_2.d(AnrDetector::class.java)) {
            return
        }
        try {
            scheduler.scheduleAtFixedRate(
                checkRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrDetector::class.java
            )
        }
    }

    @JvmStatic
    fun reportAnrIfPresent(activityManager: ActivityManager?) {
        if (a_2.d(AnrDetector::class.java)) {
            return
        }
        try {
            val processesInError = activityManager?.processesInErrorState
            if (processesInError != null) {
                for (info in processesInError) {
                    // Only entries flagged NOT_RESPONDING that belong to this app's uid are
                    // considered.
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        info.uid == uid
                    ) {
                        // A main thread stack trace is reported only once in a row
                        val trace = k_2.g(Looper.getMainLooper().thread)
                        if (trace != lastReport && k_2.j(
                                Looper
                                    .getMainLooper().thread
                            )
                        ) {
                            lastReport = trace
                            c_2.a_2.a(info.shortMsg, trace).g()
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrDetector::class.java
            )
        }
    }
}
