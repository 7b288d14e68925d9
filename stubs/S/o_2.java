// Stands in for Volley's DefaultRetryPolicy as the app's minified copy names it: the given timeout, default retries.
package S;

import com.android.volley.DefaultRetryPolicy;

public class o_2 extends DefaultRetryPolicy {
    public o_2(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
