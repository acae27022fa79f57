package com.zalnovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.zalnovia.BuildConfig;
import com.zalnovia.R;
import com.zalnovia.databinding.ActivityAboutBinding;
import com.zalnovia.databinding.activities.about.AppInfo;
import com.zalnovia.databinding.activities.about.LegalInfo;

import java.util.Calendar;

public class AboutActivity extends BaseActivity {

    /**
     * Sent as a Serializable extra under KEY_LICENSE_TYPE; LicenseActivity maps each value to a
     * raw text resource.
     */
    public enum License {
        Material_IO,
        Terms_and_Conditions
    }

    public static final String KEY_LICENSE_TYPE = "licenseType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        binding.lnkMaterialIconLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent licenseActivityIntent = new Intent(getActivityContext(), LicenseActivity.class);
                licenseActivityIntent.putExtra(KEY_LICENSE_TYPE, License.Material_IO);
                startActivity(licenseActivityIntent);
            }
        });
        binding.lnkLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent licenseActivityIntent = new Intent(getActivityContext(), LicenseActivity.class);
                licenseActivityIntent.putExtra(KEY_LICENSE_TYPE, License.Terms_and_Conditions);
                startActivity(licenseActivityIntent);
            }
        });

        // The version name and version code come from BuildConfig and are not read from the
        // package.
        binding.setAppInfo(AppInfo.builder()
                .appName(getString(R.string.app_name))
                .appVersion(BuildConfig.VERSION_NAME)
                .codeVersion(String.valueOf(BuildConfig.VERSION_CODE))
                .build());

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String yearPlus = currentYear > 2016 ? " - " + String.valueOf(currentYear) : "";
        String copyrightInfo = getString(R.string.about_copyright, yearPlus);
        binding.setLegalInfo(LegalInfo.builder()
                .copyrightInfo(copyrightInfo)
                .build());
    }
}
