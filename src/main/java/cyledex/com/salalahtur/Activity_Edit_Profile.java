/*
 * Loads the logged-in user's name, email and avatar from MainActivity's static fields into a form,
 * and sends changes to the server with Send_UpData_Profile. Tapping the avatar opens a picker. Its
 * result, handled in onActivityResult, becomes the Base64 text held in Avatar_Base64 until UpDate
 * sends it with both password fields and the device id. The reply's success code decides the
 * outcome: UPDATE_OK copies the new values into MainActivity's fields and its SharedPreferences
 * and closes the screen, while the other known codes show a toast and keep the form open.
 */
package cyledex.com.salalahtur;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Edits the signed-in user's name, email, password and avatar. Activity_Profile shows the new
 * values when it resumes.
 */
public class Activity_Edit_Profile extends AppCompatActivity {

    CircleImageView imageView_avatar;
    EditText ETXT_Name, ETXT_Email, ETXT_Pass_Old, ETXT_Pass_New;
    Button btn_Reg;
    // Empty keeps the current avatar.
    String Avatar_Base64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        imageView_avatar = findViewById(R.id.imageView_avatar);
        ETXT_Name = findViewById(R.id.ETXT_Name);
        ETXT_Email = findViewById(R.id.ETXT_Email);
        ETXT_Pass_Old = findViewById(R.id.ETXT_Pass_Old);
        ETXT_Pass_New = findViewById(R.id.ETXT_Pass_New);
        btn_Reg = findViewById(R.id.btn_Reg);

        // The inputs and the button all use the app-wide MainActivity.typeface.
        ETXT_Name.setTypeface(MainActivity.typeface);
        ETXT_Email.setTypeface(MainActivity.typeface);
        ETXT_Pass_Old.setTypeface(MainActivity.typeface);
        ETXT_Pass_New.setTypeface(MainActivity.typeface);
        btn_Reg.setTypeface(MainActivity.typeface);

        // Filled from MainActivity's in-memory copy of the user, not from the server, so the form
        // shows what was last stored locally.
        ETXT_Name.setText(MainActivity.Local_UserName);
        ETXT_Email.setText(MainActivity.Local_Email);
        // The avatar URL is the site root, then Users_avatar/, then the stored file name. The
        // default avatar drawable shows while loading and on failure, and any exception thrown
        // while building the load is swallowed.
        try {
            Picasso.get()
                    .load(MainActivity.mSiteRow + "Users_avatar/" + MainActivity.Local_UserAvatar)
                    .error(R.drawable.avatar)
                    .placeholder(R.drawable.avatar)
                    .into(imageView_avatar);
        } catch (Exception ex) {
        }

        imageView_avatar.setOnClickListener(v -> Add_One_Photo());
        btn_Reg.setOnClickListener(v -> UpDate());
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
        // Only a successful pick for code 100 that returns an Intent is handled. A cancelled pick
        // leaves Avatar_Base64 as it was, and so does an IOException while decoding, which is only
        // logged.
        if (requestCode == 100 && resultCode == RESULT_OK && null != intent) {
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                imageView_avatar.setImageBitmap(bmp);
                Avatar_Base64 = new Base64_Img_Compress_Reg(Activity_Edit_Profile.this).Img_Compress(bmp, 80);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All four inputs are trimmed, so a password typed as ' abc ' is sent as 'abc', and one made
     * only of spaces becomes empty.
     */
    private void UpDate() {
        final String UserName = ETXT_Name.getText().toString().trim();
        final String MyEmail = ETXT_Email.getText().toString().trim();
        final String PassWordOld = ETXT_Pass_Old.getText().toString().trim();
        final String PassWordNew = ETXT_Pass_New.getText().toString().trim();

        // Name and email are required. Both password fields may be empty and are sent as they are.
        if (TextUtils.isEmpty(UserName) || TextUtils.isEmpty(MyEmail)) {
            Toast.makeText(this, R.string.text_empty, Toast.LENGTH_SHORT).show();
        } else if (!new CheckInternetConnection(getApplicationContext()).isConnectingToInternet()) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(Activity_Edit_Profile.this);
            progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

            RequestQueue queue = Volley.newRequestQueue(this);
            // Sends the current avatar file name alongside the new picture text, which is empty
            // when nothing was picked, plus MainActivity's device id.
            Send_UpData_Profile request = new Send_UpData_Profile(UserName, MyEmail, MainActivity.Local_UserAvatar, Avatar_Base64,
                    PassWordOld, PassWordNew, MainActivity.DeviceID, response -> {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String success = jsonObject.getString("success");

                    // The dialog closes only after the success code has been read, and before any
                    // branch runs.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Codes are tested with contains in this order, so the first matching
                    // substring wins. A code that matches none of them closes the dialog and shows
                    // nothing.
                    if (success.contains("UPDATE_OK")) {

                        MainActivity.Local_UserName = UserName;
                        MainActivity.Local_Email = MyEmail;
                        // The avatar name is taken from the reply's NewAvatarLog rather than kept
                        // from before, so later Picasso loads use the file the server reports.
                        MainActivity.Local_UserAvatar = jsonObject.getString("NewAvatarLog").trim();
                        // An empty new password keeps the old one.
                        if (PassWordNew.length() > 0) {
                            MainActivity.Local_PassWord = PassWordNew;
                        }

                        // Persists the same four values so they survive a restart. PassWord is
                        // written even when unchanged, and then still holds the old password.
                        SharedPreferences.Editor editor = MainActivity.shared_get.edit();
                        editor.putString("UserName", MainActivity.Local_UserName);
                        editor.putString("Email", MainActivity.Local_Email);
                        editor.putString("Avatar", MainActivity.Local_UserAvatar);
                        editor.putString("PassWord", MainActivity.Local_PassWord);
                        editor.apply();

                        Toast.makeText(Activity_Edit_Profile.this, R.string.update_success, Toast.LENGTH_LONG).show();
                        finish();

                    } else if (success.contains("ERROR_PassWord")) {
                        Toast.makeText(Activity_Edit_Profile.this, R.string.ERROR_PassWord, Toast.LENGTH_LONG).show();
                    } else if (success.contains("UserName_Exists")) {
                        Toast.makeText(Activity_Edit_Profile.this, R.string.UserName_Exists, Toast.LENGTH_LONG).show();
                    } else if (success.contains("Email_Exists")) {
                        Toast.makeText(Activity_Edit_Profile.this, R.string.Email_Exists, Toast.LENGTH_LONG).show();
                    } else if (success.contains("Empty")) {
                        Toast.makeText(Activity_Edit_Profile.this, R.string.text_empty, Toast.LENGTH_SHORT).show();
                    } else if (success.contains("Try_again")) {
                        Toast.makeText(Activity_Edit_Profile.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                    }

                    // Each update builds its own queue, which is stopped here once the reply is
                    // handled.
                    queue.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Zero retries: Volley sends the update once, so a slow reply does not lead to a
            // second send.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
            request.setShouldCache(false);
        }
    }
}
