/*
 * Drives the second publishing step in a fixed order. setGameInfo, setIssueData and
 * setDepositListener come first; then loadData asks for the game's field config, whose answer in
 * showHistory reveals the game's rows. On publish, fillIssueData validates the input and writes it
 * into the shared issueData. uploadImage then fetches an upload token that arrives in showError,
 * every screenshot is uploaded, and loadPrimary sends issueParams, which is answered in
 * showSummary. The view callbacks are matched by what they carry, not by their names, and
 * showReceipt gets the notice text. Hidden rows give null fields, and null fields are never sent.
 */
package com.solrovan.ne.rentalnumber.issue.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.AttentionsBean;
import com.solrovan.ne.rentalnumber.issue.bean.GameFieldConfigBean;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.issue.ui.activity.GameAttributeListActivity;
import com.solrovan.ne.rentalnumber.issue.ui.activity.PayBondActivity;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.RecycleAddImageAdapter;
import com.solrovan.ne.rentalnumber.issue.ui.interfacetool.ItemDragHelperCallback;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;

import common.WEFragment;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerIssueTwoPageFragmentComponent;
import unnamed.GsonHolder;
import unnamed.IssueFlowContract;
import unnamed.PictureHelper;
import unnamed.PresenterModuleF;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import unnamed.UploadPresenter;
import unnamed.WebDialog;

/**
 * Second step of publishing an account: prices, the account's details that the game asks for
 * (its field config), the screenshots and the extra terms. Publishing first uploads the
 * screenshots with an upload token, then sends the first step's data and this page's together.
 * The host learns through DepositChoiceListener where to go next: 2 when the goods was published,
 * 3 when it waits for the seller's bond (PayBondActivity is opened for it).
 */
public class IssueTwoPageFragment extends WEFragment<UploadPresenter> implements IssueFlowContract.IssueFlowView {
    /**
     * Request code for GameAttributeListActivity. onActivityResult uses it to tell the attribute
     * answer from the picker's PictureConfig.CHOOSE_REQUEST, so the two must differ.
     */
    private static final int REQUEST_ATTRIBUTE = 102;
    /**
     * Screenshot cells, the "add" cell included; see RecycleAddImageAdapter.
     */
    private static final int MAX_IMAGE_CELLS = 6;

    /**
     * Set by setGameInfo before loadData. Both go into the field config request and into the
     * attribute screen's extras, and they stay null if setGameInfo was skipped.
     */
    String type, gameId;
    /**
     * Null until setIssueData, and the publish button stops while it is null. fillIssueData and
     * the upload callback both write into this same object.
     */
    IssueDataBean issueData;

    EditText rentEdit, startHourEdit, fiveMoneyEdit, tenMoneyEdit, dayMoneyEdit, weekMoneyEdit;
    EditText heroEdit, skinEdit, segmentEdit, levelEdit, vipEdit, characterEdit, spmEdit, depositEdit;
    /**
     * The flags are sent as "1" or "0" by flagOrNull, or left out when their row is hidden.
     */
    CheckBox rankCheck, noSpeakCheck, noPlayCheck, depositCheck, compensationCheck, discountCheck;
    RadioGroup systemGroup;
    RadioButton iosButton;
    TextView attributeText, issueButton, noticeText;
    RecyclerView imageList;
    RecycleAddImageAdapter imageAdapter;
    /**
     * The screenshots in grid order. This list is shared with imageAdapter, which reads and
     * reorders it; the add cell sits at index size().
     */
    ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * What GameAttributeListActivity answered: the chosen ids as JSON (sent as attribute), and
     * the id and position maps it gets back when it is opened again.
     */
    String attributeJson;
    /**
     * Passed to GameAttributeListActivity each time it opens and replaced by its answer.
     * onActivityResult counts the ids in it for the button text.
     */
    HashMap<String, List<Integer>> selectedAttributes = new HashMap<>();
    HashMap<String, List<Integer>> clickedAttributes = new HashMap<>();

