// Stands in for Remote Config's steps that drop their result.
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
