/*
 * Shows a filterable RecyclerView list of PrepositionModel entries, blurring entries above the
 * free id limit for non-premium users and letting each row send an error report. The filter
 * searches the full list kept in mPrepositionFilterList, and publishResults swaps in a new shown
 * list, mPrepositionList, which getItemCount, onBindViewHolder and the report handler read. After
 * each search it tells the OnPayListener the match count and, for a non-empty query by a
 * non-premium user, whether all matches are free. Binding turns {placeholders} in each question
 * into colored font tags, formats when the item was last learned and picks an odd or even row
 * style.
 */
package com.zalnovia.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BlurMaskFilter;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.Constants;
import com.zalnovia.R;
import com.zalnovia.databinding.ListItemBinding;
import com.zalnovia.databinding.activities.main.ListItem;
import com.zalnovia.managers.FabricManager;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.PrepositionModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrepositionsAdapter extends RecyclerView.Adapter<PrepositionsAdapter.ViewHolder> implements Filterable {

    /**
     * The list currently shown; publishResults replaces it, and getItemCount, onBindViewHolder and
     * the report click handler all read positions from it.
     */
    private ArrayList<PrepositionModel> mPrepositionList;
    private ArrayList<PrepositionModel> mPrepositionFilterList;
    private ValueFilter valueFilter;
    private final Context context;

    private OnPayListener listener;

    public PrepositionsAdapter(ArrayList<PrepositionModel> prepositionList, OnPayListener listener, Context context) {
        this.mPrepositionList = prepositionList;
        // Both fields start as the same list; filtering replaces only mPrepositionList, so
        // mPrepositionFilterList stays the full set searched.
        this.mPrepositionFilterList = prepositionList;
        this.context = context;
        this.listener = listener;
        this.getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new PrepositionsAdapter.ViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // Returns the adapter position, so one model gets a different id whenever filtering moves
        // it to another place.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull PrepositionsAdapter.ViewHolder viewHolder, final int position) {

        String preposition = mPrepositionList.get(position).getQ();

        // EXTRACT PLACEHOLDERS
        Matcher matcher = Pattern.compile("\\{([^\\}]+)").matcher(preposition); //match the text after '{' up to the next '}'
        List<String> placeHolders = new ArrayList<>();

        // pos holds the start of the last '{' found, and find(pos + 1) resumes just after it, so
        // "a {x} b {y}" collects x then y. A '{' with no closing '}' still yields its text, but
        // the later replace finds no "{text}" and leaves it unchanged.
        int pos = -1;
        while (matcher.find(pos + 1)) {
            pos = matcher.start();
            placeHolders.add(matcher.group(1));
        }

        // REPLACE PLACEHOLDERS
        for (int i = 0; i < placeHolders.size(); i++) {
            // replace swaps every occurrence, so for "{x} and {x}" the first pass colors both and
            // the duplicate x in placeHolders finds nothing left to change.
            preposition = preposition.replace("{" + placeHolders.get(i) + "}",
                    "<font color='#1de9b6'>" + placeHolders.get(i) + "</font>");
        }


        String lastLearned;
        long timeOfAdding = mPrepositionList.get(position).getTimeOfAdding();

        // A time of 0 means never learned; otherwise the relative span has minute resolution,
        // giving text such as "5 minutes ago" after the label.
        if (timeOfAdding == 0)
            lastLearned = context.getString(R.string.never_learned);
        else
            lastLearned = String.format("%s: %s", context.getString(R.string.last_learned), DateUtils.getRelativeTimeSpanString(timeOfAdding, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));


        // Rows count from 1: position 0 is row 1 and ODD, position 1 is row 2 and EVEN.
        ListItem.RowType rowType = ((position + 1) % 2 == 0) ? ListItem.RowType.EVEN : ListItem.RowType.ODD;

        viewHolder.bind(ListItem.builder()
                .preposition(preposition)
                .translation(mPrepositionList.get(position).getEnglishTraslator())
                .example(mPrepositionList.get(position).getExample())
                .rating(mPrepositionList.get(position).getRating())
                .timestamp(lastLearned)
                .rowType(rowType)
                .build());


        // Items past the 50 free ones are blurred for non-premium users.
        if (mPrepositionList.get(position).getId() > Constants.FREE_PREPOSITIONS_COUNT && !SettingsManager.getInstance().readValue("IS_PREMIUM", false)) {
            // The radius scales with the text size: 42px text gives a radius of 14.
            float blurRadius = viewHolder.binding.textLastLearning.getTextSize() / 3;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            viewHolder.binding.textLastLearning.getPaint().setMaskFilter(blurMaskFilter);
            viewHolder.binding.textTranslation.getPaint().setMaskFilter(blurMaskFilter);
            viewHolder.binding.textExample.getPaint().setMaskFilter(blurMaskFilter);
            viewHolder.binding.textPreposition.getPaint().setMaskFilter(blurMaskFilter);
        } else {
            // Holders are recycled, so the filter must be cleared here or a row reused from a
            // blurred item would stay blurred.
            viewHolder.binding.textLastLearning.getPaint().setMaskFilter(null);
            viewHolder.binding.textTranslation.getPaint().setMaskFilter(null);
            viewHolder.binding.textExample.getPaint().setMaskFilter(null);
            viewHolder.binding.textPreposition.getPaint().setMaskFilter(null);
        }

        viewHolder.binding.notifyGrammarErrorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when bound, so the id read here comes from whichever list
                // mPrepositionList holds at click time.
                int id = mPrepositionList.get(position).getId();

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                builder.setTitle(context.getString(R.string.report_error_popup_title));
                builder.setMessage(context.getString(R.string.report_error_popup_message));
                builder.setPositiveButton(context.getString(R.string.report_error_popup_button_send), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // id was read when the icon was tapped, so the report carries that id even
                        // if the list changes while the dialog is open.
                        FabricManager.sendGrammaticalErrorReport(id);
                        Toast.makeText(context, context.getString(R.string.report_error_popup_toast_sent), Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton(context.getString(R.string.report_error_popup_button_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing...
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPrepositionList.size();
    }

    // Strips accents so that searches also match the unaccented form
    private static String removeDiacriticalMarks(String string) {
        // NFD splits a letter such as é into e plus a combining accent, and the regex then drops
        // every combining mark, so "café" becomes "cafe".
        return Normalizer.normalize(string, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]+", "");
    }

    @Override
    public Filter getFilter() {
        // Builds one filter per adapter; the constructor's call creates it before any search, and
        // later calls return the same instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row holder exposing its binding so onBindViewHolder can reach the text views and the report
     * icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ListItemBinding binding;

        public ViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ListItem item) {
            binding.setItem(item);
            // Applies the item at once instead of on the next frame, so a recycled row never
            // briefly shows its previous item.
            binding.executePendingBindings();
        }
    }

    /**
     * Searches mPrepositionFilterList and hands the matches to the adapter as its new shown list.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list object itself, so publishResults makes
            // mPrepositionList the same list as mPrepositionFilterList again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<PrepositionModel> filterList = new ArrayList<>();
                for (int i = 0; i < mPrepositionFilterList.size(); i++) {

                    // A case-sensitive substring test against the accent-stripped question, then
                    // the original; with question "über" both "uber" and "über" match, since the
                    // query itself is not stripped.
                    if (removeDiacriticalMarks(mPrepositionFilterList.get(i).getQ()).contains(constraint))
                        filterList.add(mPrepositionFilterList.get(i));
                    else if (mPrepositionFilterList.get(i).getQ().contains(constraint))
                        filterList.add(mPrepositionFilterList.get(i));
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mPrepositionFilterList.size();
                results.values = mPrepositionFilterList;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            mPrepositionList = (ArrayList<PrepositionModel>) results.values;

            // Stays true only if no result has an id above the free limit, so an empty result also
            // counts as only free.
            boolean isOnlyFreeGrammar = true;
            for (int i = 0; i < mPrepositionList.size(); i++) {
                // Uses > 50, as the blur in onBindViewHolder does: ids up to 50 are free.
                if (mPrepositionList.get(i).getId() > Constants.FREE_PREPOSITIONS_COUNT) {
                    isOnlyFreeGrammar = false;
                    break;
                }
            }

            // Reported after every run, including an empty query that restores the full list.
            listener.onFiltered(mPrepositionList.size());

            // The pay prompt is sent only for a non-empty query from a non-premium user, with
            // whether all matches were free.
            if (!constraint.toString().isEmpty() && !SettingsManager.getInstance().readValue("IS_PREMIUM", false))
                listener.onPayClicked(isOnlyFreeGrammar);

            // The whole list is redrawn because any row may have changed.
            notifyDataSetChanged();


        }

    }
}
