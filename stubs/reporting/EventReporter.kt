// Stands in for the ads SDK's event reporter: the reporter keeps each report as action plus params.
package reporting

import android.util.Pair

class EventReporter {
    @JvmField val reports = ArrayList<Map<String, Any?>>()

    companion object {
        @JvmStatic
        fun report(reporter: EventReporter, event: String, vararg params: Pair<*, *>) {
            val report = linkedMapOf<String, Any?>("action" to event)
            for (p in params) report[p.first as String] = p.second
            synchronized(reporter.reports) { reporter.reports.add(report) }
        }
    }
}
