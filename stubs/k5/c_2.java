// Stands in for Volley's cache directory supplier.
package k5;

import android.content.Context;
import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;

public class c_2 implements DiskBasedCache.FileSupplier {
    public File u;
    public Context v;

    @Override
    public File get() {
        if (u == null) u = new File(v.getCacheDir(), "volley");
        return u;
    }
}
