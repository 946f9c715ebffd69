/*
 * Shows a splash screen for two seconds, then opens MainActivity and closes itself. Before that,
 * it starts the mobile ads SDK only when ads have not been removed and the device is online. It
 * also applies the saved app language to the resources, stores that language in MainActivity.lang,
 * and picks a random background image from MainActivity.Arrayimg.
 */
package cyledex.com.salalahtur;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;
import java.util.Random;

public class Splash_Activity extends AppCompatActivity {
    private SharedPreferences SharedRemoveAds;
    private SharedPreferences shared_Setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //get remove ads value
        SharedRemoveAds = getSharedPreferences("BuyApp", MODE_PRIVATE);
        // A stored value of 0, or no stored value at all, means ads are still enabled.
        int RemoveAdsValue = SharedRemoveAds.getInt("RemoveAds", 0);
        //check if on internet
        boolean isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        if (RemoveAdsValue == 0 && isInternetPresent){
            // The completion callback is empty, so nothing waits for the SDK to finish starting.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }


        //get app language, ar or en
        shared_Setting = getSharedPreferences("shared_Setting", MODE_PRIVATE);
        // Defaults to Arabic when no language was saved; the value goes into MainActivity's static
        // field as well as being used here.
        MainActivity.lang = shared_Setting.getString("app_language", "ar");
        setLocale(MainActivity.lang);


        //random img BG
        ImageView ImgBG = findViewById(R.id.Img_BG_Splash);
        Random rand = new Random();
        // nextInt(20) gives 0 to 19, so n runs from 1 to 20 and index 0 of Arrayimg is never
        // picked.
        int n = rand.nextInt(20)+1;
        ImgBG.setBackgroundResource(MainActivity.Arrayimg[n]);


        //animation Scale
        ImageView Logo = findViewById(R.id.imageViewSplash_logo);
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.scale_splashscreen_anim);
        Logo.setAnimation(myanim);

        //go to MainActivity after 2000ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intensplash = new Intent(Splash_Activity.this, MainActivity.class);
                startActivity(intensplash);
                // Finishing removes the splash from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        }, 2000);

    }

    /**
     * Swaps the locale in the current Resources configuration so later string and layout lookups
     * resolve in that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = myLocale;
        getResources().updateConfiguration(conf, dm);
    }
}
