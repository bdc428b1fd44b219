/*
 * Runs the search screen: a text box, two label lists built from saved search history, and a grid
 * of category tabs. initData reads the "isVipPage" extra, sets up the input box, and asks the
 * presenter for the history and the tab data. The presenter answers through onListsLoaded and
 * onLoaded. A typed query is saved to the local database when it is new and then opened in
 * SearchDetailsActivity. A tapped label opens the same screen, and a tapped tab opens
 * ScreenActivity; every launch forwards vipPage. Clearing history needs a confirm dialog, and
 * onHistoryCleared reloads the lists through the presenter.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;
import com.solrovan.ne.rentalnumber.mvp.ui.view.MyGridView;

import common.WEActivity;
import common.WEApplication;

import java.util.List;

import unnamed.ListContract;
import unnamed.ActivityArgsHelper;
import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CommonDialogListenerHolder;
import org.xutils.ex.DbException;
import unnamed.GsonHolder;
import unnamed.SearchGridAdapter;
import unnamed.SearchHistoryPresenter;
import unnamed.SearchRecordComponentImpl;
import unnamed.SearchRecordModule;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.CommonDialog;

/**
 * 搜索记录
 */
public class SearchRecordActivity extends WEActivity<SearchHistoryPresenter> implements View.OnClickListener, ListContract.View2 {

    private MyGridView tabGrid;
    private ActivityArgsHelper loader;
    private LabelsView labelsTwo;
    private LabelsView labelsOne;
    private TextView foldOneButton;
    private TextView foldTwoButton;
    private EditText searchInput;
    private ImageView clearButton;
    private ImageView backButton;
    private TextView searchButton;
    /**
     * Both label lists stay null until onListsLoaded runs. The label click listeners index into
     * them by the clicked position, so they must match the labels last passed to setLabels.
     */
    private List<String> oneLabelTexts;
    private List<String> twoLabelTexts;
    /**
     * Fold state shared by both fold buttons in onClick. It starts true, and each full fold/unfold
     * cycle returns it to true.
     */
    private boolean expanded = true;
    /**
     * Stays null until onLoaded builds it. Grid item clicks read their HomeTabBean.DataBean from
     * it by position.
     */
    private SearchGridAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.searchrecordactivity;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SearchRecordComponentImpl.builder()
                .appComponent(appComponent)
                .module(new SearchRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabGrid = findViewById(R.id.tabPID);
        labelsTwo = findViewById(R.id.labelstwo);
        labelsOne = findViewById(R.id.labelsone);
        foldOneButton = findViewById(R.id.iv_fold);
        foldTwoButton = findViewById(R.id.iv_foldtwo);
        clearButton = findViewById(R.id.IV_dell);
        backButton = findViewById(R.id.tv_backET);
        searchButton = findViewById(R.id.tv_search);
        searchInput = findViewById(R.id.et_search);
    }

    @Override
    public void setupViews() {

    }

    /**
     * Screen flag taken from the "isVipPage" extra, 0 when absent. It is copied unchanged into
     * every Intent this screen starts.
     */
    int vipPage = 0;

    @Override
    public void initData() {

        // The input is configured and loader is assigned before the presenter is asked to load, so
        // a getActivityArgs call made during these loads returns a non-null helper.
        vipPage = getIntent().getIntExtra("isVipPage", 0);
        setupSearchInput(searchInput);
        loader = new ActivityArgsHelper(this);
        mPresenter.loadHistoryAsync();
        mPresenter.loadData(ApiEndpoints.vvToken);
    }

    public void setupSearchInput(EditText searchInput) {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the soft keyboard when it gains focus, together
        // with the requestFocus above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key. event is
                // null for plain IME actions, hence the null check. Returning true consumes the
                // action, and false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initListeners() {

        // Each button routes to this activity's onClick, which dispatches on the view id.
        foldOneButton.setOnClickListener(this::onClick);
        foldTwoButton.setOnClickListener(this::onClick);
        clearButton.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);
        // Label positions map straight into twoLabelTexts, and the text at that index becomes the
        // "contentstring" query for the details screen.
        labelsTwo.setOnLabelClickListener(new LabelsView.b() {
            @Override
            public void a(TextView label, Object data, int position) {
                Intent intent = new Intent(SearchRecordActivity.this, SearchDetailsActivity.class);
                intent.putExtra("contentstring", twoLabelTexts.get(position));
                intent.putExtra("isVipPage", vipPage);
                startActivity(intent);
            }
        });

        labelsOne.setOnLabelClickListener(new LabelsView.b() {
            @Override
            public void a(TextView label, Object data, int position) {
                Intent intent = new Intent(SearchRecordActivity.this, SearchDetailsActivity.class);
                intent.putExtra("contentstring", oneLabelTexts.get(position));
                intent.putExtra("isVipPage", vipPage);
                startActivity(intent);
            }
        });

        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ClickAspect.a(this, adapterView, view, position, l);

                // Maps the tab's type string to a numeric code sent as "typestr". For example,
                // "phone" becomes "1", an empty string becomes "2" and "video" becomes "3". Any
                // other value, including null, stays "0".
                int type = 0;
                String flat = ((HomeTabBean.DataBean) tabAdapter.getItem(position)).getType();
                if ("phone".equals(flat)) {
                    type = 1;
                } else if ("".equals(flat)) {
                    type = 2;
                } else if ("video".equals(flat)) {
                    type = 3;
                }

