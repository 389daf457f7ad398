package com.renmeza.hotel.roomandant_hotel.net;

import com.renmeza.hotel.roomandant_hotel.bean.AuditNotPassed;
import com.renmeza.hotel.roomandant_hotel.bean.BannerInfo;
import com.renmeza.hotel.roomandant_hotel.bean.CustomerService;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;
import com.renmeza.hotel.roomandant_hotel.bean.FilterBy;
import com.renmeza.hotel.roomandant_hotel.bean.HotelCenter;
import com.renmeza.hotel.roomandant_hotel.bean.Login;
import com.renmeza.hotel.roomandant_hotel.bean.News;
import com.renmeza.hotel.roomandant_hotel.bean.Notification;
import com.renmeza.hotel.roomandant_hotel.bean.Order;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.bean.Qiniu;
import com.renmeza.hotel.roomandant_hotel.bean.Room;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;
import com.renmeza.hotel.roomandant_hotel.bean.RoomType;
import com.renmeza.hotel.roomandant_hotel.bean.RoomTypeInfo;
import com.renmeza.hotel.roomandant_hotel.bean.Token;
import com.renmeza.hotel.roomandant_hotel.bean.Version;
import com.renmeza.hotel.roomandant_hotel.bean.WorkRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API
 *
 */
public interface ApiService {
    /**
     * 获取房态列表
     *
     * @param authorization
     * @return
     */
    @POST("hotel/index/room")
    Observable<DataResponse<List<RoomType>>> loadRoomType(@Header("Authorization") String authorization);

    /**
     * 添加房间：提交添加房间结果
     *
     * @param authorization
     * @param roomNo
     * @param build
     * @param roomTypeId
     * @param floor
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/index/addroom")
    Observable<DataResponse> loadAddRoomType(@Header("Authorization") String authorization, @Field("roomNo") String roomNo,
                                             @Field("build") String build, @Field("roomTypeId") int roomTypeId, @Field("floor") String floor);

    /**
     * 查看最新公告/信息
     *
     * @param authorization
     * @return
     */
    @GET("hotel/messages")
    Observable<DataResponse<List<Notification>>> loadNewsList(@Header("Authorization") String authorization);

    /**
     * 客服中心
     *
     * @param type
     * @return
     */
    @GET("cleaner/config/problem")
    Observable<DataResponse<CustomerService>> loadCustomerService(@Query("type") String type);

    /**
     * 发送验证码
     *
     * @param mobile
     * @param event
     * @param platform
     * @return
     */
    @FormUrlEncoded
    @POST("sms")
    Observable<DataResponse> sendCode(@Field("mobile") String mobile, @Field("event") String event,
                                      @Field("platform") String platform);

    /**
     * 忘记密码：验证手机是否存在
     *
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/login/Forget_password")
    Observable<DataResponse> verificationPhone(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @param registrationID
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/login/login")
    Observable<DataResponse<Login>> login(@Field("mobile") String mobile, @Field("password") String password,
                                          @Field("reg_id") String registrationID);

    /**
     * 注销
     *
     * @param authorization
     * @return
     */
    @POST("hotel/login/logout")
    Observable<DataResponse> signOut(@Header("Authorization") String authorization);

    /**
     * 重置密码
     *
     * @param phone
     * @param pwd
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/login/Reset_password")
    Observable<DataResponse> resetPassword(@Field("mobile") String phone, @Field("password") String pwd,
                                           @Field("new_password") String newPassword);

    /**
     * 审核不通过：获取扣款项
     *
     * @param authorization
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/deduction")
    Observable<DataResponse<List<AuditNotPassed>>> auditNotPass(@Header("authorization") String authorization,
                                                                @Field("order_no") String orderNo);

    /**
     * 审核通过
     *
     * @param authorization
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/pass")
    Observable<DataResponse<OrderDetails>> auditPass(@Header("authorization") String authorization,
                                                     @Field("order_no") String orderNo);

    /**
     * 派单
     *
     * @param authorization
     * @param orderId
     * @param time
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/oneinvoice")
    Observable<DataResponse> dispatch(@Header("authorization") String authorization, @Field("order_id") String orderId,
                                      @Field("time") String time, @Field("price") String price);

    /**
     * 轮播图
     *
     * @param authorization
     * @param platform
     * @return
     */
    @GET("hotel/banner/index")
    Observable<DataResponse<BannerInfo>> loadBanner(@Header("Authorization") String authorization,
                                                    @Query("platform") String platform);

    /**
     * 布草默认设置
     *
     * @param authorization
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/setup")
    Observable<DataResponse> loadDefaultClothAndGrass(@Header("authorization") String authorization,
                                                      @Field("order_id") int orderId);

    /**
     * 订单评价
     *
     * @param authorization
     * @param orderId
     * @param score
     * @param comment
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/score")
    Observable<DataResponse> loadEvaluation(@Header("Authorization") String authorization, @Field("order_id") int orderId,
                                            @Field("score") String score, @Field("comment") String comment);

    /**
     * 筛选条件
     *
     * @param authorization
     * @return
     */
    @POST("hotel/order/screen")
    Observable<DataResponse<FilterBy>> loadFilterBy(@Header("authorization") String authorization);

