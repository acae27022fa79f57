/*
 * Runs the app's home screen. It loads the preposition list into a RecyclerView, lets the user
 * search it and start timed learning sessions, and keeps items past a free count behind a one-time
 * Play Billing purchase. Scrolling to the free limit sets isBlurredReached, and that flag together
 * with the stored IS_PREMIUM value decides whether the bottom-sheet offer is expanded or hidden.
 * onResume builds the billing client that startBilling later uses. Results from the startup
 * purchase query and from the purchase flow both pass through handleResult, which rewrites
 * IS_PREMIUM and rebuilds the list. A rate dialog, a premium dialog and a learning-intensity
 * prompt appear on given app-open counts or user actions, and their choices are stored through
 * SettingsManager and reported to Firebase.
 */
package com.zalnovia.activity;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalnovia.Constants;
import com.zalnovia.LearnIntensity;
import com.zalnovia.LearningDialog;
import com.zalnovia.PrepositionsApp;
import com.zalnovia.R;
import com.zalnovia.adapter.OnPayListener;
import com.zalnovia.adapter.PrepositionsAdapter;
import com.zalnovia.databinding.ActivityMainBinding;
import com.zalnovia.databinding.FullVersionDialogBinding;
import com.zalnovia.databinding.NoWordsVersionDialogBinding;
import com.zalnovia.databinding.RateThisAppAlertDialogBinding;
import com.zalnovia.databinding.activities.main.LearnStat;
import com.zalnovia.managers.AppStartManager;
import com.zalnovia.managers.FabricManager;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.LeaningIntensityWindowState;
import com.zalnovia.model.PrepositionModel;
import com.zalnovia.model.UserRating;
import com.zalnovia.notifications.NotificationScheduler;
import com.zalnovia.repository.PrepositionsConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.blurry.Blurry;

/**
 * Acts as the PurchasesUpdatedListener of the billing client it builds itself, so results of a
 * purchase flow arrive in onPurchasesUpdated.
 */
public class MainActivity extends BaseActivity implements PurchasesUpdatedListener {
    private static final String TAG = "MainActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    private DatabaseReference mDatabase;
    /**
     * Becomes true once a non-premium user scrolls the list to the free-item limit. It is saved
     * under "isBlurred" so a recreated activity keeps the offer sheet open, and once it is true
     * the scroll check stops expanding the sheet again.
     */
    private boolean isBlurredReached;
    /**
     * Rebuilt on every onResume; startBilling and acknowledgePurchase use whichever client was
     * created last.
     */
    private BillingClient mBillingClient;
    private Menu mMenu;
    /**
     * Elapsed-realtime stamp of the last accepted learn-button tap, used to drop any tap that
     * comes within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    protected PrepositionsApp myApplication;
    private ActivityMainBinding binding;
    /**
     * Removes the blur that the learn button lays over the main view while a session dialog is
     * open.
     */
    public void deleteBlur(){
        Blurry.delete(findViewById(R.id.main));
    }

    /**
     * Sends the last session's correct, incorrect and available counts, then lets the dialog
     * update its stored stat; nothing is sent when the dialog has no stat. learningDialog must be
     * non-null here, which onStop checks before it calls this.
     */
    public void onLearnSessionFinished(){
        LearnStat stat = learningDialog.getLastLearnSessionStat();
        if (stat != null){
            FabricManager.sendLearnSessionDetails(
                stat.getCorrect(),
                stat.getIncorrect(),
                stat.getAvailable()
            );
            learningDialog.updateLastLearnSessionStat();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The full-version item stays hidden once IS_PREMIUM is stored as true.
        menu.findItem(R.id.action_full_version).setVisible(!SettingsManager.getInstance().readValue("IS_PREMIUM", false));
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "app stopped");
        // Saves the preposition configuration each time the activity leaves the screen. A failure
        // is only printed, so stopping goes on, and an open learning session is reported as
        // finished at this point.
        try {
            PrepositionsConfig.getInstance().saveConfigurationToFile(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (learningDialog != null && learningDialog.isShowing()) onLearnSessionFinished();
    }

    /**
     * Asks for the in-app purchases the user already owns; the callback passes the list straight
     * to handleResult whatever the response code.
     */
    private void queryPurchases() {
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, list) -> {
            Log.d("Purchases", " purchases queried with code " + billingResult.getResponseCode());
            handleResult(list);
        });
    }

