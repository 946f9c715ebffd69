/*
 * Validates a name, an email and a password, then sends them through Send_Data_Registration with
 * an optional avatar, the device id and the locale's country. The avatar follows the same
 * pick-and-compress path as the profile editor, and Avatar_Base64 stays empty when nothing is
 * picked. On Reg_OK the reply and the typed values fill MainActivity's static user fields and its
 * SharedPreferences, and then ClassDialogs shows the success alert. Other known codes show a toast
 * and keep the form.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Sign-up screen, opened from the login dialog. On success the new user is stored as LogIn stores
 * one, and closing the alert reloads the home screen.
 */
public class Registration extends AppCompatActivity {

    MainActivity mn;
    ClassDialogs Class_Dialogs;
    CircleImageView imageView_avatar;
    EditText ETXT_Name, ETXT_Email, ETXT_Pass;
    TextView TextView_conditions;
    Button btn_Reg;
    // Empty when no picture was picked.
    String Avatar_Base64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);

        imageView_avatar = findViewById(R.id.imageView_avatar);
        ETXT_Name = findViewById(R.id.ETXT_Name);
        ETXT_Email = findViewById(R.id.ETXT_Email);
        ETXT_Pass = findViewById(R.id.ETXT_Pass);
        TextView_conditions = findViewById(R.id.TextView_conditions);
        btn_Reg = findViewById(R.id.btn_Reg);

        ETXT_Name.setTypeface(MainActivity.typeface);
        ETXT_Email.setTypeface(MainActivity.typeface);
        ETXT_Pass.setTypeface(MainActivity.typeface);
        TextView_conditions.setTypeface(MainActivity.typeface);
        btn_Reg.setTypeface(MainActivity.typeface);

        // Kept in a field so the response handler can show the success alert through it.
        Class_Dialogs = new ClassDialogs(this, mn);

        // The conditions text opens the terms through Help.
        TextView_conditions.setOnClickListener(v -> new Help(Registration.this).showConditions());
        imageView_avatar.setOnClickListener(v -> Add_One_Photo());
        btn_Reg.setOnClickListener(v -> Reg());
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
        // Only a successful pick for code 100 fills Avatar_Base64. A cancel or an IOException
        // leaves it empty, or at the last picked image, and it is sent as it stands.
        if (requestCode == 100 && resultCode == RESULT_OK && null != intent) {
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                imageView_avatar.setImageBitmap(bmp);
                Avatar_Base64 = new Base64_Img_Compress_Reg(Registration.this).Img_Compress(bmp, 80);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void Reg() {
        // All three inputs are trimmed, so a password typed as ' abc ' is registered as 'abc'.
        final String UserName = ETXT_Name.getText().toString().trim();
        final String UserEmail = ETXT_Email.getText().toString().trim();
        final String PassWord = ETXT_Pass.getText().toString().trim();

        // Checks run in this order: empty fields, email format, connectivity. Only the first
        // failure is reported.
        if (TextUtils.isEmpty(UserName) || TextUtils.isEmpty(UserEmail) || TextUtils.isEmpty(PassWord)) {
            Toast.makeText(this, R.string.text_empty, Toast.LENGTH_SHORT).show();
        } else if (!ClassDialogs.EMAIL_ADDRESS_PATTERN.matcher(UserEmail).matches()) {
            Toast.makeText(this, R.string.email_written_correctly, Toast.LENGTH_SHORT).show();
            new Help(Registration.this).Help_RegForEmail();
        } else if (!new CheckInternetConnection(getApplicationContext()).isConnectingToInternet()) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(Registration.this);
            progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

            RequestQueue queue = Volley.newRequestQueue(this);
            // The country is the default locale's region code, e.g. 'US' for en_US, and it can be
            // an empty string when the locale has no region.
            Send_Data_Registration request = new Send_Data_Registration(UserName, UserEmail, PassWord, Avatar_Base64,
                    MainActivity.DeviceID, Locale.getDefault().getCountry(), response -> {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String success = jsonObject.getString("success");

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Codes are tested with contains in this order. Any other reply closes the
                    // dialog with no message.
                    if (success.contains("Reg_OK")) {

                        // User_key, email, avatar name and user type come from the reply; name and
                        // password are the local inputs.
                        MainActivity.Local_User_key = jsonObject.getString("User_key").trim();
                        MainActivity.Local_UserName = UserName;
                        MainActivity.Local_PassWord = PassWord;
                        MainActivity.Local_Email = jsonObject.getString("UserEmail").trim();
                        MainActivity.Local_UserAvatar = jsonObject.getString("NewAvatarLog").trim();
                        MainActivity.Local_UserType = jsonObject.getString("UserType").trim();

                        // The same values go into MainActivity.shared_get, with the user type
                        // under the key typee.
                        SharedPreferences.Editor editor2 = MainActivity.shared_get.edit();
                        editor2.putString("User_key", MainActivity.Local_User_key);
                        editor2.putString("UserName", MainActivity.Local_UserName);
                        editor2.putString("PassWord", MainActivity.Local_PassWord);
                        editor2.putString("Email", MainActivity.Local_Email);
                        editor2.putString("Avatar", MainActivity.Local_UserAvatar);
                        editor2.putString("typee", MainActivity.Local_UserType);
                        editor2.apply();

                        Class_Dialogs.ShowAlertRegOK(getResources().getString(R.string.Reg_OK));

                    } else if (success.contains("UserName_Exists")) {
                        Toast.makeText(Registration.this, R.string.UserName_Exists, Toast.LENGTH_LONG).show();
                    } else if (success.contains("Email_Exists")) {
                        Toast.makeText(Registration.this, R.string.Email_Exists, Toast.LENGTH_LONG).show();
                    } else if (success.contains("Empty")) {
                        Toast.makeText(Registration.this, R.string.text_empty, Toast.LENGTH_SHORT).show();
                    }

                    // Each registration uses its own queue, which is stopped once the reply is
                    // handled.
                    queue.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Zero retries, so one tap sends one registration request.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
            request.setShouldCache(false);
        }
    }
}