                Intent screen = new Intent(new Intent(SearchRecordActivity.this, ScreenActivity.class));
                screen.putExtra("gameName", ((HomeTabBean.DataBean) tabAdapter.getItem(position)).getName());
                screen.putExtra("typestr", String.valueOf(type));
                // "gametype" carries the tab item's id converted to a string, next to its name in
                // "gameName".
                screen.putExtra("gametype", String.valueOf(((HomeTabBean.DataBean) tabAdapter.getItem(position)).getId()));
                screen.putExtra("isVipPage", vipPage);
                startActivity(screen);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.a(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.a(intent);
        ToastUtil.a(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public ActivityArgsHelper getActivityArgs() {
        return loader;
    }

    @Override
    public void onLoaded(BaseResultData result) {

        // The generic result is serialised back to JSON and parsed again as HomeTabBean, so its
        // fields must have the same JSON shape. Every call replaces the grid adapter with a new
        // one.
        HomeTabBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), HomeTabBean.class);
        tabAdapter = new SearchGridAdapter(SearchRecordActivity.this, bean.getData());
        tabGrid.setAdapter(tabAdapter);
    }


    @Override
    public void onHistoryCleared() {
        mPresenter.loadHistory();
    }

    @Override
    public void onListsLoaded(List<String> list2, List<String> list) {

        // The parameters are crossed: list feeds labelsOne and list2 feeds labelsTwo.
        this.oneLabelTexts = list;
        this.twoLabelTexts = list2;
        labelsOne.setLabels(this.oneLabelTexts);
        labelsTwo.setLabels(this.twoLabelTexts);
        // The fold-one button is shown only when labelsTwo has more than six entries. With one to
        // six entries its visibility is left as it already was.
        if (list2.size() > 6) {
            foldOneButton.setVisibility(View.VISIBLE);
        }
        // An empty second list hides both fold buttons, so there is nothing to toggle.
        if (list2.size() == 0 || list2 == null) {
            foldOneButton.setVisibility(View.GONE);
            foldTwoButton.setVisibility(View.GONE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.a(this, view);

        // Starting with expanded true, iv_fold shows labelsOne, hides labelsTwo, swaps the visible
        // button to iv_foldtwo and clears the flag. iv_foldtwo then takes its else branch, which
        // restores labelsTwo and iv_fold and sets the flag again.
        switch (view.getId()) {
            case R.id.iv_fold:
                if (expanded) {
                    labelsOne.setVisibility(View.VISIBLE);
                    labelsTwo.setVisibility(View.GONE);
                    foldOneButton.setVisibility(View.GONE);
                    foldTwoButton.setVisibility(View.VISIBLE);
                    expanded = false;
                } else {
                    expanded = true;
                    labelsOne.setVisibility(View.GONE);
                    labelsTwo.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_foldtwo:
                if (expanded) {
                    labelsOne.setVisibility(View.GONE);
                    labelsTwo.setVisibility(View.VISIBLE);
                    foldTwoButton.setVisibility(View.GONE);
                    foldOneButton.setVisibility(View.VISIBLE);
                    expanded = false;
                } else {
                    expanded = true;
                    foldTwoButton.setVisibility(View.GONE);
                    foldOneButton.setVisibility(View.VISIBLE);
                    labelsOne.setVisibility(View.GONE);
                    labelsTwo.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.IV_dell:

                showClearDialog();
                break;

            case R.id.tv_backET:

                finish();
                break;

            case R.id.tv_search:

                performSearch();

                break;

            default:
                break;
        }
    }

    /**
     * Confirm closes the dialog and asks the presenter to clear the history. Cancel only closes
     * it. The listener is attached after show(), so it is only consulted when a button is pressed.
     */
    private void showClearDialog() {

        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        // report the shown dialog to the click aspect, matching its concrete kind
        int tracked;
        if (ClickAspect.a("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.a((Dialog) dialog);
            tracked = 1;
        } else {
            tracked = 0;
        }
        if (tracked == 0 && ClickAspect.a("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.a((Toast) (Object) dialog);
            tracked = 1;
        }
        if (tracked == 0 && ClickAspect.a("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.a((TimePickerDialog) (Object) dialog);
            tracked = 1;
        }
        if (tracked == 0 && ClickAspect.a("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.a((PopupMenu) (Object) dialog);
        }
        dialog.setTitle("");
        dialog.messageView.setGravity(Gravity.LEFT);
        dialog.setMessage("");
        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                mPresenter.clearHistory();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    /**
     * Text that is empty or only whitespace gives a toast and nothing else. Otherwise the trimmed
     * text is stored only when no record with that name exists (count 0), so repeated searches add
     * no duplicate rows.
     */
    public void performSearch() {

        if (searchInput.getText().toString().trim().length() == 0) {
            ToastUtil.d("");
        } else {
            DataSearchRecordBean data = new DataSearchRecordBean();
            data.setName(searchInput.getText().toString().trim());

            try {
                if (WEApplication.getDatabase()
                        .selector(DataSearchRecordBean.class)
                        .where("name", "=",
                                searchInput.getText().toString()
                                        .trim()).count() == 0) {
                    WEApplication.getDatabase()
                            .saveBindingId(data);
                }
            } catch (DbException e) {
                // A database failure is only printed, and the search still goes ahead below.
                e.printStackTrace();
            }

            Intent intent = new Intent(SearchRecordActivity.this, SearchDetailsActivity.class);
            // The query sent on is the untrimmed text, while the stored name is trimmed. For
            // example, "  abc " is saved as "abc" but sent as "  abc ".
            intent.putExtra("contentstring",
                    searchInput.getText().toString());
            intent.putExtra("isVipPage", vipPage);
            startActivity(intent);
        }
    }
}
