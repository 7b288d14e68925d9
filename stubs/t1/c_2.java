// Stands in for the app's Volley request (minified): a String request.
package t1;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

public class c_2 extends StringRequest {
    public RetryPolicy D;
    public RequestQueue A;
    public int z;
    public boolean B = true;

    public c_2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public void a(String marker) {
        addMarker(marker);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return D != null ? D : super.getRetryPolicy();
    }
}
