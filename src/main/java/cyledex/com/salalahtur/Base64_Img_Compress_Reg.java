/*
 * Turns a bitmap into Base64 JPEG text after squashing it to a 200x200 square, using the JPEG
 * quality the caller gives.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64_Img_Compress_Reg {

    private Context context;

    public Base64_Img_Compress_Reg(Context context) {
        this.context = context;
    }

    public String Img_Compress(Bitmap bb, int DataQ_New_Pic) {

        byte[] Img_bites;

        // A 400x300 source also becomes 200x200, so non-square images lose their aspect ratio. The
        // DEFAULT Base64 below wraps the text with newlines.
        bb = Bitmap.createScaledBitmap(bb, 200, 200, true);
        String Img_Base64;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bb.compress(Bitmap.CompressFormat.JPEG, DataQ_New_Pic, baos);
        Img_bites = baos.toByteArray();
        Img_Base64 = Base64.encodeToString(Img_bites, Base64.DEFAULT);

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Img_Base64;
    }

}
