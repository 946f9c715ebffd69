/*
 * Builds the app's login, forgot-password and message dialogs and a custom toast, and sends the
 * login and password-reset requests to the server with Volley. Login state lives in static fields
 * of MainActivity and in its shared preferences. LogIn and SingOut write those fields and then ask
 * MainActivity to refresh its list adapter. A click on the login button fills Local_UserName and
 * Local_PassWord before LogIn runs, and LogIn's request parameters read those fields. Server
 * answers are JSON arrays, and the success text of the first object picks the outcome.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static cyledex.com.salalahtur.MainActivity.DeviceID;
import static cyledex.com.salalahtur.MainActivity.Local_Email;
import static cyledex.com.salalahtur.MainActivity.Local_PassWord;
import static cyledex.com.salalahtur.MainActivity.Local_PayType;
import static cyledex.com.salalahtur.MainActivity.Local_UserAvatar;
import static cyledex.com.salalahtur.MainActivity.Local_UserName;
import static cyledex.com.salalahtur.MainActivity.Local_UserType;
import static cyledex.com.salalahtur.MainActivity.Local_User_key;
import static cyledex.com.salalahtur.MainActivity.RemoveAllAds;
import static cyledex.com.salalahtur.MainActivity.SharedRemoveAds;
import static cyledex.com.salalahtur.MainActivity.mSiteRow;
import static cyledex.com.salalahtur.MainActivity.mSite_link;
import static cyledex.com.salalahtur.MainActivity.shared_get;
import static cyledex.com.salalahtur.MainActivity.typeface;

public class ClassDialogs extends AppCompatActivity {

    public Context context;

    /**
     * Created once in the constructor and reused. Each ShowDialog_LogIn call replaces its content
     * and listeners, and a successful LogIn dismisses it.
     */
    private final Dialog D_login;

    /**
     * Both are replaced by a fresh Dialog each time an alert or the forgot-password form is shown,
     * so each field points to the most recent one.
     */
    private Dialog D_AlertTXTmsg;
    private Dialog D_ForgetPassWord;

    public static boolean Show_Red_New_Shopping = false;

    private final MainActivity _MainActivity;

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );


    public ClassDialogs(Context context, MainActivity _MainActivity) {
        this.context = context;
        this.D_login = new Dialog(context);
        this.D_AlertTXTmsg = new Dialog(context);
        this.D_ForgetPassWord = new Dialog(context);
        // The field is read from the static MainActivity.Main_Activity; the second constructor
        // argument is not stored.
        this._MainActivity = MainActivity.Main_Activity;
    }


    public void ShowDialog_LogIn() {


        // Any exception while building or showing the dialog is swallowed, so on failure nothing
        // appears and nothing is reported.
        try {

            // Setting the layout again on each call rebuilds the views, so listeners from an
            // earlier call do not carry over.
            D_login.setContentView(R.layout.login_dialog);

            // Back presses and outside taps do nothing. Only Cancel, the forgot-password link or a
            // successful login close the dialog.
            D_login.setCancelable(false);

            Button btnLogin = D_login.findViewById(R.id.btnLogin);
            Button btnCancel = D_login.findViewById(R.id.btnCancel);
            final TextView lbReg = D_login.findViewById(R.id.Lb_Reg);
            final TextView lbForgetPassword = D_login.findViewById(R.id.Lb_forgetPassword);


            lbReg.setTypeface(typeface);
            lbForgetPassword.setTypeface(typeface);
            btnLogin.setTypeface(typeface);
            btnCancel.setTypeface(typeface);


            lbReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Registration is started without dismissing this dialog.
                    context.startActivity(new Intent(context, Registration.class));

                }
            });

            lbForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The forgot-password form is shown before this dialog is dismissed, so the
                    // user moves straight from one to the other.
                    ForgetPassWord();
                    D_login.dismiss();
                }
            });

            final EditText txtUsername = D_login.findViewById(R.id.txtUsername);
            final EditText txtPassword = D_login.findViewById(R.id.txtPassword);
            txtUsername.setTypeface(typeface);
            txtPassword.setTypeface(typeface);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Trimmed input goes into the static MainActivity fields that LogIn's
                    // parameters read, so "  bob " is sent as "bob".
                    Local_UserName = txtUsername.getText().toString().trim();
                    Local_PassWord = txtPassword.getText().toString().trim();

                    // Both fields must be non-empty after trimming; otherwise only a toast appears
                    // and no request is sent.
                    if (Local_UserName.length() > 0 && Local_PassWord.length() > 0) {

                        LogIn();

                    } else {
                        String txt_empty = context.getResources().getString(R.string.text_empty);
                        Toast.makeText(context, txt_empty, Toast.LENGTH_SHORT).show();
                    }

                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D_login.dismiss();
                }
            });

            D_login.show();

            // Stretches the dialog window to full width while its height wraps the content.
            D_login.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        } catch (Exception ignore) {
        }

    }

    /**
     * Shows a message dialog with one close button, building a new Dialog on each call. The close
     * button dismisses whatever D_AlertTXTmsg holds at the moment it is clicked.
     */
    public void ShowAlert(String _TextMsg) {

        try {
            D_AlertTXTmsg = new Dialog(context);

            D_AlertTXTmsg.setContentView(R.layout.dialog_alert_reg);

            final Button BTN_CLOSE = D_AlertTXTmsg.findViewById(R.id.Alert_BTN_Close);
            final TextView Textmsg_ = D_AlertTXTmsg.findViewById(R.id.Alert_Textmsg);

            Textmsg_.setTypeface(typeface);
            BTN_CLOSE.setTypeface(typeface);

            Textmsg_.setText(_TextMsg);

            BTN_CLOSE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    D_AlertTXTmsg.dismiss();


                }
            });


            D_AlertTXTmsg.show();

            D_AlertTXTmsg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } catch (Exception ignore) {
        }
    }

    /**
     * Works like ShowAlert, but closing it also makes MainActivity refresh its list adapter.
     */
    public void ShowAlertRegOK(String _TextMsg) {

        try {
            D_AlertTXTmsg = new Dialog(context);

            D_AlertTXTmsg.setContentView(R.layout.dialog_alert_reg);

            final Button BTN_CLOSE = D_AlertTXTmsg.findViewById(R.id.Alert_BTN_Close);
            final TextView Textmsg_ = D_AlertTXTmsg.findViewById(R.id.Alert_Textmsg);

            Textmsg_.setTypeface(typeface);
            BTN_CLOSE.setTypeface(typeface);

            Textmsg_.setText(_TextMsg);

            BTN_CLOSE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    D_AlertTXTmsg.dismiss();

                    _MainActivity.notifyRecycler_view_dAdapter();

                }
            });


            D_AlertTXTmsg.show();

            D_AlertTXTmsg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        } catch (Exception ignore) {
        }
    }


    /**
     * Shows a long custom-layout toast at the bottom, raised by 150 pixels. Errors while inflating
     * or showing it are ignored.
     */
    public void ShowToast(String _TextMsg) {

        try {

            Toast avatarToast = new Toast(context);
            avatarToast.setDuration(Toast.LENGTH_LONG);
            avatarToast.setGravity(Gravity.BOTTOM, 0, 150);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_login, null);

            final TextView textView = layout.findViewById(R.id.Text_toast);
            textView.setText(_TextMsg);
            textView.setTypeface(typeface);

            avatarToast.setView(layout);
            avatarToast.show();

        } catch (Exception ignore) {
        }

    }

    /**
     * Checks connectivity, then posts the credentials and applies the server's answer. On success
     * it saves the ad-removal and profile data; on a rejected or blocked login it clears the
     * session through SingOut. A non-cancelable progress dialog stays up until a parsed response,
     * a parse error or a network error.
     */
    public void LogIn() {

        // With no connection, only a toast is shown and no request is queued.
        Boolean ISOnline = new CheckInternetConnection(context.getApplicationContext()).isConnectingToInternet();

        if (!ISOnline) {

            String txt_no_internet_connection = context.getResources().getString(R.string.no_internet_connection);
            ShowToast(txt_no_internet_connection);

        } else {

            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.Wait_send_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Each login gets its own queue, which is stopped in every response and error path.
            RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
            StringRequest MyStringRequest = new StringRequest(Request.Method.POST, mSite_link + "LogIn.php",
                    response -> {
                        try {
                            // A JSON array is expected; a bare object or non-JSON text lands in
                            // the JSONException handler, which shows a retry toast.
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String success = jsonObject.getString("success");

                            Log.d("success===>", "" + success);

                            // The checks use contains and run in order, so a success text holding
                            // both LogIn_OK and Block counts as a successful login. Text matching
                            // none of the three leaves state unchanged and only closes the
                            // progress dialog.
                            if (success.contains("LogIn_OK")) {

                                String PayType = jsonObject.getString("PayType").trim();

                                // Any PayType containing RemoveAds sets RemoveAllAds to 1 and
                                // Local_PayType to RemoveAds. Every other value, including an
                                // empty one, resets them to 0 and empty.
                                if (PayType.contains("RemoveAds")) {

                                    RemoveAllAds = 1;
                                    Local_PayType = "RemoveAds";

                                } else {

                                    RemoveAllAds = 0;
                                    Local_PayType = "";

                                }

                                // The ad choice goes to its own preferences store, separate from
                                // the profile data below; apply() writes it in the background.
                                SharedPreferences.Editor Edit_SharedRemoveAds = SharedRemoveAds.edit();
                                Edit_SharedRemoveAds.putString("Local_PayType", Local_PayType);
                                Edit_SharedRemoveAds.putInt("RemoveAds", RemoveAllAds);
                                Edit_SharedRemoveAds.apply();


                                Local_User_key = jsonObject.getString("User_key").trim();
                                Local_Email = jsonObject.getString("UserEmail").trim();
                                Local_UserAvatar = jsonObject.getString("NewAvatarLog").trim();
                                Local_UserType = jsonObject.getString("UserType").trim();


                                // Profile values are saved under the keys that SingOut later
                                // removes. The password is not written, and any earlier stored
                                // PassWord entry is removed.
                                SharedPreferences.Editor editor2 = shared_get.edit();
                                editor2.putString("User_key", Local_User_key);
                                editor2.putString("UserName", Local_UserName);
                                editor2.remove("PassWord");
                                editor2.putString("Email", Local_Email);
                                editor2.putString("Avatar", Local_UserAvatar);
                                editor2.putString("typee", Local_UserType);
                                editor2.apply();

                                ShowAlert(context.getResources().getString(R.string.login_successful));

                                // MainActivity is told to refresh its list adapter after the
                                // session fields change.
                                _MainActivity.notifyRecycler_view_dAdapter();


                                if (D_login.isShowing()) {

                                    D_login.dismiss();

                                }


                            } else if (success.contains("ERROR_LogIn")) {

                                ShowAlert(context.getResources().getString(R.string.Incorrect_data));
                                // A rejected login wipes any stored session, leaving the user
                                // signed out.
                                SingOut();

                            } else if (success.contains("Block")) {

                                // Block gets the same message and the same sign-out as wrong
                                // credentials.
                                ShowAlert(context.getResources().getString(R.string.Incorrect_data));
                                SingOut();

                            }


                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            MyRequestQueue.stop();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(context, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            MyRequestQueue.stop();
                        }

                    }, error -> {
                progressDialog.dismiss();
                Toast.makeText(context, R.string.Try_again, Toast.LENGTH_SHORT).show();
                MyRequestQueue.stop();
            }) {
                // Volley calls getParams when it builds the POST body, so the static name,
                // password and DeviceID are read at send time.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Login_UserName", Local_UserName);
                    params.put("Login_password", Local_PassWord);
                    params.put("DeviceID", DeviceID);
                    return params;
                }

            };

            // With zero retries, a single failure goes straight to the error listener above.
            int MY_SOCKET_TIMEOUT_MS = 0;
            // متغيرات للتحكم في برمجة السرفر
            // انا جعلها بصفر  يعني لأنتهاء الوقت

            MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Caching is off, so each login attempt reaches the server.
            MyStringRequest.setShouldCache(false);
            MyRequestQueue.add(MyStringRequest);

        }

    }

    /**
     * Clears every in-memory session field and the matching preference keys, then lets
     * MainActivity update its list for the signed-out state. The separate ad-removal store is not
     * touched.
     */
    public void SingOut() {

        Local_User_key = "";
        Local_UserName = "";
        Local_PassWord = "";
        Local_Email = "";
        Local_UserAvatar = "";
        Local_UserType = "";

        SharedPreferences.Editor Editor = shared_get.edit();
        Editor.remove("User_key");
        Editor.remove("UserName");
        Editor.remove("PassWord");
        Editor.remove("Email");
        Editor.remove("Avatar");
        Editor.remove("typee");
        Editor.apply();

        _MainActivity.notifyRecycler_view_dAdapterSignOut();

    }

    /**
     * Builds a fresh, non-cancelable form on each call. Send checks the email first, and only a
     * valid address starts the request and closes the form.
     */
    public void ForgetPassWord() {

        D_ForgetPassWord = new Dialog(context);

        D_ForgetPassWord.setContentView(R.layout.dialog_forgte_password);

        D_ForgetPassWord.setCancelable(false);

        Button BTN_Send_D_forgetPassword = D_ForgetPassWord.findViewById(R.id.BTN_Send_D_forgetPassword);
        Button BTN_Close_D_forgetPassword = D_ForgetPassWord.findViewById(R.id.BTN_Close_D_forgetPassword);
        EditText txt_D_Email = D_ForgetPassWord.findViewById(R.id.txt_D_Email);

        BTN_Send_D_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String MyEmail = txt_D_Email.getText().toString().trim();

                // Fires the Done editor action on the field, which by default hides the soft
                // keyboard.
                txt_D_Email.onEditorAction(EditorInfo.IME_ACTION_DONE);

                // An invalid address keeps the form open and shows a toast.
                if (checkEmail(MyEmail)) {

                    SendForgetPassWord(MyEmail);

                    D_ForgetPassWord.dismiss();

                } else {

                    ShowToast(context.getResources().getString(R.string.email_written_correctly));

                }

            }
        });

        BTN_Close_D_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                D_ForgetPassWord.dismiss();

            }
        });

        D_ForgetPassWord.show();

        D_ForgetPassWord.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Posts the address to the password-reset script and shows an alert for each status marker
     * found in success.
     */
    private void SendForgetPassWord(final String MyEmail) {

        Boolean ISOnline = new CheckInternetConnection(context.getApplicationContext()).isConnectingToInternet();

        if (!ISOnline) {

            String txt_no_internet_connection = context.getResources().getString(R.string.no_internet_connection);
            ShowToast(txt_no_internet_connection);

        } else {

            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.Wait_check_Email));
            // This progress dialog can be cancelled by the user, and code dismisses it only after
            // a response parses as JSON.
            progressDialog.setCancelable(true);
            progressDialog.show();

            // The request goes to mSiteRow, not to mSite_link, which LogIn uses.
            RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
            // نوع التاسك جت او بوست
            // مكان ملف الفب

            StringRequest MyStringRequest = new StringRequest(Request.Method.POST, mSiteRow + "PHPMailer/android_ResetPassWordByEmail.php",
                    response -> {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String success = jsonObject.getString("success");

                            // These are separate ifs, not else-ifs, so a success text holding
                            // several markers shows several alerts. No_Email and Err both show the
                            // Try_again text.
                            if (success.contains("Send_OK")) {
                                ShowAlert(context.getResources().getString(R.string.Registration_data_is_sent_to_your_email_address));
                            }

                            if (success.contains("No_Email")) {
                                ShowAlert(context.getResources().getString(R.string.Try_again));
                            }

                            if (success.contains("Err")) {
                                ShowAlert(context.getResources().getString(R.string.Try_again));
                            }

                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            MyRequestQueue.stop();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }, error -> {


            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Only the email address is sent.
                    Map<String, String> params = new HashMap<>();
                    params.put("UserEmail", MyEmail);
                    return params;
                }

            };

            // Uses the same setup as LogIn: one attempt with no retries, and caching turned off
            // below.
            int MY_SOCKET_TIMEOUT_MS = 0;
            // متغيرات للتحكم في برمجة السرفر
            // انا جعلها بصفر  يعني لأنتهاء الوقت

            MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            MyStringRequest.setShouldCache(false);
            MyRequestQueue.add(MyStringRequest);

        }


    }

}
