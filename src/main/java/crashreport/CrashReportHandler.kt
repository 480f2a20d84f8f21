/*
 * Installs a process-wide uncaught-exception handler that saves SDK-related crashes as report
 * records and then passes every crash on to the default handler that was set before it. install()
 * may first upload stored reports, then sets the handler once, guarded by the shared instance
 * under @Synchronized. An upload loads each stored report file, keeps the valid ones, sorts them,
 * sends at most five, and clears the reports only after a response that reports success.
 */
package crashreport

import com.facebook.internal.Utility
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.GraphResponse

class CrashReportHandler private constructor(
        private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only exceptions that InstrumentUtility classifies as SDK-related are analysed and saved;
        // all others go straight to the previous handler.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        // With no previous handler, nothing more runs here after the report is saved.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {

        private var instance: CrashReportHandler? = null
        private val TAG = CrashReportHandler::class.java.canonicalName

        @Synchronized
        fun install() {
            // The upload runs on every install call, even when the handler is already in place.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadCrashReports()
            }

            // Returning here stops a second call from wrapping this handler in another one, which
            // could save each SDK crash twice.
            if (instance != null) {
                return
            }

            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

            // the previous default handler is still called after a crash has been recorded
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadCrashReports() {
            // While data processing is restricted, no report files are read or sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val crashFiles = InstrumentUtility.listExceptionReportFiles()

            val crashReports = ArrayList<InstrumentData>(crashFiles.size)
            for (file: File in crashFiles) {
                val report = InstrumentData.Builder.load(file)
                crashReports.add(report)
            }

            val validCrashReports = ArrayList<InstrumentData>()
            for (report in crashReports) {

                // Invalid reports are dropped here and are never cleared by this upload.
                if (report.isValid) {
                    validCrashReports.add(report)
                }
            }

            // The order comes from InstrumentData.compareTo, and only the first reports in that order
            // are sent.
            val sortedReports = validCrashReports.sortedWith(Comparator { lhs, rhs ->
                compareReports(lhs, rhs)
            })

            // at most five reports are sent per upload
            val reportsToSend = JSONArray()
            var i = 0
            // With 8 valid reports, indices 0 to 4 are sent and the other three are not.
            while (i < Math.min(sortedReports.size, 5)) {
                reportsToSend.put(sortedReports.get(i))
                i += 1
            }

            InstrumentUtility.sendReports("crash_reports", reportsToSend) { response ->
                onUploadResponse(sortedReports, response)
            }
        }

        private fun compareReports(lhs: InstrumentData, rhs: InstrumentData): Int {
            return lhs.compareTo(rhs)
        }

        private fun onUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                if (response.error != null) {
                    return
                }
                // An error, a missing JSON body or success set to false leave the reports in place
                // for the next install.
                val payload = response.jsonObject ?: return
                val success = payload.getBoolean("success")
                if (!success) {
                    return
                }
                // All valid reports are cleared, not only those put into the request.
                for (report in validReports) {
                    report.clear()
                }
            } catch (e: JSONException) {
            }
        }
    }
}
