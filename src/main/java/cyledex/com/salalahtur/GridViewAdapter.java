/*
 * Supplies grid cells for a list of service sections, with one cell per List_All_Section item in
 * the given order. Each cell shows a title, a count and an icon loaded from the server's "icons/"
 * folder. The list is held by reference, so changes to it show after the grid is told to refresh.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;

    List<List_All_Section> listItems;

    //----------------------------------------------------------------------------------
    // Constructor
    public GridViewAdapter(Context c , List<List_All_Section> listItems) {
        mContext = c;
        this.listItems = listItems;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        // The position itself serves as the item id, so ids are not stable if the list is
        // reordered.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        // A new cell is inflated for every call and convertView is never reused.
        View view = View.inflate(mContext, R.layout.row_item_index_6_grid_services, null);

        ImageView bgImage =  view.findViewById(R.id.ImgBG_Site);
        TextView mTitle =  view.findViewById(R.id.Text_Title_Service);
        TextView mText =  view.findViewById(R.id.Text_CountSite);

        // When the app language contains "ar", the section name is shown. Otherwise the service
        // type is shown with underscores as spaces, for example "Car_Rental" becomes "Car Rental".
        if (MainActivity.lang.contains("ar")) {
            mTitle.setText(listItems.get(position).getSection());
        }else {
            mTitle.setText(listItems.get(position).getServiceType().replace("_"," "));
        }

        // Joining with an empty string passes setText a String, so the total is shown as text and
        // not looked up as a string resource id.
        mText.setText("" + listItems.get(position).getTotal_ServicesType());

        try {
            //load image from URL
            String img_link = MainActivity.mSiteRow + "icons/" + listItems.get(position).getPhoto_icon();
            Picasso.get().load(img_link).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(bgImage);
        } catch (Exception e) {
        }

        return view;
    }
}
