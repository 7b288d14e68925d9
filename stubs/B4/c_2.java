// Stands in for Firebase Remote Config's success steps that drop their result (defaults set, fetch done).
package B4;

import m3.n_2;
import tasks.SuccessStep;

public class c_2 implements SuccessStep {
    public c_2(int kind) {
    }

    @Override
    public n_2 then(Object obj) {
        return d4.b_2.v(null);
    }
}
