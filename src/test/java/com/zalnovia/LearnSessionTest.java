/*
 * Robolectric runs of a learning session. Every sentence is reloaded and rated 5, which leaves
 * nothing due, and single sentences are then made due. The main screen's button opens the question
 * dialog, and keypad presses are checked against the shown sentence, the gap's colour, the stored
 * rating and the saved file.
 */
package com.zalnovia;

import static com.zalnovia.AppTestSupport.idle;
import static com.zalnovia.AppTestSupport.idleFor;
import static com.zalnovia.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.activity.MainActivity;
import com.zalnovia.model.PrepositionModel;
import com.zalnovia.repository.PrepositionsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnSessionTest {
    private static final long HOUR = 60 * 60 * 1000;

    private List<PrepositionModel> sentences;
    private MainActivity activity;

    @Before
    public void loadSentences() throws Exception {
        sentences = AppTestSupport.resetSentences();
        for (PrepositionModel sentence : sentences) {
            sentence.setRating(5);
        }
    }

    private PrepositionModel sentence(int id) {
        return sentences.get(id - 1);
    }

    private void due(int id, int rating, long timeOfAdding) {
        sentence(id).setRating(rating);
        sentence(id).setTimeOfAdding(timeOfAdding);
    }

    private Dialog startSession() {
        // The screen is started only once per test, so a second session in the same test reuses
        // it.
        if (activity == null) {
            activity = startMain().get();
        }
        // Advances the main looper clock by 1.5 s, so anything the screen schedules in that span
        // has run before the button is clicked.
        idleFor(1500);
        activity.findViewById(R.id.fab).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the keypad Button whose label equals the preposition, clicks it, then lets 100 ms
     * pass; if no key matches, the test fails.
     */
    private static void press(Dialog dialog, String preposition) {
        GridView keypad = dialog.findViewById(R.id.grdButtons);
        for (int i = 0; i < keypad.getAdapter().getCount(); i++) {
            Button key = (Button) keypad.getAdapter().getItem(i);
            if (key.getText().toString().equals(preposition)) {
                key.performClick();
                idleFor(100);
                return;
            }
        }
        fail("no key " + preposition);
    }

    private static int gapColour(Dialog dialog) {
        Spanned question = (Spanned) ((TextView) dialog.findViewById(R.id.popupQuestion)).getText();
        // Only the first colour span is read, and the mask drops the alpha byte, so an opaque
        // 0xFF82FA58 compares as 0x82FA58.
        return question.getSpans(0, question.length(), ForegroundColorSpan.class)[0].getForegroundColor() & 0xFFFFFF;
    }

    @Test
    public void rightKeyFillsTheGapAndRaisesTheRating() {
        // Rating 0 with time 0 makes sentence 3 the only due one; the question shows ? where the
        // answer goes.
        due(3, 0, 0);
        Dialog dialog = startSession();
        TextView question = dialog.findViewById(R.id.popupQuestion);
        assertEquals("Elle habite ? Marseille depuis longtemps.", question.getText().toString());

        press(dialog, "à");
        assertEquals("Elle habite à Marseille depuis longtemps.", question.getText().toString());
        assertEquals(0x82FA58, gapColour(dialog));
        idleFor(1000);
        assertEquals(1, sentence(3).getRating());
        assertTrue(System.currentTimeMillis() - sentence(3).getTimeOfAdding() < HOUR);
    }

    @Test
    public void wrongKeyShowsTheAnswerInRedAndLowersTheRatingNotBelowZero() {
        // Rating 1, set 13 hours ago, is due here; a wrong key drops it to 0, and the second round
        // starting from 0 shows that it stays at 0.
        due(3, 1, System.currentTimeMillis() - 13 * HOUR);
        Dialog dialog = startSession();
        press(dialog, "de");
        assertEquals("Elle habite à Marseille depuis longtemps.",
                ((TextView) dialog.findViewById(R.id.popupQuestion)).getText().toString());
        assertEquals(0xFF0000, gapColour(dialog));
        idleFor(1000);
        assertEquals(0, sentence(3).getRating());

        due(3, 0, 0);
        press(startSession(), "de");
        idleFor(1000);
        assertEquals(0, sentence(3).getRating());
    }

    @Test
    public void closingTheDialogSavesProgressAndRefreshesTheList() throws Exception {
        due(2, 0, 0);
        due(3, 0, 0);
        Dialog dialog = startSession();
        RecyclerView list = activity.findViewById(R.id.list);
        RecyclerView.Adapter<?> before = list.getAdapter();
        String question = ((TextView) dialog.findViewById(R.id.popupQuestion)).getText().toString();
        // Both 2 and 3 are due, and the test does not fix which comes first, so the question text
        // decides which sentence was asked and which key (à or sous) to press.
        PrepositionModel asked = question.startsWith("Elle") ? sentence(3) : sentence(2);
        press(dialog, asked == sentence(3) ? "à" : "sous");
        idleFor(1000);

        dialog.cancel();
        idle();
        Context context = RuntimeEnvironment.getApplication();
        // Cancelling the dialog must write configuration.dat in the app's private DIR_PREPOSITION
        // directory, and reading it back gives the raised rating at index id - 1.
        assertTrue(new File(context.getDir("DIR_PREPOSITION", Context.MODE_PRIVATE), "configuration.dat").exists());
        List<PrepositionModel> saved = PrepositionsConfig.getInstance().readConfigurationFromFile(context);
        assertEquals(1, saved.get(asked.getId() - 1).getRating());
        // A new adapter object after closing shows that the list was rebuilt rather than updated
        // in place.
        assertNotSame(before, list.getAdapter());
    }

    @Test
    public void freeUserWithNothingDueGetsTheNoWordsDialog() {
        // With every sentence rated 5 nothing is due, so the button shows the dialog holding the
        // news view instead of a question.
        Dialog dialog = startSession();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.news));
    }
}
