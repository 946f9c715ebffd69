/*
 * Shows three help dialogs for a given context. Two of them read a bundled asset text file line by
 * line, render it as HTML and show it with a close button; the third shows a fixed string
 * resource. The held context is used both to open assets and to build each dialog, so it must be
 * one that can display a dialog, such as an activity.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Help {
    /**
     * Set once by the constructor and read by every method; nothing here replaces it.
     */
    private Context context;

    public Help(Context context) {
        this.context = context;
    }

    public void showInfo(){
        StringBuilder text = new StringBuilder();
        String line;
        // The three readers close automatically in reverse order when the block ends, even if
        // reading throws.
        try (InputStream inputStream = context.getAssets().open("help.txt");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            // readLine strips each line ending, so a newline is added back. HTML rendering treats
            // that newline as plain whitespace, so the asset needs its own tags, such as br, for
            // visible breaks.
            while ((line = bufferedReader.readLine()) != null){
                text.append(line).append("\n");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.help);
            builder.setIcon(R.mipmap.ic_launcher_round);
            // Appending an empty string turns the builder into a String for fromHtml.
            builder.setMessage(Html.fromHtml(text + ""));

            // The listener does nothing, yet the button still closes the dialog, because
            // AlertDialog dismisses itself after a button click.
            builder.setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }catch (IOException ex){
            // A missing or unreadable asset ends up here: the trace is printed and no dialog is
            // shown, because the builder is created inside the try.
            ex.printStackTrace();
        }
    }

    public void showConditions(){
        StringBuilder text = new StringBuilder();
        String line;
        // Same steps as showInfo with a different asset name; the title resource is the same one.
        try (InputStream inputStream = context.getAssets().open("conditions.txt");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            while ((line = bufferedReader.readLine()) != null){
                text.append(line).append("\n");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.help);
            builder.setIcon(R.mipmap.ic_launcher_round);
            builder.setMessage(Html.fromHtml(text + ""));

            builder.setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    public void Help_RegForEmail(){
        AlertDialog.Builder alertBox = new AlertDialog.Builder(context);
        alertBox.setTitle(R.string.help);
        alertBox.setIcon(R.mipmap.ic_launcher_round);
        // The message is plain text from resources and is not parsed as HTML.
        alertBox.setMessage(context.getString(R.string.Help_RegForEmail));
        alertBox.setPositiveButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }
}