    /**
     * 酒店个人中心
     *
     * @param authorization
     * @return
     */
    @POST("hotel/login/personal")
    Observable<DataResponse<HotelCenter>> loadHotelCenter(@Header("Authorization") String authorization);

    /**
     * 检查新版本
     *
     * @param platform
     * @param terminal
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("version")
    Observable<DataResponse<Version>> loadNewVersion(@Field("platform") String platform, @Field("terminal") String terminal,
                                                     @Field("number") String number);

    /**
     * 资讯列表
     *
     * @param authorization
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("information/index")
    Observable<DataResponse<News>> loadNews(@Header("Authorization") String authorization, @Field("page") int page);

    /**
     * 单次派单详情
     *
     * @param authorization
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/receipt")
    Observable<DataResponse<Dispatch>> loadOnceBillDetails(@Header("authorization") String authorization,
                                                           @Field("order_id") String orderId);

    /**
     * 订单详情
     *
     * @param authorization
     * @param orderNo
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/details")
    Observable<DataResponse<OrderDetails>> loadOrderDetails(@Header("authorization") String authorization,
                                                            @Field("order_no") String orderNo, @Field("status") int status);

    /**
     * 订单列表
     *
     * @param authorization
     * @param status
     * @param page
     * @return
     */
    @GET("hotel/order/query")
    Observable<DataResponse<Order>> loadOrderList(@Header("authorization") String authorization,
                                                  @Query("status") int status, @Query("page") int page);

    /**
     * 获取七牛上传信息
     *
     * @param authorization
     * @return
     */
    @POST("upload/upload")
    Observable<DataResponse<Qiniu>> loadQiniu(@Header("Authorization") String authorization);

    /**
     * 房间列表
     *
     * @param authorization
     * @param floor
     * @param name
     * @param building
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/room")
    Observable<DataResponse<Room>> loadRoom(@Header("authorization") String authorization, @Field("floor") String floor,
                                            @Field("name") String name, @Field("building") String building,
                                            @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 房间管理列表
     *
     * @param authorization
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/index/roomlist")
    Observable<DataResponse<RoomList>> loadRoomList(@Header("Authorization") String authorization, @Field("page") int page);

    /**
     * 房型信息
     *
     * @param authorization
     * @param roomTypeId
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/index/sendDetails")
    Observable<DataResponse<RoomTypeInfo>> loadRoomTypeInfo(@Header("Authorization") String authorization,
                                                            @Field("roomTypeId") String roomTypeId);

    /**
     * 刷新 token
     *
     * @param authorization
     * @return
     */
    @POST("hotel/login/refreshToken")
    Observable<DataResponse<Token>> loadToken(@Header("Authorization") String authorization);

    /**
     * 加急派单
     *
     * @param authorization
     * @param orderId
     * @param time
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/oneinvoice")
    Observable<DataResponse> loadUrgentSendOrder(@Header("Authorization") String authorization, @Field("order_id") int orderId,
                                                 @Field("time") String time, @Field("price") String price);

    /**
     * 催单：提醒保洁
     *
     * @param authorization
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/remind/cleaner")
    Observable<DataResponse> urgeOrder(@Header("Authorization") String authorization,
                                       @Field("order_no") String orderNo);

    /**
     * 工作记录
     *
     * @param authorization
     * @return
     */
    @POST("hotel/order/work")
    Observable<DataResponse<WorkRecord>> loadWorkRecord(@Header("Authorization") String authorization);

    /**
     * 手动派单
     *
     * @param authorization
     * @param linenDetails
     * @param finishedAt
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/index/send-order")
    Observable<DataResponse> manualSendOrder(@Header("authorization") String authorization,
                                             @Field("linenDetails") String linenDetails,
                                             @Field("finished_at") String finishedAt, @Field("price") String price);

    /**
     * 设置布草
     *
     * @param authorization
     * @param orderId
     * @param carpet
     * @param towel
     * @param squareScarf
     * @param bathTowel
     * @param quilt
     * @param pillowcase
     * @param sheets
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/linen")
    Observable<DataResponse> setClothAndGrass(@Header("authorization") String authorization, @Field("order_id") int orderId,
                                              @Field("carpet") String carpet, @Field("towel") String towel,
                                              @Field("square_scarf") String squareScarf, @Field("bath_towel") String bathTowel,
                                              @Field("quilt") String quilt, @Field("pillowcase") String pillowcase,
                                              @Field("sheets") String sheets);

    /**
     * 提交审核不通过
     *
     * @param authorization
     * @param orderNo
     * @param money
     * @param image
     * @param comment
     * @param failure
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/notPass")
    Observable<DataResponse> submitAuditNotPass(@Header("authorization") String authorization,
                                                @Field("order_no") String orderNo, @Field("money") String money,
                                                @Field("image") String image, @Field("comment") String comment,
                                                @Field("failur") String failure);

    /**
     * 撤回订单
     *
     * @param authorization
     * @param orderNo
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("hotel/order/recall")
    Observable<DataResponse<OrderDetails>> withdrawOrder(@Header("authorization") String authorization,
                                                         @Field("order_no") String orderNo, @Field("status") int status);
}
