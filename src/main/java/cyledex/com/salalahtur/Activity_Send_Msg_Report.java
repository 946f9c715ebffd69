/*
 * Shows a form for sending a report message to the server, with the name and email fields filled
 * in from values held in MainActivity. Pressing the send button runs Send_Msg, which checks for a
 * connection, validates the fields and posts them with Volley. The response either clears the
 * title and message fields and shows an alert, or shows a retry toast. The send button is disabled
 * while the request runs, and every response and error path re-enables it.
 */
package cyledex.com.salalahtur;

import android.app.ProgressDialog;
import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Send_Msg_Report extends AppCompatActivity {
    Button btn_Send;
    ClassDialogs classDialogs;
    MainActivity mn;
    private EditText ETXT_UserName, ETXT_Email, ETXT_Title, ETXT_Msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg_report);

        ETXT_UserName = findViewById(R.id.ETXT_UserName);
        ETXT_Email = findViewById(R.id.ETXT_Email);
        ETXT_Title = findViewById(R.id.ETXT_Title);
        ETXT_Msg = findViewById(R.id.ETXT_Msg);
        btn_Send = findViewById(R.id.btn_Send);

        // The dialog helper is created once here and reused by the success path to show its alert.
        classDialogs = new ClassDialogs(this, mn);
        // A stored value is copied into the field only if it is longer than one character, so a
        // stored name of "a" leaves the field empty.
        if (MainActivity.Local_UserName.length() > 1) {
            ETXT_UserName.setText(MainActivity.Local_UserName);
        }
        if (MainActivity.Local_Email.length() > 1) {
            ETXT_Email.setText(MainActivity.Local_Email);
        }

        btn_Send.setOnClickListener(v -> Send_Msg());
    }

    /**
     * Runs the whole send flow: a connectivity check, then field validation, then one POST, and
     * then one of three callbacks that restores the UI.
     */
    public void Send_Msg() {
        Boolean isInternetPresent;
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent == false) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            // The title is read but is not part of the required-field check, so an empty title is
            // sent as "".
            final String finalTitle = ETXT_Title.getText().toString().trim();
            final String text_userName = ETXT_UserName.getText().toString().trim();
            final String text_email = ETXT_Email.getText().toString().trim();
            String temp_msg = ETXT_Msg.getText().toString().trim();
            // drop blank lines from the message
            final String finaltext_msg = temp_msg.replaceAll("(?m)^[ \t]*\r?\n", "");

            // The check runs after blank lines are removed, so a message made only of spaces and
            // newlines counts as empty.
            if (TextUtils.isEmpty(text_userName) || TextUtils.isEmpty(text_email) || TextUtils.isEmpty(finaltext_msg)) {
                Toast.makeText(this, getResources().getString(R.string.text_empty), Toast.LENGTH_SHORT).show();
            } else {
                //hide keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ETXT_Title.getWindowToken(), 0);

                // Disabling the button stops a second tap from sending the same report again while
                // this request is in flight.
                btn_Send.setEnabled(false);
                // If no pay type has been stored, an empty string is sent.
                final String PayType = MainActivity.SharedRemoveAds.getString("Local_PayType", "");

                final ProgressDialog progressDialog = new ProgressDialog(Activity_Send_Msg_Report.this);
                progressDialog.setMessage(getResources().getString(R.string.Wait_send_data));
                progressDialog.setCancelable(false);
                progressDialog.show();

                // A new queue is built for each send, and each callback stops it once the request
                // has finished.
                RequestQueue queue = Volley.newRequestQueue(this);
                final StringRequest strReq = new StringRequest(Request.Method.POST,
                        MainActivity.mSite_link + "Add_New_Report_msg.php", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON array whose first object has a "success"
                            // string. Any other shape throws JSONException and falls to the retry
                            // toast below.
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String success = jsonObject.getString("success");
                            // This is a substring match, so "Add_OK" anywhere in the value counts
                            // as success. Any other value only dismisses the dialog and re-enables
                            // the button, with no message to the user.
                            if (success.contains("Add_OK")) {

                                // Only the title and message are cleared, so name and email stay
                                // filled in for the next report.
                                ETXT_Title.setText("");
                                ETXT_Msg.setText("");

                                String text_toast = getResources().getString(R.string.Send_msg_report);
                                classDialogs.ShowAlert(text_toast);
                            }
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            btn_Send.setEnabled(true);

                            queue.stop();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            btn_Send.setEnabled(true);
                            Toast.makeText(Activity_Send_Msg_Report.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            queue.stop();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        btn_Send.setEnabled(true);
                        Toast.makeText(Activity_Send_Msg_Report.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                        queue.stop();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("User_key", MainActivity.Local_User_key);
                        params.put("UserName", text_userName);
                        params.put("user_email", text_email);
                        params.put("Title", finalTitle);
                        params.put("text_msg", finaltext_msg);
                        params.put("PayType", PayType);
                        params.put("DeviceID", MainActivity.DeviceID);
                        return params;
                    }
                };
                // The policy allows zero retries, so a failed attempt goes straight to the error
                // listener instead of being sent again.
                strReq.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(strReq);
                strReq.setShouldCache(false);
            }

        }
    }

}
