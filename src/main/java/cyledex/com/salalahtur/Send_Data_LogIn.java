/*
 * Builds a Volley POST request to the site's LogIn.php script carrying a device ID, user name and
 * password as form fields; success and error replies go to the two listeners.
 */
package cyledex.com.salalahtur;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Send_Data_LogIn extends StringRequest{

    private static final String SEND_DATA_URL = MainActivity.mSite_link +"LogIn.php";

         private Map<String, String> MapData = new HashMap<>();
    public Send_Data_LogIn(String DeviceID, String UserName, String UserPassword, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, SEND_DATA_URL, listener, errorListener);

        MapData.put("DeviceID", DeviceID);
        MapData.put("Login_UserName", UserName);
        MapData.put("Login_password", UserPassword);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map to build the form-encoded request body.
        return MapData;
    }
}
