/*
 * Receives the outcome of a Glide load: a nullable GlideException on failure, or the resource with
 * its DataSource and a flag; getResource may return null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadCallback {
  void onLoadFailed(@Nullable GlideException exception);

  void onResourceReady(@NonNull LoadedResource resource, @NonNull DataSource dataSource, boolean flag);

  @Nullable
  Object getResource();
}
