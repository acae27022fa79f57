package com.zalnovia.databinding.activities.main;

import lombok.Builder;
import lombok.Getter;

/**
 * One row of the sentence list, as the list_item binding shows it.
 */
@Getter
@Builder
public class ListItem {
    public enum RowType { EVEN, ODD }

    private String preposition;
    private String translation;
    private String example;
    private int rating;
    private String timestamp;
    private RowType rowType;
}
