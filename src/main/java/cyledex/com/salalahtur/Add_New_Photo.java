/*
 * Collects a picture, a title and a description and posts them to Add_New_Photo_Gallery.php
 * together with the user's key and name. Picking an image goes through onActivityResult, which
 * shows the image and stores its compressed Base64 text in ImgBase64. Send_Photo then checks
 * connectivity, the title and ImgBase64 before sending. While the request is in flight a
 * non-cancelable dialog shows and the send button is disabled, and both the response and the error
 * listener undo that. Add_OK finishes the screen with RESULT_OK; other codes leave the form for
 * another try.
 */
package cyledex.com.salalahtur;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a photo with a title and an optional description to the gallery. Opened from Gallery for a
 * logged-in user.
 */
public class Add_New_Photo extends AppCompatActivity {

    TextView Text_info_Add_Photo;
    EditText ETXT_Title_Photo, ETXT_Photo_Information;
    ImageView Image_Add_Photo;
    Button BTN_Send_Photo;
    /**
     * One dialog per screen, reused for every send attempt.
     */
    private ProgressDialog progressDialog;
    /**
     * Empty until a picture has been picked and compressed in onActivityResult.
     */
    String ImgBase64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_photo);

        Text_info_Add_Photo = findViewById(R.id.Text_info_Add_Photo);
        ETXT_Title_Photo = findViewById(R.id.ETXT_Title_Photo);
        ETXT_Photo_Information = findViewById(R.id.ETXT_Photo_Information);
        Image_Add_Photo = findViewById(R.id.Image_Add_Photo);
        BTN_Send_Photo = findViewById(R.id.BTN_Send_Photo);

        Text_info_Add_Photo.setTypeface(MainActivity.typeface);
        Text_info_Add_Photo.setText(getResources().getString(R.string.Add_new_photo_gallery));
        ETXT_Title_Photo.setTypeface(MainActivity.typeface);
        ETXT_Photo_Information.setTypeface(MainActivity.typeface);
        BTN_Send_Photo.setTypeface(MainActivity.typeface);

        progressDialog = new ProgressDialog(this);

        // Tapping the image opens the picker; the button starts Send_Photo.
        Image_Add_Photo.setOnClickListener(view -> Add_One_Photo());
        BTN_Send_Photo.setOnClickListener(view -> Send_Photo());

        Ads();
    }

    private void Ads() {
        Boolean Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // Ads load only when RemoveAllAds is 0 and a network is connected; otherwise the ad
        // container is emptied.
        if (MainActivity.RemoveAllAds == 0 && Check_INTERNET) {
            MobileAds.initialize(this);
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            LinearLayout ly_Ads = findViewById(R.id.Ly_Ads);
            ly_Ads.removeAllViews();
        }
    }

    /**
     * Request code 100 ties the pick to onActivityResult. setType clears the content URI given to
     * the constructor, so the picker is matched by the image MIME type.
     */
    public void Add_One_Photo() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        startActivityForResult(gallery, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // A cancelled pick, or any other request code, leaves ImgBase64 as it was.
            if (requestCode == 100 && resultCode == RESULT_OK && null != intent) {
                Uri selectedImage = intent.getData();
                // The ImageView decodes the picture, which is then read back from its drawable.
                // The cast expects a BitmapDrawable, and any exception, that one included, shows
                // the generic toast and keeps the previous ImgBase64.
                Image_Add_Photo.setImageURI(selectedImage);
                Bitmap bmp_new = ((BitmapDrawable) Image_Add_Photo.getDrawable()).getBitmap();
                // Send_Photo refuses to send while this string is empty.
                ImgBase64 = new Base64_Img_Compress_Add_Photo(Add_New_Photo.this).Img_Compress2(bmp_new, 80);
            }
        } catch (Exception e) {
            Toast.makeText(Add_New_Photo.this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Nothing is sent when offline, without a title or without a picture.
     */
    public void Send_Photo() {
        // Connectivity is checked first, so when offline no field is read or validated.
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        Boolean Connection = cd.isConnectingToInternet();
        if (!Connection) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // drop blank lines, as the other send screens do
        final String Title = ETXT_Title_Photo.getText().toString().trim().replaceAll("(?m)^[ \t]*\r?\n", "");
        final String text = ETXT_Photo_Information.getText().toString().trim().replaceAll("(?m)^[ \t]*\r?\n", "");
        // The title is checked before the picture, so with both missing only the title message
        // shows. The description may be empty.
        if (TextUtils.isEmpty(Title)) {
            Toast.makeText(this, R.string.Title_Photo_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(ImgBase64)) {
            Toast.makeText(this, R.string.Add_Photo_first, Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Disabled while the request runs, so a second tap cannot send the photo twice.
            BTN_Send_Photo.setEnabled(false);
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "Add_New_Photo_Gallery.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The button is re-enabled and the dialog closed before parsing, so a
                            // reply that is not valid JSON still leaves the form usable.
                            BTN_Send_Photo.setEnabled(true);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                JSONArray mArry = new JSONArray(response);
                                JSONObject jo = mArry.getJSONObject(0);
                                String success = jo.getString("success");

                                if (success.contains("Add_OK")) {
                                    Toast.makeText(Add_New_Photo.this, R.string.Successfully_Add_New_Photo_Gallery, Toast.LENGTH_LONG).show();
                                    // RESULT_OK tells the activity that opened this screen that a
                                    // photo was added.
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (success.contains("Empty")) {
                                    Toast.makeText(Add_New_Photo.this, R.string.text_empty, Toast.LENGTH_SHORT).show();
                                } else if (success.contains("Block")) {
                                    Toast.makeText(Add_New_Photo.this, R.string.Sorry_you_can_not_participate, Toast.LENGTH_LONG).show();
                                } else if (success.contains("Try_again")) {
                                    Toast.makeText(Add_New_Photo.this, R.string.Try_again, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Sits outside the try, so the queue stops even when parsing fails.
                            queue.stop();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // let the user try sending again
                            BTN_Send_Photo.setEnabled(true);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // The user key and name come from MainActivity's logged-in user; Title and
                    // text are the strings with blank lines removed.
                    Map<String, String> p = new HashMap<>();
                    p.put("User_key", MainActivity.Local_User_key);
                    p.put("UserName", MainActivity.Local_UserName);
                    p.put("Title", Title);
                    p.put("text", text);
                    p.put("Img_Base64", ImgBase64);
                    return p;
                }
            };
            // Zero retries, so a slow reply is not followed by a duplicate upload.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }
}
