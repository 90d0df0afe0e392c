/*
 * Holds DNSPod credentials, a query IP and an on/off flag that defaults to enabled.
 */
package unnamed

data class Config(
    val dnspodId: String,
    val dnspodKey: String,
    val queryIP: String = "119.29.29.98",
    val enable: Boolean = true
)
