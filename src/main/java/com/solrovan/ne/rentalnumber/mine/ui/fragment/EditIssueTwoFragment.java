/*
 * Fills and saves the second step of an existing listing. The host calls setGoodInfo,
 * applyIssueData and fillEditData. loadData fetches the game's field config, and applyFieldConfig
 * uses it to decide which rows are visible; that visibility in turn decides which fields
 * fillIssueData sends and which it leaves null. The screenshot grid works on imagePaths, so adding
 * and clearing both act on that list. Saving submits at once when every path is already a URL;
 * otherwise it asks the presenter for an upload token. onImageUploaded then uploads the local
 * files, merges their URLs with the stored ones in grid order and submits, and onFormSubmitted
 * finishes the host activity.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.AttentionsBean;
import com.solrovan.ne.rentalnumber.issue.bean.GameFieldConfigBean;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.issue.ui.interfacetool.ItemDragHelperCallback;
import com.solrovan.ne.rentalnumber.mine.bean.EditIssueBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.EditGameAttributeListActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.RecycleEditImageAdapter;

import common.WEFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.EditIssueTwoComponent;
import unnamed.GsonHolder;
import unnamed.ImageUploadPresenter;
import unnamed.IssueContract;
import unnamed.NodeModule;
import unnamed.PictureHelper;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import unnamed.WebDialog;

/**
 * Second step of editing a listing: prices, the account details the game asks for, the
 * screenshots (those already stored and new ones) and the extra terms, filled from the stored
 * goods. Saving uploads the new screenshots first, then sends the first step's data and this
 * page's together with the goods id; the host screen closes with the new title, account and rent,
 * and the shelf lists reload.
 */
public class EditIssueTwoFragment extends WEFragment<ImageUploadPresenter> implements IssueContract.IssueView {
    /**
     * Request code for the equipment picker; onActivityResult uses it to tell that answer apart
     * from the gallery's.
     */
    private static final int REQUEST_ATTRIBUTE = 102;
    /**
     * Screenshot cells, the "add" cell included; see RecycleEditImageAdapter.
     */
    private static final int MAX_IMAGE_CELLS = 6;

    /**
     * Set through setGoodInfo. loadData and the equipment picker read type and gameId, and
     * buildEditParams reads goodId.
     */
    String type, gameId, goodId;
    /**
     * Null until applyIssueData runs. Saving refuses to start without it, and fillIssueData writes
     * this page's fields into this same object.
     */
    IssueDataBean issueData;
    /**
     * The stored goods; kept until the views exist when it arrives first.
     */
    EditIssueBean editData;

    EditText rentEdit, startHourEdit, fiveMoneyEdit, tenMoneyEdit, dayMoneyEdit, weekMoneyEdit;
    EditText heroEdit, skinEdit, segmentEdit, levelEdit, vipEdit, characterEdit, spmEdit, depositEdit;
    CheckBox rankCheck, noSpeakCheck, noPlayCheck, depositCheck, compensationCheck, discountCheck;
    RadioGroup systemGroup;
    RadioButton androidButton, iosButton;
    TextView attributeText, issueButton, noticeText;
    RecyclerView imageList;
    RecycleEditImageAdapter imageAdapter;
    /**
     * Stored screenshots as URLs, new ones as local paths, in grid order.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * The chosen equipment as keyword to ids, sent as JSON in attribute.
     */
    ArrayList<EditIssueBean.DataBean.AttributeBean> attributes = new ArrayList<>();

    /**
     * State of one upload round, reset in onImageUploaded: the final URL for each grid position,
     * the number of uploads that have answered, and whether any of them failed.
     */
    private String[] uploadedUrls;
    private int uploadsDone;
    private boolean uploadFailed;

    /**
     * No arguments bundle is used; the host passes the data afterwards through the setters.
     */
    public static EditIssueTwoFragment newInstance() {
        return new EditIssueTwoFragment();
    }

