// Stands in for Volley's DiskBasedCache (minified).
package com.google.android.gms.internal.ads;

import com.android.volley.toolbox.DiskBasedCache;

public class S3_2 extends DiskBasedCache {
    public S3_2(k5.c_2 directory) {
        super(directory);
    }
}
