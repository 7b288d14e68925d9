// Stands in for Volley's ExecutorDelivery as the app's minified copy names it.
package s1;

import android.os.Handler;

import com.android.volley.ExecutorDelivery;

public class d_2 extends ExecutorDelivery {
    public d_2(Handler handler) {
        super(handler);
    }
}
