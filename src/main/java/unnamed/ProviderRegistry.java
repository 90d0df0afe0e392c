/*
 * Keeps converters keyed by source and target class in named buckets, whose lookup priority is the
 * order of bucketNames. Lookups walk buckets in that order and each list front to back;
 * registerFirst puts a provider at the front of its bucket and reorder changes bucket priority.
 * Each ProviderRegistry method is synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderRegistry {

    public final List<String> bucketNames = new ArrayList<>();

    public final Map<String, List<Provider>> buckets = new HashMap<>();

    public static class Provider {

        public final Class fromClass;

        public final Class toClass;

        public final Converter converter;

        public Provider(Class fromClass, Class toClass, Converter converter) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.converter = converter;
        }

        /**
         * The requested source must be fromClass or a subtype, and toClass must fit the requested
         * target; an Object-to-String provider handles a request from Integer to CharSequence.
         */
        public boolean handles(Class from, Class to) {
            return this.fromClass.isAssignableFrom(from) && to.isAssignableFrom(this.toClass);
        }
    }

    public final synchronized List<Provider> getOrCreateBucket(String bucket) {
        // A new name goes to the end of bucketNames, giving it the lowest priority; the returned
        // list is the stored one, not a copy.
        if (!this.bucketNames.contains(bucket)) {
            this.bucketNames.add(bucket);
        }
        List<Provider> list = this.buckets.get(bucket);
        if (list != null) {
            return list;
        }
        List<Provider> created = new ArrayList<>();
        this.buckets.put(bucket, created);
        return created;
    }

    public synchronized List<Class<?>> getTargets(Class<?> from, Class<?> to) {
        List<Class<?>> targets = new ArrayList<>();
        for (String bucket : this.bucketNames) {
            List<Provider> list = this.buckets.get(bucket);
            if (list != null) {
                for (Provider provider : list) {
                    // Keeps each target class once, at the position of its first matching
                    // provider.
                    if (provider.handles(from, to) && !targets.contains(provider.toClass)) {
                        targets.add(provider.toClass);
                    }
                }
            }
        }
        return targets;
    }

    public synchronized <T, R> void register(String bucket, Converter converter, Class<T> from, Class<R> to) {
        getOrCreateBucket(bucket).add(new Provider(from, to, converter));
    }

    public synchronized <T, R> List<Converter> getProviders(Class<T> from, Class<R> to) {
        List<Converter> converters = new ArrayList<>();
        for (String bucket : this.bucketNames) {
            List<Provider> list = this.buckets.get(bucket);
            if (list != null) {
                for (Provider provider : list) {
                    // No de-duplication here: a converter registered twice is returned twice.
                    if (provider.handles(from, to)) {
                        converters.add(provider.converter);
                    }
                }
            }
        }
        return converters;
    }

    public synchronized void registerFirst(String bucket, Converter converter, Class<?> from, Class<?> to) {
        getOrCreateBucket(bucket).add(0, new Provider(from, to, converter));
    }

    /**
     * Names in order come first, even ones without a bucket yet, and a name repeated in order
     * appears twice, so its providers are visited twice. Example: [a, b, c] reordered by [c, x]
     * gives [c, x, a, b].
     */
    public synchronized void reorder(List<String> order) {
        List<String> previous = new ArrayList<>(this.bucketNames);
        this.bucketNames.clear();
        for (String bucket : order) {
            this.bucketNames.add(bucket);
        }
        // Buckets missing from the new order keep their old relative order at the end.
        for (String bucket : previous) {
            if (!order.contains(bucket)) {
                this.bucketNames.add(bucket);
            }
        }
    }
}
