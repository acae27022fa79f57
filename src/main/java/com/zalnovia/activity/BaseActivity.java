/*
 * Common base for the screens: it enables edge-to-edge drawing, installs a view with id toolbar as
 * the action bar, and reports each lifecycle step to PrepositionsApp before the platform handles
 * it. Subclasses must call setContentView before super.onCreate, because the toolbar lookup here
 * runs against the layout that is already inflated. It also offers keyboard helpers and a cursor
 * tint helper that works through reflection.
 */
package com.zalnovia.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zalnovia.PrepositionsApp;
import com.zalnovia.R;
import com.zalnovia.managers.AppStartManager;
import com.zalnovia.managers.LearnIntensityManager;

import java.lang.reflect.Field;

@SuppressWarnings("WeakerAccess")
public class BaseActivity extends AppCompatActivity {

	/**
	 * Assigned in onCreate, and every later lifecycle override uses it, so it must not be read
	 * before onCreate has run.
	 */
	protected PrepositionsApp myApplication;

	final protected LearnIntensityManager learnIntensityManager = new LearnIntensityManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Enable edge-to-edge mode
			EdgeToEdge.enable(this);
			
			super.onCreate(savedInstanceState);

		// Counted on every activity creation, including recreation of the same screen.
		AppStartManager.addAppStartEvent();

		myApplication = (PrepositionsApp) getApplication();
		myApplication.onActivityCreated(this, savedInstanceState);

		// Null when the subclass layout has no toolbar; in that case no action bar is set and no
		// insets handling is added.
		Toolbar toolbar = findViewById(R.id.toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);

			if (toolbar != null) {
				setSupportActionBar(toolbar);

				// Apply WindowInsets to the Toolbar
				ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
					// Pushes the toolbar below the status bar by using the status bar's top inset
					// as the top margin. Returning the insets unchanged lets other views still
					// receive them. The cast needs a parent whose layout params carry margins.
					Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());

					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
					params.topMargin = systemBars.top;  // Adjust the top margin to account for the status bar
					v.setLayoutParams(params);  // Apply the adjusted layout params

					return insets;
				});
			}

		}
	}

	protected void hideVirtualKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow((null == getCurrentFocus() ? null : getCurrentFocus().getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected void showVirtualKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// Tints the cursor drawable through reflection on TextView internals
	static void setCursorColor(EditText view, int color) {
		// Both cursor slots get the same tinted drawable. Any reflection failure is swallowed, and
		// the cursor keeps its current look.
		try {
			Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			fCursorDrawableRes.setAccessible(true);
			int mCursorDrawableRes = fCursorDrawableRes.getInt(view);

			Field fEditor = TextView.class.getDeclaredField("mEditor");
			fEditor.setAccessible(true);
			Object editor = fEditor.get(view);

			Drawable drawable = ContextCompat.getDrawable(view.getContext(), mCursorDrawableRes);
			if (drawable != null) {
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
				Drawable[] drawables = {drawable, drawable};

				Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
				fCursorDrawable.setAccessible(true);
				fCursorDrawable.set(editor, drawables);
			}
		} catch (Exception ignored) { }
	}

	@Override
	protected void onResume() {
		myApplication.onActivityResumed(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		myApplication.onActivityPaused(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		myApplication.onActivityDestroyed(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		myApplication.onActivityStarted(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		myApplication.onActivityStopped(this);
		super.onStop();
	}

	/**
	 * Returns the activity for use inside anonymous listeners, where this refers to the listener.
	 */
	protected Context getActivityContext() {
		return this;
	}
}
