/*
 * Builds a Volley POST request to upDate_Profile.php that sends a profile change as form fields:
 * user name, email, old and new avatar, old and new password, and device ID.
 */
package cyledex.com.salalahtur;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Send_UpData_Profile extends StringRequest{

    private static final String SEND_DATA_URL = MainActivity.mSite_link +"upDate_Profile.php";

         private Map<String, String> MapData = new HashMap<>();
    public Send_UpData_Profile(String User_Name, String My_Email, String Avatar_Old, String Avatar_New, String PassWord_Old, String PassWord_New, String Device_ID, Response.Listener<String> listener)
    {
        // No error listener is given, so a failed request raises no callback to the caller.
        super(Method.POST, SEND_DATA_URL, listener, null);

        MapData.put("UserName", User_Name);
        MapData.put("MyEmail", My_Email);
        MapData.put("avatar_old", Avatar_Old);
        MapData.put("avatarNew", Avatar_New);
        MapData.put("PassWordOld", PassWord_Old);
        MapData.put("PassWordNew", PassWord_New);
        MapData.put("deviceID", Device_ID);
    }

    @Override
    public Map<String, String> getParams() {
        return MapData;
    }
}
