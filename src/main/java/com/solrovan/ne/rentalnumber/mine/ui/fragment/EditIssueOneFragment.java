/*
 * Edits the first page of a rental listing: game, region and server pickers plus title,
 * description, nickname, account and password fields, which fillData prefills from an
 * EditIssueBean. loadData sends a region request with parent 0 and a config request.
 * onRegionResult keeps its first successful list as regions and asks for the children of regionId;
 * it keeps every later list as servers, while onConfigResult records the shfs mode. Picking a
 * region stores its id, clears the server and requests that region's servers. The next button
 * checks the fields and hands an IssueDataBean to the listener set through setOnNextClickListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.AttentionsBean;
import com.solrovan.ne.rentalnumber.issue.bean.GameFieldConfigBean;
import com.solrovan.ne.rentalnumber.issue.bean.GoodsRegionListbean;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;
import com.solrovan.ne.rentalnumber.mine.bean.EditIssueBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;

import common.WEFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.AttentionPresenter;
import unnamed.CommonUtils;
import unnamed.CursorHolder;
import unnamed.CursorModule;
import unnamed.EditIssueOneComponent;
import unnamed.GsonHolder;
import unnamed.RegionAdapter;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.RefundTipDialog;
import unnamed.WebDialog;

public class EditIssueOneFragment extends WEFragment<AttentionPresenter> implements CursorHolder.View {

    /**
     * Listing being edited, kept as given to fillData; the next button builds its data from the
     * views and ids, not from this bean.
     */
    EditIssueBean issueBean;
    /**
     * Id of the chosen region. It comes from fillData or a picker, and onRegionResult uses it as
     * parent_id for the second request.
     */
    int regionId;
    /**
     * Id of the chosen server, set by fillData or a server selection, and sent as server_id.
     */
    int serverId;
    TextView nameView;
    TextView regionView;
    TextView serverView;
    EditText titleEdit;
    EditText explainEdit;
    EditText nicknameEdit;
    EditText accountEdit;
    EditText pwdEdit;
    EditText pwdSureEdit;
    TextView noticeView;
    TextView nextView;

    String type;
    String gameName;
    /**
     * Starts at 0 until setParams runs, so setParams must be called before loadData for the
     * requests to carry the real game.
     */
    int gameId = 0;
    List<GoodsRegionListbean.DataBean.ListBean> regions = new ArrayList<>();
    List<GoodsRegionListbean.DataBean.ListBean> servers = new ArrayList<>();

    /**
     * True until the first successful response reaches onRegionResult. That response is taken as
     * the region list, and every later one as the server list.
     */
    boolean isFirstLoad = true;
    /**
     * Shared mode flag: the region and server click handlers set it, and the picker and popup
     * callbacks use it to choose which list a selection is matched against.
     */
    boolean selectingRegion = true;
    private IssueOnePageFragment.OnNextClickListener nextClickListener;
    private int shfsMode = -2; // 如果检测到此值为2(qq官方),则需要检测输入是否为纯数字

    public interface OnNextClickListener {
        void onNext(int position, IssueDataBean data);
    }

    public static EditIssueOneFragment newInstance() {
        return new EditIssueOneFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        EditIssueOneComponent.builder().setComponent(appComponent)
                .setModule(new CursorModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_issue_one;
    }

    /**
     * Stores the listing type, game name and game id. loadData and the request builders read them,
     * so this must run first.
     */
    public void setParams(String type, String gameName, int gameId) {
        this.type = type;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        nameView = view.findViewById(R.id.tv_name);
        regionView = view.findViewById(R.id.tv_region);
        serverView = view.findViewById(R.id.tv_server);
        titleEdit = view.findViewById(R.id.tv_title);
        explainEdit = view.findViewById(R.id.tv_explain);
        nicknameEdit = view.findViewById(R.id.tv_nickname);
        accountEdit = view.findViewById(R.id.tv_account);
        pwdEdit = view.findViewById(R.id.tv_pwd);
        pwdSureEdit = view.findViewById(R.id.tv_pwd_sure);
        nextView = view.findViewById(R.id.tv_next);
        noticeView = view.findViewById(R.id.tv_notice);
    }

    /**
     * Adds the underline flag to the notice text's existing paint flags with a bitwise OR, so
     * other flags stay as they were.
     */
    @Override
    public void initNoticeUnderline() {
        noticeView.getPaint().setFlags(noticeView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void loadData() {
        ((AttentionPresenter) presenter).loadAttentions(buildRegionParams(type, gameId, 0)); // 细分
        nameView.setText(gameName);
        ((AttentionPresenter) presenter).cancelAttention(buildServerParams(type, gameId + "")); // 获取shfs
    }

    /**
     * Fills the views and the region and server ids from the bean's data. The confirm-password
     * field is not filled, so the next button's equality check fails until the user types the
     * password again.
     */
    public void fillData(EditIssueBean bean) {
        issueBean = bean;
        regionView.setText(bean.getData().getRegion_name());
        regionId = bean.getData().getRegion_id();
        serverId = bean.getData().getServer_id();
        serverView.setText(bean.getData().getServer_name());
        titleEdit.setText(bean.getData().getTitle());
        explainEdit.setText(bean.getData().getRemark());
        nicknameEdit.setText(bean.getData().getNickname());
        accountEdit.setText(bean.getData().getLogin_name());
        pwdEdit.setText(bean.getData().getLogin_password());
    }

    /**
     * Holds only the token and type; the notice click uses it with type "2".
     */
    private Map<String, String> buildTypeParams(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        return params;
    }

    /**
     * Region list parameters: parent_id 0 asks for top-level regions, and a region id asks for
     * that region's servers, as loadData and the selection handlers use it.
     */
    private Map<String, String> buildRegionParams(String type, int id, int pId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        params.put("game_id", String.valueOf(id));
        params.put("parent_id", String.valueOf(pId));
        return params;
    }

    /**
     * Takes the game id already as a string; loadData builds it with gameId + "".
     */
    private Map<String, String> buildServerParams(String type, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        params.put("game_id", id);
        return params;
    }

    @Override
    public void bindListeners() {
        noticeView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ((AttentionPresenter) presenter).submitAttention(buildTypeParams("2"));
            }
        });
        regionView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // The region list stays empty until onRegionResult has stored a successful
                // response, so an early tap shows the no-data toast instead of an empty picker.
                if (regions != null && regions.size() > 0) {
                    selectingRegion = true;
                    List<String> strings = new ArrayList<>();
                    for (GoodsRegionListbean.DataBean.ListBean region : regions) {
                        strings.add(region.getName());
                    }
                    showPickerDialog(R.id.tv_region, strings, "select_region");
                } else {
                    ToastUtil.showShort("暂无数据");
                }
            }
        });
        serverView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Servers exist only after a region list request has succeeded at least twice, so
                // the toast asks the user to pick a region first.
                if (servers != null && servers.size() > 0) {
                    selectingRegion = false;
                    List<String> strings = new ArrayList<>();
                    for (GoodsRegionListbean.DataBean.ListBean server : servers) {
                        strings.add(server.getName());
                    }
                    showPickerDialog(R.id.tv_server, strings, "select_server");
                } else {
                    ToastUtil.showShort("请先选择游戏大区");
                }
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before validating, so any toast or dialog is not
                // covered.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
                // Nickname is optional. The confirm-password field is left out here, but the
                // equality check below rejects it unless it matches the non-empty password.
                if (!TextUtils.isEmpty(regionView.getText().toString())
                        && !TextUtils.isEmpty(serverView.getText().toString())
                        && !TextUtils.isEmpty(titleEdit.getText().toString())
                        && !TextUtils.isEmpty(explainEdit.getText().toString())
                        && !TextUtils.isEmpty(accountEdit.getText().toString())
                        && !TextUtils.isEmpty(pwdEdit.getText().toString())) {

                    if (!pwdEdit.getText().toString().equals(pwdSureEdit.getText().toString())) {
                        ToastUtil.showShort("请修改密码");
                        return;
                    }

                    // Lengths are Java string lengths. A 5-character title such as "abcde" is
                    // rejected here; 6 to 500 characters pass.
                    if (titleEdit.getText().toString().length() < 6) {
                        ToastUtil.showShort("商品标题最少6个文字");
                        return;
                    }

                    if (titleEdit.getText().toString().length() > 500) {
                        ToastUtil.showShort("商品标题最多500个文字");
                        return;
                    }

                    // The description follows the same rule with a range of 6 to 1000 characters.
                    if (explainEdit.getText().toString().length() < 6) {
                        ToastUtil.showShort("商品描述最少6个文字");
                        return;
                    }

                    if (explainEdit.getText().toString().length() > 1000) {
                        ToastUtil.showShort("商品描述最多1000个文字");
                        return;
                    }

                    // Per the field comment, mode 2 means the account must be numeric. If the
                    // config response has not arrived, shfsMode is still -2 and any account
                    // passes.
                    if (shfsMode == 2 && !CommonUtils.isNumeric(accountEdit.getText().toString())) {
                        RefundTipDialog dialog = new RefundTipDialog(getActivity());
                        dialog.show();
                        dialog.setContentText("请输入正确的QQ账号,如有疑问请联系客服");
                        dialog.setConfirmText("确定", getResources().getColor(R.color.white));
                        dialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
                        dialog.setListener(new RefundTipDialog.RefundTipListener() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                            }

                            @Override
                            public void onClose() {
                                dialog.cancel();
                            }
                        });

                        return;
                    }

                    // Ids are sent as strings. regionId and serverId keep the fillData values
                    // unless a picker changed them.
                    IssueDataBean dataBean = new IssueDataBean();
                    dataBean.setType(type);
                    dataBean.setGame_id(String.valueOf(gameId));
                    dataBean.setRegion_id(String.valueOf(regionId));
                    dataBean.setRegion_name(regionView.getText().toString());
                    dataBean.setServer_id(String.valueOf(serverId));
                    dataBean.setNickname(nicknameEdit.getText().toString());
                    dataBean.setLogin_name(accountEdit.getText().toString());
                    dataBean.setLogin_password(pwdEdit.getText().toString());
                    dataBean.setTitle(titleEdit.getText().toString());
                    dataBean.setRemark(explainEdit.getText().toString());
                    dataBean.setShfs(shfsMode);

                    // Passes page position 1 with the bean. nextClickListener must have been set
                    // through setOnNextClickListener before the user taps next.
                    nextClickListener.onSubmit(1, dataBean);
                    return;
                }
                ToastUtil.showShort("请填写完所有必填的信息");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void closeView() {

    }

    @Override
    public void showToast(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void showEmpty(Object data) {

    }

    @Override
    public void openIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.handleIntent(intent);
    }

    @Override
    public void onRegionResult(BaseResultData data) {
        // On failure only the message is shown, isFirstLoad stays true, and the next successful
        // response is still treated as the region list.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) { // 接口返回的code值
            // Turns the generic result back into JSON and parses it again as GoodsRegionListbean
            // to get typed access to the list.
            GoodsRegionListbean region = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GoodsRegionListbean.class);
            if (isFirstLoad) {
                isFirstLoad = false;
                // Right after storing the regions, asks for the children of regionId. After
                // fillData this is the edited listing's region; otherwise it is 0.
                regions = region.getData().getList();
                ((AttentionPresenter) presenter).loadAttentions(buildRegionParams(type, gameId, regionId));
            } else {
                servers = region.getData().getList();
            }
        } else {
            ToastUtil.showShort(data.getMsg());
        }
    }

    @Override
    public void onNoticeResult(BaseResultData data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) { // 接口返回的code值
            // Same JSON round trip as the region result, reading only the content string; empty
            // content shows no dialog.
            String notices = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), AttentionsBean.class).getData().getContent();
            if (!TextUtils.isEmpty(notices)) {
                // Wraps the content in a minimal HTML page that declares UTF-8, so non-ASCII text
                // shows correctly in the WebView.
                String body = "<html>\n" +
                        "\t<head>\n" +
                        "\t\t<meta charset=\"UTF-8\">\n" +
                        "\t</head>\n" +
                        "\t\n" +
                        "\t<body>" + notices +
                        "</html>";

                webDialog.show();
                webDialog.titleView.setText("出租须知");
                // The null base URL means the page is not tied to any origin, and the UTF-8
                // encoding matches the meta tag above.
                webDialog.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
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
        } else {
            ToastUtil.showShort(data.getMsg());
        }
    }

    /**
     * 获取shfs
     * @param data
     */
    @Override
    public void onConfigResult(BaseResultData data) {
        // On failure shfsMode keeps its earlier value, so the numeric account check is turned on
        // only by a successful response with shfs 2.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) { // 接口返回的code值
            GameFieldConfigBean config = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GameFieldConfigBean.class);
            shfsMode = config.getData().getShfs();
        }
    }

    public void setOnNextClickListener(IssueOnePageFragment.OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    /**
     * Opens the shared TimePickerFragment in list mode with the given names. The tag tells the two
     * uses apart in the fragment manager.
     */
    private void showPickerDialog(final int viewId, List<String> provinces, String tag) {
        TimePickerFragment timePick = new TimePickerFragment.Builder().
                setDatePicker(false)
                .setCurved(false)
                .setProvinces(provinces)
                .build();

        timePick.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
            @Override
            public void onSelected(String time, String text, String province) {
                // Both picker calls pass one of these two ids; selectingRegion, not viewId,
                // decides which list is searched.
                if (viewId == R.id.tv_region || viewId == R.id.tv_server) {
                    if (selectingRegion) {
                        // Matches by name, and the loop does not stop at a match. With duplicate
                        // names, each matching region sends a request and the last one's id is
                        // kept.
                        for (GoodsRegionListbean.DataBean.ListBean region : regions) {
                            if (province.equals(region.getName())) {
                                selectingRegion = false;
                                regionId = region.getId();
                                regionView.setText(province);
                                // Clearing the server forces a new choice, because the old server
                                // belongs to the previous region.
                                serverView.setText("");
                                serverView.setHint("请选择");
                                ((AttentionPresenter) presenter).loadAttentions(buildRegionParams(type, gameId, region.getId()));
                            }
                        }
                    }else {
                        // Same name matching for servers; with duplicates, the last matching
                        // server's id is kept.
                        for (GoodsRegionListbean.DataBean.ListBean server : servers) {
                            if (province.equals(server.getName())) {
                                serverView.setText(province);
                                serverId = server.getId();
                            }
                        }
                    }
                }
            }
        });
        timePick.show(getFragmentManager(), tag);
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast to round. For example,
     * 2 dp at density 2.625 gives 5.25 + 0.5 = 5.75, which becomes 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Popup version of the region and server picker. It uses the same selectingRegion flag and the
     * same region-then-server request order as showPickerDialog.
     */
    public void showPopupList(View view, List<GoodsRegionListbean.DataBean.ListBean> region) {

        final ListPopupWindow window = new ListPopupWindow(getContext());
        // More than 7 entries caps the height at half the screen; for example, a 1920 px tall
        // display gives 960 px, and the list scrolls. Shorter lists wrap their content.
        if (region.size() > 7) {
            window.setWidth(ListPopupWindow.WRAP_CONTENT);
            window.setHeight(getResources().getDisplayMetrics().heightPixels * 1 / 2);
        }else {
            window.setWidth(ListPopupWindow.WRAP_CONTENT);
            window.setHeight(ListPopupWindow.WRAP_CONTENT);
        }

        final RegionAdapter adapter = new RegionAdapter(getActivity(), android.R.layout.simple_list_item_1, region);
        window.setAdapter(adapter);
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a region switches the mode to server, records the id, clears the server
                // view and requests the region's servers.
                if (selectingRegion) {
                    selectingRegion = false;
                    regionView.setText(adapter.getRegion(position).getName());
                    regionId = adapter.getRegion(position).getId();
                    serverView.setText("");
                    serverView.setHint("请选择");
                    ((AttentionPresenter) presenter).loadAttentions(buildRegionParams(type, gameId, adapter.getRegion(position).getId()));
                }else {
                    serverView.setText(adapter.getRegion(position).getName());
                    serverId = adapter.getRegion(position).getId();
                }
                window.dismiss();
            }
        });
        // ListPopupWindow anchored to a view
        window.setAnchorView(view);
        // Places the popup 2 dp below its anchor; modal means touches outside dismiss it instead
        // of reaching the views behind.
        window.setVerticalOffset(dpToPx(getContext(), 2));
        window.setModal(true);
        window.show();
    }
}
