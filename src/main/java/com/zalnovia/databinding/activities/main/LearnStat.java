package com.zalnovia.databinding.activities.main;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Counts of one learn session: answered right, answered wrong and still due.
 */
@Getter
@Setter
@Builder
public class LearnStat {
    private int correct;
    private int incorrect;
    private int available;
}