    /**
     * One entry per screenshot, in grid order, filled as the uploads finish.
     */
    private String[] uploadedUrls;
    /**
     * Counts finished uploads, failed or not. The callback that brings it up to the file count
     * decides whether to publish.
     */
    private int uploadsDone;
    /**
     * Set by any failed upload; a single failure stops publishing even if the other uploads
     * succeeded.
     */
    private boolean uploadFailed;

    /**
     * Must be set before publishing, because showSummary calls it without a null check on a
     * success or bond answer.
     */
    private DepositChoiceListener depositListener;

    public interface DepositChoiceListener {
        void onDepositChoice(int pageIndex);
    }

    /**
     * Takes no arguments: the game, the first step's data and the listener all come through
     * setters afterwards.
     */
    public static IssueTwoPageFragment newInstance() {
        return new IssueTwoPageFragment();
    }

    /**
     * Call before the page is shown: the field config is asked for with these.
     */
    public void setGameInfo(String type, String gameId) {
        this.type = type;
        this.gameId = gameId;
    }

    /**
     * The first step's data; this page adds its own fields to it when publishing.
     */
    public void setIssueData(IssueDataBean bean) {
        this.issueData = bean;
    }

    public void setDepositListener(DepositChoiceListener listener) {
        this.depositListener = listener;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through Dagger; PresenterModuleF receives this fragment as the
        // presenter's view.
        DaggerIssueTwoPageFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModuleF(this))
                .build()
                .injectIssueTwoPageFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_issue_two;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rentEdit = view.findViewById(R.id.et_rent);
        startHourEdit = view.findViewById(R.id.et_start_hour);
        fiveMoneyEdit = view.findViewById(R.id.et_five_money);
        tenMoneyEdit = view.findViewById(R.id.et_ten_money);
        dayMoneyEdit = view.findViewById(R.id.et_day_money);
        weekMoneyEdit = view.findViewById(R.id.et_week_money);
        heroEdit = view.findViewById(R.id.et_hero_nums);
        skinEdit = view.findViewById(R.id.et_skin_nums);
        segmentEdit = view.findViewById(R.id.et_segment);
        rankCheck = view.findViewById(R.id.cb_is_rank);
        levelEdit = view.findViewById(R.id.et_level);
        vipEdit = view.findViewById(R.id.et_vip);
        characterEdit = view.findViewById(R.id.et_character);
        spmEdit = view.findViewById(R.id.et_spm);
        systemGroup = view.findViewById(R.id.rg_system);
        iosButton = view.findViewById(R.id.rb_ios);
        attributeText = view.findViewById(R.id.tv_attribute);
        noSpeakCheck = view.findViewById(R.id.cb_no_speak);
        noPlayCheck = view.findViewById(R.id.cb_no_play);
        depositCheck = view.findViewById(R.id.cb_deposit);
        depositEdit = view.findViewById(R.id.et_deposit);
        compensationCheck = view.findViewById(R.id.cb_error_compensation);
        discountCheck = view.findViewById(R.id.cb_discount);
        imageList = view.findViewById(R.id.rv_images);
        issueButton = view.findViewById(R.id.tv_issue);
        noticeText = view.findViewById(R.id.tv_notice);

        // ORs in the underline flag, so the paint's existing flags are kept.
        noticeText.getPaint().setFlags(noticeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The game's rows stay hidden until its field config says which ones it has.
        applyFieldConfig(null);
        // The deposit amount shows only while depositCheck is ticked; the listener in setListeners
        // keeps it in step.
        showRow(depositEdit, false);

        // Three columns, so MAX_IMAGE_CELLS at 6 fills at most two rows.
        imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageAdapter = new RecycleAddImageAdapter(imageFiles, getContext());
        imageAdapter.setMaxCount(MAX_IMAGE_CELLS);
        imageList.setAdapter(imageAdapter);
        // Long press drags a screenshot to another place; the first one is the cover.
        new ItemTouchHelper(new ItemDragHelperCallback(imageAdapter)).attachToRecyclerView(imageList);
    }

    @Override
    public void loadData() {
        // Asks for the game's field config, and showHistory shows the game's rows from the answer.
        // type and gameId must already be set.
        mPresenter.loadTertiary(buildGameParams());
    }

