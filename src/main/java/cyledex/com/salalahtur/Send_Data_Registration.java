/*
 * Builds a Volley POST request to Registration.php carrying the new user's name, email, password,
 * avatar, device ID and country as form fields.
 */
package cyledex.com.salalahtur;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Send_Data_Registration extends StringRequest{

    private static final String SEND_DATA_URL = MainActivity.mSite_link +"Registration.php";

         private Map<String, String> MapData = new HashMap<>();
    public Send_Data_Registration(String UserName, String UserEmail, String UserPassword, String userAvatar, String userDeviceID, String Country, Response.Listener<String> listener)
    {
        // With a null error listener, a failed request produces no callback; only successful
        // replies reach the caller.
        super(Method.POST, SEND_DATA_URL, listener, null);

        MapData.put("UserName", UserName);
        MapData.put("UserEmail", UserEmail);
        MapData.put("UserPassWord", UserPassword);
        MapData.put("UserAvatar", userAvatar);
        MapData.put("DeviceID", userDeviceID);
        MapData.put("Country", Country);
    }

    @Override
    public Map<String, String> getParams() {
        return MapData;
    }
}
