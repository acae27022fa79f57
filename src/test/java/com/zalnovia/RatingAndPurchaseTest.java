/*
 * Robolectric checks of the rating dialog, the full-version purchase and the grammar error report.
 * rateAtFifthStart stores a start count of 4 so that the next launch shows the rating dialog, then
 * sets the stars and submits them. The tests then follow the comment panel into the ratings
 * database, the high-rating panel to the store, the once-a-day limit, a purchase update and the
 * report dialog.
 */
package com.zalnovia;

import static com.zalnovia.AppTestSupport.bindRow;
import static com.zalnovia.AppTestSupport.idle;
import static com.zalnovia.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.database.FirebaseDatabase;
import com.zalnovia.activity.MainActivity;
import com.zalnovia.adapter.PrepositionsAdapter;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.UserRating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RatingAndPurchaseTest {

    /**
     * Values saved here set up what the next startMain sees, and values read back show what the
     * screens stored.
     */
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSentences();
        settings = SettingsManager.getInstance();
    }

    /** Starts the app for the fifth time and rates it with the given stars. */
    private Dialog rateAtFifthStart(int stars) {
        settings.saveValue("START_APP_COUNT", 4);
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rateAppBtn).performClick();
        // After submitting, the star panel is gone; which panel replaces it depends on the stars
        // given.
        assertEquals(View.GONE, dialog.findViewById(R.id.rateAppPanel).getVisibility());
        return dialog;
    }

    @Test
    public void lowRatingAsksForACommentAndSendsItToTheRatingsDatabase() {
        Dialog dialog = rateAtFifthStart(3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.AskCommentPanel).getVisibility());
        ((EditText) dialog.findViewById(R.id.userCommentInput)).setText("More examples, please");
        dialog.findViewById(R.id.sendFeedbackBtn).performClick();
        idle();

        // The whole ratings node is read as a map, and the entry is found by its feedback text
        // rather than its key; the stars arrive as the string "3" and windowOpenCount is 1.
        Map<?, ?> ratings = (Map<?, ?>) FirebaseDatabase.getInstance().getReference("ratings").getValue();
        UserRating sent = ratings.values().stream().map(UserRating.class::cast)
                .filter(rating -> "More examples, please".equals(rating.feedback)).findFirst().get();
        assertEquals("3", sent.rating);
        assertEquals(1, sent.windowOpenCount);
        // Sending marks the app as rated and dismisses the dialog.
        assertTrue(settings.readValue("IsRated", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highRatingOpensTheStorePage() {
        // Five stars lead to the store review panel, and its button starts an activity whose data
        // is a market details URI for the app's package.
        Dialog dialog = rateAtFifthStart(5);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.AskGooglePlayReviewPanel).getVisibility());
        dialog.findViewById(R.id.rateOnPlayButton).performClick();
        assertEquals("market://details?id=com.zalnovia",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratingDialogComesAtMostOnceADay() {
        settings.saveValue("START_APP_COUNT", 4);
        startMain();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.rateAppBtnClose).performClick();
        idle();

        // A start count of 14 on the same day gives no new dialog: the latest one is still the
        // closed first dialog.
        settings.saveValue("START_APP_COUNT", 14);
        startMain();
        assertSame(first, ShadowDialog.getLatestDialog());

        // Storing an earlier last-launch date together with the same count makes the next start
        // show a new dialog.
        settings.saveValue("DATE_OF_LAST_LAUNCH", "2000-01-01");
        settings.saveValue("START_APP_COUNT", 14);
        startMain();
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingWithoutAStoreLeavesTheAppUnpaidUntilAPurchaseArrives() throws Exception {
        MainActivity activity = startMain().get();
        shadowOf(activity).clickMenuItem(R.id.action_full_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The buy button is pressed with no store answering, so IS_PREMIUM stays false.
        dialog.findViewById(R.id.rateOnPlayButton).performClick();
        idle();
        assertFalse(settings.readValue("IS_PREMIUM", false));

        // A Purchase built from JSON text and a signature is passed to onPurchasesUpdated with an
        // OK result. Afterwards IS_PREMIUM is true, the paid banner is gone and row 55 is no
        // longer blurred.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.zalnovia\","
                + "\"productId\":\"words\",\"purchaseState\":0,\"purchaseToken\":\"token\","
                + "\"acknowledged\":true}", "signature");
        activity.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(purchase));
        idle();
        assertTrue(settings.readValue("IS_PREMIUM", false));
        assertEquals(View.GONE, activity.findViewById(R.id.paid).getVisibility());
        assertNull(bindRow(activity.findViewById(R.id.list), 55).binding.textPreposition.getPaint().getMaskFilter());
    }

    @Test
    public void grammarErrorReportIsSentFromTheRowIcon() {
        MainActivity activity = startMain().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns only a laid-out row, so row 2 must be on screen
        // after startMain. Its report icon opens the alert whose positive button sends the report
        // and shows the sent toast.
        PrepositionsAdapter.ViewHolder row = (PrepositionsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(2);
        row.binding.notifyGrammarErrorIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.report_error_popup_toast_sent), ShadowToast.getTextOfLatestToast());
    }
}
