/*
 * Fills the activity_about views from an AppInfo and a LegalInfo. Each setter records in a bit
 * mask which value changed and asks for a rebind. executeBindings later reads that mask,
 * recomputes only the affected strings and writes them into four text views. The constructor maps
 * the inflated tree into a fixed array of view slots, hands the typed slots to the parent and
 * clears the marker tags. mDirtyFlags is the shared state; the setters and the binding pass read
 * and write it under the instance lock.
 */
package com.zalnovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.BR;
import com.zalnovia.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 6 to 12, while slots 0 to 5 belong to the root and the
        // tagged views, so 13 slots are needed in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnkLicense, 6);
        sViewsWithIds.put(R.id.TermsText, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.generalText, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.aboutMatherialIO, 11);
        sViewsWithIds.put(R.id.lnkMaterialIconLicense, 12);
    }
    /**
     * Slot 1 has no public field in the parent; it is kept only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 must equal the highest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: TermsText is
        // slot 7, appTitle is slot 2 and scrollView is the root slot 0. The local field count is 0
        // because no observable object is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[10]
            );
        // Removes the marker tags that mapBindings used to find these slot views.
        this.appTitle.setTag(null);
        this.appVersion.setTag(null);
        this.codeVersion.setTag(null);
        this.copyright.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts the first full pass, so all four text views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x4 alone already matches both masks
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the notifyPropertyChanged ids used by the setters; any other id returns
        // false and changes nothing.
        if (BR.appInfo == variableId) {
            setAppInfo((com.zalnovia.databinding.activities.about.AppInfo) variable);
        }
        else if (BR.legalInfo == variableId) {
            setLegalInfo((com.zalnovia.databinding.activities.about.LegalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.zalnovia.databinding.activities.about.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask. Without the lock, a change made during a pass could be lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the new value at once, while the views only change on the later
        // binding pass.
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }
    @Override
    public void setLegalInfo(@Nullable com.zalnovia.databinding.activities.about.LegalInfo LegalInfo) {
        this.mLegalInfo = LegalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.legalInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one step; a setter that runs after this point sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals before any view is touched, so each pass works
        // from one pair of objects.
        com.zalnovia.databinding.activities.about.AppInfo appInfo = mAppInfo;
        java.lang.String legalInfoCopyrightInfo = null;
        java.lang.String appVersionText = null;
        java.lang.String appInfoGetAppVersion = null;
        java.lang.String appVersionLabel = null;
        com.zalnovia.databinding.activities.about.LegalInfo legalInfo = mLegalInfo;
        java.lang.String appInfoGetAppName = null;
        java.lang.String codeVersionText = null;
        java.lang.String appInfoGetCodeVersion = null;
        java.lang.String codeVersionLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // If appInfo is null, the three getters are skipped and their locals stay null.
                // appTitle then gets null text, and Java string concatenation appends the word
                // null to each label. The labels are read from the views' resources on every pass
                // rather than cached.
                if (appInfo != null) {
                    // read appInfo.getAppVersion()
                    appInfoGetAppVersion = appInfo.getAppVersion();
                    // read appInfo.getAppName()
                    appInfoGetAppName = appInfo.getAppName();
                    // read appInfo.getCodeVersion()
                    appInfoGetCodeVersion = appInfo.getCodeVersion();
                }

                // read appVersion.getResources().getString(R.string.about_lbl_app_version)
                appVersionLabel = appVersion.getResources().getString(R.string.about_lbl_app_version);
                // read codeVersion.getResources().getString(R.string.about_lbl_code_version)
                codeVersionLabel = codeVersion.getResources().getString(R.string.about_lbl_code_version);

                // read appVersion.getResources().getString(R.string.about_lbl_app_version) + appInfo.getAppVersion()
                appVersionText = appVersionLabel + (appInfoGetAppVersion);
                // read codeVersion.getResources().getString(R.string.about_lbl_code_version) + appInfo.getCodeVersion()
                codeVersionText = codeVersionLabel + (appInfoGetCodeVersion);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (legalInfo != null) {
                    // read legalInfo.getCopyrightInfo()
                    legalInfoCopyrightInfo = legalInfo.getCopyrightInfo();
                }
        }
        // Every string is computed before any view is written, and each group of views is updated
        // under the same mask that computed its values.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, appInfoGetAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, appVersionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeVersion, codeVersionText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyright, legalInfoCopyrightInfo);
        }
    }
    // bit 0x1: appInfo, bit 0x2: legalInfo, bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
