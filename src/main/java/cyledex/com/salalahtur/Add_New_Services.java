/*
 * Lets a logged-in user create a new service entry or edit an existing one, with a name, a
 * description, two phone numbers, a map location and up to 20 photos, and sends them to the server
 * in two stages. The mode and the form values live in public static fields. The mode must be set
 * before onCreate runs, and the location state before onResume runs. SendAllData posts the text
 * fields first; only when the server answers "Add_OK" does ListUpLoadPhoto walk listBase64,
 * posting one compressed image per request and moving on after each success. FinishUpLoadPhoto
 * then clears the form and either shows the expiry dialog in edit mode or opens
 * Activity_InAppParches_v3 for a new entry.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_New_Services extends AppCompatActivity {
    /**
     * Form values are kept as static fields, so they outlive this activity. In edit mode, onCreate
     * shows Information and both phone numbers exactly as these fields hold them, and SendAllData
     * overwrites all four from the inputs before posting.
     */
    public static String Location_Name = "";
    public static String Information = "";
    public static String Phone_Number = "";
    public static String Phone_Number2 = "";
    /**
     * Map position, sent as "Loc". onResume needs it to be non-empty, with Location_ADD equal to
     * "OK", before it enables the send button.
     */
    public static String LocGPS = "";
    /**
     * Only the exact value "UPDate" opens edit mode. Any other value, including the initial empty
     * string, makes onCreate start a new entry and set this field to "New".
     */
    public static String UpDateOrNew = "";
    /**
     * Record key sent with the entry and with every photo upload. New entries get one from
     * getRandomString; edit mode copies MainActivity.AS_Key_ID.
     */
    public static String Key_ID = "";
    public static String Service_ID = "";
    /**
     * This class only sets "NO" or "OK" here. SendAllData refuses to post only on "NO", and a
     * finished new entry resets it to "NO".
     */
    public static String Location_ADD = "NO";
    /**
     * The 26 lowercase letters that getRandomString draws its random suffix from.
     */
    private static final String ALLOWED_CHARACTERS = "qwertyuiopasdfghjklzxcvbnm";
    MainActivity mn;
    private EditText ETXT_Location_Name, ETXT_Information, ETXT_Phone_Number, ETXT_Phone_Number2;
    private Button btn_GPS, btn_Send_Location;
    private ImageView img_pick_GPS;
    TextView Text_Title_add_new_services;
    Button BTN_AddImages;
    LinearLayout Ly_Images, Ly_ImagesUpDate;
    private ProgressDialog progressDialog;
    ClassDialogs Class_Dialogs;
    /**
     * True once at least one picked image has been compressed into listBase64. SendAllData refuses
     * to post while it is false.
     */
    boolean isAddImages = false;
    /**
     * Request code handed to the image chooser and matched again in onActivityResult.
     */
    int PICK_IMAGE_MULTIPLE = 9929;
    String imageEncoded = "";
    String ImgBase64 = "";
    List<String> imagesEncodedList;
    /**
     * Base64 strings of the compressed picks, in chooser order; each element becomes one upload
     * request.
     */
    List<String> listBase64 = new ArrayList<>();
    /**
     * PhotoListCount is the index of the next image to upload, and PhotoListTotalCount is the list
     * size taken when the entry was saved. The upload chain stops when the two are equal.
     */
    Integer PhotoListTotalCount = 0;
    Integer PhotoListCount = 0;
    /**
     * Set to "Delete" by OldPhotoStatus and sent with the photo uploads. It is reset to empty
     * after the first successful upload, so only that first request carries it.
     */
    String DeleteOldPhoto = "";
    /**
     * Sent as the "status" parameter: 1 when MainActivity.RemoveAllAds is 1, otherwise 0.
     */
    int status = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_services);
        img_pick_GPS = findViewById(R.id.img_pick_GPS);
        ETXT_Location_Name = findViewById(R.id.ETXT_Location_Name);
        ETXT_Information = findViewById(R.id.ETXT_Information);
        ETXT_Phone_Number = findViewById(R.id.ETXT_Phone_Number);
        ETXT_Phone_Number2 = findViewById(R.id.ETXT_Phone_Number2);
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
        // The send button starts disabled; onResume decides whether the location state allows it.
        btn_Send_Location.setEnabled(false);
        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_gray_info));
        ETXT_Location_Name.setTypeface(MainActivity.typeface);
        BTN_AddImages.setTypeface(MainActivity.typeface);
        btn_Send_Location.setTypeface(MainActivity.typeface);
        ETXT_Location_Name.setTypeface(MainActivity.typeface);
        ETXT_Information.setTypeface(MainActivity.typeface);
        ETXT_Phone_Number.setTypeface(MainActivity.typeface);
        ETXT_Phone_Number2.setTypeface(MainActivity.typeface);
        if (MainActivity.RemoveAllAds == 1) {
            status = 1;
        }
        // Edit mode copies the selected entry from MainActivity and keeps its Key_ID, so the
        // server request refers to that record. The description and phone fields show the static
        // values as they stood when the screen opened.
        if (UpDateOrNew.equals("UPDate")) {
            isAddImages = false;
            Key_ID = MainActivity.AS_Key_ID;
            Location_Name = MainActivity.AS_Title;
            LocGPS = MainActivity.AS_LocGPS;
            // A stored position longer than three characters counts as already picked, so the send
            // button can be enabled without visiting the map again.
            if (LocGPS.length() > 3) {
                Location_ADD = "OK";
            }
            ETXT_Location_Name.setText(Location_Name);
            ETXT_Information.setText(Information);
            ETXT_Phone_Number.setText(Phone_Number);
            ETXT_Phone_Number2.setText(Phone_Number2);
            // Loads the entry's current photos from the server into Ly_ImagesUpDate for display
            // only; they are never added to listBase64.
            GegAll_Photo_for_Update();
        } else {
            // A new entry gets a provisional key here, and SendAllData draws another one just
            // before posting.
            Key_ID = getRandomString(8);
            UpDateOrNew = "New";
            Location_ADD = "NO";
            Log.d("Key_ID====>", Key_ID);
        }
        btn_GPS.setTypeface(MainActivity.typeface);
        btn_GPS.setOnClickListener(view -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isGPS_Enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS on, the typed name is saved to Location_Name before MapsActivity2 opens.
            // Otherwise the click is handed to Get_MyLocation.GoToMap.
            if (isGPS_Enabled) {
                Location_Name = ETXT_Location_Name.getText().toString().trim();
                Intent intent = new Intent(Add_New_Services.this, MapsActivity2.class);
                startActivity(intent);
            } else {
                new Get_MyLocation(Add_New_Services.this).GoToMap();
            }
        });
        BTN_AddImages.setOnClickListener(view -> add_load_Img_Now());
        btn_Send_Location.setOnClickListener(view -> {
            // A user key of two or more characters counts as logged in; anyone else gets the login
            // dialog instead of a send.
            if (MainActivity.Local_User_key.length() > 1) {
                SendAllData();
            }else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return to this screen, such as from the map, so
        // the button follows the latest static location state.
        if (Location_ADD.equals("OK")&&!TextUtils.isEmpty(LocGPS)) {
            img_pick_GPS.setImageResource(R.drawable.location_pick_img);
            btn_Send_Location.setEnabled(true);
            btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_green));
        } else {
            btn_Send_Location.setEnabled(false);
            img_pick_GPS.setImageResource(R.drawable.location_pick_img_gray);
        }
    }
    public void SendAllData(){
        // The checks run in this order: images picked, internet present, location set, then at
        // least one of name, description or first phone filled. The first check that fails shows
        // its message, and nothing is sent.
        if(!isAddImages){
            String title = "<font color='#000000'>" + getResources().getString(R.string.Add_Image) + "</font>";
            String message = "<font color='#000000'><b>" + getResources().getString(R.string.TEXT_Add_least_two_photos) + "</b></font>";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(Html.fromHtml(title))
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton(R.string.Close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        } else {
            CheckInternetConnection checkInternetConnection = new CheckInternetConnection(getApplicationContext());
            Boolean isInternetPresent = checkInternetConnection.isConnectingToInternet();
            if (!isInternetPresent) {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            } else {
                Location_Name = ETXT_Location_Name.getText().toString().trim();
                Phone_Number = ETXT_Phone_Number.getText().toString().trim();
                Phone_Number2 = ETXT_Phone_Number2.getText().toString().trim();
                Information = ETXT_Information.getText().toString().trim();
                // Trimming has already removed blank lines at both ends; this pattern removes
                // inner lines that hold only spaces or tabs. For "a\n\n  \nb" the empty line and
                // the "  " line both match, which leaves "a\nb".
                Location_Name = Location_Name.replaceAll("(?m)^[ \t]*\r?\n", "");
                Phone_Number = Phone_Number.replaceAll("(?m)^[ \t]*\r?\n", "");
                Phone_Number2 = Phone_Number2.replaceAll("(?m)^[ \t]*\r?\n", "");
                Information = Information.replaceAll("(?m)^[ \t]*\r?\n", "");
                if (Location_ADD.equals("NO")) {
                    Class_Dialogs.ShowAlert(getResources().getString(R.string.Add_Location_first));
                } else {
                    // The alert appears only when all three are empty. The second phone number is
                    // not checked, so filling any one of the three is enough.
                    if (TextUtils.isEmpty(Location_Name) && TextUtils.isEmpty(Information) && TextUtils.isEmpty(Phone_Number)) {
                        Class_Dialogs.ShowAlert(getResources().getString(R.string.text_empty));
                    } else {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(ETXT_Location_Name.getWindowToken(), 0);
                        progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
                        // Not cancelable, so only the response paths close it: SendFailed,
                        // FinishUpLoadPhoto or the upload error branches.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Each new record gets its own key; the tier screen reads the last one.
                        if (UpDateOrNew.equals("New")) Key_ID = getRandomString(8);
                        // Disabled while the request is in flight, which blocks a second send.
                        // SendFailed turns it back on; a successful save leaves it off.
                        btn_Send_Location.setEnabled(false);
                        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_gray_info));
                        RequestQueue queue = Volley.newRequestQueue(this);
                        // Posts the text fields to Add_New_Service.php. The same Key_ID is later
                        // sent with every photo upload.
                        StringRequest strRequest = new StringRequest(Request.Method.POST,
                                MainActivity.mSite_link + "Add_New_Service.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            // The reply is a JSON array whose first object carries
                                            // "success". Matching is by substring, so "Add_OK"
                                            // anywhere in the value counts. Any other reply lets
                                            // the form be sent again.
                                            JSONObject successObj = new JSONArray(response).getJSONObject(0);
                                            String success = successObj.getString("success");
                                            Log.d("success====>", success);
                                            if (success.contains("Add_OK")) {
                                                if(isAddImages){
                                                    // The count is fixed at this point. With three
                                                    // images, uploads run for indices 0, 1 and 2, and
                                                    // the fourth call to ListUpLoadPhoto finishes.
                                                    PhotoListTotalCount = listBase64.size();
                                                    PhotoListCount = 0;
                                                    progressDialog.setMessage(getResources().getString(R.string.UploadPhoto));
                                                    ListUpLoadPhoto();
                                                }else {
                                                    FinishUpLoadPhoto();
                                                }
                                            } else {
                                                SendFailed();
                                            }
                                            // A "Try_again" reply also fails the Add_OK test
                                            // above, so it gets both SendFailed and this toast.
                                            if (success.contains("Try_again")) {
                                                Toast.makeText(Add_New_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            SendFailed();
                                            Toast.makeText(Add_New_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        Log.d("onErrorResponse====>", error.toString());
                                        SendFailed();
                                        Toast.makeText(Add_New_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // Volley calls this when it builds the request body, so each value
                                // is read at that time, after the field updates above.
                                Map<String, String> parms = new HashMap<String, String>();
                                parms.put("UpDateOrNew", UpDateOrNew);
                                parms.put("Key_ID", Key_ID);
                                parms.put("User_Key", MainActivity.Local_User_key);
                                parms.put("UserName", MainActivity.Local_UserName);
                                parms.put("ServiceType", MainActivity.AS_ServiceType);
                                parms.put("tel", Phone_Number);
                                parms.put("tel2", Phone_Number2);
                                parms.put("text", Information);
                                parms.put("Title", Location_Name);
                                parms.put("Loc", LocGPS);
                                parms.put("status", status + "");
                                parms.put("DeviceID", MainActivity.DeviceID);
                                return parms;
                            }
                        };
                        // DefaultRetryPolicy gets a timeout of 0 and a retry count of 0, so the
                        // request is attempted only once.
                        int socketTimeout = 0;
                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        strRequest.setRetryPolicy(policy);
                        queue.add(strRequest);
                        strRequest.setShouldCache(false);
                    }
                }
            }
        }
    }

    /**
     * The entry was not saved: the dialog closes and the same form can be sent again.
     */
    private void SendFailed() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        btn_Send_Location.setEnabled(true);
        btn_Send_Location.setBackground(getResources().getDrawable(R.drawable.frame_btn_green));
    }

    /**
     * Ends a successful send, with or without photos. It clears the inputs and the picked images,
     * leaves the button disabled, then branches on the mode.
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
        ETXT_Phone_Number.setText("");
        ETXT_Phone_Number2.setText("");
        Ly_Images.removeAllViews();
        listBase64.clear();
        ImgBase64 = "";
        isAddImages = false;
        if (UpDateOrNew.equals("UPDate")) {
            // In edit mode the user stays on this screen and sees a dialog with the entry's expiry
            // date.
            ShowAlertOKClose();
        } else {
            startActivity(new Intent(this, Activity_InAppParches_v3.class));
            // Resetting to "NO" keeps the send button disabled when onResume runs on return, until
            // a new location is chosen.
            Location_ADD = "NO";
        }
    }


    /**
     * One step of the upload chain. UpLoadPhoto's success handler increments PhotoListCount and
     * calls back here, so uploads run strictly one after another. An empty list goes straight to
     * FinishUpLoadPhoto.
     */
    private void ListUpLoadPhoto() {
        if(PhotoListTotalCount > PhotoListCount){
            ImgBase64 = listBase64.get(PhotoListCount);
            UpLoadPhoto();
        }else {
            FinishUpLoadPhoto();
        }
    }

    /**
     * Posts the single image in ImgBase64 to Add_UpLoadPhoto_Service.php; the reply decides
     * whether ListUpLoadPhoto goes on.
     */
    private void UpLoadPhoto() {
        Log.d("Img_Base64====>", ImgBase64);
        CheckInternetConnection checkInternetConnection = new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = checkInternetConnection.isConnectingToInternet();
        // Without a connection the dialog closes and the chain stops here; the entry itself has
        // already been saved.
        if (!isInternetPresent) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest strRequest = new StringRequest(Request.Method.POST,
                    MainActivity.mSite_link + "Add_UpLoadPhoto_Service.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject successObj = new JSONArray(response).getJSONObject(0);
                                String success = successObj.getString("success");
                                Log.d("success====>", success);
                                // Only Add_OK moves on to the next index. Any other reply leaves
                                // PhotoListCount where it is, and the remaining images are not
                                // sent.
                                if (success.contains("Add_OK")) {
                                    DeleteOldPhoto = "";
                                    PhotoListCount++;
                                    ListUpLoadPhoto();
                                } else if (success.contains("Error_INSERT")) {
                                    Toast.makeText(Add_New_Services.this, "Error_INSERT.....!!!!", Toast.LENGTH_SHORT).show();
                                } else if (success.contains("Empty")) {
                                    Toast.makeText(Add_New_Services.this, "Error Uploading.....!!!!", Toast.LENGTH_SHORT).show();
                                }
                                // The record is saved, so a failed photo only closes the dialog.
                                if (!success.contains("Add_OK")) progressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(Add_New_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                            // Each upload uses its own queue, which is stopped once its reply has
                            // been handled.
                            queue.stop();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("onErrorResponse====>", error.toString());
                            progressDialog.dismiss();
                            Toast.makeText(Add_New_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> parms = new HashMap<String, String>();
                    // Key_ID ties each photo to the record saved by SendAllData.
                    parms.put("Key_ID", Key_ID);
                    parms.put("User_key", MainActivity.Local_User_key);
                    parms.put("DeleteOldPhoto", DeleteOldPhoto);
                    parms.put("Img_Base64", ImgBase64);
                    parms.put("Service_Title", Location_Name);
                    return parms;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strRequest.setRetryPolicy(policy);
            queue.add(strRequest);
            strRequest.setShouldCache(false);
        }
    }

    /**
     * Builds "k", then the current time in milliseconds, then length random letters from
     * ALLOWED_CHARACTERS. With length 8 the result is "k", the millisecond digits and eight
     * lowercase letters. Keys made at different times differ in their digits, and the random
     * suffix makes a clash within the same millisecond unlikely.
     */
    private static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        sb.append("k" + System.currentTimeMillis());
        for (int i = 0; i < length; i++) {
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();
    }

    /**
     * Opens a chooser for any image type with multiple selection allowed. The result comes back to
     * onActivityResult under PICK_IMAGE_MULTIPLE.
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
            // A cancelled pick or a missing result intent shows the "not picked" toast. Any
            // exception while reading or compressing is caught below and shown as a generic toast.
            if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK
                    && null != data) {
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                imagesEncodedList = new ArrayList<String>();
                // A single picked image arrives through getData(). Its file path is read, then it
                // goes through the multi-selection loop below like any other pick.
                if(data.getData()!=null){
                    Uri mImageUri=data.getData();
                    Cursor cursor = getContentResolver().query(mImageUri,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) imageEncoded  = cursor.getString(columnIndex);
                    cursor.close();
                    if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", mImageUri));
                }
                    if (data.getClipData() != null) {
                        // A new pick replaces the previous selection instead of adding to it.
                        Ly_Images.removeAllViews();
                        listBase64.clear();
                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                        for (int ii = 0; ii < mClipData.getItemCount(); ii++) {
                            ClipData.Item item = mClipData.getItemAt(ii);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) imageEncoded = cursor.getString(columnIndex);
                            imagesEncodedList.add(imageEncoded);
                            ImageView imageView = new ImageView(getApplicationContext());
                            imageView.setImageURI(uri);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            int iHeight = 720;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iHeight);
                            imageView.setLayoutParams(params);
                            Ly_Images.addView(imageView);
                            // The bitmap is read back from the ImageView after setImageURI. A
                            // drawable that is not a BitmapDrawable throws here, and the outer
                            // catch handles it.
                            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            // The bitmap and 80 are passed to Img_Compress2, and the string it
                            // returns becomes one upload entry.
                            String Img_Base64 = new Base64_Img_Compress_Add_Photo(this).Img_Compress2(bitmap, 80);
                            listBase64.add(Img_Base64);
                            cursor.close();
                            // The check runs after the item is added, so indices 0 to 19 pass. 20
                            // images are accepted; a 21st discards the whole selection.
                            if(ii > 19){
                                String s = getApplicationContext().getString(R.string.Limit20_photos);
                                Class_Dialogs.ShowAlert(s);
                                Ly_Images.removeAllViews();
                                listBase64.clear();
                                isAddImages = false;
                                break;
                            }
                        }
                        // If any image is left, the form counts as ready to send. In edit mode the
                        // user is then asked what to do with the photos already on the server.
                        if(listBase64.size()>0){
                            isAddImages = true;
                            if (UpDateOrNew.equals("UPDate")){
                                OldPhotoStatus();
                            }
                        }
                    }
            } else  {
                Toast.makeText(this, "You haven't picked Image",Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts MainActivity.AS_Key_ID and expects a JSON array whose first object holds "All_Photos",
     * each element with a "Photo_link". Network errors are ignored, and a malformed reply is only
     * logged.
     */
    public void GegAll_Photo_for_Update() {
        CheckInternetConnection checkInternetConnection = new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = checkInternetConnection.isConnectingToInternet();
        if (!isInternetPresent) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest strRequest = new StringRequest(Request.Method.POST,
                    MainActivity.mSite_link + "get_Photos.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject successObj = new JSONArray(response).getJSONObject(0);
                                JSONArray All_Photos = successObj.getJSONArray("All_Photos");
                                // Clears both photo areas and listBase64 before filling. Server
                                // photos are shown only in Ly_ImagesUpDate, so new images must be
                                // picked before the form can be sent.
                                Ly_ImagesUpDate.removeAllViews();
                                Ly_Images.removeAllViews();
                                listBase64.clear();
                                for (int i=0; i < All_Photos.length(); i++){
                                    String Photo_link = All_Photos.getJSONObject(i).getString("Photo_link").trim();
                                    ImageView imageView = new ImageView(getApplicationContext());
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 720);
                                    imageView.setLayoutParams(params);
                                    // The address is MainActivity.mSiteRow, then "salalah_photo/",
                                    // then the link. Picasso loads it asynchronously and shows the
                                    // placeholder while loading and on failure.
                                    String url = MainActivity.mSiteRow + "salalah_photo/"+Photo_link;
                                    try {
                                        Picasso.get().load(url)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(imageView);
                                    }catch (Exception e){
                                    }
                                    Ly_ImagesUpDate.addView(imageView);
                                }
                                queue.stop();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("Key_ID", MainActivity.AS_Key_ID);
                    return parms;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strRequest.setRetryPolicy(policy);
            queue.add(strRequest);
            strRequest.setShouldCache(false);
        }
    }

    /**
     * Not cancelable, so one of the two buttons must be chosen. OK keeps the server photos and
     * leaves DeleteOldPhoto empty. Del hides them here and sets "Delete", which the first photo
     * upload carries.
     */
    public void OldPhotoStatus() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_photo_stats);
        dialog.setCancelable(false);
        Button BTN_OK = dialog.findViewById(R.id.BTN_OK);
        Button BTN_Del = dialog.findViewById(R.id.BTN_Del);
        TextView TEXT_Info = dialog.findViewById(R.id.TEXT_Info);
        TEXT_Info.setTypeface(MainActivity.typeface);
        BTN_OK.setTypeface(MainActivity.typeface);
        BTN_Del.setTypeface(MainActivity.typeface);
        BTN_OK.setOnClickListener(view -> {
            DeleteOldPhoto = "";
            dialog.dismiss();
        });
        BTN_Del.setOnClickListener(view -> {
            Ly_ImagesUpDate.removeAllViews();
            DeleteOldPhoto = "Delete";
            dialog.dismiss();
        });
        dialog.show();
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Shown after an edit is saved. Any exception while building it is swallowed, and the screen
     * then stays open with no dialog.
     */
    public void ShowAlertOKClose(){
        try {
            final Dialog alert = new Dialog(this);
            alert.setContentView(R.layout.dialog_alert_ok_close);
            Button Alert_BTN_OK = alert.findViewById(R.id.Alert_BTN_OK);
            Button Alert_BTN_Close = alert.findViewById(R.id.Alert_BTN_Close);
            TextView Alert_Textmsg = alert.findViewById(R.id.Alert_Textmsg);
            Alert_Textmsg.setTypeface(MainActivity.typeface);
            Alert_BTN_OK.setTypeface(MainActivity.typeface);
            Alert_BTN_Close.setTypeface(MainActivity.typeface);
            String datestring = "";
            // AS_ExpiryDate is read as seconds and multiplied by 1000L to get milliseconds, so 90
            // becomes 90000. Zero or a negative value leaves the date line blank.
            if (MainActivity.AS_ExpiryDate >0){
                long uTime = MainActivity.AS_ExpiryDate * 1000L;
                Date expired_Date = new Date(uTime);
                // 12-hour clock with an AM/PM marker, in the device's default locale.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mma");
                datestring = df.format(expired_Date);
            }
            Alert_Textmsg.setText(getResources().getString(R.string.UPDatePayService)+"\n"+datestring);
            // OK clears the form, closes this screen and opens Activity_InAppParches_v3; Close
            // only dismisses the dialog and closes this screen.
            Alert_BTN_OK.setOnClickListener(view -> {
                ETXT_Location_Name.setText("");
                ETXT_Information.setText("");
                ETXT_Phone_Number.setText("");
                ETXT_Phone_Number2.setText("");
                Ly_Images.removeAllViews();
                listBase64.clear();
                ImgBase64 = "";
                isAddImages = false;
                finish();
                startActivity(new Intent(this, Activity_InAppParches_v3.class));
            });
            Alert_BTN_Close.setOnClickListener(view -> {
                alert.dismiss();
                finish();
            });
            alert.show();
            alert.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }catch (Exception e){
        }
    }
}
