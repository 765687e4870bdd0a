/*
 * Shows theme results as rows of three in a ThemeResultRecycleView and loads further pages as the
 * list scrolls. onCreate reads the intent extras and starts a cached "DATA_HOT" load through
 * DataManager, then builds the views, then registers a screen receiver. bindItems turns item lists
 * into RowData rows and hands them to the ShapeNode adapter. Reaching the end of the list calls
 * loadMoreData, and an empty fresh bind shows an error view whose retry button reloads with
 * LoadType.Refresh. Closing the screen or pressing back can first return to the home activity of
 * the theme service package.
 */
package com.telbenex.launcher.theme.base.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.cmbase.utils.CmBaseUtils;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.theme.ad.GoogleAdLoader;
import com.telbenex.launcher.theme.base.EuropePrivacyActivity;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.result.cache.DataManager;
import com.telbenex.launcher.theme.base.result.cache.LoadType;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.theme.base.view.PolicyDialog;

import java.util.ArrayList;
import java.util.List;

public class ThemeResultActivity extends Activity implements View.OnClickListener, ResultListener {
    public static final String EXTRA_THEME_ICON = "intent_theme_icon";
    public static final String EXTRA_THEME_SERVICE = "intent_theme_service";

    /**
     * Holds RowData rows, and the same list object is passed to adapterData on every bind. It is
     * cleared only when bindItems starts a fresh, non-forced bind.
     */
    private List items = new ArrayList();
    ShapeNode adapterData;
    protected boolean isLoading = false;

    private PolicyDialog resultDialog;

    private View successLayout;
    private ThemeResultRecycleView recycleView;
    private ImageView closeView;
    private ImageView retryView;
    private ViewStub errorViewStub;
    private ImageView policyView;

    private SharedPreferences preference;

    /**
     * Counts the rows built so far; bindItems uses it to compute each item's row number in its
     * index.
     */
    protected int itemIndex = 0;

    private ResultLoadCallback loadHotDataCallback;
    private ResultLoadCallback loadMoreCallback;

    /**
     * Stays -1 when the launching intent has no EXTRA_THEME_ICON.
     */
    private int themeIconId = -1;
    private String themeServicePackage;

    private ScreenReceiver screenReceiver;

