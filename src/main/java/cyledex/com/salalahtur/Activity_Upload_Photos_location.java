/*
 * Lets the user pick one or several images, shows each as a preview, compresses each to a Base64
 * string and uploads them one at a time by POST to a server script. onActivityResult fills
 * listBase64, resets PhotoListCount to 0, sets PhotoListTotalCount and enables Send. Send calls
 * ListUpLoadPhoto, which copies the entry at PhotoListCount into ImgBase64 and calls UpLoadPhoto.
 * An "Add_OK" reply advances the index and calls ListUpLoadPhoto again. Any other outcome stops at
 * the current index, and Send resumes from that image.
 */
package cyledex.com.salalahtur;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Upload_Photos_location extends AppCompatActivity {

    LinearLayout Ly_Images;
    Button BTN_AddOneImage, BTN_AddImages, btn_Send;
    ClassDialogs Class_Dialogs;
    MainActivity mn;
    TextView Text_Title;
    /**
     * Set true once a selection yields at least one encoded image, and false again after every
     * upload has finished.
     */
    boolean isAddImages = false;
    /**
     * Request code that tells the multi-select chooser's result apart from the single-pick code
     * 100 in onActivityResult.
     */
    int PICK_IMAGE_MULTIPLE = 569525;
    /**
     * Last file path read from the MediaStore DATA column; it keeps its previous value when that
     * column is absent.
     */
    String imageEncoded = "";
    List<String> imagesEncodedList;
    private ProgressDialog progressDialog;
    /**
     * Image currently being uploaded; getParams reads it when the request body is built, so it
     * must be set before UpLoadPhoto runs.
     */
    String ImgBase64 = "";
    /**
     * One encoded string per preview, in selection order; PhotoListCount indexes into it during
     * upload.
     */
    List<String> listBase64 = new ArrayList<>();

    /**
     * Total and next index of the upload chain; both are reset only when a new selection yields
     * images, not when a chain finishes.
     */
    Integer PhotoListTotalCount = 0;
    Integer PhotoListCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_photos_location);

        Text_Title = findViewById(R.id.Text_Title);
        BTN_AddOneImage = findViewById(R.id.BTN_AddOneImage);
        BTN_AddImages = findViewById(R.id.BTN_AddImages);
        Ly_Images = findViewById(R.id.Ly_Images);
        btn_Send = findViewById(R.id.btn_Send);


        // set Title
        Text_Title.setTypeface(MainActivity.typeface);
        Text_Title.setText(getResources().getString(R.string.Add_New_Photo_For_Location) + "\n" + MainActivity.AS_Title);
        progressDialog = new ProgressDialog(this);

        Class_Dialogs = new ClassDialogs(this, mn);
        BTN_AddImages.setTypeface(MainActivity.typeface);
        BTN_AddOneImage.setTypeface(MainActivity.typeface);
        btn_Send.setTypeface(MainActivity.typeface);
        BTN_AddOneImage.setOnClickListener(view -> Add_One_Photo());
        BTN_AddImages.setOnClickListener(view -> add_load_Img_Now());
        btn_Send.setOnClickListener(view -> ListUpLoadPhoto());
        // Send stays disabled until onActivityResult has produced at least one encoded image.
        btn_Send.setEnabled(false);
    }

    /**
     * Reached once the index equals the total; clears previews and the list so the same photos are
     * not sent twice. Send remains disabled because UpLoadPhoto disabled it before the last
     * request.
     */
    private void FinishUpLoadPhoto() {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Ly_Images.removeAllViews();
        listBase64.clear();
        ImgBase64 = "";
        isAddImages = false;
        Class_Dialogs.ShowAlert(getResources().getString(R.string.Successfully_Add_New_Photos_Location));
    }

    // A failed upload closes the dialog and lets Send try the same image again.
    private void UpLoadFailed() {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        btn_Send.setEnabled(true);
    }

    // Uploads the photos one after another; each successful response triggers the next one
    private void ListUpLoadPhoto() {
        // Example: three images give total 3; indexes 0, 1 and 2 are sent in turn, and after the
        // third Add_OK the index is 3, so 3 > 3 fails and the chain finishes.
        if (PhotoListTotalCount > PhotoListCount) {
            ImgBase64 = listBase64.get(PhotoListCount);
            UpLoadPhoto();
        } else {
            FinishUpLoadPhoto();
        }
    }

    private void UpLoadPhoto() {
        // Connectivity is checked before each photo, so a connection lost mid-chain stops at the
        // current index, and UpLoadFailed re-enables Send to continue from there.
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        Boolean Connection = cd.isConnectingToInternet();
        if (Connection.equals(false)) {
            Toast.makeText(Activity_Upload_Photos_location.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            UpLoadFailed();
        } else {
            progressDialog.setMessage((getResources().getString(R.string.UploadPhoto)));
            // The dialog cannot be dismissed with the back button; only the handlers and
            // FinishUpLoadPhoto close it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            btn_Send.setEnabled(false);
            // Each upload builds its own queue, and each handler stops it once the reply or the
            // error has been handled.
            final RequestQueue queue = Volley.newRequestQueue(this);
            String URL = MainActivity.mSite_link + "Add_New_UpLoadPhoto_Location.php";
            StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            JSONArray mArry;
                            JSONObject jo;
                            try {
                                // The reply is expected to be a JSON array whose first object
                                // carries a "success" string; any other reply stops the chain
                                // with a message.
                                mArry = new JSONArray(response);
                                jo = mArry.getJSONObject(0);
                                String success = jo.getString("success");
                                Log.d("success====>", success);

                                // The match is by substring; the index moves forward before the
                                // recursive call, so that call either sends the next image or
                                // finishes.
                                if (success.contains("Add_OK")) {
                                    PhotoListCount = PhotoListCount + 1;
                                    ListUpLoadPhoto();
                                } else if (success.contains("Error_INSERT")) {
                                    Toast.makeText(Activity_Upload_Photos_location.this, "Error_INSERT.....!!!!", Toast.LENGTH_SHORT).show();
                                } else if (success.contains("Empty")) {
                                    Toast.makeText(Activity_Upload_Photos_location.this, "Error Uploading.....!!!!", Toast.LENGTH_SHORT).show();
                                }
                                // Every reply other than Add_OK ends here with the index
                                // unchanged, including strings that matched none of the branches
                                // above and showed no message.
                                if (!success.contains("Add_OK")) UpLoadFailed();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UpLoadFailed();
                                Toast.makeText(Activity_Upload_Photos_location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                            queue.stop();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("onErrorResponse====>", String.valueOf(error));
                            UpLoadFailed();
                            Toast.makeText(Activity_Upload_Photos_location.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            queue.stop();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> p = new HashMap<>();
                    p.put("Key_ID", MainActivity.AS_Key_ID);
                    p.put("User_key", MainActivity.Local_User_key);
                    p.put("Img_Base64", ImgBase64);
                    p.put("Service_Title", MainActivity.AS_Title);
                    return p;
                }
            };
            // Zero initial timeout and zero retries, so Volley never re-sends a photo by itself,
            // and failures go straight to the error handler.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }

    public void add_load_Img_Now() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Allows the chooser to return several items in ClipData; the result arrives under
        // PICK_IMAGE_MULTIPLE.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
    }

    public void Add_One_Photo() {
        // Picks a single image from internal storage; it returns in getData under request code
        // 100.
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        startActivityForResult(gallery, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        try {

            // Any result, including a cancelled picker, first discards the previous selection and
            // its previews, and Send waits for a new one.
            Ly_Images.removeAllViews();
            listBase64.clear();
            btn_Send.setEnabled(false);

            // The bitmap is taken from the drawable the preview decoded and compressed with
            // quality 80; a drawable that is null or not a BitmapDrawable throws and ends in the
            // catch below.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                if (null != intent) {
                    Uri selectedImage = intent.getData();
                    ImageView imageView = new ImageView(getApplicationContext());
                    imageView.setImageURI(selectedImage);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Each preview spans the full width and is 720 pixels high.
                    LinearLayout.LayoutParams Resize_params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            720);
                    imageView.setLayoutParams(Resize_params);
                    Ly_Images.addView(imageView);
                    Bitmap bmp_new = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    String Base64_New = new Base64_Img_Compress_Add_Photo(Activity_Upload_Photos_location.this).Img_Compress2(bmp_new, 80);
                    listBase64.add(Base64_New);
                }
            }

            if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK
                    && null != intent) {
                // Asks the content provider for the DATA column, the file path, of each picked
                // URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                imagesEncodedList = new ArrayList<>();

                // A single pick through the multi-select chooser comes in getData; its path is
                // read, then it goes through the ClipData loop below like a multiple pick.
                if (intent.getData() != null) {
                    Uri mImageUri = intent.getData();
                    Cursor cursor = getContentResolver().query(mImageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) imageEncoded = cursor.getString(columnIndex);
                    cursor.close();
                    // Wrapping the lone URI in ClipData lets the loop below handle single and
                    // multiple picks with the same code.
                    if (intent.getClipData() == null) intent.setClipData(ClipData.newRawUri("", mImageUri));
                }
                    if (intent.getClipData() != null) {
                        Ly_Images.removeAllViews();
                        listBase64.clear();
                        ClipData mClipData = intent.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<>();

                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) imageEncoded = cursor.getString(columnIndex);
                            // The collected paths are kept only in this list and are not sent with
                            // the upload.
                            imagesEncodedList.add(imageEncoded);
                            ImageView imageView = new ImageView(getApplicationContext());
                            imageView.setImageURI(uri);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            LinearLayout.LayoutParams Resize_params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    720);
                            imageView.setLayoutParams(Resize_params);
                            Ly_Images.addView(imageView);
                            // Encode to Base_64
                            Bitmap bmp_new = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            String Base64_New = new Base64_Img_Compress_Add_Photo(Activity_Upload_Photos_location.this).Img_Compress2(bmp_new, 80);
                            // Add Base_64 to List
                            listBase64.add(Base64_New);
                            cursor.close();
                            // The check runs after the image has been added, so it first fires at
                            // index 20, the 21st image, and clears everything collected up to that
                            // point.
                            if (i > 19) {
                                Class_Dialogs.ShowAlert(getApplicationContext().getString(R.string.Limit20_photos));
                                Ly_Images.removeAllViews();
                                listBase64.clear();
                            }
                        }
                    }
            }

            // Only a non-empty selection resets the chain and enables Send. With 25 picks, every
            // index from 20 to 24 clears the list after adding, so it ends empty and Send stays
            // disabled.
            if (listBase64.size() > 0) {
                isAddImages = true;
                btn_Send.setEnabled(true);
                PhotoListTotalCount = listBase64.size();
                PhotoListCount = 0;
            }

        } catch (Exception e) {
            Toast.makeText(Activity_Upload_Photos_location.this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