    /**
     * Call before the page is shown: the field config is asked for with these, and the goods id
     * goes with the saved edit.
     */
    public void setGoodInfo(String type, String gameId, String goodId) {
        this.type = type;
        this.gameId = gameId;
        this.goodId = goodId;
    }

    /**
     * The first step's data; this page adds its own fields to it when saving.
     */
    public void applyIssueData(IssueDataBean bean) {
        this.issueData = bean;
    }

    /**
     * The stored goods fills the fields, now or as soon as they exist.
     */
    public void fillEditData(EditIssueBean bean) {
        // rentEdit is non-null only after initView, so it stands for "the views exist"; if they
        // don't yet, initView shows the data when it runs.
        this.editData = bean;
        if (rentEdit != null) {
            showEditData();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        EditIssueTwoComponent.builder()
                .setComponent(appComponent)
                .setModule(new NodeModule(this))
                .build()
                .inject(this);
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
        androidButton = view.findViewById(R.id.rb_android);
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

        // Adds the underline while keeping the notice's other paint flags.
        noticeText.getPaint().setFlags(noticeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The game's rows stay hidden until its field config says which ones it has.
        applyFieldConfig(null);
        // The deposit amount stays hidden until the deposit box is checked.
        IssueTwoPageFragment.showRow(depositEdit, false);

        // Three cells per row, so the six cells of MAX_IMAGE_CELLS fill at most two rows.
        imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // imagePaths is handed to the adapter and later changed in place here, with
        // notifyDataSetChanged after each change.
        imageAdapter = new RecycleEditImageAdapter(imagePaths, getContext());
        imageAdapter.setMaxCount(MAX_IMAGE_CELLS);
        imageList.setAdapter(imageAdapter);
        // Long press drags a screenshot to another place; the first one is the cover.
        new ItemTouchHelper(new ItemDragHelperCallback(imageAdapter)).attachToRecyclerView(imageList);
        // Stored goods that arrived before the views existed are shown now.
        if (editData != null) {
            showEditData();
        }
    }

    @Override
    public void loadData() {
        // The config is requested with the type and game id from setGoodInfo; if that was not
        // called, both go as null.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        params.put("game_id", gameId);
        // The answer arrives in onFormQueried, which shows the rows this game has.
        mPresenter.queryForm(params);
    }

    @Override
    public void setListeners() {
        imageAdapter.SetOnClikListener(new RecycleEditImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the "add" cell opens the gallery.
                if (position != imagePaths.size()) {
                    return;
                }
                // Number of allowed picks: one cell is the add cell, so with 2 screenshots already
                // in the grid the gallery may return up to 6 - 1 - 2 = 3 more.
                PictureHelper.openGallery(getActivity(), EditIssueTwoFragment.this, true,
                        MAX_IMAGE_CELLS - 1 - imagePaths.size(), true,
                        getContext().getCacheDir().getAbsolutePath(), null);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Checking or unchecking the deposit box shows or hides the amount row.
        depositCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                IssueTwoPageFragment.showRow(depositEdit, isChecked));

        attributeText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // The current equipment choice goes along as a serializable extra, and the answer
                // comes back under REQUEST_ATTRIBUTE.
                Intent intent = new Intent(getContext(), EditGameAttributeListActivity.class);
                intent.putExtra("game_type", type);
                intent.putExtra("game_id", gameId);
                intent.putExtra("editAttribute", (Serializable) attributes);
                startActivityForResult(intent, REQUEST_ATTRIBUTE);
            }
        });

