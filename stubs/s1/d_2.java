// Stands in for Volley's ExecutorDelivery (minified).
package s1;

import android.os.Handler;
import com.android.volley.ExecutorDelivery;

public class d_2 extends ExecutorDelivery {
    public d_2(Handler handler) {
        super(handler);
    }
}
