package com.zalnovia.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnovia.Constants;

/**
 * Shows a rating as a row of filled and empty stars, one star per rating point.
 */
public class RatingStar extends AppCompatTextView {

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRating(0);
    }

    public void setRating(int rating) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < Constants.MAX_RATING; i++) {
            stars.append(i < rating ? '\u2605' : '\u2606');
        }
        setText(stars);
    }
}
