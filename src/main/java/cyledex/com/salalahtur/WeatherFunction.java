/*
 * Fetches current weather for a latitude and longitude from the OpenWeatherMap API and turns it
 * into display strings. placeIdTask runs getWeatherJSON on a background thread. Then, on the UI
 * thread, it reads city, description, temperature, humidity, pressure and times from the JSON,
 * picks an icon glyph with setWeatherIcon and hands all of it to the AsyncResponse callback. Any
 * failure ends with no callback.
 */
package cyledex.com.salalahtur;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFunction {

    /**
     * Latitude and longitude fill the two %s slots; units=metric makes temperatures come back in
     * Celsius.
     */
    private static final String OPEN_WEATHER_MAP_URL = "https://api.openweathermap.org/data/2.5/weather?lat=%s&lon=%s&units=metric";
    private static final String OPEN_WEATHER_MAP_API = "YOUR_OPENWEATHERMAP_API_KEY";

    /**
     * Groups the condition code by its hundreds digit, so 502 falls in group 5. Code 800 is
     * checked first and picks a day or night glyph by comparing the current time with sunrise and
     * sunset, all three in milliseconds. A group missing from the switch, such as 4, returns an
     * empty string.
     */
    public static String setWeatherIcon(int actualId, long sunrise, long sunset){
        int id = actualId / 100;
        String icon = "";
        if(actualId == 800){
            long currentTime = new Date().getTime();
            if(currentTime>=sunrise && currentTime<sunset) {
                icon = "&#xf00d;";
            } else {
                icon = "&#xf02e;";
            }
        } else {
            switch(id) {
                case 2 : icon = "&#xf01e;";
                    break;
                case 3 : icon = "&#xf01c;";
                    break;
                case 7 : icon = "&#xf014;";
                    break;
                case 8 : icon = "&#xf013;";
                    break;
                case 6 : icon = "&#xf01b;";
                    break;
                case 5 : icon = "&#xf019;";
                    break;
            }
        }
        return icon;
    }

    public static JSONObject getWeatherJSON(String lat, String lon){
        try {
            URL url = new URL(String.format(OPEN_WEATHER_MAP_URL, lat, lon));
            HttpURLConnection connection =(HttpURLConnection) url.openConnection();

            connection.addRequestProperty("x-api-key", OPEN_WEATHER_MAP_API);

            // For an error HTTP status getInputStream throws, which the catch below turns into
            // null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuffer json = new StringBuffer(1024);
            String tmp="";
            while((tmp=reader.readLine())!=null)
                json.append(tmp).append("\n");
            reader.close();

            JSONObject data = new JSONObject(json.toString());

            // The API reports its own status in cod; anything other than 200 is treated as no
            // data.
            if(data.getInt("cod") != 200){
                return null;
            }

            return data;
        }catch(Exception e){
            return null;
        }
    }


    public static class placeIdTask extends AsyncTask<String, Void, JSONObject> {
        public AsyncResponse delegate = null;//Call back interface

        public placeIdTask(AsyncResponse asyncResponse) {
            delegate = asyncResponse;//Assigning call back interface through constructor
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONObject jsonWeather = null;
            try {
                jsonWeather = getWeatherJSON(params[0], params[1]);
            } catch (Exception e) {
                Log.d("Error", "Cannot process JSON results", e);
            }
            return jsonWeather;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // A null result ends here without calling the delegate.
            if(json!=null){
                try {
                    JSONObject details = json.getJSONArray("weather").getJSONObject(0);
                    JSONObject main = json.getJSONObject("main");
                    DateFormat df = new SimpleDateFormat("hh:mm a");
                    // The API gives times in seconds since the epoch; multiplying by 1000 gives
                    // the milliseconds Date expects.
                    String time1 = df.format(new Date(json.getLong("dt")*1000));
                    // Rounds to a whole degree, so 23.6 becomes "24°".
                    String temp = String.format("%.0f", main.getDouble("temp"))+ "°";
                    String name = json.getString("name").toUpperCase(Locale.US) + ", " + json.getJSONObject("sys").getString("country");
                    String descr = details.getString("description").toUpperCase(Locale.US);
                    String hum = main.getString("humidity") + "%";
                    String press = main.getString("pressure") + " hPa";
                    String icon = setWeatherIcon(details.getInt("id"),
                            json.getJSONObject("sys").getLong("sunrise") * 1000,
                            json.getJSONObject("sys").getLong("sunset") * 1000);

                    try {
                        String time2 = df.format(new Date(json.getJSONObject("sys").getLong("sunrise") * 1000));
                        String time3 = df.format(new Date(json.getJSONObject("sys").getLong("sunset") * 1000));
                        String sunrise = "" + time2;
                        String sunset = "" + time3;

                        // The delegate is called only after every field above has parsed; a
                        // missing key anywhere skips the callback.
                        delegate.processFinish(name, descr, temp, hum, press, time1, icon, sunrise, sunset);
                    } catch (Exception e) {
                        // failures here are silently ignored
                    }
                }catch(JSONException e){
                    // malformed weather data is silently ignored
                }

            }
        }
    }
    public interface AsyncResponse {
        void processFinish(String city, String description, String temp, String humidity, String pressure, String update, String icon, String sunrise, String sunset);
    }
}
