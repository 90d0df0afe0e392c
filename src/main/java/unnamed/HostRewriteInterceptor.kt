package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request whose host matches a rule's regex to another address: the first matching rule
 * replaces its "from" text in the URL with "to" (which may add a path, e.g. "host/common").
 */
class HostRewriteInterceptor : Interceptor {

    class Rule(pattern: String, val from: String, val to: String) {
        val regex = Regex(pattern)
    }

    val rules: MutableList<Rule> = ArrayList()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val rule = rules.firstOrNull { it.regex.matches(request.url.host) }
            ?: return chain.proceed(request)
        val url = request.url.toString().replaceFirst(rule.from, rule.to)
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