    /**
     * Derives premium status from the whole purchase list: IS_PREMIUM becomes true if any purchase
     * is PURCHASED and false otherwise, so an empty list clears it. Only in the premium case does
     * it acknowledge purchases, close the premium dialog, hide the paid view, rebuild the adapter
     * and collapse the sheet. For example, a list holding one PENDING purchase stores false and
     * leaves the screen as it is. valueAdapter must exist, because it is notified in every case.
     */
    private void handleResult(List<Purchase> list) {
        Log.d("Purchases", " available purchases for user " + list.size());
        boolean hasCompletedPurchase = false;
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                hasCompletedPurchase = true;
            }
        }
        SettingsManager.getInstance().saveValue("IS_PREMIUM", hasCompletedPurchase);
        if (hasCompletedPurchase) {
            // Every purchase is passed on; acknowledgePurchase itself skips the ones that are not
            // PURCHASED or are already acknowledged.
            for (Purchase purchase : list) {
                acknowledgePurchase(purchase);
            }
            if (premiumAlertDialog != null && premiumAlertDialog.isShowing()) premiumAlertDialog.hide();
            findViewById(R.id.paid).setVisibility(View.GONE);
            setAdaper();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        valueAdapter.notifyDataSetChanged();
    }

    /**
     * Acknowledges a bought purchase that is not yet acknowledged, identified by its token. The
     * outcome is only logged, so an unacknowledged purchase is tried again only when a later query
     * or update passes it here.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.d("Purchases", purchase.getOrderId() + " purchased");
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Log.d("Purchases", "acknowledged");
                                } else {
                                    Log.d("Purchases", "acknowled failed");
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offer sheet reopens on return only for a non-premium user who had reached the free
        // limit; in every other case it is hidden.
        if(isBlurredReached && !SettingsManager.getInstance().readValue("IS_PREMIUM", false)){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // A new client is built on each resume, with pending purchases enabled and this activity
        // as the update listener; startBilling relies on it having been created here.
        mBillingClient = BillingClient.newBuilder(MainActivity.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Owned purchases are queried only after a successful setup; any other result
                // leaves IS_PREMIUM as it was last stored.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d(TAG, "The billing client is ready. You can query purchases here");
                    queryPurchases();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; the next onResume builds and connects a fresh
                // client.
                Log.d(TAG, "Try to restart the connection on the next request to");
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key that onCreate and onRestoreInstanceState read back.
        savedInstanceState.putBoolean("isBlurred", isBlurredReached);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Applies the same sheet rule as onResume. It can do so because bottomSheetBehavior was
        // already set up in onCreate, which runs before restoration.
        isBlurredReached = savedInstanceState.getBoolean("isBlurred");
        if(isBlurredReached && !SettingsManager.getInstance().readValue("IS_PREMIUM", false)){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    RecyclerView listView;
    /**
     * Controls the premium offer sheet; it is assigned in onCreate, which onResume,
     * onRestoreInstanceState and the listeners depend on having run first.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // A recreated activity gets isBlurredReached back here too, before the listeners below
        // read it.
        if (savedInstanceState != null){
            isBlurredReached = savedInstanceState.getBoolean("isBlurred");
        }
        // Detects the soft keyboard by comparing the visible frame with the root view height.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout(){
                // Runs after every layout pass. Example: with a root height of 2000 px and a
                // visible-frame bottom of 1200 px, keypadHeight is 800, above the 300 px
                // threshold, so the sheet collapses while the user types.
                Rect r = new Rect();
                binding.main.getRootView().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.main.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                Log.d(TAG, "keypadHeight = " + keypadHeight);

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                   bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else {
                    // Once the keyboard is gone, the sheet reopens only if the free limit was
                    // reached, the user is not premium and the adapter holds more items than the
                    // free count; a list at or below that count keeps it closed.
                    if(isBlurredReached && !SettingsManager.getInstance().readValue("IS_PREMIUM", false) && listView.getAdapter().getItemCount() > Constants.FREE_PREPOSITIONS_COUNT){
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }
                }
            }
        });
        // get the bottom sheet view
        RelativeLayout llBottomSheet = findViewById(R.id.bottom_sheet);

        // init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // set callback for changes
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Hideable with a peek height of 0, so the sheet is either expanded or fully off screen,
        // and the collapsed state used while typing shows none of it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setPeekHeight(0);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Pads only the bottom of the root by the system-bar and cutout inset so the content
        // clears the navigation bar; the other three paddings keep their values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            // Return CONSUMED if you don't want want the window insets to keep passing
            // down to descendant views.
            return insets;
        });
        binding.list.setLayoutManager(mLayoutManager);
        // The check adds the attached child count to the last visible position. For example, with
        // 8 rows attached and position 12 last visible, 20 is compared with the free count. When a
        // non-premium user reaches it, the sheet expands and isBlurredReached is set, after which
        // the check never fires again in this activity.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                     @Override
                                     public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                         super.onScrolled(recyclerView, dx, dy);
                                         int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                                         int pastVisiblesItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                                         if (visibleItemCount + pastVisiblesItems >= Constants.FREE_PREPOSITIONS_COUNT && !SettingsManager.getInstance().readValue("IS_PREMIUM", false) && !isBlurredReached) {
                                             // End has been reached
                                             bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                             isBlurredReached = true;
                                             return;
                                         }
                                     }

                                     // Repeats the onScrolled check on every scroll-state change,
                                     // so reaching the limit is also caught when scrolling
                                     // settles.
                                     @Override
                                     public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                         super.onScrollStateChanged(recyclerView, newState);
                                         int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                                         int pastVisiblesItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                                         if (visibleItemCount + pastVisiblesItems >= Constants.FREE_PREPOSITIONS_COUNT && !SettingsManager.getInstance().readValue("IS_PREMIUM", false) && !isBlurredReached) {
                                             // End has been reached
                                             bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                             isBlurredReached = true;
                                             return;
                                         }
                                     }
                                 });
        myApplication = (PrepositionsApp) getApplication();
        View efab = findViewById(R.id.fab);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The rate dialog shows on open counts divisible by 5 but not by 10, such as 5, 15 and 25
        // but not 10 or 20. It also needs the app to be unrated and DIALOG_SHOWN_THIS_DAY to be
        // false, and showRateDialog sets that flag itself.
        int appOpenCount = AppStartManager.getAppOpenCount();
        if (appOpenCount != 0 && appOpenCount % 5 == 0 && appOpenCount % 10 != 0 && !SettingsManager.getInstance().readValue("IsRated", false) && !SettingsManager.getInstance().readValue("DIALOG_SHOWN_THIS_DAY", false)) {
            showRateDialog();
        }
        // The sheet's pay button and the paid view below start the same purchase flow.
        findViewById(R.id.payButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBilling();
            }
        });

        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing stores SHOW_PREMIUM_BANNER as false and hides the sheet;
                // isBlurredReached stays true, so onResume can expand the sheet again for a
                // non-premium user.
                SettingsManager.getInstance().saveValue("SHOW_PREMIUM_BANNER", false);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });


        efab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the previous accepted tap are ignored, so a quick double
                // tap opens only one session dialog.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                FabricManager.sendLearnStartedEvent();
                // Builds the session from the items that are due. For a non-premium user the loop
                // stops at the first item whose id is above the free count, so items after it are
                // never looked at. Items at or above MAX_RATING are skipped. Otherwise the rating
                // sets the minimum number of hours getHoursPassed must report for the adding time:
                // 1 for rating 0, 12 for 1, 24 for 2 and 3, and 240 for 4. An item whose adding
                // time is 0 is due at once; for example, a rating-1 item added 5 hours ago is left
                // out.
                final ArrayList<PrepositionModel> availablePrepositionsList = new ArrayList<>();
                for (final PrepositionModel prepositionModel : prepositionModels) {
                    if (prepositionModel.getId() > Constants.FREE_PREPOSITIONS_COUNT && !SettingsManager.getInstance().readValue("IS_PREMIUM", false)){break;}
                    if (prepositionModel.getRating() >= Constants.MAX_RATING)
                        continue;
                    if ((prepositionModel.getRating() == 0 && prepositionModel.getHoursPassed(prepositionModel.getTimeOfAdding()) >= 1) || prepositionModel.getTimeOfAdding() == 0){//hour
                        availablePrepositionsList.add(prepositionModel);
                        continue;
                    }
                    if(prepositionModel.getRating() == 1 && prepositionModel.getHoursPassed(prepositionModel.getTimeOfAdding()) >= 12){//12 hours
                        availablePrepositionsList.add(prepositionModel);
                        continue;
                    }
                    if(prepositionModel.getRating() == 2 && prepositionModel.getHoursPassed(prepositionModel.getTimeOfAdding()) >= 24){//24 hours
                        availablePrepositionsList.add(prepositionModel);
                        continue;
                    }
                    if(prepositionModel.getRating() == 3 && prepositionModel.getHoursPassed(prepositionModel.getTimeOfAdding()) >= 24){//24 hours
                        availablePrepositionsList.add(prepositionModel);
                        continue;

                    }
                    if(prepositionModel.getRating() == 4 && prepositionModel.getHoursPassed(prepositionModel.getTimeOfAdding()) >= 240){//10 days
                        availablePrepositionsList.add(prepositionModel);
                        continue;
                    }
                }
                // With nothing due, a premium user gets only a toast, while a free user sees the
                // no-words dialog, which offers the purchase.
                if(availablePrepositionsList.size() == 0){
                    if(SettingsManager.getInstance().readValue("IS_PREMIUM", false)){
                        Toast.makeText(MainActivity.this, getString(R.string.no_words_for_learning), Toast.LENGTH_SHORT).show();
                    }else{
                        showNoWordsDialog();
                    }
                    return;
                }
                // Blurs the main view behind the session dialog. The back-key handler and the
                // cancel handler below both remove the blur, save the configuration and rebuild
                // the list from the saved data before dismissing.
                Blurry.with(MainActivity.this).async().onto(findViewById(R.id.main));
                learningDialog = new LearningDialog(MainActivity.this);
                // A transparent window background lets the blurred screen show around the dialog
                // content.
                learningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                learningDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {
                        // The listener returns true for every key, so all key events are consumed;
                        // only back runs the cleanup, which matches the cancel listener.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Blurry.delete(findViewById(R.id.main));
                            try {
                                PrepositionsConfig.getInstance().saveConfigurationToFile(getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setAdaper();
                            learningDialog.dismiss();
                        }
                        return true;
                    }
                });
                learningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Blurry.delete(findViewById(R.id.main));
                        try {
                            PrepositionsConfig.getInstance().saveConfigurationToFile(getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setAdaper();
                        learningDialog.dismiss();
                    }
                });
                learningDialog.show();

            }
        });
        findViewById(R.id.paid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBilling();
            }
        });
        listView = findViewById(R.id.list);
        try {
            // Loads the list and gathers every distinct word written in braces inside the question
            // texts, then hands that set to PrepositionsConfig.
            prepositionModels = PrepositionsConfig.getInstance().getListOfPreps(this);
            java.util.HashSet<String> prepositionsHashSet = new java.util.HashSet<String>();
            for (int i = 0; i < prepositionModels.size(); i++) {
                String str = prepositionModels.get(i).getQ();
                // The pattern captures the text after an opening brace up to the next closing
                // brace, so "sit {on} the {chair}" yields "on" and "chair". find(index + 1)
                // restarts the search one character after the previous match start, so each brace
                // is matched once, and an empty pair "{}" yields nothing.
                Matcher curlyMatcher = Pattern.compile("\\{([^\\}]+)").matcher(str);
                int index = -1;
                while (curlyMatcher.find(index + 1)) {
                    index = curlyMatcher.start();
                    prepositionsHashSet.add(curlyMatcher.group(1));
                }
            }
            PrepositionsConfig.getInstance().setPreps(prepositionsHashSet);
            // The pay callback shows the paid view when the adapter reports an unpaid item and
            // hides it otherwise; filter sizes are ignored.
            valueAdapter = new PrepositionsAdapter(prepositionModels, new OnPayListener() {
                @Override
                public void onPayClicked(boolean isPaid) { findViewById(R.id.paid).setVisibility(isPaid ? View.GONE : View.VISIBLE); }
                @Override
                public void onFiltered(int size) {}
            }, this);
            RecyclerView.LayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(listLayoutManager);
            listView.setAdapter(valueAdapter);
        } catch (IOException e) {
            // On a read failure only the stack trace is printed, and the list is left without an
            // adapter.
            e.printStackTrace();
        }

        // The learning-intensity prompt appears on the first open and on every fifth open while
        // intensity is OFF, unless the user has already closed it or chosen a value. An empty
        // stored state counts as no action, and any other stored text must name a
        // LeaningIntensityWindowState constant, because valueOf throws IllegalArgumentException
        // otherwise.
        if((appOpenCount==1||appOpenCount % 5 == 0) && learnIntensityManager.getAppLearnIntensity() == LearnIntensity.OFF){
            String processedString = SettingsManager.getInstance().readValue("LEARN_INTENSITY_WINDOW_STATE","");
            LeaningIntensityWindowState leaningIntensityWindowState = (processedString.isEmpty())?LeaningIntensityWindowState.NO_USER_ACTION_IN_WINDOW:LeaningIntensityWindowState.valueOf(processedString);
            if(leaningIntensityWindowState == LeaningIntensityWindowState.NO_USER_ACTION_IN_WINDOW){
                    binding.learningIntensityConfigSection.setVisibility(View.VISIBLE);
                    binding.learnIntensityCloseIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.learningIntensityConfigSection.setVisibility(View.GONE);
                            // Closing records CLOSED_BY_USER, which keeps the prompt hidden on
                            // later qualifying opens.
                            SettingsManager.getInstance().saveValue("LEARN_INTENSITY_WINDOW_STATE",LeaningIntensityWindowState.CLOSED_BY_USER.toString());
                        }
                    });
                // Each card carries its own selected marker and intensity value.
                binding.cardLearnIntensityAmbitious.setOnClickListener(new CardIntensityClickListener(binding.learnIntensityAmbitiousSelected,LearnIntensity.AMBITIOUS));
                binding.cardLearnIntensityNormal.setOnClickListener(new CardIntensityClickListener(binding.learnIntensityNormalSelected,LearnIntensity.NORMAL));
                binding.cardLearnIntensityMedium.setOnClickListener(new CardIntensityClickListener(binding.learnIntensityMediumSelected,LearnIntensity.MEDIUM));
                binding.cardLearnIntensitySlow.setOnClickListener(new CardIntensityClickListener(binding.learnIntensitySlowSelected,LearnIntensity.SLOW));

            }
        }

    }
    /**
     * Looks up the single in-app product "words" and launches the purchase flow with the first
     * detail returned. If no details come back, nothing happens and no message is shown. The
     * outcome arrives in onPurchasesUpdated, and mBillingClient must already have been built in
     * onResume.
     */
    private void startBilling() {

        List<String> skuList = new ArrayList<>();
        skuList.add("words");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        if(skuDetailsList != null && !skuDetailsList.isEmpty()){
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            mBillingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
                        }
                    }
                });
    }

    /**
     * Replaced each time setAdaper runs, so the search filter always reaches the current adapter
     * through this field.
     */
    private PrepositionsAdapter valueAdapter;
    /**
     * The list the learn button scans; setAdaper replaces it whenever it reloads from
     * PrepositionsConfig.
     */
    ArrayList<PrepositionModel> prepositionModels;
    /**
     * A new dialog is created for every session; onStop reads this field to report a session that
     * is still open.
     */
    private LearningDialog learningDialog;
    /**
     * Reloads the list from PrepositionsConfig and swaps in a new adapter so changed item states
     * and premium status show. The braced-word set built in onCreate is not rebuilt, and the new
     * adapter starts unfiltered.
     */
    public void setAdaper() {

        try {
            prepositionModels = PrepositionsConfig.getInstance().getListOfPreps(this);
            valueAdapter = new PrepositionsAdapter(prepositionModels, new OnPayListener() {
                @Override
                public void onPayClicked(boolean isPaid) {
                    findViewById(R.id.paid).setVisibility(isPaid ? View.GONE : View.VISIBLE);
                }
                @Override
                public void onFiltered(int size) {}
            }, this);
            listView.setAdapter(valueAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // myApplication is set in onCreate, which runs before onStart, so it is non-null here; the
        // application is notified before the superclass start logic runs.
        myApplication.onActivityStarted(this);
        super.onStart();
    }
    private void showRateDialog() {
        // The day's showing is marked first, so the gate in onCreate skips the dialog on later
        // opens while the flag stays set.
        SettingsManager.getInstance().saveValue("DIALOG_SHOWN_THIS_DAY", true);

        LayoutInflater factory = getLayoutInflater();

        View view = factory.inflate(R.layout.rate_this_app_alert_dialog, null);
        RateThisAppAlertDialogBinding rateAppAlertBinding = RateThisAppAlertDialogBinding.bind(view);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setView(view);
        // The dialog is not cancelable, so only its own buttons close it, and every close path
        // calls cancel.
        alertDialogBuilder.setCancelable(false);
        // RateWindowOpened counts showings: the count before this one is logged and then stored
        // plus one, so the first showing logs 0.
        int openingCount = SettingsManager.getInstance().readValue("RateWindowOpened", 0);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "opening count " + openingCount);
        mFirebaseAnalytics.logEvent(getString(R.string.firebase_event_window_rating_opened), bundle);
        SettingsManager.getInstance().saveValue("RateWindowOpened", openingCount+1);
        AlertDialog rateAlertDialog = alertDialogBuilder.create();
        rateAlertDialog.show();
        // Shared by the close buttons of the rating, Play and comment panels; it logs the
        // cancellation before closing.
        View.OnClickListener cancelRateWindowHandler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "User cancelled the rating window");
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_event_window_rating_cancelled), bundle);
                rateAlertDialog.cancel();
            }
        };
        rateAppAlertBinding.rateAppBtnClose.setOnClickListener(cancelRateWindowHandler);
        rateAppAlertBinding.rateAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Rating " + rateAppAlertBinding.ratingBar.getRating());
                // The event name takes the rounded rating, so a rating of 3.5 is logged as 4 even
                // though it leads to the comment panel below.
                mFirebaseAnalytics.logEvent(String.format(getString(R.string.firebase_event_app_rated),Math.round(rateAppAlertBinding.ratingBar.getRating())), bundle);

                // Submitting stores IsRated, which stops the rate dialog for good, along with the
                // rating and the time. A rating below 4 then shows the comment panel, and 4 or
                // more shows the Play panel.
                SettingsManager.getInstance().saveValue("IsRated", true);
                SettingsManager.getInstance().saveValue("Rate",rateAppAlertBinding.ratingBar.getRating());
                SettingsManager.getInstance().saveValue("Time",new Date().getTime());

                if(rateAppAlertBinding.ratingBar.getRating() < 4) {
                    rateAppAlertBinding.AskCommentPanel.setVisibility(View.VISIBLE);
                    rateAppAlertBinding.AskGooglePlayReviewPanel.setVisibility(View.GONE);
                    rateAppAlertBinding.rateAppPanel.setVisibility(View.GONE);
                }else{
                    rateAppAlertBinding.AskCommentPanel.setVisibility(View.GONE);
                    rateAppAlertBinding.AskGooglePlayReviewPanel.setVisibility(View.VISIBLE);
                    rateAppAlertBinding.rateAppPanel.setVisibility(View.GONE);
                }
            }
        });
        rateAppAlertBinding.rateAppOnPlayBtnClose.setOnClickListener(cancelRateWindowHandler);
        rateAppAlertBinding.feedbackAppBtnClose.setOnClickListener(cancelRateWindowHandler);
        rateAppAlertBinding.sendFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "User rated " + rateAppAlertBinding.userCommentInput.getText().toString() + " and sent feedback");
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_event_window_send_feedback_opened), bundle);
                // The comment goes to the database with the rating rounded to a whole number, then
                // the dialog closes.
                saveRatingOfApp(String.valueOf(Math.round(rateAppAlertBinding.ratingBar.getRating())), rateAppAlertBinding.userCommentInput.getText().toString());
                Toast.makeText(MainActivity.this, "Thanks for your rating!", Toast.LENGTH_LONG).show();
                rateAlertDialog.cancel();
            }
        });
        rateAppAlertBinding.rateOnPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "User rated " + rateAppAlertBinding.userCommentInput.getText().toString() + " and redirected to play");
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_event_window_ask_play_rate_opened), bundle);
                // Opens the store page and closes the dialog even when no store app could be
                // found.
                launchMarket();
                rateAlertDialog.cancel();
            }
        });
    }

    /**
     * Reports every item as handled, known or not; the home item closes the activity.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_about:
                Intent _goToIntent = new Intent(getActivityContext(), AboutActivity.class);
                startActivity(_goToIntent);
                break;
            case R.id.action_configuration:
                _goToIntent = new Intent(getActivityContext(), ConfigurationActivity.class);
                startActivity(_goToIntent);
                break;
            case R.id.action_full_version:
                showDialog();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sets up the search action: the SearchView gets this activity's searchable configuration,
        // starts expanded but without focus, and shows or hides the keyboard as the item expands
        // or collapses.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        mMenu = menu;

        MenuItem menuItemSearch = menu.findItem(R.id.action_search);
        menuItemSearch.setVisible(this instanceof MainActivity);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchManager != null) {
            if (searchView != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                searchView.setIconifiedByDefault(true);
                searchView.setFocusable(true);
                searchView.setIconified(false);
                searchView.clearFocus();
                searchView.requestFocusFromTouch();
                searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            Log.e("TAG", "e1 focused");
                        } else {
                            Log.e("TAG", "e1 not focused");
                        }
                    }
                });
                menuItemSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    // Called when SearchView is collapsing
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        searchView.clearFocus();
                        hideVirtualKeyboard();
                        return true;
                    }

                    // Called when SearchView is expanding
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        searchView.requestFocus();
                        showVirtualKeyboard();
                        return true;
                    }
                });

                // The text field and close button are framework views looked up by resource name;
                // each is styled or rewired only if the lookup finds it.
                EditText searchPlate = searchView.findViewById(searchView.getContext()
                        .getResources()
                        .getIdentifier("android:id/search_src_text",
                                null, null));
                if (searchPlate != null) {
                    searchPlate.setHint(getString(R.string.home_search_input_hint));
                    searchPlate.setHintTextColor(getResources().getColor(R.color.toolbarHintTextColor));
                    searchPlate.setTextColor(getResources().getColor(R.color.toolbarEditTextColor));

                    setCursorColor(searchPlate, getResources().getColor(R.color.toolbarEditTextColor));
                }
                View searchCloseButton = searchView.findViewById(searchView.getContext()
                        .getResources()
                        .getIdentifier("android:id/search_close_btn",
                                null, null));
                if (searchCloseButton != null) {
                    // The default close action is replaced by ClearTextClickListener, which clears
                    // the field and hides the paid view; searchPlate may be null, and that
                    // listener checks for it.
                    searchCloseButton.setOnClickListener(new ClearTextClickListener(this, searchPlate));
                }
                // Submitting and typing both filter the adapter at once, and an empty query also
                // hides the paid view that the pay callback may have shown.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String newText) {
                        filterPrepositions(newText);

                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        filterPrepositions(s);

                        return true;
                    }

                    private void filterPrepositions(String s) {
                        MainActivity.this.valueAdapter.getFilter().filter(s);
                        if (s.isEmpty()) {
                            findViewById(R.id.paid).setVisibility(View.GONE);
                        }
                    }
                });


            }
        }
        // Return true to display menu
        return true;
    }

    /**
     * Shared by the full-version and no-words dialogs. Each call replaces it, and handleResult
     * hides whichever one is showing once a purchase completes.
     */
    private AlertDialog premiumAlertDialog;

    /**
     * Offers the full version. The buy button starts billing without closing the dialog, which
     * stays up until the user closes it or handleResult hides it after a purchase.
     */
    private void showDialog() {

        LayoutInflater factory = getLayoutInflater();

        View view = factory.inflate(R.layout.full_version_dialog, null);
        FullVersionDialogBinding fullVersionDialogBinding = FullVersionDialogBinding.bind(view);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setView(view);


        alertDialogBuilder.setCancelable(false);
        premiumAlertDialog = alertDialogBuilder.create();

        fullVersionDialogBinding.rateAppOnPlayBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumAlertDialog.cancel();
            }
        });
        fullVersionDialogBinding.rateOnPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBilling();
            }
        });
        premiumAlertDialog.show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> list) {
        Log.d("Purchases", "purchases updated with code " + billingResult.getResponseCode());
        // A null list changes nothing; any other list goes through handleResult, so a completed
        // purchase updates IS_PREMIUM at once.
        if (list != null) {
            handleResult(list);
        }
    }

    private void launchMarket() {
        // The market URI opens this package's store page; if no app handles it, a toast is shown
        // instead.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Writes one rating record under a new push key in the "ratings" node. The record holds the
     * device's ANDROID_ID, the rating, the showing count, a local timestamp and the comment, and
     * the write's result is not observed.
     */
    private void saveRatingOfApp(String rating, String comment){
        int openedCount = SettingsManager.getInstance().readValue("RateWindowOpened", 0);
        mDatabase = FirebaseDatabase.getInstance().getReference("ratings");
        String key = mDatabase.push().getKey();
        // The pattern gives day, month and year, then the time and zone name, using the device's
        // default locale and time zone.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss z").format(new Date());

        UserRating ratingObject = new UserRating(
                Settings.Secure.getString(
                        getContentResolver(),
                        Settings.Secure.ANDROID_ID
                ),
                rating,
                openedCount,
                currentDate,
                comment
        );
        mDatabase.child(key).setValue(ratingObject);

    }
    /**
     * Shown when a non-premium user has nothing due; its buy button starts billing and its close
     * button cancels it.
     */
    public void showNoWordsDialog() {

        LayoutInflater factory = getLayoutInflater();

        View view = factory.inflate(R.layout.no_words_version_dialog, null);

        // This local binding hides the activity's binding field within this method.
        NoWordsVersionDialogBinding binding = NoWordsVersionDialogBinding.bind(view);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setView(view);


        alertDialogBuilder.setCancelable(false);
        premiumAlertDialog = alertDialogBuilder.create();

        binding.rateAppOnPlayBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumAlertDialog.cancel();
            }
        });
        binding.rateOnPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBilling();
            }
        });
        premiumAlertDialog.show();
    }

    /**
     * Handles a tap on one intensity card. It shows that card's marker, saves the intensity, logs
     * it, reschedules notifications from the new setting and records USER_SET_INTENSITY so the
     * prompt does not come back. The section is hidden 800 ms later, so the marker and toast are
     * seen first.
     */
    private class CardIntensityClickListener implements View.OnClickListener{
        private View toShow;
        private LearnIntensity learnIntensity;
        public CardIntensityClickListener(View toShow, LearnIntensity learnIntensity) {
            this.toShow = toShow;
            this.learnIntensity = learnIntensity;
        }
        public void onClick(View view) {

            toShow.setVisibility(View.VISIBLE);
            learnIntensityManager.setAppLearnIntensity(learnIntensity);
            FabricManager.sendConfigurationOfNotificationEvent(learnIntensity);
            NotificationScheduler.setLearnNotifications(view.getContext());
            SettingsManager.getInstance().saveValue("LEARN_INTENSITY_WINDOW_STATE",LeaningIntensityWindowState.USER_SET_INTENSITY.toString());
            Toast.makeText(getActivityContext(),getString(R.string.learn_intensity_set_from_home_notification,learnIntensity.toString()),Toast.LENGTH_LONG).show();
            binding.learningIntensityConfigSection.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.learningIntensityConfigSection.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

}
