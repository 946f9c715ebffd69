/*
 * Drives the favourites flow through real activities under Robolectric. A place is opened from the
 * home screen by its visible title, saved with the details screen's favourite button, and the
 * favourites screen is then opened from the navigation drawer so its list can be checked. Each
 * screen is built from the intent the previous one started, so a helper only works right after the
 * click that starts its screen. The list is read again after a delete, and once more on a freshly
 * built favourites screen, which shows that the removal is stored and not only dropped from the
 * adapter.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Favourites saved from the details screen, listed and removed in Activity_FAV. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_FAVTest {

    /**
     * Titles as the home strip and the favourites rows show them; find compares them to trimmed
     * TextView text in full, so these must match the stored titles exactly.
     */
    static final String BALEED = "متنزه البليد الأثري", MUGHSAIL = "شاطئ المغسيل";

    @Test
    public void savedFavouritesAreListed_andARemovedOneStaysRemoved() {
        TestSupport.site();
        MainActivity main = TestSupport.home(null);

        // none saved yet
        Activity_FAV fav = openFavourites(main);
        // With nothing saved, this text stands in for the list; once rows exist it is expected to
        // be GONE.
        TextView none = fav.findViewById(R.id.TEXT_FAV);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(fav.getString(R.string.No_Favorites), none.getText().toString());

        // two places of the home screen's "most visited" strip, saved from their details screens
        saveFromDetails(main, BALEED);
        saveFromDetails(main, MUGHSAIL);

        fav = openFavourites(main);
        RecyclerView list = fav.findViewById(R.id.RecyclerView_FAV);
        // Exactly one row per save; a second copy of either place would make this three.
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = TestSupport.texts(list);
        assertTrue(shown, shown.contains(BALEED) && shown.contains(MUGHSAIL));
        assertEquals(View.GONE, fav.findViewById(R.id.TEXT_FAV).getVisibility());

        // the row's delete icon removes it
        row(list, MUGHSAIL).findViewById(R.id.img_rank).performClick();
        // The removal may finish after the click returns, so the test waits for the row to leave
        // before counting.
        TestSupport.waitFor(() -> !TestSupport.texts(list).contains(MUGHSAIL));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).contains(BALEED));

        // still one after reopening
        Activity_FAV again = openFavourites(main);
        RecyclerView list2 = again.findViewById(R.id.RecyclerView_FAV);
        assertEquals(1, list2.getAdapter().getItemCount());
        shown = TestSupport.texts(list2);
        assertTrue(shown, shown.contains(BALEED) && !shown.contains(MUGHSAIL));
    }

    /** Taps the place on the home screen, then the details screen's favourite button. */
    private static void saveFromDetails(MainActivity main, String title) {
        // The matching TextView need not carry the listener; clickable climbs to the nearest
        // ancestor that has one, the view a tap on the title reaches.
        clickable(find(main.getWindow().getDecorView(), title)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity_info.class.getName(), next.getComponent().getClassName());
        MainActivity_info info = Robolectric.buildActivity(MainActivity_info.class, next).setup().get();
        // The details screen loads asynchronously; the favourite button is used only after the
        // progress layout is removed and the button exists.
        TestSupport.waitFor(() -> info.findViewById(R.id.ly_progress_info) == null && info.findViewById(R.id.BTN_info_FAV) != null);
        View save = info.findViewById(R.id.BTN_info_FAV);
        save.performClick();
        assertEquals(info.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        // A disabled button is how the screen marks the place as already saved.
        assertFalse(save.isEnabled());
    }

    /** The drawer's nav_myFav, as the user opens the favourites; returns the screen once loaded. */
    private static Activity_FAV openFavourites(MainActivity main) {
        // Calls the drawer's selection handler directly with the menu item instead of opening the
        // drawer and tapping it.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_myFav));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_FAV.class.getName(), next.getComponent().getClassName());
        Activity_FAV fav = Robolectric.buildActivity(Activity_FAV.class, next).setup().get();
        // Returns only once the loading layout is gone, when the list or the empty text has been
        // filled.
        TestSupport.waitFor(() -> fav.findViewById(R.id.ly_progress) == null);
        return fav;
    }

    /**
     * Searches only the rows the RecyclerView has laid out (its child views), not every adapter
     * position, so the wanted row must be on screen.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals the given text; returns
     * null when nothing matches, so part of a title does not count.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Turns a title that is not on screen into a plain assertion failure before the walk up
        // the parents begins.
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