    /**
     * Holds the login token plus the game's type and id; a null type or gameId is put into the map
     * as null.
     */
    private Map<String, String> buildGameParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        params.put("game_id", gameId);
        return params;
    }

    @Override
    public void setListeners() {
        imageAdapter.SetOnClikListener(new RecycleAddImageAdapter.OnImageActionListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The delete button removes its image itself; only the "add" cell opens the
                // gallery.
                if (view.getId() == R.id.bt_del || pos != imageFiles.size()) {
                    return;
                }
                // Passes the free count, for example 6 - 2 = 4 with two screenshots. The picks
                // come back in onActivityResult, which still stops adding at MAX_IMAGE_CELLS
                // files.
                PictureHelper.openGallery(getActivity(), IssueTwoPageFragment.this, true,
                        MAX_IMAGE_CELLS - imageFiles.size(), true,
                        getContext().getCacheDir().getAbsolutePath(), null);
            }

            // Long presses do nothing here, since dragging goes through the ItemTouchHelper set up
            // in initView.
            @Override
            public void onItemLongClick(View view, int pos) {
            }
        });

        depositCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                showRow(depositEdit, isChecked));

        attributeText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Both maps go along so the attribute screen can restore the earlier choice. Its
                // answer returns to onActivityResult under REQUEST_ATTRIBUTE.
                Intent intent = new Intent(getContext(), GameAttributeListActivity.class);
                intent.putExtra("game_type", type);
                intent.putExtra("game_id", gameId);
                intent.putExtra("selectAttriMap", selectedAttributes);
                intent.putExtra("clickAttriMap", clickedAttributes);
                startActivityForResult(intent, REQUEST_ATTRIBUTE);
            }
        });

        noticeText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // The reply comes back through showReceipt, which opens it in the web dialog.
                Map<String, String> params = new HashMap<>();
                params.put("token", ApiEndpoints.vvToken);
                params.put("type", "2");
                mPresenter.loadSecondary(params);
            }
        });

        issueButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Without the first step's data there is no object for this page's fields to go
                // into.
                if (issueData == null) {
                    ToastUtil.showToast("请先填写第一步");
                    return;
                }
                if (!fillIssueData()) {
                    return;
                }
                // The screenshots go up first; publishing follows once all of them are stored.
                showLoading();
                // The token arrives in showError, which uploads and then publishes. The loading
                // view stays until showSummary, a token failure or an upload failure hides it.
                mPresenter.uploadImage(ApiEndpoints.vvToken);
            }
        });
    }

    /**
     * Checks this page's input and writes it into issueData. Rows the game does not have are left
     * out (null), and so are optional prices left empty. Stops at the first problem with a toast.
     */
    private boolean fillIssueData() {
        String rent = rentEdit.getText().toString().trim();
        String startHour = startHourEdit.getText().toString().trim();
        // parseMoney gives -1 for text that is not a number, so "abc" and "0" both fail the > 0
        // test.
        if (TextUtils.isEmpty(rent) || parseMoney(rent) <= 0) {
            ToastUtil.showToast("请填写时租价格");
            return false;
        }
        // The hours use the same parse but must be at least 1, so "0.5" is refused and "1.5"
        // passes.
        if (TextUtils.isEmpty(startHour) || parseMoney(startHour) < 1) {
            ToastUtil.showToast("请填写起租时长");
            return false;
        }
        // An empty deposit parses to -1 and is refused only while the box is ticked. A hidden
        // depositCheck is never ticked, because applyFieldConfig unticks it whenever it hides it.
        if (depositCheck.isChecked() && parseMoney(depositEdit.getText().toString().trim()) <= 0) {
            ToastUtil.showToast("请填写押金");
            return false;
        }
        // At least one screenshot is needed, because showError uploads every file in imageFiles.
        if (imageFiles.isEmpty()) {
            ToastUtil.showToast("请上传商品图片");
            return false;
        }
        // From here on issueData changes even if the upload later fails; the next attempt
        // overwrites the same fields.
        issueData.setRent(rent);
        issueData.setStart_hour(startHour);
        issueData.setFive_money(textOrNull(fiveMoneyEdit));
        issueData.setTen_money(textOrNull(tenMoneyEdit));
        issueData.setDay_money(textOrNull(dayMoneyEdit));
        issueData.setWeek_money(textOrNull(weekMoneyEdit));
        issueData.setHero_nums(textOrNull(heroEdit));
        issueData.setSkin_nums(textOrNull(skinEdit));
        issueData.setSegment(textOrNull(segmentEdit));
        issueData.setLevel(textOrNull(levelEdit));
        issueData.setVip(textOrNull(vipEdit));
        issueData.setCharacter(textOrNull(characterEdit));
        issueData.setSpm(textOrNull(spmEdit));
        issueData.setIs_rank(flagOrNull(rankCheck));
        issueData.setNo_speak(flagOrNull(noSpeakCheck));
        issueData.setNo_play(flagOrNull(noPlayCheck));
        issueData.setIs_error_compensation(flagOrNull(compensationCheck));
        issueData.setIs_discount(flagOrNull(discountCheck));
        issueData.setIs_deposit(flagOrNull(depositCheck));
        // The amount goes only with a ticked deposit; unticked, it stays null and no deposit key
        // is sent.
        issueData.setDeposit(depositCheck.isChecked() ? depositEdit.getText().toString().trim() : null);
        // Gives "2" when iosButton is checked and otherwise "1", even if no button is checked; a
        // hidden system row gives null.
        issueData.setSystem(systemGroup.getVisibility() == View.VISIBLE
                ? (iosButton.isChecked() ? "2" : "1") : null);
        // attributeJson stays null until the attribute screen answers, so a visible row left
        // untouched sends no attribute.
        issueData.setAttribute(attributeText.getVisibility() == View.VISIBLE ? attributeJson : null);
        return true;
    }

    /**
     * Hidden rows and empty text both give null, which issueParams leaves out; "  12 " becomes
     * "12".
     */
    public static String textOrNull(EditText edit) {
        String text = edit.getText().toString().trim();
        return edit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text) ? text : null;
    }

    /**
     * Has three states: "1" ticked, "0" unticked, and null when hidden so that the key is not
     * sent.
     */
    public static String flagOrNull(CheckBox check) {
        return check.getVisibility() == View.VISIBLE ? (check.isChecked() ? "1" : "0") : null;
    }

    /**
     * Returns -1 for text that does not parse, so callers can test with <= 0 or < 1;
     * Double.parseDouble also accepts forms like "1e2", which gives 100.
     */
    public static double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Shows the rows whose field is on in config; a null config hides them all.
     */
    private void applyFieldConfig(GameFieldConfigBean.DataBean.FieldConfigBean config) {
        // A field must be exactly 1 for its row to show, and 0 or any other value hides it.
        showRow(heroEdit, config != null && config.getHero_field() == 1);
        showRow(skinEdit, config != null && config.getSkin_field() == 1);
        showRow(segmentEdit, config != null && config.getRank_field() == 1);
        showRow(rankCheck, config != null && config.getAllow_rank_field() == 1);
        showRow(vipEdit, config != null && config.getVip_field() == 1);
        showRow(levelEdit, config != null && config.getLevel_field() == 1);
        showRow(characterEdit, config != null && config.getCharacter_field() == 1);
        showRow(spmEdit, config != null && config.getSpm_field() == 1);
        showRow(systemGroup, config != null && config.getSystem_field() == 1);
        // The equipment row follows equip_field; when it is hidden, fillIssueData also drops
        // attributeJson.
        showRow(attributeText, config != null && config.getEquip_field() == 1);
        // Both ban rows follow the one ban_field, so they show or hide together.
        showRow(noSpeakCheck, config != null && config.getBan_field() == 1);
        showRow(noPlayCheck, config != null && config.getBan_field() == 1);
        showRow(depositCheck, config != null && config.getDeposit_field() == 1);
        showRow(compensationCheck, config != null && config.getError_compensation_field() == 1);
        // A hidden deposit row is also unticked. The listener then hides the amount, and a
        // leftover tick can't make fillIssueData demand a deposit.
        if (config == null || config.getDeposit_field() != 1) {
            depositCheck.setChecked(false);
        }
    }

    /**
     * Shows or hides row, and with it the label that names it (android:labelFor) in the same
     * parent.
     */
    public static void showRow(View row, boolean shown) {
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The cast expects the row's parent to be a ViewGroup, and the label search looks only at
        // the row's siblings.
        ViewGroup parent = (ViewGroup) row.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // A sibling counts as the label when its labelFor equals the row's id, and it copies
            // the row's final visibility, VISIBLE or GONE.
            if (parent.getChildAt(i).getLabelFor() == row.getId()) {
                parent.getChildAt(i).setVisibility(row.getVisibility());
            }
        }
    }

    /**
     * The first step's and this page's fields as request parameters; fields left null are not
     * sent.
     */
    private Map<String, String> buildIssueParams() {
        // Reads issueData as fillIssueData left it, plus the img_arry set once the uploads finish.
        return issueParams(issueData);
    }

    /**
     * The fields of issueData that are set, and the login token, as request parameters; the edit
     * page sends the same with the goods id.
     */
    public static Map<String, String> issueParams(IssueDataBean issueData) {
        Map<String, String> params = new HashMap<>();
        // Gson turns the bean into a tree keyed by field name, and getAsString gives each value as
        // text, so the number 3 becomes "3". Null fields are skipped either way: Gson leaves them
        // out of the tree unless it serializes nulls, and the isJsonNull check drops them
        // otherwise.
        JsonObject fields = GsonHolder.getGson().toJsonTree(issueData).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        // Put last, so the login token wins over any token field the bean might carry.
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing intent leaves the earlier choice and the pictures as
        // they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ATTRIBUTE) {
            attributeJson = data.getStringExtra("attributeMap");
            // The casts are unchecked. A missing extra gives null, which is replaced with an empty
            // map below so later opens and the count loop never see null.
            HashMap<String, List<Integer>> selects = (HashMap<String, List<Integer>>) data.getSerializableExtra("selectsMap");
            HashMap<String, List<Integer>> clicks = (HashMap<String, List<Integer>>) data.getSerializableExtra("clicksMap");
            selectedAttributes = selects == null ? new HashMap<String, List<Integer>>() : selects;
            clickedAttributes = clicks == null ? new HashMap<String, List<Integer>>() : clicks;
            // Counts the ids over all groups, so {heroes:[1,2], skins:[5]} gives 3; a null list
            // counts as 0.
            int chosen = 0;
            for (List<Integer> ids : selectedAttributes.values()) {
                chosen += ids == null ? 0 : ids.size();
            }
            attributeText.setText(chosen > 0 ? "已选择" + chosen + "项装备" : "选择装备");
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // Picks past MAX_IMAGE_CELLS files are dropped, so with 5 files and 3 picks only the
            // first pick is added.
            for (LocalMedia media : picked) {
                if (imageFiles.size() >= MAX_IMAGE_CELLS) {
                    break;
                }
                // The compressed copy when the picker made one, the original otherwise.
                imageFiles.add(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
            // Refreshes the whole grid, since the add cell moves with the new count.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The goods was sent: published, or stored until the seller pays the bond.
     */
    @Override
    public void showSummary(BaseResultData data) {
        // Loading is hidden whatever the answer is.
        hideLoading();
        // SUCCESS_CODE means the goods was published, and the host is sent to page 2.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            depositListener.onDepositChoice(2);
        } else if (ApiEndpoints.BOND_REQUIRED_CODE.equals(data.getCode())) {
            // BOND_REQUIRED_CODE means the goods waits for the bond.
            ToastUtil.showToast(data.getMsg());
            // goods_id is read from a JSON tree of the answer, and only when data is an object. An
            // absent or null goods_id passes "" to PayBondActivity.
            JsonObject answer = GsonHolder.getGson().toJsonTree(data).getAsJsonObject();
            JsonElement goods = answer.has("data") && answer.get("data").isJsonObject()
                    ? answer.getAsJsonObject("data").get("goods_id") : null;
            Intent intent = new Intent(getContext(), PayBondActivity.class);
            intent.putExtra("goodsId", goods == null || goods.isJsonNull() ? "" : goods.getAsString());
            startActivity(intent);
            depositListener.onDepositChoice(3);
        } else {
            // Any other code only shows msg and the page stays as it is, so pressing publish again
            // uploads every screenshot anew.
            ToastUtil.showToast(data.getMsg());
        }
    }

    /**
     * The upload token: every screenshot goes up with it, and the goods is sent when the last
     * upload is done and none failed.
     */
    @Override
    public void showError(BaseResultData data) {
        // A failed token request ends the attempt here, with loading hidden.
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            hideLoading();
            ToastUtil.showToast(data.getMsg());
            return;
        }
        // The answer is round-tripped through JSON to read it as QiNiuTokenBean.
        final QiNiuTokenBean token = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), QiNiuTokenBean.class);
        // A copy, so adding or reordering screenshots during the uploads can't change which file
        // lands at which index.
        final List<File> files = new ArrayList<>(imageFiles);
        // The array, the count and the failure flag are reset on every attempt.
        uploadedUrls = new String[files.size()];
        uploadsDone = 0;
        uploadFailed = false;
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < files.size(); i++) {
            final int index = i;
            // Builds one key per file, goods/T_i_name with T the millisecond time, for example
            // goods/T_0_a.jpg. The index keeps two files with the same name apart.
            String key = "goods/" + stamp + "_" + i + "_" + files.get(i).getName();
            app.uploadManager.upload(files.get(i), key, token.getData().getUpload_token(), new UploadCallback() {
                @Override
                public void onComplete(String storedKey, UploadInfo info, JSONObject response) {
                    if (info.isOk() && storedKey != null) {
                        // Stored at the file's own index, so the urls keep grid order however the
                        // uploads finish; each url is the domain, a slash and the stored key.
                        uploadedUrls[index] = token.getData().getDomainName() + "/" + storedKey;
                    } else {
                        uploadFailed = true;
                    }
                    // Counted on success and failure alike, so the last of the callbacks reaches
                    // files.size().
                    uploadsDone++;
                    if (uploadsDone < files.size()) {
                        return;
                    }
                    // One failure is enough: nothing is published, and the next press uploads
                    // every file again.
                    if (uploadFailed) {
                        hideLoading();
                        ToastUtil.showToast("图片上传失败，请重新上传");
                        return;
                    }
                    // Joins the urls with commas in grid order, for example "d/k0,d/k1", so the
                    // first one is the cover.
                    issueData.setImg_arry(TextUtils.join(",", uploadedUrls));
                    // Sends the goods; the reply arrives in showSummary.
                    mPresenter.loadPrimary(buildIssueParams());
                }
            });
        }
    }

    /**
     * The rental notice, shown as a page in the web dialog.
     */
    @Override
    public void showReceipt(BaseResultData data) {
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        AttentionsBean attentionsBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), AttentionsBean.class);
        String content = attentionsBean.getData().getContent();
        // An empty notice opens nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Wraps content in a page with a UTF-8 meta tag, so the WebView reads non-ASCII text
        // right.
        String html = "<html>\n\t<head>\n\t\t<meta charset=\"UTF-8\">\n\t</head>\n\t\n\t<body>" + content + "</html>";
        webDialog.show();
        webDialog.titleText.setText("出租须知");
        // With a null base URL, relative links in content have nothing to resolve against.
        webDialog.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Confirm and close do the same thing: both only cancel the dialog.
        webDialog.setListener(new WebDialog.DialogListener() {
            @Override
            public void onConfirm() {
                webDialog.cancel();
            }

            @Override
            public void onClose() {
                webDialog.cancel();
            }
        });
    }

    /**
     * The game's field config: which account details this game's goods carry.
     */
    @Override
    public void showHistory(BaseResultData data) {
        // Without a successful config, the rows stay hidden as initView left them.
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            return;
        }
        GameFieldConfigBean configBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GameFieldConfigBean.class);
        // A null field config passed on also hides every row.
        if (configBean.getData() != null) {
            applyFieldConfig(configBean.getData().getField_config());
        }
    }

    @Override
    public void showStatus(BaseResultData data) {
    }

    @Override
    public void showOverview(BaseResultData data) {
    }

    @Override
    public void showDetail(BaseResultData data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showToast(message);
    }
}