    /**
     * screenReceiver keeps its reference after unregistering; only onDestroy calls this method.
     */
    private void unregisterScreenReceiver(Context context) {
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Reads themeIconId, so initData must run first. initViews builds this dialog only in the
     * Europe region, so elsewhere resultDialog stays null.
     */
    private void showDialog() {
        resultDialog = new PolicyDialog(this);
        resultDialog.setup(themeIconId, getString(R.string.app_name));
    }

    private void initViews() {
        successLayout = findViewById(R.id.theme_result_applied_success_layout);
        recycleView = (ThemeResultRecycleView) findViewById(R.id.theme_result_recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setManager(linearLayoutManager);
        adapterData = new ShapeNode(this);
        recycleView.setMineAdapter(adapterData);
        recycleView.setLoadMoreListener(this);

        policyView = (ImageView) findViewById(R.id.theme_result_europe_policy_view);
        policyView.setOnClickListener(this);

        closeView = (ImageView) findViewById(R.id.theme_result_close_view);
        closeView.setOnClickListener(this);

        if (RegionUtils.isEuropeRegion(this) ) {
            policyView.setVisibility(View.VISIBLE);
            showDialog();
        }
    }

    /**
     * The null check registers the receiver at most once per activity instance. It listens for
     * system dialogs closing and for the screen turning off.
     */
    private void registerScreenReceiver(Context context) {
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            context.registerReceiver(screenReceiver, intentFilter);
        }
    }

    /**
     * Compares the installed versionCode of themeServicePackage with code. Any failure of the
     * lookup, such as the package not being installed, returns false instead of throwing.
     */
    private boolean isHomeVersionAtLeast(int code) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(themeServicePackage, 0);
            if (packageInfo.versionCode >= code) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Appends a non-empty list as a forced bind. A null or empty list returns false and leaves the
     * rows and the error view unchanged.
     */
    boolean handleData(List list) {
        if (list != null && list.size() != 0) {
            return bindItems(list, true);
        }
        return false;
    }

    /**
     * Goes home only when the theme service package's versionCode is at least 10800; the callers
     * then finish either way.
     */
    private void returnHomeIfSupported() {
        if (isHomeVersionAtLeast(10800)) {
            launchHome();
        }
    }

    /**
     * The home intent is limited to themeServicePackage, so only that package's home activity can
     * receive it. A failed start, such as no matching activity, is silently ignored.
     */
    private void launchHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            intent.setPackage(themeServicePackage);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The hot-data load starts before the extras are read, but the extras are still set before
     * initViews needs themeIconId.
     */
    private void initData() {
        CmBaseUtils.init(this);
        loadHotDataCallback = new ResultLoadCallback(this, LoadType.LoadCache);
        DataManager.getInstance().load("DATA_HOT", loadHotDataCallback, LoadType.LoadCache, null);
        preference = getSharedPreferences(PreferenceUtil.PREFS, Context.MODE_PRIVATE);

        Intent intent = getIntent();
        themeIconId = intent.getIntExtra(EXTRA_THEME_ICON, -1);
        themeServicePackage = intent.getStringExtra(EXTRA_THEME_SERVICE);
    }

    /**
     * errorViewStub also serves as an inflated-once flag: the first call inflates the stub and
     * wires up the retry button, and later calls do nothing. After inflation, setting the stub's
     * visibility applies to the inflated layout.
     */
    private void showErrorView() {
        if (errorViewStub == null) {
            errorViewStub = (ViewStub) findViewById(R.id.theme_result_error_view);
            errorViewStub.inflate();
            retryView = (ImageView)findViewById(R.id.theme_result_retry_view);
            retryView.setOnClickListener(this);
        }
    }

    private void hideSuccessView() {
        if (successLayout != null) {
            successLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back shares the exit path of the close button: an optional return home, a click report with
     * its own code ("5" here, "4" for close), a report of adapterData.getDataCount(), then finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnHomeIfSupported();
        ResultReporter.reportClick("5");
        ResultReporter.reportShowLine(adapterData.getDataCount() + "");
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.theme_result_close_view) {
            returnHomeIfSupported();
            ResultReporter.reportClick("4");
            ResultReporter.reportShowLine(adapterData.getDataCount() + "");
            finish();
        } else if (id == R.id.theme_result_retry_view) {
            // This branch is reachable only after showErrorView has inflated the stub, so
            // errorViewStub is non-null here. The shared hot-data callback is switched to Refresh
            // before reloading with that type.
            errorViewStub.setVisibility(View.GONE);
            if (loadHotDataCallback != null) {
                loadHotDataCallback.setLoadType(LoadType.Refresh);
                DataManager.getInstance().load("DATA_HOT", loadHotDataCallback, LoadType.Refresh, null);
            }
        } else if(id == R.id.theme_result_europe_policy_view) {
            // European users who have already agreed get the privacy screen. Everyone else gets
            // the policy dialog, which exists only if initViews built it, hence the null check.
            if (RegionUtils.isEuropeRegion(this) && preference.getBoolean(PreferenceUtil.KEY_AGREE_EU,false)) {
                StatsReporter.report(true, "beautify_privacy", "showcase", "0", "place", "2", "click", "0");
                StatsReporter.report(true, "beautify_theme_result", "click", "6");
                Intent intent = new Intent(this, EuropePrivacyActivity.class);
                intent.putExtra("from" , "from_result");
                startActivity(intent);
            } else {
                if(resultDialog !=null && !resultDialog.isShowing()) {
                    resultDialog.show();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData sets themeIconId before initViews may build the policy dialog
        // from it.
        setContentView(R.layout.theme_result_view);
        initData();
        initViews();
        registerScreenReceiver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterScreenReceiver(this);
        GoogleAdLoader.INSTANCE.reset();
    }

    @Override
    public void onScrolledToEnd() {
        loadMoreData();
    }

    /**
     * One LoadMore callback is created lazily and reused for every later page request.
     */
    public void loadMoreData() {
        if (loadMoreCallback == null) {
            loadMoreCallback = new ResultLoadCallback(this, LoadType.LoadMore);
        }
        DataManager.getInstance().load("DATA_HOT", loadMoreCallback, LoadType.LoadMore, null);
    }

    /**
     * With isForce false, the rows are rebuilt from scratch, and an empty list shows the error
     * view and reports "0". With isForce true, the list is appended to the existing rows and must
     * be non-null. Each item's index is row * 10 + column, with rows counted from 1. Starting from
     * itemIndex 0, seven items get 11, 12, 13, 21, 22, 23 and 31, leaving one partial row and
     * itemIndex 3, so the next batch's first full row starts at 41.
     */
    protected boolean bindItems(List list, boolean isForce) {
        if (!isForce) {
            itemIndex = 0;
            items.clear();
            if (list == null || list.size() == 0) {
                adapterData.notifyDataSetChanged();
                showErrorView();
                errorViewStub.setVisibility(View.VISIBLE);
                ResultReporter.reportShowResult("0");
                return false;
            }
            ResultReporter.reportShowResult("1");
        }

        // Fill the free slots of the last, incomplete row first
        RowData lastItem = items.size() > 0 ? (RowData) items.get(items.size() - 1) : null;
        // Items moved into the last row are removed from the caller's list. A slot is filled only
        // while more than one item remains, so a single new item always starts a row of its own.
        if (lastItem != null && null == lastItem.getLeft() && list.size() > 1) {
            ScalableShape leftItem = (ScalableShape) list.remove(0);
            leftItem.setIndex(lastItem.getLast().getIndex() + 1);
            lastItem.setLeft(leftItem);
        }
        if (lastItem != null && null == lastItem.getMid() && list.size() > 1) {
            ScalableShape midItem = (ScalableShape) list.remove(0);
            midItem.setIndex(lastItem.getLast().getIndex() + 2);
            lastItem.setMid(midItem);
        }

        // Full rows take items three at a time. A remainder of one or two goes into a trailing
        // partial row, which also advances itemIndex.
        int len = list.size() / 3;

        for (int i = 0; i < len; i++) {
            ScalableShape data1 = (ScalableShape) list.get(i * 3);
            data1.setIndex((itemIndex + i + 1) * 10 + 1);
            ScalableShape data2 = (ScalableShape) list.get(i * 3 + 1);
            data2.setIndex((itemIndex + i + 1) * 10 + 2);
            ScalableShape data3 = (ScalableShape) list.get(i * 3 + 2);
            data3.setIndex((itemIndex + i + 1) * 10 + 3);
            RowData newItem = new RowData(data1, data2, data3);
            items.add(newItem);
        }

        int rem = list.size() % 3;
        if (rem != 0) {
            RowData newItem = null;
            if (rem == 1) {
                ScalableShape data = (ScalableShape) list.get(list.size() - 1);
                data.setIndex((itemIndex + len + 1) * 10 + 1);
                newItem = new RowData(data, null, null);
            } else if (rem == 2) {
                ScalableShape data1 = (ScalableShape) list.get(list.size() - 2);
                data1.setIndex((itemIndex + len + 1) * 10 + 1);
                ScalableShape data2 = (ScalableShape) list.get(list.size() - 1);
                data2.setIndex((itemIndex + len + 1) * 10 + 2);
                newItem = new RowData(data1, data2, null);
            }
            items.add(newItem);
            itemIndex = itemIndex + len + 1;
        } else {
            itemIndex = itemIndex + len;
        }

        // The same items list is handed over each time, then the whole adapter is refreshed.
        adapterData.setData(items);
        adapterData.notifyDataSetChanged();

        return true;
    }

    /**
     * Hides the applied-success layout when the list is first dragged.
     */
    @Override
    public void onFirstDrag() {
        hideSuccessView();
    }
}
