/*
 * Maps layout resource ids and view tags to the generated binding classes for ten layouts. A
 * layout id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP;
 * getDataBinder switches on that code and checks the root view's tag before building the matching
 * binding. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString turns BR ids back into variable names. All tables are static, filled once in
 * static initialisers and only read afterwards.
 */
package com.zalnovia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.databinding.ActivityAboutBindingImpl;
import com.zalnovia.databinding.ActivityConfigurationBindingImpl;
import com.zalnovia.databinding.ActivityFullVersionBindingImpl;
import com.zalnovia.databinding.ActivityLicenseBindingImpl;
import com.zalnovia.databinding.ActivityMainBindingImpl;
import com.zalnovia.databinding.FullVersionDialogBindingImpl;
import com.zalnovia.databinding.LearningDialogBindingImpl;
import com.zalnovia.databinding.ListItemBindingImpl;
import com.zalnovia.databinding.NoWordsVersionDialogBindingImpl;
import com.zalnovia.databinding.RateThisAppAlertDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the codes below; SparseIntArray.get returns 0 for a
     * missing key, which is why the codes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);
    /**
     * These codes only select a switch case in getDataBinder; they must stay distinct and above
     * zero.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYCONFIGURATION = 2;
    private static final int LAYOUT_ACTIVITYFULLVERSION = 3;
    private static final int LAYOUT_ACTIVITYLICENSE = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_FULLVERSIONDIALOG = 6;
    private static final int LAYOUT_LEARNINGDIALOG = 7;
    private static final int LAYOUT_LISTITEM = 8;
    private static final int LAYOUT_NOWORDSVERSIONDIALOG = 9;
    private static final int LAYOUT_RATETHISAPPALERTDIALOG = 10;

    static {
        // Adding a layout here also needs a case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup, or its lookups will not line up.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration, LAYOUT_ACTIVITYCONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_version, LAYOUT_ACTIVITYFULLVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_version_dialog, LAYOUT_FULLVERSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_dialog, LAYOUT_LEARNINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_words_version_dialog, LAYOUT_NOWORDSVERSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_this_app_alert_dialog, LAYOUT_RATETHISAPPALERTDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An id not in the table comes back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout this mapper does not know gives null rather than an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The expected tag is derived from the layout name, e.g. layout/activity_main_0 for
        // R.layout.activity_main.
        Object tag = view.getTag();
        // A known layout whose root view has no tag ends in the RuntimeException at the bottom,
        // never in a null return.
        if (tag != null) {
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT:
                    // The tag must name the same layout as layoutId; e.g. a view tagged
                    // layout/list_item_0 passed with R.layout.activity_about fails this test and
                    // throws.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(dataBindingComponent, view);
                    }
                    // A tag for another layout or another suffix is treated as an error, not as a
                    // miss.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCONFIGURATION:
                    if ("layout/activity_configuration_0".equals(tag)) {
                        return new ActivityConfigurationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_configuration is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFULLVERSION:
                    if ("layout/activity_full_version_0".equals(tag)) {
                        return new ActivityFullVersionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_version is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLICENSE:
                    if ("layout/activity_license_0".equals(tag)) {
                        return new ActivityLicenseBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_FULLVERSIONDIALOG:
                    if ("layout/full_version_dialog_0".equals(tag)) {
                        return new FullVersionDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for full_version_dialog is invalid. Received: " + tag);
                case LAYOUT_LEARNINGDIALOG:
                    if ("layout/learning_dialog_0".equals(tag)) {
                        return new LearningDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_dialog is invalid. Received: " + tag);
                case LAYOUT_LISTITEM:
                    if ("layout/list_item_0".equals(tag)) {
                        return new ListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
                case LAYOUT_NOWORDSVERSIONDIALOG:
                    if ("layout/no_words_version_dialog_0".equals(tag)) {
                        return new NoWordsVersionDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for no_words_version_dialog is invalid. Received: " + tag);
                case LAYOUT_RATETHISAPPALERTDIALOG:
                    if ("layout/rate_this_app_alert_dialog_0".equals(tag)) {
                        return new RateThisAppAlertDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for rate_this_app_alert_dialog is invalid. Received: " + tag);
                // Not reached while every code stored in the lookup has a case, since only 1 to 10
                // are stored and 0 was already turned away.
                default:
                    return null;
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Never builds a binding: it returns null for null or empty input, an unknown layout, or a
     * tagged first view, and throws only when a known layout's first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only the first view's tag is checked; later views in the array are not looked at.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the R.layout id stored for an exact tag string, and 0 for a null tag or one not
     * among the ten keys, e.g. layout/activity_main_1.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // layoutId is assigned inside the condition so the map is read once for both the miss test
        // and the result.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * SparseArray.get returns null for an id outside 0 to 5, so callers can receive null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Each call returns a new one-element list holding the base-adapters library mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names indexed by BR ids; the pairs must match BR's constants, e.g. 4 to preposition. As a
     * nested class, it is initialised on first use of sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "appInfo");
            sKeys.put(2, "item");
            sKeys.put(3, "legalInfo");
            sKeys.put(4, "preposition");
            sKeys.put(5, "stat");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder, from tag string to R.layout id; like
     * InnerBrLookup, it is filled on first access.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(10);

        static {
            sKeys.put("layout/activity_about_0", Integer.valueOf(R.layout.activity_about));
            sKeys.put("layout/activity_configuration_0", Integer.valueOf(R.layout.activity_configuration));
            sKeys.put("layout/activity_full_version_0", Integer.valueOf(R.layout.activity_full_version));
            sKeys.put("layout/activity_license_0", Integer.valueOf(R.layout.activity_license));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/full_version_dialog_0", Integer.valueOf(R.layout.full_version_dialog));
            sKeys.put("layout/learning_dialog_0", Integer.valueOf(R.layout.learning_dialog));
            sKeys.put("layout/list_item_0", Integer.valueOf(R.layout.list_item));
            sKeys.put("layout/no_words_version_dialog_0", Integer.valueOf(R.layout.no_words_version_dialog));
            sKeys.put("layout/rate_this_app_alert_dialog_0", Integer.valueOf(R.layout.rate_this_app_alert_dialog));
        }

        private InnerLayoutIdLookup() {
        }
    }
}
