package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 订单列表投诉弹窗原因选择获取
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getComplaintReason")
    ResponseCall<BaseResultData> getComplaintReason(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 提交退款申请
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/applyOrderRefund")
    ResponseCall<BaseResultData> applyOrderRefund(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 我的收藏页面请求
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getMycollection")
    ResponseCall<BaseResultData> getMyCollection(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 我的收藏取消收藏
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/cancelCollection")
    ResponseCall<BaseResultData> cancelCollection(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 意见反馈发送请求
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/addFeedback")
    ResponseCall<BaseResultData> addFeedback(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 获取卖家订单数据
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getSalerOrderListVv")
    ResponseCall<BaseResultData> getSalerOrderList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据游戏获取游戏所有区列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGoodsRegionList")
    ResponseCall<BaseResultData> getGoodsRegionList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 发布商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("goods/add")
    ResponseCall<BaseResultData> addGoods(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * GET banner/getAttentions. Entries of maps, then commonMaps, are appended to the query
     * string, and no request body is sent. A key present in both maps appears twice in the URL. A
     * null map or a null entry makes Retrofit throw before the request goes out.
     */
    @GET("banner/getAttentions")
    ResponseCall<BaseResultData> getAttentions(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据游戏ID，获取该游戏的属性列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGameAttribute")
    ResponseCall<BaseResultData> getGameAttribute(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据游戏ID，获取该游戏的主属性
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGameChoose")
    ResponseCall<BaseResultData> getGameChoose(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据游戏ID，获取该游戏的其他属性
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getOtherAttribute")
    ResponseCall<BaseResultData> getOtherAttribute(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 用户出售中/已售/已下架商品列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getUserGoodsList")
    ResponseCall<BaseResultData> getUserGoodsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 获取商品收藏列表接口   我的关注
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getGoodsCollection")
    ResponseCall<BaseResultData> getGoodsCollection(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 删除商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/delEquip")
    ResponseCall<BaseResultData> deleteEquip(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 用于购买道具时生成道具订单
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("props/addPropsOrder")
    ResponseCall<BaseResultData> addPropsOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 用于购买道具时用于支付，生成支付信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("api/Props/payPropsOrder")
    ResponseCall<BaseResultData> payPropsOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 获取道具列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("props/getPropsList")
    ResponseCall<BaseResultData> getPropsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


    /**
     * 获取商品信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGoodsInfo")
    ResponseCall<BaseResultData> getGoodsInfo(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


    /**
     * 关注/取关商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/changeGoodsCollection")
    ResponseCall<BaseResultData> changeGoodsCollection(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 添加订单
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/addOrder")
    ResponseCall<BaseResultData> addOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 调用支付接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("api/Order/payOrder")
    ResponseCall<BaseResultData> payOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 续费相关
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/renewalOrder")
    ResponseCall<BaseResultData> renewOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 支付续费订单
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("api/order/payRenewal")
    ResponseCall<BaseResultData> payRenewal(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 上下架商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/updateGoodsStatus")
    ResponseCall<BaseResultData> updateGoodsStatus(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 修改游戏密码
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/editGoodsPassword")
    ResponseCall<BaseResultData> editGoodsPassword(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


    /**
     * 下载文件
     * @param path
     * @return
     */
    @POST
    @Streaming
    ResponseCall<ResponseBody> downloadFile(@Url String path);


    //首页
    @GET("index/banner")
    ResponseCall<BaseResultData> getBanner(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * GET index/getHomeHotGames. Despite its name, the second argument is sent as the "token"
     * query parameter, appended after the entries of maps. Passing null drops "token" from the URL
     * entirely rather than sending an empty value. If maps already holds a "token" key, both
     * copies are sent.
     */
    @GET("index/getHomeHotGames")
    ResponseCall<BaseResultData> getHomeHotGames(@QueryMap Map<String, String> maps, @Query("token") String version);

    @GET("index/getHomePhoneGames")
    ResponseCall<BaseResultData> getHomePhoneGames(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * GET index/getHomePcGames. This call uses the same (maps, token) shape as the other
     * index/getHome* calls. Only the path differs, so a change to how the token is passed must be
     * made on each method separately.
     */
    @GET("index/getHomePcGames")
    ResponseCall<BaseResultData> getHomePcGames(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * GET index/getHomeVideos. The "token" query parameter comes from the String argument, and
     * every other parameter comes from maps. Nothing is sent in a body.
     */
    @GET("index/getHomeVideos")
    ResponseCall<BaseResultData> getHomeVideos(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * GET index/getHotGames. This is a different path from index/getHomeHotGames, so the two
     * methods are not interchangeable. As with the other home-page calls, the String argument
     * travels as the "token" query parameter and is omitted when null.
     */
    @GET("index/getHotGames")
    ResponseCall<BaseResultData> getHotGames(@QueryMap Map<String, String> maps, @Query("token") String version);
    /**
     * 意见反馈发送请求
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("api/Member/addFeedback?token=TOKEN_PLACEHOLDER")
    ResponseCall<BaseResultData> addFeedback2(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("login/forgetpwd")
    ResponseCall<BaseResultData> forgetpwd(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 消息通知设置接口  --> 消息推送设置
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/updatePushSetting")
    ResponseCall<BaseResultData> updatePushSetting(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 获取推送设置信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/getPushSetting")
    ResponseCall<BaseResultData> getPushSetting(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 检查上架数量信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("props/checkSaleNumInfo")
    ResponseCall<BaseResultData> checkSaleNumInfo(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 我的信息 密码设置
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/setloginPassword")
    ResponseCall<BaseResultData> setloginPassword(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 设置对应用户的备注信息
     */
    @FormUrlEncoded
    @POST("goods/editSellerRemark")
    ResponseCall<BaseResultData> editSellerRemark(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    @FormUrlEncoded
    @POST("member/stageIncome")
    ResponseCall<BaseResultData> stageIncome(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 根据游戏ID，获取该游戏选择上架区信息接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGameFieldConfig")
    ResponseCall<BaseResultData> getGameFieldConfig(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 商品收益接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/goodsIncome")
    ResponseCall<BaseResultData> goodsIncome(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 拉黑买家
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/blackByMe")
    ResponseCall<BaseResultData> blackByMe(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 取消拉黑买家
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/delBlackByMe")
    ResponseCall<BaseResultData> delBlackByMe(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 续费订单列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/renewalOrderList")
    ResponseCall<BaseResultData> renewalOrderList(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
// 置顶相关接口
    /**
     * 查询账号是否允许置顶
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("props/getPropsLimit")
    ResponseCall<BaseResultData> getPropsLimit(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 获取启动页图片
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("banner/getStartupImg")
    ResponseCall<BaseResultData> getStartupImg(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    //实名认证相关接口
    /**
     * 获取用户实名认证状态，实名认证公告文字
     */
    @FormUrlEncoded
    @POST("identity/status")
    ResponseCall<BaseResultData> identityStatus(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 实名认证提交信息接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("identity/auth")
    ResponseCall<BaseResultData> auth(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    // VIP相关接口
    /**
     * VIP信息接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("vip/getVipList")
    ResponseCall<BaseResultData> getVipList(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 开通VIP
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("vip/openVip")
    ResponseCall<BaseResultData> openVip(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 联系我们接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("join/getContactWay")
    ResponseCall<BaseResultData> getContactWay(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 获取城市
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("join/getCity")
    ResponseCall<BaseResultData> getCity(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 加入我们接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("join/joinUs")
    ResponseCall<BaseResultData> joinUs(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 根据订单id获取该订单详情接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getOrderDetail")
    ResponseCall<BaseResultData> getOrderDetail(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据用户商品id，获取用户商品详情接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/getGoodsDetail")
    ResponseCall<BaseResultData> getGoodsDetail(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * GET member/getTotalIncome. This uses the two-map convention, so every parameter, including
     * those from commonMaps, ends up in the URL query string. A null map or null value throws
     * IllegalArgumentException when the request is built.
     */
    @GET("member/getTotalIncome")
    ResponseCall<BaseResultData> getTotalIncome(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * GET member/getYesterdayIncome. Parameters from maps and commonMaps are appended to the query
     * string in that order. An empty maps still sends whatever commonMaps holds.
     */
    @GET("member/getYesterdayIncome")
    ResponseCall<BaseResultData> getYesterdayIncome(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * GET member/getIncomeBrokenLine. This is a query-string request like its income neighbours.
     * It shares no path with getIncomeColumnar, which requests member/getIncomeColumnar.
     */
    @GET("member/getIncomeBrokenLine")
    ResponseCall<BaseResultData> getIncomeBrokenLine(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 搜索商品接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/searchGoods")
    ResponseCall<BaseResultData> searchGoods(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 删除商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/delete")
    ResponseCall<BaseResultData> delete(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 根据游戏ID获取游戏信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("goods/getGameInfoById")
    ResponseCall<BaseResultData> getGameInfoById(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 换绑手机
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("login/editTelephone")
    ResponseCall<BaseResultData> editTelephone(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 编辑商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("goods/edit")
    ResponseCall<BaseResultData> edit(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
/*余额-----》收支明细*/
    @GET("member/getHistoryIncome")
    ResponseCall<BaseResultData> getHistoryIncome(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /*-----------------------订单列表相关接口---------------*/
    /**
     * 退款管理列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/refundManage")
    ResponseCall<BaseResultData> refundManage(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 获取退款详情
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getRefundInfo")
    ResponseCall<BaseResultData> getRefundInfo(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 同意拒绝操作接口（退款）
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/editRefundStatus")
    ResponseCall<BaseResultData> editRefundStatus(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 获取热门文章列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("article/getHotArticleList")
    ResponseCall<BaseResultData> getHotArticleList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 获取会员商品押金列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/getMemberGoodsDepositList")
    ResponseCall<BaseResultData> getMemberGoodsDepositList(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 公共获取游戏接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("index/getGameList")
    ResponseCall<BaseResultData> getGameList(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 修改用户信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateMemberInfo")
    ResponseCall<BaseResultData> updateMemberInfo(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 初始化用户账号
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/editInitAccount")
    ResponseCall<BaseResultData> editInitAccount(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 绑定手机号第一步
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/bindTelephoneOne")
    ResponseCall<BaseResultData> bindTelephoneOne(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 绑定手机号第二步
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/bindTelephoneTwo")
    ResponseCall<BaseResultData> bindTelephoneTwo(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 投诉订单
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/orderComplain")
    ResponseCall<BaseResultData> orderComplain(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 获取分享链接
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("update/shareLink")
    ResponseCall<BaseResultData> getShareLink(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);


    /**
     * 拉黑买家
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/laheiBuyer")
    ResponseCall<BaseResultData> laheiBuyer(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 取消退款订单接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/cancelRefundOrder")
    ResponseCall<BaseResultData> cancelRefundOrder(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    //---------------------- 设置--->绑定------------------//
    /**
     *  绑定的状态
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/bindStatus")
    ResponseCall<BaseResultData> bindStatus(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * qq绑定
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/bindQQ")
    ResponseCall<BaseResultData> bindQQ(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * WX绑定
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/bindWX")
    ResponseCall<BaseResultData> bindWX(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 取消qq和wx绑定
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/releaseWXandQQ")
    ResponseCall<BaseResultData> releaseWXandQQ(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /*--------------------退款管理相关-----------------*/
    @FormUrlEncoded
    @POST("order/memberRefundManage")
    ResponseCall<BaseResultData> memberRefundManage(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 是否设置了登陆密码相关
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("member/passwordStatus")
    ResponseCall<BaseResultData> passwordStatus(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);


    /*-------------------------- token 用 Query 传 --------------------------*/
    @GET("notice/getNopopList")
    ResponseCall<BaseResultData> getNopopList(@QueryMap Map<String, String> maps, @Query("token") String version );

    /**
     * 游戏二级列表数据（指定区域属性）
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getGoodsList")
    ResponseCall<BaseResultData> getGoodsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 收入柱状图
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getIncomeColumnar")
    ResponseCall<BaseResultData> getIncomeColumnar(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 订单详情（外层的）
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getOrderDetailMaskLayer")
    ResponseCall<BaseResultData> getOrderDetailMaskLayer(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


    /**
     * 微信支付方式控制接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("ios_audit/wx_pay_type")
    ResponseCall<BaseResultData> wx_pay_type(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * AppleStore 控制微信
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("ios_audit/getWx")
    ResponseCall<BaseResultData> getWx(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 快速登陆接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("login/quickLogin")
    ResponseCall<BaseResultData> quickLogin(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 青少年模式获取
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getYouthMode")
    ResponseCall<BaseResultData> getYouthMode(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 设置青少年模式
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/setYouthMode")
    ResponseCall<BaseResultData> setYouthMode(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 关闭青少年模式
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/resetYouthMode")
    ResponseCall<BaseResultData> resetYouthMode(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /*----------------------------------- vip充值开始--------------------*/
    /**
     * 折扣VIP 及商品列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/showDiscountVipAndGoodsList")
    ResponseCall<BaseResultData> showDiscountVipAndGoodsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 折扣VIP - 获取节省金额
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/getSaveMoney")
    ResponseCall<BaseResultData> getSaveMoney(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 折扣VIP - 购买折扣VIP
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/buyDiscountVip")
    ResponseCall<BaseResultData> buyDiscountVip(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 折扣VIP - 判断是不是VIP
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/getIsVip")
    ResponseCall<BaseResultData> getIsVip(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 折扣VIP - 获取自己的红包列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/getSelfRedPackageList")
    ResponseCall<BaseResultData> getSelfRedPackageList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 申诉中心 - 获取投诉列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getComplaintsList")
    ResponseCall<BaseResultData> getComplaintsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 折扣渠道 - 判断是否有红包
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/judgeIfHaveRedEnvelope")
    ResponseCall<BaseResultData> judgeIfHaveRedEnvelope(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 折扣渠道 - 获取可用红包列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("DiscountVip/getRedPackageListByGoods")
    ResponseCall<BaseResultData> getRedPackageListByGoods(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 平台红包弹层
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("platform_package/getPlatformRedPackageMask")
    ResponseCall<BaseResultData> getPlatformRedPackageMask(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 领取平台红包
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("platform_package/receivePlatformPackage")
    ResponseCall<BaseResultData> receivePlatformPackage(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 获取押金页面信息
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getDepositPageInfo")
    ResponseCall<BaseResultData> getDepositPageInfo(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * 购买卖家押金
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("order/buyDepositSeller")
    ResponseCall<BaseResultData> buyDepositSeller(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * vip专享页
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("index/vipExclusive")
    ResponseCall<BaseResultData> vipExclusive(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /*---------------------------公告模块-----------------*/
    /**
     * 获取用户公告
     * @param maps
     * @param version
     * @return
     */
    @GET("notice/getNoticeList")
    ResponseCall<BaseResultData> getNoticeList(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * 获取首页需要弹框的公告
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("notice/getPopList")
    ResponseCall<BaseResultData> getPopList(@FieldMap Map<String, String> maps, @Field("token") String version);

    //--------------------------登录-----------
    /**
     * 获取验证码
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/sendcode")
    ResponseCall<BaseResultData> sendCode(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /*--------------------注册-----------------*/
    /**
     * 验证验证码
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/verifyCode")
    ResponseCall<BaseResultData> verifyCode(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * 注册接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/reg")
    ResponseCall<BaseResultData> reg(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /*-------------------公共----------------*/
    /**
     * 获取余额
     * @param maps
     * @param version
     * @return
     */
    @GET("member/getMemberBalance")
    ResponseCall<BaseResultData> getMemberInfo(@QueryMap Map<String, String> maps, @Query("token") String version);


    /**
     * 获取七牛云token
     * @param maps
     * @param version
     * @return
     */
    @GET("upload/getQiniuToken")
    ResponseCall<BaseResultData> getQiniuToken(@QueryMap Map<String, String> maps, @Query("token") String version);

    /*---------------------------------------登录相关-----------------------------*/
    /**
     * WeChat登陆
     * @return
     */
    @FormUrlEncoded
    @POST("login/wxlogin")
    ResponseCall<BaseResultData> wxlogin(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * QQ绑定手机
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/qqbindTelephone")
    ResponseCall<BaseResultData> qqbindTelephone(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     * QQ登陆接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/qqlogin")
    ResponseCall<BaseResultData> qqlogin(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);
    /**
     *微信绑定手机
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/wxbindTelephone")
    ResponseCall<BaseResultData> wxbindTelephone(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * 游客登陆
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/guestlogin")
    ResponseCall<BaseResultData> guestlogin(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * login 登陆接接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/login")
    ResponseCall<BaseResultData> login(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /*-------------------------订单收益----------------------*/
    @GET("member/getMemberIncome")
    ResponseCall<BaseResultData> getMemberIncome(@QueryMap Map<String, String> maps, @Query("token") String version);

    /*-----------------------租号问题-------------*/
    /**
     * 获取错误押金接口
     * @param maps
     * @param version
     * @return
     */
    @GET("goods/getErrorDeposit")
    ResponseCall<BaseResultData> getErrorDeposit(@QueryMap Map<String, String> maps, @Query("token") String version);

    /*-----------------------------修改密码---------------*/
    /**
     * 重置登录密码
     * @param maps
     * @param commonMaps
     * @return
     */
    @FormUrlEncoded
    @POST("login/forgetpwd")
    ResponseCall<BaseResultData> forgetpwd2(@FieldMap Map<String, String> maps, @FieldMap Map<String, String> commonMaps);

    /**
     * GET member/getMachines. The String argument is sent as the "token" query parameter and is
     * left out when null. Everything else comes from maps, and no second map is merged in, so
     * common parameters must already be inside maps.
     */
    @GET("member/getMachines")
    ResponseCall<BaseResultData> getMachines(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * search 搜索接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/searchGoodsList")
    ResponseCall<BaseResultData> searchGoodsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    //----------------------------------置顶-------------------------//
    /**
     * 查询置顶的接口
     * @param maps
     * @param version
     * @return
     */
    @GET("props/getTopList")
    ResponseCall<BaseResultData> getTopList(@QueryMap Map<String, String> maps, @Query("token") String version);
    //---------------------------信息模块-----------------------------//
    /**
     * 获取信息列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("message/getMessageList")
    ResponseCall<BaseResultData> getMessageList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


    //--------------------------上架选择数量--------------------------//
    /**
     * 检索上架数量接口
     * @param maps
     * @param version
     * @return
     */
    @GET("props/getBuyernumsList")
    ResponseCall<BaseResultData> getBuyernumsList(@QueryMap Map<String, String> maps, @Query("token") String version);
    /*-----------------------------------------首页商品数据----------------------*/
    /**
     * 获取推荐商品
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("game/getRecommendGoodsList")
    ResponseCall<BaseResultData> getRecommendGoodsList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    /**
     * Sends GET member/info with "version" as the "token" query parameter. getMemberInfo has a
     * similar name but requests member/getMemberBalance, so the two are separate endpoints. Pick
     * the method by the path it requests, not by its name.
     */
    @GET("member/info")
    ResponseCall<BaseResultData> member_info(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * 公用获取游戏分类接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("index/getGoodsCategoryListById")
    ResponseCall<BaseResultData> getGoodsCategoryList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    //--------------------------获取客服---------------------//
    /**
     * 获取客服联系方式
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("article/getServiceInfo")
    ResponseCall<BaseResultData> getServiceInfo(@FieldMap Map<String, String> maps, @Field("token") String version);
    //-------------------提现-----------------------//

    /**
     * 添加提现
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/addWithdraw")
    ResponseCall<BaseResultData> addWithdraw(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    //-------------------支付宝支付&微信支付---------------
    /**
     * 获取充值限制接口
     * @param maps
     * @param version
     * @return
     */
    @GET("recharge/getRechargeLimit")
    ResponseCall<BaseResultData> getRechargeLimit(@QueryMap Map<String, String> maps, @Query("token") String version);

    /**
     * 获取提现单 ----财务中心
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getWithdrawList")
    ResponseCall<BaseResultData> getWithdrawList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 添加充值
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("recharge/addRecharge")
    ResponseCall<BaseResultData> addRecharge(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 获取个人消息数
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("member/personMsgCount")
    ResponseCall<BaseResultData> personMsgCount(@FieldMap Map<String, String> maps, @Field("token") String version);

    //-----------------------付费------
    /**
     * App 支付
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("pay/app")
    ResponseCall<BaseResultData> payApp(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 获取更新状态
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("update/state")
    ResponseCall<BaseResultData> updateState(@FieldMap Map<String, String> maps, @Field("token") String version);
    /**
     * 支付宝支付
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("alipay/ali_pay")
    ResponseCall<BaseResultData> aliPayOrder(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    //-----------------易支付接口---------------------
    /**
     * 易支付接口
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("stat/order")
    ResponseCall<BaseResultData> stat_order(@FieldMap Map<String, String> maps, @Field("token") String version);

    /**
     * 获取充值域名
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("recharge/domain")
    ResponseCall<BaseResultData> domain(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);

    //------------------------版本更新---------------------------------
    /**
     * 版本更新接口
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("update/version")
    ResponseCall<BaseResultData> updateVersion(@FieldMap Map<String, String> maps, @Field("token") String version);

    /**
     * 获取充值记录列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getMemberRechargeList")
    ResponseCall<BaseResultData> getMemberRechargeList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 实名认证校验
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("identity/check")
    ResponseCall<BaseResultData> check(@FieldMap Map<String, String> maps, @Query("token") String version);

    /**
     * 获取余额明细列表接口
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getMemberBalanceList")
    ResponseCall<BaseResultData> getMemberBalanceList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    //-----------------------------------客服----------------
    /**
     * 获取客服邮箱
     * @param maps
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("article/getEmail")
    ResponseCall<BaseResultData> getEmail(@FieldMap Map<String, String> maps, @Query("token") String version);
    /**
     * 获取会员押金列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("member/getMemberDepositList")
    ResponseCall<BaseResultData> getMemberDepositList(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);
    /**
     * 获取买家订单列表
     * @param maps
     * @param commonMaps
     * @return
     */
    @GET("order/getBuyerOrderListVv")
    ResponseCall<BaseResultData> getBuyerOrderListVv(@QueryMap Map<String, String> maps, @QueryMap Map<String, String> commonMaps);


}
