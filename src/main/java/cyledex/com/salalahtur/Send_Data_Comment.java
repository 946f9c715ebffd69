/*
 * Builds a Volley POST request that submits a new location to the site's UPLoadLocation.php
 * script. It carries a type, two titles, two information texts, a GPS string and two photo strings
 * as form fields, and the server's reply reaches the given listener as a string.
 */
package cyledex.com.salalahtur;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Send_Data_Comment extends StringRequest {

    /**
     * Read once, when the class first loads, from MainActivity.mSite_link.
     */
    private static final String SEND_DATA_URL = MainActivity.mSite_link +"UPLoadLocation.php";

    private Map<String, String> MapData = new HashMap<>();

    public Send_Data_Comment(String LocationType, String titleAr, String titleEn, String informationAr, String informationEn, String gps_Location,String img1,String img2, final Response.Listener<String> listener, final Response.ErrorListener errorListener)  {
        super(Method.POST, SEND_DATA_URL, listener, errorListener);

        MapData.put("LocationType", LocationType);
        MapData.put("title", titleAr);
        MapData.put("title_e", titleEn);
        MapData.put("info", informationAr);
        MapData.put("info_e", informationEn);
        MapData.put("gps", gps_Location);
        MapData.put("photo1", img1);
        MapData.put("photo2", img2);
    }

    @Override
    public Map<String, String> getParams() {
        return MapData;
    }
}
