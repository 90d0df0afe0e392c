package unnamed

import android.os.SystemClock
import com.vallenix.android.log.logback.ExternalMarker
import java.net.InetAddress
import okhttp3.Call
import okhttp3.EventListener

/**
 * Logs how long each DNS lookup of a call took ("dns_lookup": host, time in ms, address count).
 */
class DnsEventListener : EventListener() {
    private var dnsStart = 0L

    override fun dnsStart(call: Call, domainName: String) {
        dnsStart = SystemClock.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        val marker = ExternalMarker.create("dns_lookup", "host", domainName)
        marker.addParam("time", (SystemClock.elapsedRealtime() - dnsStart).toString())
        marker.addParam("count", inetAddressList.size.toString())
        LogHolder.logger.debug(marker, "")
    }
}
