/*
 * Integer ids of data-binding variables; InnerBrLookup in DataBinderMapperImpl maps the same
 * numbers back to these names.
 */
package com.zalnovia;

public class BR {
    public static final int _all = 0;
    public static final int appInfo = 1;
    public static final int item = 2;
    public static final int legalInfo = 3;
    public static final int preposition = 4;
    public static final int stat = 5;
}
