/*
 * Resolves host names for OkHttp through an HTTP DNS server, with per-instance caching and a
 * back-off after failures. lookup serves a cached list first. Otherwise, when the shared provider
 * is enabled and outside its failure window, it fetches the provider's URL with a short-timeout
 * client and lets the provider parse the body into IP strings. Successes are cached per host for
 * an hour, while failures record the provider's failure time, log a marker and become
 * UnknownHostException. All of lookup runs under the instance lock, network request included.
 */
package unnamed;

import android.util.Pair;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.util.Hex;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;
import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Marker;

public class HttpDns implements Dns {
    /**
     * Sends the host DES-encrypted and hex-encoded in the query, then decrypts the hex reply and
     * splits it on semicolons; the key is built lazily from keyText.
     */
    public static class DesHttpDnsProvider implements HttpDnsProvider {
        public SecretKeySpec key;
        public final String accountId;
        public final String keyText;
        public final String server;
        public final boolean enabled;
        public String name() {
            return "tencentProfessional";
        }

        public String[] parseIps(String body) {
            // decrypt returns an empty string on any failure, so a bad reply reaches the emptiness
            // check instead of throwing.
            String decReponse = decrypt(body);
            if (ArrayUtils2.isEmpty(decReponse)) {
                return new String[0];
            }
            String[] ips = decReponse.split(";");
            return ips;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public DesHttpDnsProvider(String account, String keyText, String server, boolean enabled) {
            this.accountId = account;
            this.keyText = keyText;
            // Falls back to a built-in default address when ArrayUtils2.isEmpty reports the server
            // empty.
            this.server = ArrayUtils2.isEmpty(server) ? "119.29.29.98" : server;
            this.enabled = enabled;
        }

        public String buildUrl(String host) {
            return String.format("http://%s/d?dn=%s&id=%s", server, encrypt(host), accountId);
        }

        public final String encrypt(String text) {
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return Hex.encodeToString(cipher.doFinal(text.getBytes("utf-8")));
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrown unchecked; inside lookup it is caught like any other error and recorded
                // as a provider failure.
                throw new IllegalStateException(e);
            }
        }

        public final String decrypt(String hex) {
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Hex.decode(hex.toCharArray())));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @SneakyThrows
        public final synchronized void initKey() {
            if (key == null) {
                key = new SecretKeySpec(keyText.getBytes("utf-8"), "DES");
            }
        }
    }
    public interface HttpDnsProvider {


        boolean isEnabled();

        String buildUrl(String host);

        String[] parseIps(String body);

        String name();
    }

    /**
     * Maps host to a Pair of fetch time in milliseconds and the resolved address list.
     */
    public Map ipCache = new ConcurrentHashMap();
    public Map lastFailureTimes = new ConcurrentHashMap();
    public final static long failureWindowMillis = TimeUnit.MINUTES.toMillis(3l);
    /**
     * Static, so one provider is shared by every HttpDns instance while the caches stay per
     * instance.
     */
    public static HttpDnsProvider provider;
    public OkHttpClient httpClient;

    public final OkHttpClient createHttpClient() {
        // Each timeout is three seconds, retries and redirects are off, and the pool keeps zero
        // idle connections with a one-nanosecond keep-alive, so connections are not reused between
        // lookups.
        return new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.SECONDS).connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS)).retryOnConnectionFailure(false).followRedirects(false).eventListener(new DnsEventListener()).build();
    }

    public List lookup(String host) throws UnknownHostException {
        InetAddress address;
        synchronized (this) {
            List<InetAddress> inetAddresses = getCachedAddresses(host);
            if(ArrayUtils2.isNotEmpty(inetAddresses)){
                return inetAddresses;
            }
            List<InetAddress> result = new ArrayList<>();
            if (provider == null || !provider.isEnabled()) {
                return result;
            }
            // A provider that has never failed reads as time 0, which lies far outside the window.
            long lastFailureTime = lastFailureTimes.get(provider.name()) == null ? 0L : (long) lastFailureTimes.get(provider.name());
            // after a failed request the provider is skipped for a while
            if (System.currentTimeMillis() - lastFailureTime < failureWindowMillis) {
                // Example: a failure at time t and a call at t + 60,000 ms gives 60,000 < 180,000,
                // so an empty list is returned without any request or exception.
                return result;
            } else {
                try {
                    if (httpClient == null) {
                        httpClient = createHttpClient();
                    }
                    Request request = new Request.Builder().url(provider.buildUrl(host)).build();
                    Response response = httpClient.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new Exception(String.format("httpdns response code %s error", response.code()));
                    }
                    String body = response.body().string();
                    String[] ips = provider.parseIps(body);
                    if (ips == null || ips.length == 0) {
                        throw new Exception("httpdns response ip list is empty");
                    }

                    String[] arr = ips;
                    int length = ips.length;

                    for (int i = 0; i < length; ++i) {
                        String ip = arr[i];
                        // Any entry that getByName rejects aborts the whole result through the
                        // catch below.
                        address = InetAddress.getByName(ip);
                        result.add(address);
                    }
                    ipCache.put(host, new Pair(System.currentTimeMillis(), result));
                    return result;
                } catch (Exception e) {
                    lastFailureTimes.put(provider.name(), System.currentTimeMillis());
                    LogHolder.logger.debug(buildErrorMarker("dns_httpdns_error", host, provider.name()), "", e);
                    throw new UnknownHostException(e.getMessage());
                }
            }
        }
    }

    public final List getCachedAddresses(String host) {
        // A missing, expired or empty entry yields a fresh empty list; the stale entry stays in
        // the map until the next successful fetch overwrites it. Example: an entry stored at t
        // counts as expired at t + 3,600,000 ms, since the check uses >=.
        Pair cachePair = (Pair) ipCache.get(host);
        // cached addresses stay valid for one hour
        if (cachePair == null
                || System.currentTimeMillis() - (Long) cachePair.first >= TimeUnit.SECONDS.toMillis(3600L)
                || !ArrayUtils2.isNotEmpty((Collection) cachePair.second)) {
            cachePair = new Pair(System.currentTimeMillis(), new ArrayList<>());
        }
        return (List) cachePair.second;
    }

    public static void setProvider(HttpDnsProvider provider) {
        // Replaces the provider for every instance; failure times are keyed by name, so a provider
        // with another name starts outside the window.
        HttpDns.provider = provider;
    }

    public static Marker buildErrorMarker(String eventName, String host, String providerName) {
        ExternalMarker errorMarker = ExternalMarker.create(eventName, "host", host);
        errorMarker.addParam("provider", providerName);
        // The ping check runs while the marker is built, so the error path waits on it.
        errorMarker.addParam("pingAvailable", String.valueOf(NetworkUtils.isAvailableByPing("119.29.29.98")));
        return errorMarker;
    }
}