        noticeText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // The answer arrives in onFormUpdated, which shows it in the web dialog.
                Map<String, String> params = new HashMap<>();
                params.put("token", ApiEndpoints.vvToken);
                params.put("type", "2");
                mPresenter.updateForm(params);
            }
        });

        issueButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Without the first step's data there is no object to write this page's fields
                // into.
                if (issueData == null) {
                    ToastUtil.showToast("请先填写第一步");
                    return;
                }
                // fillIssueData shows its own message, so nothing more is shown here.
                if (!fillIssueData()) {
                    return;
                }
                showLoading();
                if (hasNewImages()) {
                    // The new screenshots go up first; saving follows once all of them are stored.
                    mPresenter.uploadImage(ApiEndpoints.vvToken);
                } else {
                    // Every path is a URL here. They are joined with commas in grid order, so two
                    // stored images give "url1,url2".
                    issueData.setImg_arry(TextUtils.join(",", imagePaths));
                    // The upload step is skipped, and the edit goes straight to the server.
                    mPresenter.submitForm(buildEditParams());
                }
            }
        });
    }

    /**
     * Returns true as soon as one path is not an http or https URL, that is, a local file still to
     * be uploaded.
     */
    private boolean hasNewImages() {
        for (String path : imagePaths) {
            if (!isStored(path)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isStored(String path) {
        // A stored screenshot is recognised only by its scheme; any other path counts as a local
        // file.
        return path.startsWith("http://") || path.startsWith("https://");
    }

    /**
     * Puts the stored goods into the fields; rows the game does not have stay hidden.
     */
    private void showEditData() {
        EditIssueBean.DataBean goods = editData.getData();
        // When the goods part is absent nothing is filled, and the fields keep what they had.
        if (goods == null) {
            return;
        }
        rentEdit.setText(goods.getRent());
        startHourEdit.setText(String.valueOf(goods.getStart_hour()));
        fiveMoneyEdit.setText(goods.getFive_money());
        tenMoneyEdit.setText(goods.getTen_money());
        dayMoneyEdit.setText(goods.getDay_money());
        weekMoneyEdit.setText(goods.getWeek_money());
        heroEdit.setText(String.valueOf(goods.getHero_nums()));
        skinEdit.setText(String.valueOf(goods.getSkin_nums()));
        segmentEdit.setText(goods.getSegment());
        rankCheck.setChecked(goods.getIs_rank() == 1);
        levelEdit.setText(String.valueOf(goods.getLevel()));
        vipEdit.setText(String.valueOf(goods.getVip()));
        characterEdit.setText(String.valueOf(goods.getCharacter()));
        spmEdit.setText(String.valueOf(goods.getSpm()));
        // System 2 selects iOS; any other value falls back to Android.
        if (goods.getSystem() == 2) {
            iosButton.setChecked(true);
        } else {
            androidButton.setChecked(true);
        }
        // These two flags arrive as strings and count as on only for "1"; the other flags are
        // compared as numbers.
        noSpeakCheck.setChecked("1".equals(goods.getNo_speak()));
        noPlayCheck.setChecked("1".equals(goods.getNo_play()));
        depositCheck.setChecked(goods.getIs_deposit() == 1);
        // The amount row is matched to the box here directly, as well as through the box's
        // listener.
        IssueTwoPageFragment.showRow(depositEdit, depositCheck.isChecked());
        depositEdit.setText(goods.getDeposit());
        compensationCheck.setChecked(goods.getIs_error_compensation() == 1);
        discountCheck.setChecked(goods.getIs_discount() == 1);
        // The grid is replaced by the stored screenshots, which drops any pictures added before.
        imagePaths.clear();
        if (goods.getImg_arry() != null) {
            imagePaths.addAll(goods.getImg_arry());
        }
        imageAdapter.notifyDataSetChanged();
        // The equipment choice is replaced the same way, and the label then shows the new count.
        attributes.clear();
        if (goods.getAttribute() != null) {
            attributes.addAll(goods.getAttribute());
        }
        showAttributeCount();
    }

    private void showAttributeCount() {
        // Counts ids, not keywords: entries with ids "3,7" and "5" give 2 + 1 = 3 items.
        int chosen = 0;
        for (EditIssueBean.DataBean.AttributeBean attribute : attributes) {
            if (!TextUtils.isEmpty(attribute.getIds())) {
                chosen += attribute.getIds().split(",").length;
            }
        }
        attributeText.setText(chosen > 0 ? "已选择" + chosen + "项装备" : "选择装备");
    }

    /**
     * Checks this page's input and writes it into issueData. Rows the game does not have are left
     * out (null), and so are optional prices left empty. Stops at the first problem with a toast.
     */
    private boolean fillIssueData() {
        String rent = rentEdit.getText().toString().trim();
        String startHour = startHourEdit.getText().toString().trim();
        // The rent has to parse to more than 0, and the start hour to at least 1.
        if (TextUtils.isEmpty(rent) || IssueTwoPageFragment.parseMoney(rent) <= 0) {
            ToastUtil.showToast("请填写时租价格");
            return false;
        }
        if (TextUtils.isEmpty(startHour) || IssueTwoPageFragment.parseMoney(startHour) < 1) {
            ToastUtil.showToast("请填写起租时长");
            return false;
        }
        // The deposit amount is checked only while the box is on.
        if (depositCheck.isChecked() && IssueTwoPageFragment.parseMoney(depositEdit.getText().toString().trim()) <= 0) {
            ToastUtil.showToast("请填写押金");
            return false;
        }
        // At least one screenshot, stored or new, is required.
        if (imagePaths.isEmpty()) {
            ToastUtil.showToast("请上传商品图片");
            return false;
        }
        // Nothing is written into issueData until every check has passed, so a refused save leaves
        // it unchanged.
        issueData.setRent(rent);
        issueData.setStart_hour(startHour);
        issueData.setFive_money(IssueTwoPageFragment.textOrNull(fiveMoneyEdit));
        issueData.setTen_money(IssueTwoPageFragment.textOrNull(tenMoneyEdit));
        issueData.setDay_money(IssueTwoPageFragment.textOrNull(dayMoneyEdit));
        issueData.setWeek_money(IssueTwoPageFragment.textOrNull(weekMoneyEdit));
        issueData.setHero_nums(IssueTwoPageFragment.textOrNull(heroEdit));
        issueData.setSkin_nums(IssueTwoPageFragment.textOrNull(skinEdit));
        issueData.setSegment(IssueTwoPageFragment.textOrNull(segmentEdit));
        issueData.setLevel(IssueTwoPageFragment.textOrNull(levelEdit));
        issueData.setVip(IssueTwoPageFragment.textOrNull(vipEdit));
        issueData.setCharacter(IssueTwoPageFragment.textOrNull(characterEdit));
        issueData.setSpm(IssueTwoPageFragment.textOrNull(spmEdit));
        issueData.setIs_rank(IssueTwoPageFragment.flagOrNull(rankCheck));
        issueData.setNo_speak(IssueTwoPageFragment.flagOrNull(noSpeakCheck));
        issueData.setNo_play(IssueTwoPageFragment.flagOrNull(noPlayCheck));
        issueData.setIs_error_compensation(IssueTwoPageFragment.flagOrNull(compensationCheck));
        issueData.setIs_discount(IssueTwoPageFragment.flagOrNull(discountCheck));
        issueData.setIs_deposit(IssueTwoPageFragment.flagOrNull(depositCheck));
        // The deposit amount is sent only when the box is checked.
        issueData.setDeposit(depositCheck.isChecked() ? depositEdit.getText().toString().trim() : null);
        // System is "2" for iOS and "1" otherwise, and it is sent only while the group is visible.
        issueData.setSystem(systemGroup.getVisibility() == View.VISIBLE
                ? (iosButton.isChecked() ? "2" : "1") : null);
        // Equipment is sent as JSON only while its row is visible.
        issueData.setAttribute(attributeText.getVisibility() == View.VISIBLE ? attributeJson() : null);
        return true;
    }

    private String attributeJson() {
        // The map is keyed by keyword. Entries with empty ids are left out, and when two entries
        // share a keyword the later one's ids win. For example, keyword "hero" with ids "3,7"
        // gives {"hero":"3,7"}.
        Map<String, String> chosen = new HashMap<>();
        for (EditIssueBean.DataBean.AttributeBean attribute : attributes) {
            if (!TextUtils.isEmpty(attribute.getIds())) {
                chosen.put(attribute.getKeyword(), attribute.getIds());
            }
        }
        return GsonHolder.getGson().toJson(chosen);
    }




    /**
     * Shows the rows whose field is on in config; a null config hides them all.
     */
    private void applyFieldConfig(GameFieldConfigBean.DataBean.FieldConfigBean config) {
        IssueTwoPageFragment.showRow(heroEdit, config != null && config.getHero_field() == 1);
        IssueTwoPageFragment.showRow(skinEdit, config != null && config.getSkin_field() == 1);
        IssueTwoPageFragment.showRow(segmentEdit, config != null && config.getRank_field() == 1);
        IssueTwoPageFragment.showRow(rankCheck, config != null && config.getAllow_rank_field() == 1);
        IssueTwoPageFragment.showRow(vipEdit, config != null && config.getVip_field() == 1);
        IssueTwoPageFragment.showRow(levelEdit, config != null && config.getLevel_field() == 1);
        IssueTwoPageFragment.showRow(characterEdit, config != null && config.getCharacter_field() == 1);
        IssueTwoPageFragment.showRow(spmEdit, config != null && config.getSpm_field() == 1);
        IssueTwoPageFragment.showRow(systemGroup, config != null && config.getSystem_field() == 1);
        IssueTwoPageFragment.showRow(attributeText, config != null && config.getEquip_field() == 1);
        // The no-speak and no-play boxes share one config flag.
        IssueTwoPageFragment.showRow(noSpeakCheck, config != null && config.getBan_field() == 1);
        IssueTwoPageFragment.showRow(noPlayCheck, config != null && config.getBan_field() == 1);
        IssueTwoPageFragment.showRow(depositCheck, config != null && config.getDeposit_field() == 1);
        IssueTwoPageFragment.showRow(compensationCheck, config != null && config.getError_compensation_field() == 1);
        // A game without deposits cannot keep the box checked; otherwise fillIssueData would
        // demand an amount from a hidden row.
        if (config == null || config.getDeposit_field() != 1) {
            depositCheck.setChecked(false);
        }
    }


    /**
     * The first step's and this page's fields as request parameters, with the goods id; fields
     * left null are not sent.
     */
    private Map<String, String> buildEditParams() {
        // goodId is added under "id" on top of the fields that issueParams takes from issueData.
        Map<String, String> params = IssueTwoPageFragment.issueParams(issueData);
        params.put("id", goodId);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or an answer without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ATTRIBUTE) {
            @SuppressWarnings("unchecked")
            Map<String, String> chosen = (Map<String, String>) data.getSerializableExtra("attributeMap");
            attributes.clear();
            if (chosen != null) {
                for (Map.Entry<String, String> entry : chosen.entrySet()) {
                    EditIssueBean.DataBean.AttributeBean attribute = new EditIssueBean.DataBean.AttributeBean();
                    attribute.setKeyword(entry.getKey());
                    attribute.setIds(entry.getValue());
                    attributes.add(attribute);
                }
            }
            showAttributeCount();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : picked) {
                // Picks beyond the free cells are dropped. With 4 screenshots already in the grid,
                // 4 >= 5 is false, so one more is taken; the loop then stops at 5.
                if (imagePaths.size() >= MAX_IMAGE_CELLS - 1) {
                    break;
                }
                // The compressed copy when the picker made one, the original otherwise.
                imagePaths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            // The grid is refreshed once, after all picks have been added.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The upload token: every new screenshot goes up with it, and the edit is saved when the last
     * upload is done and none failed. Stored screenshots keep their URLs and place.
     */
    @Override
    public void onImageUploaded(BaseResultData data) {
        // Without a token nothing is uploaded; loading ends and the message is shown.
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            hideLoading();
            ToastUtil.showToast(data.getMsg());
            return;
        }
        final QiNiuTokenBean token = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), QiNiuTokenBean.class);
        // A copy of the grid as it is now, so later changes to imagePaths do not shift the
        // positions that uploadedUrls is filled by.
        final List<String> paths = new ArrayList<>(imagePaths);
        uploadedUrls = new String[paths.size()];
        uploadsDone = 0;
        uploadFailed = false;
        final List<Integer> pending = new ArrayList<>();
        // Stored URLs are placed at once, and pending collects the positions of local files. For a
        // grid of [url, local, local], uploadedUrls starts as [url, null, null] and pending as [1,
        // 2].
        for (int i = 0; i < paths.size(); i++) {
            if (isStored(paths.get(i))) {
                uploadedUrls[i] = paths.get(i);
            } else {
                pending.add(i);
            }
        }
        // One timestamp per round, plus the position, keeps keys apart even for two files with the
        // same name.
        long stamp = System.currentTimeMillis();
        for (final int index : pending) {
            File file = new File(paths.get(index));
            String key = "goods/" + stamp + "_" + index + "_" + file.getName();
            app.uploadManager.upload(file, key, token.getData().getUpload_token(), new UploadCallback() {
                @Override
                public void onComplete(String storedKey, UploadInfo info, JSONObject response) {
                    if (info.isOk() && storedKey != null) {
                        // The URL is the token's domain, a slash, and the key the upload reports
                        // back.
                        uploadedUrls[index] = token.getData().getDomainName() + "/" + storedKey;
                    } else {
                        uploadFailed = true;
                    }
                    // Each answer is counted, success or not. Only the last one to arrive goes on,
                    // so with pending [1, 2] the second callback decides what happens.
                    uploadsDone++;
                    if (uploadsDone < pending.size()) {
                        return;
                    }
                    // One failure stops the whole save. The next tap starts a new round that
                    // uploads every local file again, because imagePaths still holds the local
                    // paths.
                    if (uploadFailed) {
                        hideLoading();
                        ToastUtil.showToast("图片上传失败，请重新上传");
                        return;
                    }
                    // Joined in grid order: [url, a, b] becomes "url,urlA,urlB" after the upload.
                    issueData.setImg_arry(TextUtils.join(",", uploadedUrls));
                    mPresenter.submitForm(buildEditParams());
                }
            });
        }
    }

    /**
     * Not used by this page, and neither are the other empty callbacks below.
     */
    @Override
    public void onDetailLoaded(BaseResultData data) {
    }

    /**
     * The edit was saved: the host screen returns the new title, account and rent to the list it
     * came from, and the shelf lists reload.
     */
    @Override
    public void onFormSubmitted(BaseResultData data) {
        hideLoading();
        ToastUtil.showToast(data.getMsg());
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            return;
        }
        // The server's answer itself is the event posted on the bus.
        EventBus.getDefault().post(data);
        Intent result = new Intent();
        // The values come from issueData as this save filled it.
        result.putExtra("title", issueData.getTitle());
        result.putExtra("account", issueData.getLogin_name());
        result.putExtra("price", issueData.getRent());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    /**
     * The game's field config: which account details this game's goods carry.
     */
    @Override
    public void onFormQueried(BaseResultData data) {
        // On failure no message is shown, and the rows keep their current visibility.
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            return;
        }
        GameFieldConfigBean configBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GameFieldConfigBean.class);
        // A config without data also leaves the rows as they are.
        if (configBean.getData() != null) {
            applyFieldConfig(configBean.getData().getField_config());
        }
    }

    /**
     * The rental notice, shown as a page in the web dialog.
     */
    @Override
    public void onFormUpdated(BaseResultData data) {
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
        // The content is wrapped in a page that declares UTF-8, which matches the encoding passed
        // to loadDataWithBaseURL.
        String html = "<html>\n\t<head>\n\t\t<meta charset=\"UTF-8\">\n\t</head>\n\t\n\t<body>" + content + "</html>";
        webDialog.show();
        webDialog.titleText.setText("出租须知");
        webDialog.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Both buttons simply close the dialog.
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

    @Override
    public void onFormDeleted(BaseResultData data) {
    }

    @Override
    public void onFormCancelled(BaseResultData data) {
    }

    @Override
    public void onFormConfirmed(BaseResultData data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown as toasts.
        ToastUtil.showToast(message);
    }
}
