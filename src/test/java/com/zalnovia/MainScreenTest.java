/*
 * Robolectric checks of the sentence list on MainActivity. Each test reloads the sentences and
 * starts the screen from the launcher intent. It then binds rows by hand, drives the search view,
 * feeds nested-scroll events to the coordinator or scrolls the list. These steps check row text,
 * the blur past the free sentences, the paid banner, the hiding footer and the premium sheet.
 */
package com.zalnovia;

import static com.zalnovia.AppTestSupport.bindRow;
import static com.zalnovia.AppTestSupport.idle;
import static com.zalnovia.AppTestSupport.idleFor;
import static com.zalnovia.AppTestSupport.startMain;
import static com.zalnovia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalnovia.activity.MainActivity;
import com.zalnovia.adapter.PrepositionsAdapter;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.PrepositionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private List<PrepositionModel> sentences;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        sentences = AppTestSupport.resetSentences();
        activity = startMain().get();
        list = activity.findViewById(R.id.list);
    }

    @Test
    public void launcherStartShowsTheSentencesFromAssets() {
        assertEquals(sentences.size(), list.getAdapter().getItemCount());
        assertTrue(sentences.size() > 50);
        PrepositionsAdapter.ViewHolder row = bindRow(list, 0);
        PrepositionModel first = sentences.get(0);
        // A row shows the sentence's getQ text with every { and } removed, and a sentence not
        // learned yet shows the never_learned string.
        assertEquals(first.getQ().replaceAll("[{}]", ""), row.binding.textPreposition.getText().toString());
        assertEquals(first.getEnglishTraslator(), row.binding.textTranslation.getText().toString());
        assertEquals(activity.getString(R.string.never_learned), row.binding.textLastLearning.getText().toString());

        // Binding a null item must clear the text rather than keep the previous row's text or
        // throw.
        row.binding.setItem(null);
        row.binding.executePendingBindings();
        assertEquals("", row.binding.textPreposition.getText().toString());
    }

    @Test
    public void freeUserSeesRowsPastTheFiftiethBlurred() {
        // Index 49 holds id 50, so rows 0 to 49 are the first fifty sentences: row 49 has no mask
        // filter and row 50 is blurred by one.
        assertEquals(50, sentences.get(49).getId());
        assertNull(bindRow(list, 49).binding.textPreposition.getPaint().getMaskFilter());
        assertNotNull(bindRow(list, 50).binding.textPreposition.getPaint().getMaskFilter());
    }

    @Test
    public void searchIgnoresAccentsAndShowsThePaidBannerPastTheFreeSentences() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        View paid = activity.findViewById(R.id.paid);

        searchView.setQuery("ecole", false);
        // Filtering finishes off the main thread, so the test waits until the list shrinks; a
        // match for ecole that contains école shows the search ignores accents.
        waitUntil(() -> list.getAdapter().getItemCount() < sentences.size());
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(bindRow(list, 0).binding.textPreposition.getText().toString().contains("école"));
        assertEquals(View.GONE, paid.getVisibility());

        searchView.setQuery("bibliotheque", false);
        // This query must match exactly one sentence, and the banner turns visible, which the test
        // name ties to a match beyond the free sentences.
        waitUntil(() -> paid.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, paid.getVisibility());

        // The close button is looked up by its framework id name; clicking it empties the query
        // and brings back the full list with the banner gone.
        searchView.findViewById(activity.getResources().getIdentifier("android:id/search_close_btn", null, null)).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == sentences.size());
        assertEquals("", searchView.getQuery().toString());
        assertEquals(View.GONE, paid.getVisibility());
    }

    @Test
    public void footerHidesWhenScrollingDownAndReturnsWhenScrollingUp() {
        View paid = activity.findViewById(R.id.paid);
        paid.setVisibility(View.VISIBLE);
        idleFor(100);
        CoordinatorLayout coordinator = (CoordinatorLayout) paid.getParent();
        // Starts a vertical touch nested scroll by hand, as a drag on the list would, so the
        // following pre-scroll calls reach the coordinator's children.
        assertTrue(coordinator.onStartNestedScroll(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        coordinator.onNestedScrollAccepted(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);

        // Scrolling down by half the footer's height leaves it visible, and a further full height
        // hides it as INVISIBLE. A 1-pixel scroll up brings it back with no translation left.
        coordinator.onNestedPreScroll(list, 0, paid.getHeight() / 2, new int[2], ViewCompat.TYPE_TOUCH);
        idleFor(500);
        assertEquals(View.VISIBLE, paid.getVisibility());

        coordinator.onNestedPreScroll(list, 0, paid.getHeight(), new int[2], ViewCompat.TYPE_TOUCH);
        idleFor(500);
        assertEquals(View.INVISIBLE, paid.getVisibility());

        coordinator.onNestedPreScroll(list, 0, -1, new int[2], ViewCompat.TYPE_TOUCH);
        idleFor(500);
        assertEquals(View.VISIBLE, paid.getVisibility());
        assertEquals(0f, paid.getTranslationY(), 0.01f);
    }

    @Test
    public void scrollingPastTheFreeSentencesOpensThePremiumSheetUntilClosed() {
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        // Position 55 lies past the fifty free sentences. Once the list has scrolled there, the
        // premium sheet is expanded, and closing it hides it and stores SHOW_PREMIUM_BANNER as
        // false.
        list.scrollToPosition(55);
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        activity.findViewById(R.id.closeButton).performClick();
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertFalse(SettingsManager.getInstance().readValue("SHOW_PREMIUM_BANNER", true));
    }
}
