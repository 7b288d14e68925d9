// Stands in for Remote Config's config container builder.
package S4;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    public JSONObject b = new JSONObject();

    public f_2 a() throws JSONException {
        return new f_2(new JSONObject(b.toString()));
    }
}
