package com.zalnovia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.activity.MainActivity;
import com.zalnovia.adapter.PrepositionsAdapter;
import com.zalnovia.model.PrepositionModel;
import com.zalnovia.repository.PrepositionsConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the Robolectric tests. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Reloads the sentences from assets, since PrepositionsConfig keeps them across tests. */
    public static List<PrepositionModel> resetSentences() throws IOException {
        return PrepositionsConfig.getInstance().parse(RuntimeEnvironment.getApplication().getAssets().open("test.xml"));
    }

    /** Starts MainActivity from the manifest's launcher intent, as the launcher does. */
    public static ActivityController<MainActivity> startMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return controller;
    }

    /** Binds one row of the sentence list, as the list does when it shows that row. */
    public static PrepositionsAdapter.ViewHolder bindRow(RecyclerView list, int position) {
        PrepositionsAdapter adapter = (PrepositionsAdapter) list.getAdapter();
        PrepositionsAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work that a worker thread posts back. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }
}
