/*
 * Runs a fill-in-the-blank quiz in a dialog. A due preposition entry is picked at random, each
 * {answer} in its question becomes a highlighted "?", and a grid of buttons, one per preposition
 * name, fills the blanks in order. Each click reveals the correct answer in green or red and locks
 * the grid for 750 ms. Once every blank is answered, the entry's rating and time stamp are updated
 * and the next entry is drawn. getPrepositions decides which entries are due from rating and
 * elapsed hours, and setWordToLearn resets per-question state; it must run after binding is
 * inflated in onCreate.
 */
package com.zalnovia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zalnovia.activity.MainActivity;
import com.zalnovia.databinding.LearningDialogBinding;
import com.zalnovia.databinding.activities.main.LearnItem;
import com.zalnovia.databinding.activities.main.LearnStat;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.PrepositionModel;
import com.zalnovia.repository.PrepositionsConfig;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LearningDialog extends Dialog {


    private LearningDialogBinding binding;
    private MainActivity mainActivity;
    /**
     * Index into tags of the blank the next click answers. It is incremented synchronously on
     * every click, so it has already moved past the last blank by the time the 750 ms timer
     * finishes.
     */
    private int currentpos;
    private PrepositionModel currentPreposition;
    /**
     * Question as HTML: each unanswered blank is a "?" inside a font tag coloured 1de9b6, and
     * clicks rewrite these one at a time from left to right.
     */
    private String line;
    /**
     * Correct answers, in the order their blanks appear in the question.
     */
    private List<String> tags;
    private List<PrepositionModel> prepositionModelList;
    private ArrayList<Button> buttonList;
    /**
     * Net score for the current question: +1 per right click and -1 per wrong one, reset to 0 by
     * setWordToLearn.
     */
    private int rights;
    private LearnStat sessionStat = LearnStat.builder().build();

    public LearningDialog(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        try {
            // Premium users get the full list, others a subList view of the first
            // FREE_PREPOSITIONS_COUNT entries, so rating changes made through it land on the same
            // model objects. If reading throws IOException, the list stays null.
            prepositionModelList = SettingsManager.getInstance().readValue("IS_PREMIUM", false) ? PrepositionsConfig.getInstance().getListOfPreps(getContext()) : PrepositionsConfig.getInstance().getListOfPreps(getContext()).subList(0,Constants.FREE_PREPOSITIONS_COUNT);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancel() {
        // A back-press cancellation also reports the session as finished, as the close button
        // does.
        super.cancel();
        mainActivity.onLearnSessionFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.learning_dialog, null, false);
        setContentView(binding.getRoot());
        currentpos = 0;

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button removes the activity's blur and refreshes its adapter before
                // reporting the end of the session.
                mainActivity.deleteBlur();
                mainActivity.setAdaper();
                dismiss();
                mainActivity.onLearnSessionFinished();
            }
        });

        // Needs binding set above, since it writes the question and stats into it; an empty pool
        // dismisses the dialog here.
        setWordToLearn();


        final List<String> names = new ArrayList<>(PrepositionsConfig.getInstance().getPreps());
        buttonList = new ArrayList<>();
        // "-" is removed before sorting and appended afterwards, so it is always the last button.
        // The French collator at PRIMARY strength orders names by base letters and ignores accents
        // and case.
        names.remove("-");
        Collator collator = Collator.getInstance(Locale.FRENCH);
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(names, collator);
        names.add("-");
        for (int i = 0; i < names.size(); i++) {
            final Button button = new Button(getContext());
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.button_selector);
            button.setBackground(drawable);
            int textColor = getContext().getResources().getColor(R.color.button_text_color);
            button.setTextColor(textColor);
            button.setText(names.get(i));
            button.setTextSize(14);
            // Clearing the transformation method stops the button from showing its text in all
            // caps.
            button.setTransformationMethod(null);
            button.setGravity(Gravity.CENTER);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("==Dbg==", currentpos + " " + tags.toString());
                    // The button text must equal the answer for the current blank exactly.
                    if (button.getText().toString().equals(tags.get(currentpos))) {
                        rights++;

                        // The first remaining "?" is the current blank, because blanks are filled
                        // left to right. It receives the correct answer, and its colour becomes
                        // green.
                        line = line.replaceFirst("\\?", tags.get(currentpos));
                        line = line.replaceFirst("1de9b6", "82FA58");

                        for (int i = 0; i < binding.grdButtons.getChildCount(); i++) {
                            binding.grdButtons.getChildAt(i).setEnabled(false);
                            ((Button) binding.grdButtons.getChildAt(i))
                                    .setTextColor(getContext().getResources().getColor(R.color.grey));
                        }
                        button.setTextColor(Color.WHITE);

                        button.setBackground(getContext().getResources().getDrawable(R.drawable.button_right));

                        // Because the interval is longer than the duration, only onFinish matters;
                        // it runs 750 ms later and unlocks the grid.
                        CountDownTimer countDownTimer = new CountDownTimer(750, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                for (int i = 0; i < binding.grdButtons.getChildCount(); i++) {
                                    binding.grdButtons.getChildAt(i).setEnabled(true);
                                    binding.grdButtons.getChildAt(i).setBackground(getContext().getResources().getDrawable(R.drawable.button_selector));
                                    ((Button) binding.grdButtons.getChildAt(i))
                                            .setTextColor(getContext().getResources().getColor(R.color.button_text_color));
                                }
                                button.setTextColor(getContext().getResources().getColor(R.color.cyan));
                                // True only after the click on the last blank, because currentpos
                                // was incremented when that click returned.
                                if (currentpos >= tags.size()) {

                                    int rating = 0;
                                    // Any wrong click pulls rights to 0 or below here. With two
                                    // blanks, wrong then right gives -1+1 = 0, which counts as
                                    // incorrect and lowers the rating; right then right gives 2,
                                    // which raises the rating by 1.
                                    if (rights <= 0) {
                                        sessionStat.setIncorrect(sessionStat.getIncorrect() + 1);
                                        // The rating never goes below 0: a rating of 0 stays 0.
                                        if (prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).getRating() != 0) {
                                            rating = prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).getRating() - 1;

                                        }
                                    } else {

                                        rating = prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).getRating() + 1;
                                        sessionStat.setCorrect(sessionStat.getCorrect() + 1);
                                    }

                                    prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).setRating(rating);
                                    // The time stamp restarts the waiting period that
                                    // getPrepositions measures in hours.
                                    prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).setTimeOfAdding(System.currentTimeMillis());

                                    setWordToLearn();

                                }

                            }
                        }.start();


                    } else {

                        button.setTextColor(Color.RED);

                        // A wrong click still fills the blank with the correct answer, shown in
                        // red.
                        line = line.replaceFirst("\\?", tags.get(currentpos));
                        line = line.replaceFirst("1de9b6", "FF0000");

                        for (int i = 0; i < binding.grdButtons.getChildCount(); i++) {
                            binding.grdButtons.getChildAt(i).setEnabled(false);
                            ((Button) binding.grdButtons.getChildAt(i)).setTextColor(getContext().getResources().getColor(R.color.grey));
                        }
                        button.setTextColor(Color.WHITE);
                        button.setBackground(getContext().getResources().getDrawable(R.drawable.button_wrong));
                        rights--;
                        CountDownTimer countDownTimer = new CountDownTimer(750, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                for (int i = 0; i < binding.grdButtons.getChildCount(); i++) {
                                    binding.grdButtons.getChildAt(i).setEnabled(true);
                                    binding.grdButtons.getChildAt(i).setBackground(getContext().getResources().getDrawable(R.drawable.button_selector));
                                    ((Button) binding.grdButtons.getChildAt(i))
                                            .setTextColor(getContext().getResources().getColor(R.color.button_text_color));
                                }
                                button.setTextColor(getContext().getResources().getColor(R.color.cyan));

                                // If the last blank is answered wrongly, the question always
                                // counts as incorrect, whatever rights holds.
                                if (currentpos >= tags.size()) {
                                    int rating = 0;
                                    int currentRating = prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).getRating();
                                    if (currentRating != 0) {
                                        rating = currentRating - 1;
                                    }

                                    prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).setRating(rating);
                                    prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).setTimeOfAdding(System.currentTimeMillis());
                                    Log.d("==Dbg==",prepositionModelList.get(prepositionModelList.indexOf(currentPreposition)).toString());
                                    Log.d("==Dbg==",prepositionModelList.indexOf(currentPreposition)+"");
                                    setWordToLearn();
                                    sessionStat.setIncorrect(sessionStat.getIncorrect() + 1);
                                }

                            }
                        }.start();

                    }

                    Log.d("==Dbg==", "after replace " + line);

                    LearnItem item = binding.getPreposition();
                    item.setQuestion(line);

                    // Once no "?" remains, the item's rating display is updated, with true only if
                    // no blank was marked red.
                    if (!line.contains("?"))
                        item.changeRating(!line.contains("#FF0000"));


                    binding.setPreposition(item);

                    // Runs before either timer finishes, so their onFinish checks see the advanced
                    // index.
                    currentpos++;
                }
            });
            buttonList.add(button);
            // An adapter over buttonList is set on each loop pass, so the grid shows every button
            // created so far.
            KeypadAdapter adapter = new KeypadAdapter(getContext());
            binding.grdButtons.setAdapter(adapter);
        }


    }


    public class KeypadAdapter extends BaseAdapter {
        private final Context mContext;

        public KeypadAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            return buttonList.size();
        }

        @Override
        public Button getItem(int position) {
            return buttonList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view may be another position's button, so the position's own is used.
            return buttonList.get(position);
        }
    }


    // Picks the prepositions due for review; the waiting time in hours grows with the rating.
    private List<PrepositionModel> getPrepositions() {
        List<PrepositionModel> pool = new ArrayList<>();
        for (PrepositionModel pr : prepositionModelList) {
            // For non-premium users the scan stops at the first entry whose id exceeds
            // FREE_PREPOSITIONS_COUNT, and later entries are not checked.
            if (pr.getId()>Constants.FREE_PREPOSITIONS_COUNT&&!SettingsManager.getInstance().readValue("IS_PREMIUM", false))
                break;
            if (pr.getRating() < Constants.MAX_RATING) {
                // A rating of 0 is due one hour after its last answer, or at once if it was never
                // stamped (time 0). Ratings 1, 2, 3 and 4 wait 12, 24, 24 and 240 hours, and
                // entries at MAX_RATING or above are skipped.
                if (pr.getRating() == 0 && (pr.getHoursPassed(pr.getTimeOfAdding()) >= 1 || pr.getTimeOfAdding() == 0)) {
                    pool.add(pr);

                }
                if ((pr.getRating() == 1 && pr.getHoursPassed(pr.getTimeOfAdding()) >= 12)) {

                    pool.add(pr);

                }
                if (pr.getRating() == 2 && pr.getHoursPassed(pr.getTimeOfAdding()) >= 24) {

                    pool.add(pr);

                }
                if (pr.getRating() == 3 && pr.getHoursPassed(pr.getTimeOfAdding()) >= 24) {

                    pool.add(pr);

                }
                if (pr.getRating() == 4 && pr.getHoursPassed(pr.getTimeOfAdding()) >= 240) {
                    pool.add(pr);
                }

            }


        }
        return pool;
    }

    private void setWordToLearn() {
        // Per-question state is reset before drawing, so clicks start at the first blank with a
        // score of 0.
        rights = 0;
        currentpos = 0;
        List<PrepositionModel> pool = getPrepositions();
        sessionStat.setAvailable(pool.size());
        binding.setStat(sessionStat);
        Log.d("==Dbg==","pool "+pool.toString());
        // When no entry is due, premium users get a toast and others the activity's no-words
        // dialog; the dialog then closes.
        if (pool.size() == 0) {
            if (SettingsManager.getInstance().readValue("IS_PREMIUM", false))
                Toast.makeText(mainActivity, mainActivity.getString(R.string.no_words_for_learning), Toast.LENGTH_SHORT).show();
            else mainActivity.showNoWordsDialog();
            mainActivity.deleteBlur();
            dismiss();
            mainActivity.onLearnSessionFinished();
            return;
        }

        currentPreposition = pool.get(new Random().nextInt(pool.size()));
        line = currentPreposition.getQ();
        // Captures the text after each "{" up to the next "}". For example, "Je vais {à} Paris
        // {en} train" yields tags [à, en].
        Pattern p = Pattern.compile("\\{([^\\}]+)");
        Matcher m = p.matcher(line);
        tags = new ArrayList<>();
        int last = -1;
        // Each search starts one past the previous match's start, so every brace group is found
        // once, in order.
        while (m.find(last + 1)) {
            last = m.start();

            tags.add(m.group(1));


        }

        System.out.println(tags);
        for (int i = 0; i < tags.size(); i++) {
            // Each "{tag}" becomes a "?" in colour 1de9b6, the marker the click handler replaces.
            // replace swaps every occurrence, so a repeated tag is covered on its first pass.
            line = line.replace("{" + tags.get(i) + "}", "<font color='#1de9b6'>?</font>");
        }

        binding.setPreposition(LearnItem.builder().question(line)
                .translation(currentPreposition.getEnglishTraslator()).rating(currentPreposition.getRating()).build());

    }

    /**
     * Reads the stat object bound by setWordToLearn or updateLastLearnSessionStat; binding exists
     * only after onCreate.
     */
    public LearnStat getLastLearnSessionStat() {
        return binding.getStat();
    }

    public void updateLastLearnSessionStat() {
        // Starts a fresh stat with zero counts and the current number of due entries.
        sessionStat = LearnStat.builder().available(getPrepositions().size()).build();
        binding.setStat(sessionStat);
    }
}
