/*
 * Builds OkHttp clients that share 10-second timeouts, HTTP/1.1 only, a logging interceptor and a
 * DNS event listener; customDns, if set before a builder is made, replaces system DNS.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

object OkHttpFactory {

    @JvmField
    var customDns: Dns? = null

    @JvmStatic
    fun createDefaultBuilder(): OkHttpClient.Builder {
        return createClientBuilder()
    }


    @JvmStatic
    fun createClientBuilder(
        logInterceptor: Interceptor = HttpLoggingInterceptor()
    ): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .dns(customDns ?: Dns.SYSTEM)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(logInterceptor)
            .eventListener(DnsEventListener())

        return builder
    }

    fun buildConnectedClient(): OkHttpClient {
        // A pool that keeps zero idle connections with a 1 ns keep-alive means connections are not
        // reused between requests.
        return createDefaultBuilder()
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .build()
    }


    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        // newBuilder keeps that pool and raises only the write timeout, from 10 to 20 seconds.
        return buildConnectedClient().newBuilder()
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    }

}
