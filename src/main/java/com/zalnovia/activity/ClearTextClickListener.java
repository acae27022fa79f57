/*
 * Serves as the search view's close-button handler: MainActivity installs it, and each tap empties
 * the query field when one was found and removes the activity's paid view.
 */
package com.zalnovia.activity;

import android.view.View;
import android.widget.EditText;

import com.zalnovia.R;

    // Clears the search text and hides the pay view.
    class ClearTextClickListener implements View.OnClickListener {

        final MainActivity activity;
        final EditText editText;

        ClearTextClickListener(MainActivity activity, EditText editText) {
            this.activity = activity;
            this.editText = editText;
        }

        @Override
        public void onClick(View v) {
            if (editText != null) {
                editText.setText("");
            }

            activity.findViewById(R.id.paid)
                    .setVisibility(View.GONE);
        }
    }
