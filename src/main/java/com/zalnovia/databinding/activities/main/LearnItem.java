package com.zalnovia.databinding.activities.main;

import com.zalnovia.Constants;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * The sentence shown in the learning dialog.
 */
@Getter
@Builder
public class LearnItem {
    @Setter
    private String question;
    private String translation;
    private int rating;

    /**
     * Moves the shown rating one up for a right answer and one down for a wrong one, within
     * Constants.MIN_RATING..MAX_RATING.
     */
    public void changeRating(boolean answeredRight) {
        rating = Math.max(Constants.MIN_RATING, Math.min(Constants.MAX_RATING, rating + (answeredRight ? 1 : -1)));
    }
}
