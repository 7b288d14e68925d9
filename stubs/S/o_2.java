// Stands in for Volley's DefaultRetryPolicy (minified).
package S;

import com.android.volley.DefaultRetryPolicy;

public class o_2 extends DefaultRetryPolicy {
    public o_2(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
