package cyledex.com.salalahtur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Shared by the tests and the launcher: the backend replacement in-process, the app pointed at it,
 * and a main-looper pump. The server is started once per JVM, because the app's request classes
 * keep the site address in static finals.
 */
final class TestSupport {

    static Backend backend;

    private TestSupport() {
    }

    /** The backend at its seed state (null when -Dsite names an outside one), the app pointed at it, nobody signed in. */
    static Backend site() {
        if (MainActivity.mSiteRow.startsWith("https://")) {
            String site = System.getProperty("site", "");
            if (site.isEmpty()) {
                backend = Backend.start(0);
                site = "http://127.0.0.1:" + backend.port() + "/";
            }
            MainActivity.mSiteRow = site;
            MainActivity.mSite_link = site + "android/";
            // The weather request names an outside host: the JVM's http proxy takes it to the same server.
            // It is https and the server speaks http, so (once per JVM) an https address opens as plain http.
            if (System.getProperty("http.proxyHost") == null) {
                URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
                    }
                });
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(URI.create(site).getPort()));
        }
        // A phone installs the provider that Picasso's manifest declares; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class, "cyledex.com.salalahtur.com.squareup.picasso");
        // A phone always has an ANDROID_ID; the app sends it as DeviceID with most requests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        if (backend != null) {
            backend.reset();
        }
        MainActivity.Local_User_key = "";
        MainActivity.Local_UserName = "";
        MainActivity.Local_UserType = "";
        return backend;
    }

    /** Signs a seeded user in as a finished login leaves it: the UserData keys and MainActivity's fields. */
    static void signIn(String userName) {
        for (Map<String, String> user : backend.rows("users")) {
            if (user.get("UserName").equals(userName)) {
                MainActivity.Local_User_key = user.get("User_key");
                MainActivity.Local_UserName = userName;
                MainActivity.Local_PassWord = user.get("PassWord");
                MainActivity.Local_Email = user.get("UserEmail");
                MainActivity.Local_UserAvatar = user.get("Avatar");
                MainActivity.Local_UserType = user.get("UserType");
                RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE).edit()
                        .putString("User_key", MainActivity.Local_User_key)
                        .putString("UserName", userName)
                        .putString("PassWord", MainActivity.Local_PassWord)
                        .putString("Email", MainActivity.Local_Email)
                        .putString("Avatar", MainActivity.Local_UserAvatar)
                        .putString("typee", MainActivity.Local_UserType)
                        .commit();
                return;
            }
        }
        throw new AssertionError("no seeded user " + userName);
    }

    /** The home screen, started by intent (afresh when null), once its index reply is shown. */
    static MainActivity home(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> main.findViewById(R.id.ly_progress) == null);
        return main;
    }

    /** The text of the latest ClassDialogs alert, or "" when none shows. */
    static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.Alert_Textmsg);
        return text == null ? "" : text.getText().toString();
    }

    /** Runs the main looper until done says so; fails after 15 s. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible texts of a view tree, in order, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
