/*
 * Runs a form that saves a place, new or edited, to a web server with its name, text, GPS value
 * and optional photos, using Volley POST requests. onCreate picks the mode from the static
 * UpDateOrNew; in update mode it fills the form from MainActivity's AS_ fields and loads the
 * record's existing photos. The location state lives in static fields of Add_New_Services
 * (Location_ADD, LocGPS, Location_Name), shared with other screens, and onResume reads it to turn
 * the send button on or off. Sending posts the record first; only after the server answers Add_OK
 * are picked photos uploaded, one request at a time, each started from the previous one's success,
 * and then the form is reset.
 */
package cyledex.com.salalahtur;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_New_Location extends AppCompatActivity {

    MainActivity mn;
    ClassDialogs Class_Dialogs;
    /**
     * Mode switch read in onCreate, SendAllData and onActivityResult: "UPDate" edits the record
     * named by MainActivity.AS_Key_ID, and any other value is handled as a new record and set back
     * to "New". Being static, it keeps its value between openings of this screen.
     */
    public static String UpDateOrNew = "New";
    /**
     * Record key sent with the record request and with each photo upload of the same batch; in
     * update mode it is copied from MainActivity.AS_Key_ID.
     */
    public static String Key_ID = "";
    private ProgressDialog progressDialog;
    private Button btn_Send_Location,btn_GPS;
    private EditText ETXT_Location_Name, ETXT_Information;
    private ImageView img_pick_GPS;
    /**
     * Trimmed description text, set in SendAllData just before the record request is built and
     * read by that request's getParams.
     */
    public static String Information = "";

    Button BTN_AddImages;
    LinearLayout Ly_Images, Ly_ImagesUpDate;
    TextView Text_Title_add_new_services;
    /**
     * True only after an image pick left at least one encoded image in listBase64; once the record
     * is saved it decides whether photos are uploaded. FinishUpLoadPhoto clears it.
     */
    boolean isAddImages = false;

    List<String> imagesEncodedList;
    /**
     * Request code for the image chooser; onActivityResult handles only results carrying it, and
     * any other code falls to the "haven't picked" toast.
     */
    int PICK_IMAGE_MULTIPLE = 58525;
    String imageEncoded = "";
    String ImgBase64 = "";
    /**
     * Compressed Base64 text of each picked image, in pick order; ListUpLoadPhoto walks it by
     * index.
     */
    List<String> listBase64 = new ArrayList<>();

    /**
     * Upload cursor: PhotoListTotalCount is the batch size taken when the record is saved,
     * PhotoListCount the index of the next image to send.
     */
    Integer PhotoListTotalCount = 0;
    Integer PhotoListCount = 0;
    /**
     * Either empty or "Delete" (set in OldPhotoStatus); it is sent with photo uploads and cleared
     * after the first successful one, so only the first upload of a batch carries "Delete".
     */
    String DeleteOldPhoto = "";

    /**
     * Binds the views and applies the shared typeface, starts with sending off, then sets up the
     * mode and the three button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_location);

        img_pick_GPS = findViewById(R.id.img_pick_GPS);
        ETXT_Location_Name = findViewById(R.id.ETXT_Location_Name);
        ETXT_Information = findViewById(R.id.ETXT_Information);
        btn_Send_Location = findViewById(R.id.btn_Send_Location);

        BTN_AddImages = findViewById(R.id.BTN_AddImages);
        Ly_Images = findViewById(R.id.Ly_Images);
        Ly_ImagesUpDate = findViewById(R.id.Ly_ImagesUpDate);
        btn_GPS = findViewById(R.id.btn_GPS);
        Text_Title_add_new_services = findViewById(R.id.Text_Title_add_new_services);

        progressDialog = new ProgressDialog(this);
        Class_Dialogs = new ClassDialogs(this, mn);
        Text_Title_add_new_services.setTypeface(MainActivity.typeface);
        Text_Title_add_new_services.setText(MainActivity.AS_Title);
        // Send stays off until onResume finds a location marked "OK".
        btn_Send_Location.setEnabled(false);
        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_gray_info));

        ETXT_Location_Name.setTypeface(MainActivity.typeface);

        BTN_AddImages.setTypeface(MainActivity.typeface);
        btn_Send_Location.setTypeface(MainActivity.typeface);
        ETXT_Location_Name.setTypeface(MainActivity.typeface);
        ETXT_Information.setTypeface(MainActivity.typeface);

        // Update mode: the stored record's title, GPS value and text are copied into the shared
        // statics and the form, and its existing photos are fetched for display.
        if (UpDateOrNew == "UPDate") {
            isAddImages = false;
            Key_ID = MainActivity.AS_Key_ID;
            Add_New_Services.Location_Name = MainActivity.AS_Title;
            Add_New_Services.LocGPS = MainActivity.AS_LocGPS;
            // Any stored GPS value of 4 or more characters counts as an already picked location; a
            // shorter one leaves Location_ADD as it was, which, being static, may still hold an
            // earlier value.
            if (Add_New_Services.LocGPS.length() > 3) {
                Add_New_Services.Location_ADD = "OK";
            }
            ETXT_Location_Name.setText(Add_New_Services.Location_Name);
            ETXT_Information.setText(MainActivity.AS_Info);
//========= Get All Photos Link ==========
            GegAll_Photo_for_Update();
        } else {
            // New mode: Location_ADD is forced to "NO", so the send button stays off until a
            // location is picked.
            Key_ID = getRandomString(8);
            Log.d("Key_ID====>", Key_ID);
            UpDateOrNew = "New";
            Add_New_Services.Location_ADD = "NO";
        }

        btn_GPS.setTypeface(MainActivity.typeface);
        btn_GPS.setOnClickListener(view -> {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The typed name is stored in the shared static before leaving, so it is available
                // while this screen is in the background.
                Add_New_Services.Location_Name = ETXT_Location_Name.getText().toString().trim();
                startActivity(new Intent(Add_New_Location.this, MapsActivity2.class));
            } else {
                // With the GPS provider off the map screen is not opened here; the Get_MyLocation
                // helper is called instead.
                new Get_MyLocation(this).GoToMap();
            }


        });

        BTN_AddImages.setOnClickListener(view12 -> {
            add_load_Img_Now();
        });
        btn_Send_Location.setOnClickListener(view -> {
            // Sending needs a stored user key of at least 2 characters; otherwise only a log-in
            // prompt is shown.
            if (MainActivity.Local_User_key.length() > 1) {

                    SendAllData();

            } else {
                Toast.makeText(Add_New_Location.this, getResources().getString(R.string.LogIn_OR_Reg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs on first start and on every return to this screen, so a location set elsewhere through
     * the shared statics turns the send button on here. Both "OK" and a non-empty LocGPS are
     * required.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Add_New_Services.Location_ADD.equals("OK") && !TextUtils.isEmpty(Add_New_Services.LocGPS)) {
            img_pick_GPS.setImageResource(R.drawable.location_pick_img);
            btn_Send_Location.setEnabled(true);
            btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_green));
        } else {
            btn_Send_Location.setEnabled(false);
            img_pick_GPS.setImageResource(R.drawable.location_pick_img_gray);
        }
    }


    /**
     * Validates the form and posts the record; the server's answer then leads to SendFailed,
     * FinishUpLoadPhoto, or the photo upload chain.
     */
    public void SendAllData() {
        // ========Check internet Connected ================
        Boolean isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // Offline: nothing is sent and the button and dialog are left as they are.
        if (!(isInternetPresent)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            Add_New_Services.Location_Name = ETXT_Location_Name.getText().toString().trim();
            Information = ETXT_Information.getText().toString().trim();
            // The multiline regex deletes lines holding only spaces or tabs, e.g. "A\n  \nB"
            // becomes "A\nB"; text on non-blank lines is kept.
            Add_New_Services.Location_Name = Add_New_Services.Location_Name.replaceAll("(?m)^[ \t]*\r?\n", "");
            Information = Information.replaceAll("(?m)^[ \t]*\r?\n", "");

            // Guard for a location never picked; no request is made and the dialog is not shown.
            if (Add_New_Services.Location_ADD.equals("NO")) {
                Class_Dialogs.ShowAlert((getResources().getString(R.string.Add_Location_first)));
            } else {
                // ========Send Data==========================
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ETXT_Location_Name.getWindowToken(), 0);
                progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
                // The dialog cannot be dismissed by the user; only SendFailed, FinishUpLoadPhoto
                // and the upload failure paths close it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Each new record sent from this form gets its own key.
                if (UpDateOrNew.equals("New")) Key_ID = getRandomString(8);
                // Sending is turned off while the request runs, so a second tap cannot post the
                // same form twice.
                btn_Send_Location.setEnabled(false);
                btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_gray_info));
                RequestQueue queue = Volley.newRequestQueue(this);
                StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "Add_New_Location.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The server answer must be a JSON array whose first object
                                    // has a "success" string; any parse problem goes to SendFailed
                                    // like a refusal.
                                    JSONArray jsonArray = new JSONArray(response);
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    String success = jsonObject1.getString("success");
                                    Log.d("success====>", success);
                                    // A substring test, so any "success" text containing Add_OK
                                    // counts as saved.
                                    if (success.contains("Add_OK")) {

                                        // Photos are sent only after the record exists on the
                                        // server, under the same Key_ID.
                                        if (isAddImages) {
                                            // The batch size is fixed here; a later pick does not
                                            // change a batch already running.
                                            PhotoListTotalCount = listBase64.size();
                                            PhotoListCount = 0;
                                            progressDialog.setMessage(getResources().getString(R.string.UploadPhoto));
                                            ListUpLoadPhoto();
                                        } else {
                                            FinishUpLoadPhoto();
                                        }
                                    } else {
                                        SendFailed();
                                        Toast.makeText(Add_New_Location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    SendFailed();
                                    Toast.makeText(Add_New_Location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                Log.d("onErrorResponse====>", error.toString());
                                SendFailed();
                                Toast.makeText(Add_New_Location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();

                            }
                        }) {

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // UpDateOrNew tells the server whether to insert or edit; LocationType
                        // comes from MainActivity.AS_ServiceType.
                        params.put("UpDateOrNew", UpDateOrNew);
                        params.put("Key_ID", Key_ID);
                        params.put("User_Key", MainActivity.Local_User_key);
                        params.put("UserName", MainActivity.Local_UserName);
                        params.put("LocationType", MainActivity.AS_ServiceType);
                        params.put("text", Information);
                        params.put("Title", Add_New_Services.Location_Name);
                        params.put("LocGPS", Add_New_Services.LocGPS);
                        params.put("DeviceID", MainActivity.DeviceID);
                        return params;
                    }
                };

                // Zero retries: Volley makes one attempt and reports a failure once to the error
                // listener.
                postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                queue.add(postRequest);
                postRequest.setShouldCache(false);

            }
        }
    }

    // The record was not saved: the dialog closes and the same form can be sent again.
    private void SendFailed() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        btn_Send_Location.setEnabled(true);
        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_green));
    }

    /**
     * Resets the form after a full save: previews, encoded list and flags are cleared and
     * Location_ADD goes back to "NO", so onResume keeps sending off until a new location is
     * picked. LocGPS, Key_ID and the update previews in Ly_ImagesUpDate are not touched here.
     */
    private void FinishUpLoadPhoto() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        btn_Send_Location.setEnabled(false);
        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_gray_info));
        img_pick_GPS.setImageResource(R.drawable.location_pick_img_gray);
        ETXT_Location_Name.setText("");
        ETXT_Information.setText("");
        Ly_Images.removeAllViews();
        listBase64.clear();
        ImgBase64 = "";
        isAddImages = false;
        Add_New_Services.Location_ADD = "NO";
        Class_Dialogs.ShowAlert((getResources().getString(R.string.Successfully_Add_New_Location)));
    }

    /**
     * One step of the upload chain, called first from the record response and then after each
     * successful upload. With 3 images: index 0 is sent, success makes the count 1, then index 1,
     * then 2; at count 3 the test 3 > 3 fails and FinishUpLoadPhoto runs.
     */
    private void ListUpLoadPhoto() {
        if (PhotoListTotalCount > PhotoListCount) {
            ImgBase64 = listBase64.get(PhotoListCount);
            UpLoadPhoto();
        } else {
            FinishUpLoadPhoto();
        }

    }

    /**
     * Uploads the single image held in the ImgBase64 field; its response either advances the chain
     * or stops it.
     */
    private void UpLoadPhoto() {
        Log.d("Img_Base64====>", ImgBase64);
        // ========Check internet Connected ================
        Boolean isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // Going offline mid-batch closes the dialog and ends the chain; remaining images are not
        // sent and the form is not reset.
        if (!(isInternetPresent)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();

        } else {

            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "Add_UpLoadPhoto_Service.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                String success = jsonObject1.getString("success");
                                Log.d("success====>", success);
                                if (success.contains("Add_OK")) {
                                    // Cleared before the next upload, so the delete request goes
                                    // out with the first image only.
                                    DeleteOldPhoto = "";
                                    PhotoListCount++;
                                    ListUpLoadPhoto();

                                } else if (success.contains("Error_INSERT")) {

                                    Toast.makeText(Add_New_Location.this, "Error_INSERT.....!!!!", Toast.LENGTH_SHORT).show();

                                } else if (success.contains("Empty")) {

                                    Toast.makeText(Add_New_Location.this, "Error Uploading.....!!!!", Toast.LENGTH_SHORT).show();

                                }
                                // The record is saved, so a failed photo only closes the dialog.
                                if (!success.contains("Add_OK")) progressDialog.dismiss();


                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(Add_New_Location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }

                            // Each upload uses its own queue, stopped once its response has been
                            // handled.
                            queue.stop();

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.d("onErrorResponse====>", error.toString());
                            // A network error also ends the chain, leaving PhotoListCount at the
                            // failed index.
                            progressDialog.dismiss();
                            Toast.makeText(Add_New_Location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();

                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Key_ID ties the image to the saved record; Service_Title sends the current
                    // location name along with it.
                    params.put("Key_ID", Key_ID);
                    params.put("User_key", MainActivity.Local_User_key);
                    params.put("DeleteOldPhoto", DeleteOldPhoto);
                    params.put("Img_Base64", ImgBase64);
                    params.put("Service_Title", Add_New_Services.Location_Name);
                    return params;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }

    /**
     * The 26 lower-case letters used for the random tail of a key.
     */
    private final static String ALLOWED_CHARACTERS = "qwertyuiopasdfghjklzxcvbnm";

    /**
     * Builds "k", the current time in milliseconds, then sizeOfRandomString random letters. With a
     * 13-digit millisecond value and size 8 the key is 1 + 13 + 8 = 22 characters; the builder's
     * initial capacity of 8 just grows.
     */
    private static String getRandomString(final int sizeOfRandomString) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        sb.append("k" + System.currentTimeMillis());
        for (int i = 0; i < sizeOfRandomString; ++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }



    /**
     * Opens a chooser for any app that can return images, allowing multiple selection; the result
     * comes back to onActivityResult with PICK_IMAGE_MULTIPLE.
     */
    public void add_load_Img_Now() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled pick, missing data or a different request code all end in the "haven't
            // picked" toast.
            if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == Activity.RESULT_OK && null != data) {

                // The MediaStore DATA column is queried to read a file path for each picked image.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                imagesEncodedList = new ArrayList<String>();

                // Single selection arrives in getData: the file path is read here, then the image
                // goes through the multi-select loop below, which builds previews and listBase64.
                if (data.getData() != null) {
                    // Any exception in this block, such as a null cursor returned by query or a
                    // drawable that is not a BitmapDrawable, ends in the generic "Something went
                    // wrong" toast.
                    Uri mImageUri = data.getData();
                    Cursor cursor = getContentResolver().query(mImageUri, filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) imageEncoded = cursor.getString(columnIndex);
                    cursor.close();
                    if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", mImageUri));
                }

                    if (data.getClipData() != null) {

                        // A new pick replaces the earlier previews and encoded images instead of
                        // adding to them.
                        Ly_Images.removeAllViews();
                        listBase64.clear();

                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            // Move to first row
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) imageEncoded = cursor.getString(columnIndex);
                            imagesEncodedList.add(imageEncoded);

                            // Each image gets a full-width preview 720 pixels high in Ly_Images.
                            ImageView imageView = new ImageView(getApplicationContext());

                            imageView.setImageURI(uri);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 720
                            );
                            imageView.setLayoutParams(lp);
                            Ly_Images.addView(imageView);

                            // The bitmap is read back from the preview's drawable and compressed
                            // with quality argument 80; the local ImgBase64 leaves the field of
                            // the same name, used by UpLoadPhoto, untouched.
                            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            Bitmap bitmap = drawable.getBitmap();
                            String ImgBase64=new Base64_Img_Compress_Add_Photo(Add_New_Location.this).Img_Compress2(bitmap,80);
                            listBase64.add(ImgBase64);

                            cursor.close();
                            // The check runs inside the loop, so from the 21st image (index 20)
                            // on, every later item clears the previews and the list again. A pick
                            // of up to 20 images is kept; a pick of 21 or more ends empty, and
                            // isAddImages stays false.
                            if (i > 19) {
                                Class_Dialogs.ShowAlert(getApplicationContext().getString(R.string.Limit20_photos));
                                Ly_Images.removeAllViews();
                                listBase64.clear();
                            }

                        }
                        // isAddImages is set only when images were kept; in update mode the user
                        // then chooses whether the old photos are kept or deleted.
                        if (listBase64.size() > 0) {
                            isAddImages = true;
                            if (UpDateOrNew == "UPDate") {
                                OldPhotoStatus();
                            }
                        }
                    }

            } else {
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the photo links of the record being edited and shows them, read-only, in
     * Ly_ImagesUpDate. It also empties any new-image previews and listBase64, so it must not run
     * after a pick.
     */
    public void GegAll_Photo_for_Update() {
        // ========Check internet Connected ================
        Boolean isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        if (!(isInternetPresent)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

        } else {

            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "get_Photos.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray jsonArray1 = new JSONArray(response);
                                JSONObject Obj = jsonArray1.getJSONObject(0);
                                JSONArray jsonArray = Obj.getJSONArray("All_Photos");

                                // Old previews are cleared only once a valid answer has been
                                // parsed, so a failed fetch leaves the screen as it was.
                                Ly_ImagesUpDate.removeAllViews();
                                Ly_Images.removeAllViews();
                                listBase64.clear();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String Photo_link = jsonArray.getJSONObject(i).getString("Photo_link").trim();

                                    ImageView imageView = new ImageView(getApplicationContext());

                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, 720
                                    );
                                    imageView.setLayoutParams(lp);
                                    // Each link is a file name under the site's salalah_photo
                                    // folder.
                                    String PhotoDir = MainActivity.mSiteRow + "salalah_photo/" + Photo_link;
                                    try {
                                        // Picasso shows the placeholder while loading and on
                                        // failure; any exception thrown here is swallowed so one
                                        // bad link does not stop the loop.
                                        Picasso.get()
                                                .load(PhotoDir)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(imageView);
                                    } catch (Exception f) {
                                    }

                                    Ly_ImagesUpDate.addView(imageView);

                                }
                                queue.stop();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // Failures are ignored: no message, and the update previews stay empty.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Uses MainActivity.AS_Key_ID, which onCreate has already copied into Key_ID
                    // in update mode.
                    params.put("Key_ID", MainActivity.AS_Key_ID);
                    return params;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }

    /**
     * Asks, in a dialog that cannot be cancelled, whether the record's existing photos stay: OK
     * keeps them and Del marks them for deletion with the first photo upload.
     */
    public void OldPhotoStatus() {
        Dialog dialogPhotoStatus = new Dialog(this);
        dialogPhotoStatus.setContentView(R.layout.dialog_photo_stats);
        dialogPhotoStatus.setCancelable(false);

        Button BTN_OK, BTN_Del;
        TextView TEXT_Info;
        TEXT_Info = dialogPhotoStatus.findViewById(R.id.TEXT_Info);
        BTN_OK = dialogPhotoStatus.findViewById(R.id.BTN_OK);
        BTN_Del = dialogPhotoStatus.findViewById(R.id.BTN_Del);
        TEXT_Info.setTypeface(MainActivity.typeface);
        BTN_OK.setTypeface(MainActivity.typeface);
        BTN_Del.setTypeface(MainActivity.typeface);


        // Keeping old photos: nothing extra is sent with the uploads.
        BTN_OK.setOnClickListener(view -> {
            DeleteOldPhoto = "";
            dialogPhotoStatus.dismiss();
        });

        // Only the on-screen previews are removed here; the server deletes nothing until an upload
        // carries "Delete".
        BTN_Del.setOnClickListener(view -> {
            Ly_ImagesUpDate.removeAllViews();
            DeleteOldPhoto = "Delete";
            dialogPhotoStatus.dismiss();
        });
        dialogPhotoStatus.show();
        // The window is stretched to full screen width after show().
        dialogPhotoStatus.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
