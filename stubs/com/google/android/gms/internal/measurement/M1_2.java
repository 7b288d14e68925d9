// Stands in for Volley's BasicNetwork (minified).
package com.google.android.gms.internal.measurement;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

public class M1_2 extends BasicNetwork {
    public M1_2(HurlStack.UrlRewriter rewriter) {
        super(new HurlStack(rewriter));
    }
}
