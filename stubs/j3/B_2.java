// Stands in for Volley's HurlStack.UrlRewriter as the app's minified copy names it: keeps each URL.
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
