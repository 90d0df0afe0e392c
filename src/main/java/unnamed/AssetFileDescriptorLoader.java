/*
 * Opens a content URI as an AssetFileDescriptor in read-only mode through the given
 * ContentResolver, reports that type as its data type, and closes it again, as overrides of
 * ResourceLoader2's hooks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends ResourceLoader2 {
    public AssetFileDescriptorLoader(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    public Class getDataType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void closeData(Object data) throws IOException {
        // Any object that is not an AssetFileDescriptor fails the cast with a ClassCastException.
        closeDescriptor((AssetFileDescriptor) data);
    }

    public void closeDescriptor(AssetFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }

    @Override
    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
        // The resolver can return null, so that case is turned into a FileNotFoundException that
        // names the URI.
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return descriptor;
    }
}
