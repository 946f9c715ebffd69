package cyledex.com.salalahtur;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Share, rate and open-in-maps actions. Every method starts an Activity from the context, so the
 * context should be an Activity.
 */
public class Sharing_Connection {

    private Context context;

    public Sharing_Connection(Context context) {
        this.context = context;
    }

    /**
     * Shares the app's store link as plain text.
     */
    public void Share_App() {
        Share_TXT("https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    /**
     * Opens the app's page in the store app; without one, the store web page.
     */
    public void Rate_App() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public void Share_TXT(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * gps is "lat,lng"; spaces are removed. The title labels the marker.
     */
    public void Location2(String gps, String title) {
        String LatLng = gps.replace(" ", "");
        Uri uri = Uri.parse("geo:" + LatLng + "?q=" + LatLng + "(" + Uri.encode(title) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
