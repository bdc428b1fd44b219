/*
 * Displays a page for upgrading to member or partner, along with contact details fetched from the
 * server. The presenter is injected in setupActivityComponent. initData shows the loading dialog
 * and passes a token-only parameter map to the presenter. The reply reaches handleJoinResult,
 * which fills an account image and four contact sections. Views are bound in initViews, so that
 * lookup must run before initListeners wires the clicks or handleJoinResult writes text. Both
 * upgrade buttons open the same OpenUpgradeActivity, told apart only by the "type" extra.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.UpgradeJoinBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.MemberInfoPresenter2;
import unnamed.MineApiBundle15;
import unnamed.SettingsModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UpgradeJoinComponentImpl;

public class UpgradeJoinActivity extends WEActivity<MemberInfoPresenter2> implements MineApiBundle15.MemberInfoView {
    /**
     * Views from activity_upgrade_join, assigned in initViews and null before it runs. Each
     * contact section pairs a text view with the LinearLayout that is hidden when its list is
     * empty.
     */
    ScrollView scrollView;
    ImageView backImage;
    ImageView joinImage;
    ImageView openImage;
    ImageView partnerImage;
    ImageView accountImage;
    TextView emailText;
    TextView buyerQqText;
    TextView sellerQqText;
    TextView qqServiceText;
    LinearLayout emailLayout;
    LinearLayout buyerLayout;
    LinearLayout sellerLayout;
    LinearLayout qqLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_join;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the shared app component plus a SettingsModule bound
        // to this view, which fills mPresenter. initData depends on this having already run.
        UpgradeJoinComponentImpl
                .builder()
                .setComponent(appComponent)
                .setModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        scrollView = (ScrollView) findViewById(R.id.scroll);
        backImage = (ImageView) findViewById(R.id.iv_back);
        joinImage = (ImageView) findViewById(R.id.iv_join);
        openImage = (ImageView) findViewById(R.id.iv_open);
        partnerImage = (ImageView) findViewById(R.id.iv_partner);
        accountImage = (ImageView) findViewById(R.id.iv_account);
        emailText = (TextView) findViewById(R.id.tv_email);
        buyerQqText = (TextView) findViewById(R.id.tv_buyer_qq);
        sellerQqText = (TextView) findViewById(R.id.tv_seller_qq);
        qqServiceText = (TextView) findViewById(R.id.tv_qq_service);
        emailLayout = (LinearLayout) findViewById(R.id.ll_ac_email);
        buyerLayout = (LinearLayout) findViewById(R.id.ll_buyer);
        sellerLayout = (LinearLayout) findViewById(R.id.ll_seller);
        qqLayout = (LinearLayout) findViewById(R.id.ll_qq);
    }

    @Override
    public void initData() {
        // Shows the dialog before the request is sent so the wait is visible. showLoading does
        // nothing when no dialog exists.
        showLoading();
        mPresenter.loadMemberInfo(buildTokenParams());
    }

    @Override
    public void initListeners() {
        joinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ScrollView clamps the target to its content range. On a page whose content is
                // only 2000 px taller than the view, this stops at y 2000, the bottom.
                scrollView.scrollTo(0,3000);
            }
        });
        openImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpgradeJoinActivity.this,OpenUpgradeActivity.class);
                intent.putExtra("type","1");//由于界面复用，升级成员用1标示，升级合伙人用2标示
                startActivity(intent);
            }
        });
        partnerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpgradeJoinActivity.this,OpenUpgradeActivity.class);
                intent.putExtra("type","2");//由于界面复用，升级成员用1标示，升级合伙人用2标示
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void showLoading() {
        if (null != loadingDialog){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 构建请求参数
     */
    private Map<String,String> buildTokenParams() {
        // The request carries only the "token" key, read from ApiEndpoints.vvToken at call time. A
        // token that changes later is picked up on the next initData.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    @Override
    public void handleJoinResult(BaseResultData mResultData) {
            // Only a reply whose code equals ApiEndpoints.errorCode40000 updates the page. Any
            // other code leaves every view exactly as the layout set it.
            if (ApiEndpoints.errorCode40000.equals(mResultData.getCode())){
                // Serialises the generic result back to JSON and parses it again as
                // UpgradeJoinBean. This turns the loosely typed data into typed getters for the
                // image url and the four lists.
                String resultString = GsonHolder.getGson().toJson(mResultData);
                UpgradeJoinBean bean = GsonHolder.getGson().fromJson(resultString,UpgradeJoinBean.class);
                if (null != bean.getData()){
                    // The image is loaded only when a url is present, so a missing url leaves
                    // accountImage as the layout set it.
                    if (null != bean.getData().getWx_url()){
                        Glide.with(this).load(bean.getData().getWx_url()).into(accountImage);
                    }
                }
                // With no data nothing below runs, so all four sections keep their layout text and
                // stay visible.
                if (null == bean.getData()) { return; }
                // Each of the four lists follows the same rule. An empty list hides its whole
                // layout, a single entry is shown as is, and two or more entries are joined one
                // per line.
                switch (bean.getData().getEmail().size()) {
                    case 0:
                        emailLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        emailText.setText(bean.getData().getEmail().get(0));
                        break;
                    default:
                        StringBuffer emailBuffer = new StringBuffer();
                        // Appends a newline after every entry except the last, so ["a","b","c"]
                        // becomes "a\nb\nc" with no trailing blank line.
                        for (int i = 0; i < bean.getData().getEmail().size(); i++) {
                            if (i == bean.getData().getEmail().size() - 1) {
                                emailBuffer.append(bean.getData().getEmail().get(i));
                            } else {
                                emailBuffer.append(bean.getData().getEmail().get(i));
                                emailBuffer.append("\n");
                            }
                        }
                        emailText.setText(emailBuffer.toString());
                        break;
                }
                // Buyer QQ list: empty hides buyerLayout, one entry is set directly, more are
                // newline-joined.
                switch (bean.getData().getBuyer_qq().size()) {
                    case 0:
                        buyerLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        buyerQqText.setText(bean.getData().getBuyer_qq().get(0));
                        break;
                    default:
                        StringBuffer buyerBuffer = new StringBuffer();
                        for (int i = 0; i < bean.getData().getBuyer_qq().size(); i++) {
                            if (i == bean.getData().getBuyer_qq().size() - 1) {
                                buyerBuffer.append(bean.getData().getBuyer_qq().get(i));
                            } else {
                                buyerBuffer.append(bean.getData().getBuyer_qq().get(i));
                                buyerBuffer.append("\n");
                            }
                        }
                        buyerQqText.setText(buyerBuffer.toString());
                        break;
                }
                // Seller QQ list, handled by the same rule and writing into sellerQqText and
                // sellerLayout.
                switch (bean.getData().getSeller_qq().size()) {
                    case 0:
                        sellerLayout.setVisibility(View.GONE);
                        break;
                    case 1:

                        sellerQqText.setText(bean.getData().getSeller_qq().get(0));
                        break;
                    default:
                        StringBuffer sellerBuffer = new StringBuffer();
                        for (int i = 0; i < bean.getData().getSeller_qq().size(); i++) {
                            if (i == bean.getData().getSeller_qq().size() - 1) {
                                sellerBuffer.append(bean.getData().getSeller_qq().get(i));
                            } else {
                                sellerBuffer.append(bean.getData().getSeller_qq().get(i));
                                sellerBuffer.append("\n");
                            }
                        }
                        sellerQqText.setText(sellerBuffer.toString());
                        break;
                }
                // Service QQ list, same rule. Emptiness here hides only qqLayout and leaves the
                // other three sections as already set.
                switch (bean.getData().getQq_service().size()) {
                    case 0:
                        qqLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        qqServiceText.setText(bean.getData().getQq_service().get(0));
                        break;
                    default:
                        StringBuffer serviceBuffer = new StringBuffer();
                        for (int i = 0; i < bean.getData().getQq_service().size(); i++) {
                            if (i == bean.getData().getQq_service().size() - 1) {
                                serviceBuffer.append(bean.getData().getQq_service().get(i));
                            } else {
                                serviceBuffer.append(bean.getData().getQq_service().get(i));
                                serviceBuffer.append("\n");
                            }
                        }
                        qqServiceText.setText(serviceBuffer.toString());
                        break;
                }
            }
    }

    @Override
    public void setupViews() {}
}
