/*
 * Runs the first page of a form for listing a game account for rent. The user picks a region and
 * server, enters a title, description, nickname, login and password, and Next passes them on as an
 * IssueDataBean. loadData starts the region-list request and one more request, with parameters
 * from the build helpers. The presenter answers through the OrderView callbacks: showList fills
 * the region and then server lists, showDetail shows the notice HTML, and showSave stores the
 * delivery-mode flag that Next checks. Region and server choices go through a picker or a
 * dropdown, and both share the selectingRegion flag and the fields regions, servers, regionId and
 * serverId.
 */
package com.solrovan.ne.rentalnumber.issue.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.AttentionsBean;
import com.solrovan.ne.rentalnumber.issue.bean.GameFieldConfigBean;
import com.solrovan.ne.rentalnumber.issue.bean.GoodsRegionListbean;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;

import common.WEFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.AttentionPresenter2;
import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.GsonHolder;
import unnamed.IssueOnePageComponentImpl;
import unnamed.OrderContract3;
import unnamed.PresenterModuleC;
import unnamed.RefundTipDialog;
import unnamed.RegionAdapter;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WebDialog;

/**
 * The presenter is injected in setupFragmentComponent with this fragment as its view, and it
 * reports results back through showList, showDetail, showSave, showMessage and handleIntent.
 */
public class IssueOnePageFragment extends WEFragment<AttentionPresenter2> implements OrderContract3.OrderView {
    TextView nextButton, noticeText, nameText, regionText, serverText;
    EditText titleEdit, explainEdit, nicknameEdit, accountEdit, pwdEdit, pwdSureEdit;
    View contentView;
    /**
     * regionId and serverId hold the ids of the chosen items and stay 0 until a choice or an
     * automatic pick sets them. type is sent with every request and as the bean's type, and type 1
     * turns on the automatic first-item pick in showList.
     */
    int regionId, serverId, type = 0;
    String gameId, gameName;
    List<GoodsRegionListbean.DataBean.ListBean> regions = new ArrayList<>();
    List<GoodsRegionListbean.DataBean.ListBean> servers = new ArrayList<>();
    /**
     * True while the next successful showList response is to be read as the region list. loadData
     * sets it, and the first success clears it.
     */
    boolean firstLoad = true;
    /**
     * Decides whether a picker or dropdown choice is taken as a region or as a server, whichever
     * view opened it. Picking a region sets it to false, so later choices go to the server list.
     */
    boolean selectingRegion = true;
    /**
     * Delivery-mode value from showSave, sent as the bean's shfs. It stays -1 until a successful
     * config response arrives, so the numeric account check for mode 2 cannot fire before then.
     */
    private int shfsType = -1;

    public static IssueOnePageFragment newInstance() {
        return new IssueOnePageFragment();
    }

