package com.norvovex.cloudgame.retrofit.service;

import com.norvovex.cloudgame.define.bean.ResourceNodeData;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.retrofit.response.BaseResponse;
import com.norvovex.cloudgame.retrofit.response.CommonRegionResponse;
import com.norvovex.cloudgame.retrofit.response.FetchMessageResponse;
import com.norvovex.cloudgame.retrofit.response.LoginResponse;
import com.norvovex.cloudgame.retrofit.response.NodeListResponse;
import com.norvovex.cloudgame.retrofit.response.NoticePointResponse;
import com.norvovex.cloudgame.retrofit.response.PurchaseResponse;
import com.norvovex.cloudgame.retrofit.response.QueryEnterGameBeginTimeResponse;
import com.norvovex.cloudgame.retrofit.response.QueryGoodsResponse;
import com.norvovex.cloudgame.retrofit.response.QueryReceiptResponse;
import com.norvovex.cloudgame.retrofit.response.QueryWalletResponse;
import com.norvovex.cloudgame.retrofit.response.QueueResponse;
import com.norvovex.cloudgame.retrofit.response.StartGameResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Game server calls, relative to the remote config's ServerUrl. Every answer is a BaseResponse
 * envelope; the user is named by the token header RetrofitFactory adds.
 */
public interface ApiService {

    // 登录: the SDK user as JSON; answers the server user with its token and wallet
    @POST("user/login")
    Observable<LoginResponse> login(@Body SdkUserBean sdkUser);

    // 拉取服务器消息
    @POST("message/fetch")
    Observable<FetchMessageResponse> fetchMessage();

    // 确认消息
    @FormUrlEncoded
    @POST("message/ack")
    Observable<BaseResponse> ackMessage(@Field("seqNo") int seqNo);

    // 公告红点, at the notice point url of the app's config
    @GET
    Observable<NoticePointResponse> calNoticePoint(@Url String url,
                                                   @Query("deviceId") String deviceId,
                                                   @Query("channelId") String channelId,
                                                   @Query("appChannelId") String appChannelId,
                                                   @Query("platform") String platform);

    // 钱包
    @POST("wallet/query")
    Observable<QueryWalletResponse> queryWallet();

    // 商品
    @POST("goods/query")
    Observable<QueryGoodsResponse> queryGoods();

    // 下单
    @FormUrlEncoded
    @POST("goods/purchase")
    Observable<PurchaseResponse> purchase(@Field("payId") int payId, @Field("dataMd5") String dataMd5);

    // 订单
    @FormUrlEncoded
    @POST("receipt/query")
    Observable<QueryReceiptResponse> queryReceipt(@Field("receiptId") String receiptId);

    // 本次游戏会话
    @POST("game/beginTime")
    Observable<QueryEnterGameBeginTimeResponse> queryEnterGameBeginTime();

    // 节点列表
    @POST("node/list")
    Observable<NodeListResponse> queryNodeList();

    // 区域: the measured delay of each node as JSON; answers the regions to choose from
    @POST("node/region")
    Observable<CommonRegionResponse> queryCommonRegion(@Body List<ResourceNodeData> nodes);

    // 开始游戏
    @FormUrlEncoded
    @POST("game/start")
    Observable<StartGameResponse> startGame(@Field("nodeId") String nodeId);

    // 排队: called again every QueuePeriod until dispatched; queueTimeStyle 2 is the fast queue
    @FormUrlEncoded
    @POST("queue/enter")
    Observable<QueueResponse> queue(@Field("nodeId") String nodeId, @Field("queueTimeStyle") int queueTimeStyle);

    // 取消排队
    @POST("queue/cancel")
    Observable<BaseResponse> cancelQueue();
}
