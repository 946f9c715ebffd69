/*
 * Shows the entries of the tel string array as a list over a randomly chosen background, and loads
 * a banner ad when ads are enabled and the device is online.
 */
package cyledex.com.salalahtur;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Activity_Tel  extends AppCompatActivity {
    ListView list_tel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel);

        ImageView Img_BG_tel = findViewById(R.id.Img_BG_tel);

        // nextInt(9) gives 0 to 8, so after adding 1 the index is 1 to 9. Entry 0 of
        // MainActivity.Arrayimg is never picked, and the array needs at least 10 entries.
        int i = new Random().nextInt(9);
        i = i+ 1;
        Img_BG_tel.setBackgroundResource(MainActivity.Arrayimg[i]);

        list_tel = findViewById(R.id.list_tel);

        String[] values;
        values = getResources().getStringArray(R.array.tel);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.row_tel, R.id.textView_tel, values);
        list_tel.setAdapter(adapter);

        Ads();
    }

    private void Ads(){
        Boolean Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        // When offline or with ads removed, the ad view is left without a request.
        if(MainActivity.RemoveAllAds == 0 && Check_INTERNET ) {
            MobileAds.initialize(this);
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }
}