    /**
     * loadData and the build helpers read these values, so set them before the data loads. A null
     * gameId would go into the request maps as a null game_id.
     */
    public void setGameInfo(int type, String gameId, String gameName) {
        this.type = type;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    /**
     * Counts only the region text and the five free-text fields, so a chosen server or a filled
     * confirm-password field alone is not reported as unsaved input.
     */
    public boolean hasUnsavedInput() {
        if (!TextUtils.isEmpty(regionText.getText().toString())
                || !TextUtils.isEmpty(titleEdit.getText().toString())
                || !TextUtils.isEmpty(explainEdit.getText().toString())
                || !TextUtils.isEmpty(nicknameEdit.getText().toString())
                || !TextUtils.isEmpty(accountEdit.getText().toString())
                || !TextUtils.isEmpty(pwdEdit.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with a presenter module bound to this fragment and
        // injects it, which fills mPresenter before loadData uses it.
        IssueOnePageComponentImpl
                .builder()
                .component(appComponent)
                .module(new PresenterModuleC(this))
                .build()
                .injectIssueOnePageFragment(this);
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        nameText = view.findViewById(R.id.tv_name);
        regionText = view.findViewById(R.id.tv_region);
        serverText = view.findViewById(R.id.tv_server);
        titleEdit = view.findViewById(R.id.tv_title);
        explainEdit = view.findViewById(R.id.tv_explain);
        nicknameEdit = view.findViewById(R.id.tv_nickname);
        accountEdit = view.findViewById(R.id.tv_account);
        pwdEdit = view.findViewById(R.id.tv_pwd);
        pwdSureEdit = view.findViewById(R.id.tv_pwd_sure);
        nextButton = view.findViewById(R.id.tv_next);
        noticeText = view.findViewById(R.id.tv_notice);
    }

    @Override
    public void initNoticeUnderline() {
        // ORs the underline flag into the current paint flags, so the flags already set on the
        // text are kept.
        noticeText.getPaint().setFlags(noticeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    @Override
    public void loadData() {
        // Resetting the flag first makes the next list response be read as regions, even if an
        // earlier load already received regions.
        firstLoad = true;
        // parent_id 0 asks for the top-level list, which showList then takes as the regions.
        mPresenter.addAttention(buildRegionParams(type, gameId, 0));
        nameText.setText(gameName);
        // Sends the type as a string together with gameId. How the presenter answers this request
        // is decided outside this fragment.
        mPresenter.loadAttentions(buildServerParams(type + "", gameId));
    }

    /**
     * Each builder returns a new map that always carries the shared token. The region builder also
     * turns int values into strings, so parent_id 0 goes out as "0".
     */
    private Map<String, String> buildTypeParams(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        return params;
    }

    private Map<String, String> buildRegionParams(int type, String game_id, int parent_id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", String.valueOf(type));
        params.put("game_id", game_id);
        params.put("parent_id", String.valueOf(parent_id));
        return params;
    }

    private Map<String, String> buildServerParams(String type, String game_id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);
        params.put("game_id", game_id);
        return params;
    }

    @Override
    public void setListeners() {
        noticeText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Asks the presenter with the fixed type "2". A notice with content returned in
                // showDetail is shown as HTML in the web dialog.
                mPresenter.handleAttentions(buildTypeParams("2"));
            }
        });

        regionText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Opens the picker only once regions hold items; until the first successful
                // response the user just gets a toast that the request is still running.
                if (regions != null && regions.size() > 0) {
                    selectingRegion = true;
                    List<String> items = new ArrayList<>();
                    for (GoodsRegionListbean.DataBean.ListBean item : regions) items.add(item.getName());
                    // The tag names the picker fragment in the FragmentManager. The view id is
                    // passed along, but onSelected treats both ids the same way.
                    showTimePicker(R.id.tv_region, items, "select_region");
                } else {
                    ToastUtil.showToast("正在请求中...");
                }
            }
        });
        serverText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                if (servers != null && servers.size() > 0) {
                    // Switching to server mode here makes the picker's choice be matched against
                    // servers rather than regions.
                    selectingRegion = false;
                    List<String> items = new ArrayList<>();
                    for (GoodsRegionListbean.DataBean.ListBean item : servers) items.add(item.getName());
                    showTimePicker(R.id.tv_server, items, "select_server");
                } else {
                    ToastUtil.showToast("请先选择游戏大区");
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onClick(this, view);
                // Hides the soft keyboard before validation, so toasts and dialogs are not hidden
                // behind it.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast. Region and server come first, then emptiness of title and description,
                // then their lengths, then the account mode, account, password and confirmation.
                if (TextUtils.isEmpty(regionText.getText().toString())) {
                    ToastUtil.showToast("请选择游戏大区");
                    return;
                } else if (TextUtils.isEmpty(serverText.getText().toString())) {
                    ToastUtil.showToast("请选择服务器");
                    return;
                } else if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    ToastUtil.showToast("请填写商品标题");
                    return;
                } else if (TextUtils.isEmpty(explainEdit.getText().toString())) {
                    ToastUtil.showToast("请填写商品描述");
                    return;
                } else if (titleEdit.getText().toString().length() < 6) {
                    ToastUtil.showToast("商品标题最少6个文字");
                    return;
                } else if (titleEdit.getText().toString().length() > 500) {
                    ToastUtil.showToast("商品标题最多500个文字");
                    return;
                } else if (explainEdit.getText().toString().length() < 6) {
                    ToastUtil.showToast("商品描述最少6个文字");
                    return;
                } else if (explainEdit.getText().toString().length() > 1000) {
                    ToastUtil.showToast("商品描述最多1000个文字");
                    return;
                }else if(shfsType==2&&!CommonUtils.isNumeric(accountEdit.getText().toString())){
                    final RefundTipDialog dialog = new RefundTipDialog(getActivity());
                    dialog.show();
                    // Report the shown dialog to the click tracker
                    boolean handled = false;
                    if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                            "android/app/Dialog")) {
                        ClickAspect.showDialog((Dialog) dialog);
                        handled = true;
                    }
                    if (!handled && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                            "android/widget/Toast")) {
                        ClickAspect.showToast((Toast) (Object) dialog);
                        handled = true;
                    }
                    if (!handled && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                            "android/app/TimePickerDialog")) {
                        ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                        handled = true;
                    }
                    if (!handled && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                            "android/widget/PopupMenu")) {
                        ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
                    }
                    // The content and button are set after show(), on the dialog that is already
                    // on screen. Both the confirm and close callbacks only cancel it.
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
                }else if (TextUtils.isEmpty(accountEdit.getText().toString()) || accountEdit.getText().toString().length() < 6) {
                    ToastUtil.showToast("游戏账号必须大于6位");
                    return;
                } else if (TextUtils.isEmpty(pwdEdit.getText().toString()) || pwdEdit.getText().toString().length() < 6) {
                    ToastUtil.showToast("密码必须大于6位");
                    return;
                } else if (!pwdEdit.getText().toString().equals(pwdSureEdit.getText().toString())) {
                    ToastUtil.showToast("2次输入的密码不一样，请重新输入");
                    return;
                } else {
                    // Ids go out as strings, so an unchosen region or server would be "0". The
                    // region name is copied from the view, but the server name is not put in the
                    // bean.
                    IssueDataBean issueDataBean = new IssueDataBean();
                    issueDataBean.setType(String.valueOf(type));
                    issueDataBean.setGame_id(gameId);
                    issueDataBean.setRegion_id(String.valueOf(regionId));
                    issueDataBean.setRegion_name(regionText.getText().toString());
                    issueDataBean.setServer_id(String.valueOf(serverId));
                    issueDataBean.setNickname(nicknameEdit.getText().toString());
                    issueDataBean.setLogin_name(accountEdit.getText().toString());
                    issueDataBean.setLogin_password(pwdEdit.getText().toString());
                    issueDataBean.setTitle(titleEdit.getText().toString());
                    issueDataBean.setRemark(explainEdit.getText().toString());
                    // Sends shfsType as it stands, which is -1 if the config response never
                    // succeeded.
                    issueDataBean.setShfs(shfsType);
                    // The listener must have been set with setOnNextClickListener before Next is
                    // tapped, because it is called without a null check. Position 1 is a fixed
                    // value passed to the host.
                    nextListener.onSubmit(1, issueDataBean);
                }
            }
        });

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.checkIntent(intent);
        ToastUtil.launch(intent);
    }

    @Override
    public void showList(BaseResultData data) {
        // Only the success code is parsed; on any other code the server message is shown and the
        // lists and firstLoad stay as they were. A failed first response therefore leaves the next
        // success to be read as regions.
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            // Turns the generic result back into JSON and parses it again with Gson as the typed
            // bean, since BaseResultData carries untyped data.
            GoodsRegionListbean listbean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GoodsRegionListbean.class);
            // The first response holds the regions, later ones the servers of the chosen region
            if (firstLoad) {
                firstLoad = false;
                regions = listbean.getData().getList();
                // For type 1 the first region is chosen automatically, and its servers are
                // requested right away. The next showList then fills servers and picks the first
                // one, so the user starts with both fields set.
                if (type == 1 && regions.size() != 0) {
                    regionText.setText(regions.get(0).getName());
                    selectingRegion = false;
                    regionText.setText(regions.get(0).getName());
                    regionId = regions.get(0).getId();
                    mPresenter.addAttention(buildRegionParams(type, gameId, regionId));
                }
            } else {
                // Replaces the whole server list with the one for the region last requested, while
                // serverId keeps its old value until a new pick.
                servers = listbean.getData().getList();
                if (type == 1 && servers.size() != 0) {
                    serverText.setText(servers.get(0).getName());
                    serverId = servers.get(0).getId();
                }

            }
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void showDetail(BaseResultData data) {
        // Parses the result as AttentionsBean and shows nothing when the content is empty or null.
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            AttentionsBean attentionsBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), AttentionsBean.class);
            String content = attentionsBean.getData().getContent();
            if (!TextUtils.isEmpty(content)) {
                // Wraps the returned markup in a minimal page with a UTF-8 meta tag, so non-ASCII
                // text shows correctly in the WebView.
                String html = "<html>\n" +
                        "\t<head>\n" +
                        "\t\t<meta charset=\"UTF-8\">\n" +
                        "\t</head>\n" +
                        "\t\n" +
                        "\t<body>" + content +
                        "</html>";
                // webDialog is not created here and is used as it is. It is shown first and then
                // given its title, HTML and listeners.
                webDialog.show();
                // Report the shown dialog to the click tracker
                boolean handled = false;
                if (ClickAspect.shouldTrack("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/Dialog")) {
                    ClickAspect.showDialog((Dialog) webDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/Toast")) {
                    ClickAspect.showToast((Toast) (Object) webDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/TimePickerDialog")) {
                    ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) webDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/PopupMenu")) {
                    ClickAspect.showPopupMenu((PopupMenu) (Object) webDialog);
                }
                webDialog.titleText.setText("出租须知");
                // A null base URL and an explicit utf-8 encoding load the string as page data
                // rather than from a URL.
                webDialog.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                if (ClickAspect.shouldTrack("android/webkit/WebView", "loadDataWithBaseURL",
                        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                        "android/webkit/WebView")) {
                    ClickAspect.loadDataWithBaseURL((View) webDialog.webView, null, html, "text/html", "utf-8", null);
                }
                // Both buttons just cancel the dialog; no other action is tied to the notice.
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
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void showSave(BaseResultData data) {
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            GameFieldConfigBean configBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GameFieldConfigBean.class);
            // Stores the delivery mode that Next reads. Failed responses are ignored without a
            // message, so shfsType keeps its previous value.
            shfsType=configBean.getData().getShfs();
        }
    }

    /**
     * Left empty because this page gets its results through the typed callbacks above.
     */
    @Override
    public void handleResult(Object response) {

    }

    /**
     * Lets the host react to a valid form: it receives the step position and the filled bean, and
     * must not expect a call when validation fails.
     */
    public interface OnNextClickListener {
        void onSubmit(int position, IssueDataBean bean);
    }

    /**
     * Set by the host through setOnNextClickListener; the Next handler calls it only when every
     * check passes.
     */
    private OnNextClickListener nextListener;

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextListener = listener;
    }

    /**
     * Shows a non-curved, non-date wheel fed with the item names. The choice comes back as the
     * third string and is matched by name against regions or servers, depending on
     * selectingRegion.
     */
    private void showTimePicker(final int viewId, List<String> items, String tag) {

        TimePickerFragment dialog = new TimePickerFragment.Builder()
                .setDatePicker(false)
                .setCurved(false)
                .setProvinces(items)
                .build();
        dialog.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
            @Override
            public void onSelected(String p, String c, String t) {
                // Both ids fall through to the same code, so selectingRegion, not the id, decides
                // what the choice updates.
                switch (viewId) {
                    case R.id.tv_region:
                    case R.id.tv_server:
                        if (selectingRegion) {
                            for (GoodsRegionListbean.DataBean.ListBean item : regions) {
                                // Matching is by name, so if two items share a name, each match
                                // updates the ids and sends a server request, and the last one
                                // wins.
                                if (t.equals(item.getName())) {
                                    selectingRegion = false;
                                    regionId = item.getId();
                                    regionText.setText(t);
                                    serverText.setText("");
                                    serverText.setHint("请选择");
                                    // Clearing the server text and requesting the new region's
                                    // servers keeps the server from being left over from another
                                    // region. serverId keeps its old value until a server is
                                    // picked.
                                    mPresenter.addAttention(buildRegionParams(type, gameId, item.getId()));
                                }
                            }
                        } else {
                            // Server mode only sets the text and id; it sends no request.
                            for (GoodsRegionListbean.DataBean.ListBean item : servers) {
                                if (t.equals(item.getName())) {
                                    serverText.setText(t);
                                    serverId = item.getId();
                                }
                            }
                        }
                        break;
                }
            }
        });
        // The picker is shown through this fragment's FragmentManager under the given tag.
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, tag);
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                "android/support/v4/app/DialogFragment")) {
            ClickAspect.showDialogFragment((DialogFragment) dialog, fragmentManager, tag);
        }
    }

    /**
     * Offers the same choice as the picker through a list popup anchored to a view. It reads the
     * chosen item by position from the adapter, so names need not be unique here.
     */
    public void showDropdown(View anchor, List<GoodsRegionListbean.DataBean.ListBean> regions) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
        // More than 7 items cap the height at half the screen, e.g. 1920 px tall gives 960 px and
        // the list scrolls; otherwise the popup wraps its content.
        if (regions.size() > 7) {
            listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
            listPopupWindow.setHeight(1 * getResources().getDisplayMetrics().heightPixels / 2);
        } else {
            listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
            listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        final RegionAdapter adapter = new RegionAdapter(getActivity(), android.R.layout.simple_list_item_1, regions);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.onItemClick(this, parent, view, position, id);
                // As in the picker, a region choice switches to server mode, clears the server and
                // requests that region's servers with its id as parent_id.
                if (selectingRegion) {
                    selectingRegion = false;
                    regionText.setText(adapter.getRegion(position).getName());
                    regionId = adapter.getRegion(position).getId();
                    serverText.setText("");
                    serverText.setHint("请选择");
                    mPresenter.addAttention(buildRegionParams(type, gameId, adapter.getRegion(position).getId()));
                } else {
                    serverText.setText(adapter.getRegion(position).getName());
                    serverId = adapter.getRegion(position).getId();
                }
                // The popup is dismissed after every choice, so each selection needs a new call.
                listPopupWindow.dismiss();
            }
        });

        listPopupWindow.setAnchorView(anchor);
        // Puts the popup 2 dp below the anchor, converted to pixels for the current screen
        // density.
        listPopupWindow.setVerticalOffset(dpToPx(getContext(), 2));
        // Modal mode makes the popup take touches and close on an outside touch, instead of
        // letting them reach the form below.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
        // Report the shown popup to the click tracker
        boolean handled = false;
        if (ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) (Object) listPopupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) listPopupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) listPopupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) listPopupWindow);
        }

    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel: 2 dp at density 3.0 gives 6.5, then 6 px; at 1.5 it gives 3.5,
     * then 3 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every view id that initView looks up, or those fields stay null.
        return R.layout.frag_issue_one;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void finishSelf() {
    }
}
