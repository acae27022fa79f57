/*
 * Shows a license or terms text chosen by the License extra that AboutActivity sends, reading the
 * whole matching raw resource into a text view. It closes itself at once when the extra is
 * missing.
 */
package com.zalnovia.activity;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.zalnovia.R;
import com.zalnovia.databinding.ActivityLicenseBinding;

import java.io.IOException;
import java.io.InputStream;

public class LicenseActivity extends BaseActivity{

    private ActivityLicenseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_license);
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // A missing extra yields null; finishing here avoids switching on null in getLicenseText,
        // which would throw.
        AboutActivity.License licenseType = (AboutActivity.License) getIntent().getSerializableExtra(AboutActivity.KEY_LICENSE_TYPE);
        if (licenseType == null) {
            finish();
            return;
        }

        binding.licenseText.setText(getLicenseText(licenseType));
    }

    private String getLicenseText(AboutActivity.License licenseType) {
        Resources resources = getResources();
        InputStream inputStream;

        // Each License value maps to one raw file; a value with no case gets an error string
        // instead of a stream.
        switch (licenseType) {
            case Material_IO:
                inputStream = resources.openRawResource(R.raw.license_material_io);
                break;
            case Terms_and_Conditions:
                inputStream = resources.openRawResource(R.raw.terms_and_conditions);
                break;
            default:
                return getString(R.string.err_no_license_found);
        }

        try (inputStream) {
            // Sizes the buffer from available() and decodes the bytes with the platform default
            // charset. A read error returns an error string instead; either way the stream is
            // closed.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            return new String(buffer);
        } catch (IOException e) {
            return getString(R.string.err_read_license_failed);
        }
    }
}
