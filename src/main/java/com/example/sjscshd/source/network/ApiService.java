/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and each method returns an RxJava 1
 * Observable of ResponseModel wrapping the expected payload type. Every method takes its address
 * as the first argument through @Url, so callers choose the path on each call, and a relative
 * value is resolved against the base URL the Retrofit instance was built with. Most calls also
 * send the session token in an AuthorizationToken header. A request is made only when the returned
 * Observable is subscribed, and each new subscription sends it again.
 */
package com.example.sjscshd.source.network;

import com.example.sjscshd.model.AppCheckUpdate;
import com.example.sjscshd.model.BusinessLicenseExpirationTime;
import com.example.sjscshd.model.BusinessManager;
import com.example.sjscshd.model.CapitalDetailedLate;
import com.example.sjscshd.model.CapitalDetailedModel;
import com.example.sjscshd.model.ChangeCommodity;
import com.example.sjscshd.model.CommodityThree;
import com.example.sjscshd.model.DeliveryOrder;
import com.example.sjscshd.model.DeliveryResultMessage;
import com.example.sjscshd.model.DialogException;
import com.example.sjscshd.model.DistributeStatisticsModel;
import com.example.sjscshd.model.DistributionCheck;
import com.example.sjscshd.model.DistributionMessage;
import com.example.sjscshd.model.Evaluation;
import com.example.sjscshd.model.EvaluationMenu;
import com.example.sjscshd.model.FundDetails;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.HomeDialog;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.InformationCenter;
import com.example.sjscshd.model.Notice;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.model.OrderModel;
import com.example.sjscshd.model.OtherDeductionsModel;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.PurchaseHint;
import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.model.PurchaseStatistics;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopIndexStatistic;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.model.ShopMessage;
import com.example.sjscshd.model.ShopMoney;
import com.example.sjscshd.model.ShopMoneyList;
import com.example.sjscshd.model.SmsPackage;
import com.example.sjscshd.model.SmsPayModel;
import com.example.sjscshd.model.TodayOrder;
import com.example.sjscshd.model.TodayOrderMessage;
import com.example.sjscshd.model.TodayPurchase;
import com.example.sjscshd.model.TodayPurchaseMessage;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.model.UserMessge;
import com.example.sjscshd.model.Wallet;
import com.example.sjscshd.model.ZxingLook;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    String BASE_URL = "https://api.example";

    /**
     * Neither registration nor login sends an AuthorizationToken header. The RequestBody is sent
     * exactly as built, so the caller fixes its content type and encoding beforehand.
     */
    @POST
    Observable<ResponseModel<String>> merchantregister(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<String>> getLogin(@Url String url, @Body RequestBody requestBody);

    /**
     * Creates the shop using the token. Unlike most calls, the payload is typed Integer, so the
     * converter must find a number in that field of the response.
     */
    @POST
    Observable<ResponseModel<Integer>> registShop(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * GET calls that take only a URL and a token carry no other input, so the caller has to write
     * any ids or filters into the url string. The same holds for every such method below.
     */
    @GET
    Observable<ResponseModel<String>> checkType(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> getCode(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET
    Observable<ResponseModel<ShopMessage>> shopMessage(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<UserMessge>> getLoginUser(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * Multipart request with a part named file and a part named type, and no token header. The int
     * type is converted and sent as its own part next to the file.
     */
    @Multipart
    @POST
    Observable<ResponseModel<UpImageModel>> upImage(@Url String url, @Part("file") MultipartBody file, @Part("type") int type);

    @POST
    Observable<ResponseModel<String>> setShopMessage(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<Wallet>> wallet(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> grossWeight(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<Print>> print(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * todayOrderList, todayOrderMessage and todayOrderAllMoney serve the same day's orders: the
     * list, details queried by a posted body, and a total typed as Double.
     */
    @GET
    Observable<ResponseModel<TodayOrder>> todayOrderList(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<TodayOrderMessage>> todayOrderMessage(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<Double>> todayOrderAllMoney(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<String>> stock(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * unitPrice and unitPriceList have the same signature as stock. They differ only in the url
     * and body the caller passes, and each returns a String payload.
     */
    @POST
    Observable<ResponseModel<String>> unitPrice(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<String>> unitPriceList(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * Covers the distribution overview, a posted query that reuses the HistoricalOrderList payload
     * also returned by historyOrderList, and a check call.
     */
    @GET
    Observable<ResponseModel<DistributionMessage>> distributionOrderMessage(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<HistoricalOrderList>> distributionOrder(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<DistributionCheck>> DistributionCheck(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * Unlike the purchase details call below it, this one returns a list directly inside
     * ResponseModel.
     */
    @GET
    Observable<ResponseModel<List<TodayPurchase>>> todayPurchase(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<TodayPurchaseMessage>> todayPurchaseMessage(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<String>> editSaleRule(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<BusinessManager>> businessManager(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<BusinessLicenseExpirationTime>> businessLicenseExpirationTime(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * A POST whose data goes into the URL query string from the map rather than into a body.
     * appointment and changeStatus follow the same pattern.
     */
    @POST
    Observable<ResponseModel<String>> zxingBinding(@Url String url, @Header("AuthorizationToken") String token, @QueryMap Map<String, String> queryMap);

    @GET
    Observable<ResponseModel<ZxingLook>> zxingBindingLook(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> zxingUnbundling(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> changeCId(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * These are the SMS calls: a posted order SMS setting, the package list, and two GETs that
     * both return SmsPayModel.
     */
    @POST
    Observable<ResponseModel<String>> orderSms(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<List<SmsPackage>>> smsPackage(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<SmsPayModel>> getPayOrder(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<SmsPayModel>> getWxin(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * These GETs return only a String payload. Since a GET carries no body, the target record has
     * to be identified inside the url.
     */
    @GET
    Observable<ResponseModel<String>> distributionFinish(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> readSellOut(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> getGine(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<List<OtherDeductionsModel>>> getOtherDeductions(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<List<DialogException>>> dialogexception(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * information and getNotice below combine the token header with query parameters from the map,
     * and the caller alone decides the map's contents.
     */
    @GET
    Observable<ResponseModel<InformationCenter>> information(@Url String url, @Header("AuthorizationToken") String token, @QueryMap Map<String, String> queryMap);

    @POST
    Observable<ResponseModel<Evaluation>> evaluate(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<EvaluationMenu>> evaluationMenu(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<HomeDialog>> dialogCommodityCount(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<Notice>> getNotice(@Url String url, @Header("AuthorizationToken") String token, @QueryMap Map<String, String> queryMap);

    /**
     * outOfStockNew posts a body, while outOfStock below passes everything in the url with a GET.
     * Both return a String payload.
     */
    @POST
    Observable<ResponseModel<String>> outOfStockNew(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<String>> outOfStock(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<String>> appointment(@Url String url, @Header("AuthorizationToken") String token, @QueryMap Map<String, String> queryMap);

    @POST
    Observable<ResponseModel<String>> changeStatus(@Url String url, @Header("AuthorizationToken") String token, @QueryMap Map<String, String> queryMap);

    /**
     * manufactureData, newPhoto and abnormalSms share one shape: a token header plus a posted
     * body, with a String payload.
     */
    @POST
    Observable<ResponseModel<String>> manufactureData(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<String>> newPhoto(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<String>> abnormalSms(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * Commodity details come back as ChangeCommodity, and getThreeMenu posts a body to fetch a
     * CommodityThree payload.
     */
    @GET
    Observable<ResponseModel<ChangeCommodity>> commodityMessage(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<CommodityThree>> getThreeMenu(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    /**
     * Delivery calls: a posted query for DeliveryOrder, a result summary, and a posted
     * confirmation that returns a String.
     */
    @POST
    Observable<ResponseModel<DeliveryOrder>> deliveryList(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<DeliveryResultMessage>> deliveryResultMessage(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<String>> confirmDelivery(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<OrderMessage>> historyOrderMessage(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * historyOrderList and distributionOrder both deserialize into HistoricalOrderList, so a
     * change to that model affects both calls.
     */
    @POST
    Observable<ResponseModel<HistoricalOrderList>> historyOrderList(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<FundDetails>> fundDetails(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<CapitalDetailedLate>> getLate(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<ShopMoney>> getShopMoney(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * getShopMoneyList posts a body and gets a list back, while getInformation below posts a body
     * without any AuthorizationToken header.
     */
    @POST
    Observable<ResponseModel<List<ShopMoneyList>>> getShopMoneyList(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @POST
    Observable<ResponseModel<List<Information>>> getInformation(@Url String url,@Body RequestBody requestBody);

    /**
     * Statistics and counters: each is a token-only GET, and its typed payload model decides which
     * JSON fields are read.
     */
    @GET
    Observable<ResponseModel<List<CapitalDetailedModel>>> getCapitalDetailed(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<PurchaseStatistics>> todayPurchaseStatistics(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> printingLook(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<DistributeStatisticsModel>> distributeStatistics(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<ShopIndexStatistic>> getShopIndexStatistic(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<OrderModel>> orderCount(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<PurchaseHint>> purchaseHint(@Url String url, @Header("AuthorizationToken") String token);

    /**
     * purchasePrint returns a list of PurchasePrntModel items. resetPrinting posts a body, while
     * printingTicket and todayPurchaseFinish are token-only GETs.
     */
    @GET
    Observable<ResponseModel<List<PurchasePrntModel>>> purchasePrint(@Url String url, @Header("AuthorizationToken") String token);

    @POST
    Observable<ResponseModel<String>> resetPrinting(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);

    @GET
    Observable<ResponseModel<String>> printingTicket(@Url String url, @Header("AuthorizationToken") String token);

    @GET
    Observable<ResponseModel<String>> todayPurchaseFinish(@Url String url, @Header("AuthorizationToken") String token);
    @GET
    Observable<ResponseModel<List<ShopListModel>>> getShopList(@Url String url, @Header("AuthorizationToken") String token);
    @POST
    Observable<ResponseModel<String>> usePrinting(@Url String url, @Header("AuthorizationToken") String token);
    @POST
    Observable<ResponseModel<String>> quarantineProve(@Url String url, @Header("AuthorizationToken") String token, @Body RequestBody requestBody);
    /**
     * The update check takes no token argument, so callers can invoke it without a session. The
     * result is a list of AppCheckUpdate entries.
     */
    @GET
    Observable<ResponseModel<List<AppCheckUpdate>>> appCheckUpdate(@Url String url);
}
