// Stands in for Volley's cache directory supplier.
package k5;

import android.content.Context;
import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;

public class CacheDirectorySupplier implements DiskBasedCache.FileSupplier {
    public File directory;
    public Context context;

    @Override
    public File get() {
        if (directory == null) directory = new File(context.getCacheDir(), "volley");
        return directory;
    }
}
