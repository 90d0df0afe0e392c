package unnamed;

import java.util.Collections;
import java.util.List;

public interface LoadDataFactory
{
    /**
     * Returns the {@link LoadData} for the given set of arguments.
     *
     * @param model The model whose data should be loaded.
     * @param width The target width in pixels of the desired resource.
     * @param height The target height in pixels of the desired resource.
     * @param options The set of arguments to apply to the resource.
     */
    LoadData buildLoadData(Object model, int width, int height,
                           Options options);

    /**
     * Returns whether the given model is handled.
     *
     * @param model The model to check.
     */
    boolean handles(Object model);

    /**
     * A class encapsulating a {@link LoadKey}, a list of
     * alternate keys and a {@link DataFetcher} to fetch the data.
     */
    class LoadData
    {
        public final LoadKey key;
        public final List<LoadKey> alternateKeys;
        public final DataFetcher fetcher;

        /**
         * Without alternates, an empty immutable list is used.
         */
        public LoadData(LoadKey sourceKey,
                        DataFetcher fetcher) {
            this(sourceKey, Collections.<LoadKey>emptyList(), fetcher);
        }

        /**
         * All three arguments must be non-null. The alternates list is stored as passed.
         */
        public LoadData(LoadKey sourceKey,
                        List<LoadKey> alternateKeys, DataFetcher fetcher) {
            this.key = (LoadKey) Checks.checkNotNull(sourceKey);
            this.alternateKeys = (List<LoadKey>) Checks.checkNotNull(alternateKeys);
            this.fetcher = (DataFetcher) Checks.checkNotNull(fetcher);
        }
    }
}
