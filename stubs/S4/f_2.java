// Stands in for Remote Config's config container.
package S4;

import org.json.JSONObject;

public class f_2 {
    public final JSONObject a;

    f_2(JSONObject a) {
        this.a = a;
    }

    public static e_2 c() {
        return new e_2();
    }
}
