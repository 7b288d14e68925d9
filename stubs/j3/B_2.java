// Stands in for Volley's HurlStack.UrlRewriter (minified).
package j3;

import com.android.volley.toolbox.HurlStack;

public class B_2 implements HurlStack.UrlRewriter {
    public B_2(int kind) {
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        return originalUrl;
    }
}
