package anr

import j4.z_2
import l4.c_2
import l4.k_2
import app.crash.a_2
import org.json.JSONArray
import org.json.JSONException
import v3.b0_2
import v3.t_2
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val sending = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet makes the body run once. Every later call returns here, so the detector is
            // not scheduled twice from this path.
            if (sending.getAndSet(true)) {
                return
            }
            if (t_2.p()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrReporter::class.java
            )
        }
    }

    @JvmStatic
    fun sendReports() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            if (z_2.O()) {
                return
            }
            // Reports are kept only if f() holds, then ordered with c_2.b.
            val reports =
                k_2.k()
                    .map { c_2.a_2.d(it) }
                    .filter { it.f() }
                    .sortedWith { c1, c2 -> compareReports(c1, c2) }

            // At most the first five sorted reports are sent
            val array = JSONArray()
            // For example, with 8 reports the indices 0 to 4 are sent.
            for (i in 0 until reports.size.coerceAtMost(5)) {
                array.put(reports[i])
            }
            k_2.r("anr_reports", array) { handleResponse(reports, it) }
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrReporter::class.java
            )
        }
    }

    private fun compareReports(c1: c_2, c2: c_2): Int {
        if (a_2.d(AnrReporter::class.java)) {
            return 0
        }
        return try {
            c1.b(c2)
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrReporter::class.java
            )
            // A failed comparison counts the two reports as equal rather than aborting the sort.
            0
        }
    }

    private fun handleResponse(
        reports: List<c_2>,
        response: b0_2
    ) {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            try {
                // a() runs on the reports only when b() is null and the JSON has success set to
                // true. A missing or non-boolean "success" throws JSONException, which leaves the
                // reports untouched.
                if (response.b() == null) {
                    val jsonObject = response.d()
                    if (jsonObject != null && jsonObject.getBoolean("success")) {
                        for (report in reports) {
                            report.a()
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (throwable: Throwable) {
            a_2.b(
                throwable,
                AnrReporter::class.java
            )
        }
    }
}
