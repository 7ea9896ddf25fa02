/*
 * Wraps each REST call the merchant app makes in an RxJava Observable that emits only the payload
 * of the server's ResponseModel wrapper. A typical method first builds its query map, URL path
 * values or JSON string. It then starts from Observable.just("") and uses flatMap, so the
 * ApiService call runs only when something subscribes, and so do the getTokey and getShopId
 * lookups placed inside that flatMap. Each chain ends in LifeTransformer, which moves that work to
 * the IO scheduler, unwraps data on success, sends 401 failures to the login screen and delivers
 * results on the Android main thread. The shared state is the token and shop ID kept in shared
 * preferences, plus the mutable static BASE_URL that every URL is formatted from.
 */
package com.example.sjscshd.source;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.example.sjscshd.core.App;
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
import com.example.sjscshd.model.up.HistoricalOrderRequest;
import com.example.sjscshd.model.up.SetInformation;
import com.example.sjscshd.model.up.UpImage;
import com.example.sjscshd.model.up.UpManufactureData;
import com.example.sjscshd.model.up.UpTodayOrderMessage;
import com.example.sjscshd.source.network.ApiService;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.utils.DeviceTypeUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 数据切换器
 * </pre>
 */
@Singleton
public class SourceManager{

    /**
     * Public and not final, and each URL is formatted from it inside flatMap at subscription time.
     * A change therefore also affects Observables that were created earlier but not yet
     * subscribed.
     */
    public static String BASE_URL = "https://merchant-api.example";

    /**
     * Sent as the "limit" query value by getNotice, information and informationPage. Most other
     * paged queries send Util.pageSize instead, and a few hard-code "999" or "1".
     */
    public static final int LIMIT = 20;

    /**
     * Assigned by the no-argument constructor; none of the request methods in this class read it.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Converts request maps, lists and model objects into the JSON strings that getBody wraps. It
     * is set only by the injecting constructor.
     */
    private Gson mGson;
    /**
     * Receives every request. Each call is given a fully formatted absolute URL plus, depending on
     * the endpoint, the token, a query map, a JSON body or a multipart body.
     */
    private ApiService mApiService;

    /**
     * Wraps a JSON string that was serialized earlier as an application/json body. The string is
     * produced when the public method runs, so later edits to the source object or map do not
     * change what is sent.
     */
    public RequestBody getBody(String gson) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson);
        return body;
    }


    /**
     * Reads the shop ID from shared preferences under "shopId". If it is null or empty, this opens
     * LoginActivity with "login" and shows a toast, then still returns that value, so the caller's
     * request is sent anyway. Most methods call it inside flatMap, where it runs at subscription
     * time on the IO scheduler. Some call it while building their map, where it runs as soon as
     * the method is invoked.
     */
    public String getShopId() {
        String shopId = SharedPreferencesUtil.getInstance(App.mContext).getSP("shopId");
        if (TextUtils.isEmpty(shopId)) {
            LoginActivity.start(App.mContext, "login");
            Toaster.showGravity("无店铺ID，请重新登陆");
        }
        return shopId;
    }


    /**
     * Reads the auth token stored under "tokey" and opens the login screen with a toast when it is
     * empty, just as getShopId does. Most ApiService calls take the token as a separate argument.
     * A few send none, such as getCode, getLogin, getInformation, merchantregister, upImage and
     * appCheckUpdate.
     */
    public String getTokey() {
        String tokey = SharedPreferencesUtil.getInstance(App.mContext).getSP("tokey");
        if (TextUtils.isEmpty(tokey)) {
            LoginActivity.start(App.mContext, "login");
            Toaster.showGravity("无登陆信息，请重新登陆");
        }
        return tokey;
    }

    /**
     * Builds a multipart body with a single form part named "file" that carries the file under its
     * own file name. When nothing exists at the path, it logs and returns null instead of
     * throwing. Callers such as upImage receive that null as the body.
     */
    public MultipartBody getMulti(String filePath) {

        Log.e("filePath", filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            Log.d("AAA", "找不到该文件");
            return null;
        }
        // This is the media type of the file part itself. The enclosing MultipartBody never calls
        // setType, so the builder's default multipart type applies to the whole body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder().addFormDataPart("file", file.getName(), requestBody).build();
        return body;
    }



    /**
     * Constructor used for injection. It supplies the ApiService and Gson that every request
     * method depends on, and leaves mOkHttpClient null.
     */
    public SourceManager(ApiService apiService,Gson gson) {
        this.mApiService = apiService;
        this.mGson=gson;

    }

    /**
     * Creates only an OkHttpClient. mApiService and mGson stay null on this path, so the request
     * methods need an instance built with the two-argument constructor.
     */
    public SourceManager() {
        if (mOkHttpClient==null){
            mOkHttpClient=new OkHttpClient();
        }
    }


    /**
     * 适配器，把 网络结果分解
     */
    public static class LifeTransformer<T extends ResponseModel<R>, R> implements Observable.Transformer<T, R> {


        ApiService apiService;

        public LifeTransformer(ApiService apiService) {
            this.apiService = apiService;
        }

        /**
         * Because subscribeOn sits after the caller's Observable.just(...).flatMap(...), it
         * controls where that whole upstream is subscribed. The ApiService call and any getTokey
         * or getShopId inside flatMap therefore run on the IO scheduler. The final observeOn
         * passes delayError true, so an error reaches the subscriber after any items already
         * queued, not ahead of them.
         */
        @Override
        public Observable<R> call(Observable<T> source) {
            return source
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<T, Observable<R>>() {
                        @Override
                        public Observable<R> call(T hostResponse) {
                            try {
                                // isSuccess() throws when the response is not successful
                                hostResponse.isSuccess();
                                // Observable.just in RxJava 1 accepts null, so a successful
                                // response with no data emits one null item. Subscribers of
                                // endpoints that return String confirmations should not assume a
                                // non-null value.
                                return Observable.just(hostResponse.data);
                            } catch (Exception e) {
                                // The code is read only after isSuccess has thrown. A 401 with any
                                // other outcome is not checked here, and a non-401 failure does
                                // not trigger a login redirect.
                                if (hostResponse.code==401){
                                    LoginActivity.start(App.mContext, "login");
                                    Toaster.show(hostResponse.msg);
                                }
                                // Re-emits the exception thrown by isSuccess unchanged, so
                                // subscribers see that exception type rather than a wrapper.
                                return Observable.error(e);
                            }
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread(), true);

        }
    }

    /**
     * Requests an SMS code by sending "event" and "mobile" as a plain string map, with no token
     * attached. The map is filled when this method runs, and the request itself waits for
     * subscription.
     */
    public Observable<String> getCode(String cellPhoneNumber, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("event", type);
        hashMap.put("mobile", cellPhoneNumber);

        // The "" seed value is ignored. It exists so flatMap can defer the ApiService call until
        // subscribe, and each new subscription sends the request again. Every other method in this
        // class follows the same pattern.
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.getCode(String.format("%s/message/smsBusiness/sendSmsCode", BASE_URL), hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }


    /**
     * Logs in with an SMS code. The JSON body holds the caller's cid, mobile, smsCode and
     * smsEvent, the device model from DeviceTypeUtils and the fixed userType "MERCHANT". No token
     * is sent, and the emitted value is the server's String data.
     */
    public Observable<String> getLogin(String CID, String cellPhoneNumber,String smsCode, String smsEvent) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid",CID);
        map.put("machineType", DeviceTypeUtils.getSystemModel());
        map.put("mobile", cellPhoneNumber);
        map.put("smsCode", smsCode);
        map.put("smsEvent", smsEvent);
        map.put("userType", "MERCHANT");
        // Serialized immediately, so the device model and every field are captured at call time,
        // not at subscription.
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.getLogin(String.format("%s/user/oauth/simulatedlogin", BASE_URL),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Puts CID and the device model into URL path segments as raw text, with no encoding. Any '/'
     * or space in either value becomes part of the path as written. The model is read when the
     * method runs, and the token is read at subscription.
     */
    public Observable<String> changeCId(String CID) {
        String machineType = DeviceTypeUtils.getSystemModel();
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.changeCId(String.format("%s/user/getui/change/%s/%s", BASE_URL,CID,machineType),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches the logged-in user's profile with the stored token, not the token argument. The log
     * line calls getTokey as soon as this method is invoked, so an empty token opens the login
     * screen before anything subscribes.
     */
    public Observable<UserMessge> getLoginUser(String token) {
        Log.e("AAAA", TextUtils.isEmpty(getTokey()) ? "empty" : "set");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<UserMessge>>>() {
                    @Override
                    public Observable<ResponseModel<UserMessge>> call(String s) {
                        return mApiService.getLoginUser(String.format("%s/user/oauth/loginuser", BASE_URL),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<UserMessge>, UserMessge>(mApiService));
    }

    /**
     * Loads the dashboard figures for the stored shop. The shop ID goes into the last path segment
     * when the request is subscribed.
     */
    public Observable<ShopIndexStatistic> getShopIndexStatistic(String token) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<ShopIndexStatistic>>>() {
                    @Override
                    public Observable<ResponseModel<ShopIndexStatistic>> call(String s) {
                        return mApiService.getShopIndexStatistic(String.format("%s/order/api/wallet/day/getShopIndexStatistic/%s", BASE_URL,getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<ShopIndexStatistic>, ShopIndexStatistic>(mApiService));
    }

    /**
     * Pages through notices with limit LIMIT (20), the caller's page string as given and
     * sendToType "0". The token is passed alongside the query map.
     */
    public Observable<Notice> getNotice(String page){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", String.valueOf(LIMIT));
        hashMap.put("page", page);
        hashMap.put("sendToType", "0");

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Notice>>>() {
                    @Override
                    public Observable<ResponseModel<Notice>> call(String s) {
                        return mApiService.getNotice(String.format("%s/message/notice/page", BASE_URL),getTokey(),hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Notice>, Notice>(mApiService));
    }

    /**
     * Sends limit "999" and page "1", so the whole merchant notice list comes back from one
     * request with no paging. No sendToType is sent, and the path differs from getNotice. The
     * diamond LifeTransformer<> infers Notice as the payload type.
     */
    public Observable<Notice> getNoticeHome() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "999");
        hashMap.put("page", "1");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Notice>>>() {
                    @Override
                    public Observable<ResponseModel<Notice>> call(String s) {
                        return mApiService.getNotice(String.format("%s/message/notice/merchant/page", BASE_URL), getTokey(), hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Sends SetInformation(0, list) as JSON with no token and emits the returned list. The list is
     * serialized when the method runs, so later changes to it are not sent.
     */
    public Observable<List<Information>> getInformation(List<String> list) {
        SetInformation setInformation = new SetInformation(0, list);
        String gson = mGson.toJson(setInformation);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<Information>>>>() {
                    @Override
                    public Observable<ResponseModel<List<Information>>> call(String s) {
                        return mApiService.getInformation(String.format("%s/res/information/typesList", BASE_URL), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<Information>>, List<Information>>(mApiService));
    }

    /**
     * Sends the caller's shopId and status as a query map. Unlike most methods, the shop ID here
     * is not read from preferences, so it can target any shop the caller passes.
     */
    public Observable<String> changeStatus(String shopId, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("status", status);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.changeStatus(String.format("%s/shop/merchant/changeStatus", BASE_URL),getTokey(),map);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Lists the shops of the logged-in account. The token is the only input, and no shop ID is
     * sent.
     */
    public Observable<List<ShopListModel>> getShopList() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<ShopListModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<ShopListModel>>> call(String s) {
                        return mApiService.getShopList(String.format("%s/shop/merchant/shopList", BASE_URL),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<ShopListModel>>, List<ShopListModel>>(mApiService));
    }

    /**
     * Gets the counts for the home-screen dialog for the stored shop. The shop ID is resolved at
     * subscription.
     */
    public Observable<HomeDialog> dialogCommodityCount() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HomeDialog>>>() {
                    @Override
                    public Observable<ResponseModel<HomeDialog>> call(String s) {
                        return mApiService.dialogCommodityCount(String.format("%s/distribute/order/today/orderCountAndProductCount/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HomeDialog>, HomeDialog>(mApiService));
    }

    /**
     * Registers a new merchant by sending the ten caller values as JSON under the keys shown, with
     * no token. All values are strings, so latitude and longitude are sent as JSON strings, not
     * numbers.
     */
    public Observable<String> merchantregister(String address, String latitude, String longitude, String merchantName,
                                               String mobile,String regionId,String shopName, String smsCode,
                                               String scope, String smsEvent) {

        HashMap<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("merchantName", merchantName);
        map.put("mobile", mobile);
        map.put("regionId", regionId);
        map.put("shopName", shopName);
        map.put("smsCode", smsCode);
        map.put("scope", scope);
        map.put("smsEvent", smsEvent);
        String gson=mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.merchantregister(String.format("%s/user/oauth/merchantregister", BASE_URL),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Writes the page and the stored shop ID into the caller's request object before serializing
     * it. The caller's object keeps those values after the call. Because serialization happens
     * now, edits to up after this returns do not affect the request.
     */
    public Observable<HistoricalOrderList> historyOrderList(HistoricalOrderRequest up, int page) {

        up.setPageNum(page);
        up.setShopId(getShopId());
        String gson = mGson.toJson(up);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Sends the same history query as historyOrderList but builds a fresh map, so the caller's
     * object is not modified. searchValue is added only when it is non-empty, and beginTime and
     * endTime are copied as they are. pageNum and pageSize go in unconverted, unlike the String
     * maps used elsewhere.
     */
    public Observable<HistoricalOrderList> historyOrderList1(HistoricalOrderRequest up, int page) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        if (!TextUtils.isEmpty(up.getSearchValue())){
            map.put("searchValue", up.getSearchValue());
        }
        map.put("beginTime", up.getBeginTime());
        map.put("endTime", up.getEndTime());
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Also sets hasException to true on the caller's object. The flag stays set, so reusing that
     * same object later for historyOrderList sends it again.
     */
    public Observable<HistoricalOrderList> hasExceptionList(HistoricalOrderRequest up, int page) {

        up.setPageNum(page);
        up.setHasException(true);
        up.setShopId(getShopId());
        String gson = mGson.toJson(up);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Builds a new map for the exception filter. hasException is put as the string "true", so Gson
     * writes it as a JSON string, not a boolean. searchValue is not sent here.
     */
    public Observable<HistoricalOrderList> hasExceptionList1(HistoricalOrderRequest up, int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        map.put("hasException", "true");
        map.put("beginTime", up.getBeginTime());
        map.put("endTime", up.getEndTime());
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Requests page 1 of the exception filter for an explicit time range with no paging argument.
     * It needs no request object, and the result type is the same HistoricalOrderList as the paged
     * version.
     */
    public Observable<HistoricalOrderList> hasExceptionNum(String beginTime, String endTime) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        map.put("hasException", "true");
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Sets hasService to true on the caller's object before serializing, and the flag stays on
     * that object afterwards, just as in hasExceptionList.
     */
    public Observable<HistoricalOrderList> hasServiceList(HistoricalOrderRequest up, int page) {

        up.setPageNum(page);
        up.setHasService(true);
        up.setShopId(getShopId());
        String gson = mGson.toJson(up);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Builds a new map version of hasServiceList. hasService is the string "true", with the
     * caller's time range, and no searchValue.
     */
    public Observable<HistoricalOrderList> hasServiceList1(HistoricalOrderRequest up, int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        map.put("hasService", "true");
        map.put("beginTime", up.getBeginTime());
        map.put("endTime", up.getEndTime());
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Requests page 1 of the service filter for the given range, built like hasExceptionNum with
     * hasService in place of hasException.
     */
    public Observable<HistoricalOrderList> hasServiceListNum(String beginTime, String endTime) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        map.put("hasService", "true");
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.historyOrderList(String.format("%s/distribute/order/merchant/history/order/page", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Loads one historical order by shop ID and order ID. The log calls run getShopId and getTokey
     * right away, so missing login data opens the login screen at call time. Both values are read
     * again inside flatMap when the request is built.
     */
    public Observable<OrderMessage> historyOrderMessage(String id) {
        Log.e("id", "" + id);
        Log.e("getShopId", getShopId());
        Log.e("getTokey", TextUtils.isEmpty(getTokey()) ? "empty" : "set");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<OrderMessage>>>() {
                    @Override
                    public Observable<ResponseModel<OrderMessage>> call(String s) {
                        return mApiService.historyOrderMessage(String.format("%s/distribute/order/merchant/history/order/info/%s/%s", BASE_URL, getShopId(), id),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<OrderMessage>, OrderMessage>(mApiService));

    }

    /**
     * Fetches a delivery log entry by ID alone. No shop ID goes into this path.
     */
    public Observable<DeliveryResultMessage> deliveryResultMessage(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<DeliveryResultMessage>>>() {
                    @Override
                    public Observable<ResponseModel<DeliveryResultMessage>> call(String s) {
                        return mApiService.deliveryResultMessage(String.format("%s/distribute/Log/info/%s", BASE_URL, id), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<DeliveryResultMessage>, DeliveryResultMessage>(mApiService));

    }

    /**
     * Uploads a local image file. The multipart body is built when this method runs, so the file
     * must exist then. If it is missing, getMulti returns null and that null is what the
     * ApiService call receives. No token is sent.
     */
    public Observable<UpImageModel> upImage(String filePath) {
        MultipartBody multi = getMulti(filePath);
        // Passed unchanged as the third upload argument. It is a local because the anonymous Func1
        // can only capture effectively final values.
        int i = 2;
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<UpImageModel>>>() {
                    @Override
                    public Observable<ResponseModel<UpImageModel>> call(String s) {
                        return mApiService.upImage(String.format("%s/res/oss/upload", BASE_URL), multi, i);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<UpImageModel>, UpImageModel>(mApiService));

    }

    /**
     * Submits the shop application as JSON from the caller's UpImage. The payload emitted on
     * success is an Integer, not a String.
     */
    public Observable<Integer> registShop(UpImage up) {
        String gson = mGson.toJson(up);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Integer>>>() {
                    @Override
                    public Observable<ResponseModel<Integer>> call(String s) {
                        return mApiService.registShop(String.format("%s/shop/merchant/apply", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Integer>, Integer>(mApiService));
    }

    /**
     * Pages through the merchant message center with limit LIMIT. The log line calls getTokey
     * right away, so an empty token starts the login screen at call time.
     */
    public Observable<InformationCenter> information(String page){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", String.valueOf(LIMIT));
        hashMap.put("page", page);
        Log.e("AAAA", TextUtils.isEmpty(getTokey()) ? "empty" : "set");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<InformationCenter>>>() {
                    @Override
                    public Observable<ResponseModel<InformationCenter>> call(String s) {
                        return mApiService.information(String.format("%s/message/receiver/merchant/page", BASE_URL),getTokey(),hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<InformationCenter>, InformationCenter>(mApiService));
    }

    /**
     * Same request as information without the early token log, so login checks happen only at
     * subscription.
     */
    public Observable<InformationCenter> informationPage(String page){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", String.valueOf(LIMIT));
        hashMap.put("page", page);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<InformationCenter>>>() {
                    @Override
                    public Observable<ResponseModel<InformationCenter>> call(String s) {
                        return mApiService.information(String.format("%s/message/receiver/merchant/page", BASE_URL),getTokey(),hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<InformationCenter>, InformationCenter>(mApiService));
    }

    /**
     * Encodes every parameter in the path. For example, shop S with orderType 1 and page 2
     * requests ".../product/S/1/2/" followed by Util.pageSize. orderType and page are ints and are
     * formatted as decimal text.
     */
    public Observable<TodayOrder> todayOrderList(int orderType, int page) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<TodayOrder>>>() {
                    @Override
                    public Observable<ResponseModel<TodayOrder>> call(String s) {
                        return mApiService.todayOrderList(String.format("%s/order/api/pay/shop/product/%s/%s/%s/%s", BASE_URL, getShopId(), orderType, page, Util.pageSize),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<TodayOrder>, TodayOrder>(mApiService));

    }

    /**
     * Emits the current day's total fee for the stored shop as a Double.
     */
    public Observable<Double> todayOrderAllMoney() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Double>>>() {
                    @Override
                    public Observable<ResponseModel<Double>> call(String s) {
                        return mApiService.todayOrderAllMoney(String.format("%s/order/api/pay/shop/todayFee/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Double>, Double>(mApiService));

    }

    /**
     * Fills page and shop ID into the caller's object, and searchValue and productId only when
     * they are non-empty. An empty argument therefore leaves whatever value the object already
     * held, not a cleared one. The object is serialized at call time.
     */
    public Observable<TodayOrderMessage> todayOrderMessage(UpTodayOrderMessage up, int page, String searchValue, String productId) {
        up.setPageNum(page);
        up.setShopId(getShopId());
        if (!TextUtils.isEmpty(searchValue)){
            up.setSearchValue(searchValue);
        }
        if (!TextUtils.isEmpty(productId)){
            up.setProductId(productId);
        }
        String gson = mGson.toJson(up);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<TodayOrderMessage>>>() {
                    @Override
                    public Observable<ResponseModel<TodayOrderMessage>> call(String s) {
                        return mApiService.todayOrderMessage(String.format("%s/order/api/pay/shop/product/list", BASE_URL),getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<TodayOrderMessage>, TodayOrderMessage>(mApiService));

    }

    /**
     * Lists pre-buy orders for the stored shop, with the caller's type as the last path segment.
     */
    public Observable<List<TodayPurchase>> todayPurchase(String type) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<TodayPurchase>>>>() {
                    @Override
                    public Observable<ResponseModel<List<TodayPurchase>>> call(String s) {
                        return mApiService.todayPurchase(String.format("%s/distribute/order/prebuy/order/list/%s/%s", BASE_URL, getShopId(), type),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<TodayPurchase>>, List<TodayPurchase>>(mApiService));
    }

    /**
     * Fetches the pre-buy statistics for the stored shop. The shop ID is the only path parameter.
     */
    public Observable<PurchaseStatistics> todayPurchaseStatistics() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<PurchaseStatistics>>>() {
                    @Override
                    public Observable<ResponseModel<PurchaseStatistics>> call(String s) {
                        return mApiService.todayPurchaseStatistics(String.format("%s/distribute/order/prebuy/order/statistics/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<PurchaseStatistics>, PurchaseStatistics>(mApiService));
    }

    /**
     * Marks a pre-buy product as finished. The path is shop ID then productId, and the payload is
     * the server's String.
     */
    public Observable<String> todayPurchaseFinish(String productId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.todayPurchaseFinish(String.format("%s/distribute/order/prebuy/product/finished/%s/%s", BASE_URL, getShopId(), productId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches the detail page of one product. The type argument is sent as showType, and pageSize
     * is turned into a string so it fits this String map, which makes it a JSON string in the
     * body.
     */
    public Observable<TodayPurchaseMessage> todayPurchaseMessage(String productId, String page, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("productId", productId);
        map.put("showType", type);
        map.put("shopId", getShopId());
        map.put("pageSize", String.valueOf(Util.pageSize));
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<TodayPurchaseMessage>>>() {
                    @Override
                    public Observable<ResponseModel<TodayPurchaseMessage>> call(String s) {
                        return mApiService.todayPurchaseMessage(String.format("%s/distribute/order/prebuy/getShopProductDetailPage", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<TodayPurchaseMessage>, TodayPurchaseMessage>(mApiService));
    }

    /**
     * Queries comments for the stored shop. The end bound gets " 23:59:59" appended, so endTime
     * "D" is sent as "D 23:59:59" and covers the whole last day. startTime is sent as given. The
     * caller's type becomes commentGrade and category becomes categoryId.
     */
    public Observable<Evaluation> evaluate(String category, String type, String page, String startTime, String endTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("categoryId", category);
        map.put("commentGrade", type);
        map.put("shopId", getShopId());
        map.put("pageSize", String.valueOf(Util.pageSize));
        map.put("searchEndDate", endTime+" 23:59:59");
        map.put("searchStartDate", startTime);
        String gson = mGson.toJson(map);
        Log.e("json",gson);
        Log.e("getTokey", TextUtils.isEmpty(getTokey()) ? "empty" : "set");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Evaluation>>>() {
                    @Override
                    public Observable<ResponseModel<Evaluation>> call(String s) {
                        return mApiService.evaluate(String.format("%s/shop/api/comment/list", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Evaluation>, Evaluation>(mApiService));
    }

    /**
     * Asks for page 1 with pageSize "1" over the given range, with no category or grade filter.
     * endTime is sent as given, without the " 23:59:59" that evaluate adds.
     */
    public Observable<Evaluation> evaluateNum(String startTime, String endTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("shopId", getShopId());
        map.put("pageSize", "1");
        map.put("searchEndDate", endTime);
        map.put("searchStartDate", startTime);
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Evaluation>>>() {
                    @Override
                    public Observable<ResponseModel<Evaluation>> call(String s) {
                        return mApiService.evaluate(String.format("%s/shop/api/comment/list", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Evaluation>, Evaluation>(mApiService));
    }

    /**
     * Puts seven values into the path in this order: 1, 999, keyword, shop ID, parentId, shopLevel
     * and -1. The keyword is not encoded. An empty keyword gives an empty segment ("//"), and a
     * null one is formatted as the text "null" by String.format.
     */
    public Observable<EvaluationMenu> evaluationMenu(String keyword, String shopLevel, String parentId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<EvaluationMenu>>>() {
                    @Override
                    public Observable<ResponseModel<EvaluationMenu>> call(String s) {
                        return mApiService.evaluationMenu(String.format("%s/shop/api/category/getCategoryList/%s/%s/%s/%s/%s/%s/%s", BASE_URL, 1, 999, keyword, getShopId(), parentId, shopLevel, -1), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<EvaluationMenu>, EvaluationMenu>(mApiService));
    }

    /**
     * Writes page and shop ID into the caller's request object, which keeps them afterwards, and
     * serializes it for the prepare-order page query.
     */
    public Observable<HistoricalOrderList> distributionOrder(HistoricalOrderRequest up, int page) {
        up.setPageNum(page);
        up.setShopId(getShopId());
        String gson = mGson.toJson(up);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.distributionOrder(String.format("%s/distribute/order/prepare/getShopOrderDetailPage", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Builds a fresh page query with the key "packetStatus" set to packageStatus minus one. An
     * argument of 1 sends 0, 2 sends 1, and 0 would send -1.
     */
    public Observable<HistoricalOrderList> getShopOrderDetailPage(int page, int packageStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        map.put("packetStatus", packageStatus-1);
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.distributionOrder(String.format("%s/distribute/order/prepare/getShopOrderDetailPage", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Map-based form of distributionOrder that leaves the caller's object unchanged. Only
     * searchValue is taken from it, and only when non-empty.
     */
    public Observable<HistoricalOrderList> distributionOrder1(HistoricalOrderRequest up, int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", getShopId());
        if (!TextUtils.isEmpty(up.getSearchValue())){
            map.put("searchValue", up.getSearchValue());
        }
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<HistoricalOrderList>>>() {
                    @Override
                    public Observable<ResponseModel<HistoricalOrderList>> call(String s) {
                        return mApiService.distributionOrder(String.format("%s/distribute/order/prepare/getShopOrderDetailPage", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<HistoricalOrderList>, HistoricalOrderList>(mApiService));
    }

    /**
     * Loads one prepare-order detail, using the shop ID and the order ID as path segments.
     */
    public Observable<DistributionMessage> distributionOrderMessage(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<DistributionMessage>>>() {
                    @Override
                    public Observable<ResponseModel<DistributionMessage>> call(String s) {
                        return mApiService.distributionOrderMessage(String.format("%s/distribute/order/prepare/order/detail/%s/%s", BASE_URL, getShopId(), id),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<DistributionMessage>, DistributionMessage>(mApiService));
    }

    /**
     * Cancels a sub-order for being out of stock by encoding everything in the path. The branch
     * decides whether a remark segment has content.
     */
    public Observable<String> outOfStock(String distributeOrderId, String orderSubId, String remark) {
        if (!TextUtils.isEmpty(remark)) {
            return Observable.just("")
                    .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                        @Override
                        public Observable<ResponseModel<String>> call(String s) {
                            // Uri.encode percent-encodes the remark, for example a space becomes
                            // "%20" and '/' becomes "%2F", so free text stays inside one path
                            // segment.
                            return mApiService.outOfStock(String.format("%s/distribute/order/prepare/order/cancel/%s/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, orderSubId, Uri.encode(remark)),getTokey());
                        }
                    })
                    .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
        } else {
            Log.e("AAA", String.format("%s/distribute/order/prepare/order/cancel/%s/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, orderSubId, "\""));
            return Observable.just("")
                    .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                        @Override
                        public Observable<ResponseModel<String>> call(String s) {
                            // With no remark the last segment is empty, so the requested URL ends
                            // in "/" after orderSubId.
                            return mApiService.outOfStock(String.format("%s/distribute/order/prepare/order/cancel/%s/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, orderSubId, ""),getTokey());
                        }
                    })
                    .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
        }
    }

    /**
     * Sends the same cancellation as a JSON body instead of a path. remark is omitted when empty,
     * and the shop ID is read at call time.
     */
    public Observable<String> outOfStockNew(String distributeOrderId, String orderSubId, String remark) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("distributeOrderId", distributeOrderId);
        map.put("orderSubId", orderSubId);
        map.put("shopId", getShopId());
        if (!TextUtils.isEmpty(remark)){
            map.put("remark", remark);
        }
        String gson=mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.outOfStockNew(String.format("%s/distribute/order/prepare/order/cancel", BASE_URL),getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Marks a prepared sub-order as finished, using the shop ID, distributeOrderId and orderSubId
     * in the path.
     */
    public Observable<String> distributionFinish(String distributeOrderId, String orderSubId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.distributionFinish(String.format("%s/distribute/order/prepare/order/finished/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, orderSubId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Records gross weight by placing the caller's string unencoded in the last path segment. For
     * example "1.5" is sent as ".../S/<orderId>/1.5".
     */
    public Observable<String> grossWeight(String distributeOrderId, String grossWeight) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.grossWeight(String.format("%s/distribute/order/prepare/order/detail/grossWeight/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, grossWeight),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Reads the remaining thermal printing paper count for the stored shop and emits the server's
     * String value.
     */
    public Observable<String> printingLook() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.printingLook(String.format("%s/shop/merchant/thermalPrintingPaperCount/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Records one use of printer paper for the stored shop. No quantity is sent.
     */
    public Observable<String> usePrinting() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.usePrinting(String.format("%s/shop/merchant/useShopThermalPrinterPaper/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Marks a distribution order as printed, using the shop ID and order ID in the path.
     */
    public Observable<String> printingTicket(String distributeOrderId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.printingTicket(String.format("%s/distribute/order/prepare/order/printed/%s/%s", BASE_URL, getShopId(), distributeOrderId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches the prepare-order statistics for the stored shop.
     */
    public Observable<DistributeStatisticsModel> distributeStatistics() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<DistributeStatisticsModel>>>() {
                    @Override
                    public Observable<ResponseModel<DistributeStatisticsModel>> call(String s) {
                        return mApiService.distributeStatistics(String.format("%s/distribute/order/prepare/order/statistic/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<DistributeStatisticsModel>, DistributeStatisticsModel>(mApiService));
    }

    /**
     * Calls the packet-add endpoint for the shop and order, and emits a Print model rather than a
     * String.
     */
    public Observable<Print> print(String distributeOrderId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Print>>>() {
                    @Override
                    public Observable<ResponseModel<Print>> call(String s) {
                        return mApiService.print(String.format("%s/distribute/shop/packet/order/shop/add/%s/%s", BASE_URL, getShopId(), distributeOrderId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Print>, Print>(mApiService));
    }

    /**
     * Serializes the whole list as one JSON array body. An empty list is sent as "[]".
     */
    public Observable<String> manufactureData(List<UpManufactureData> list) {
        String gson = mGson.toJson(list);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.manufactureData(String.format("%s/distribute/overtime/updateOrderSubPackaged", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Binds a scanned shelf QR code by sending qrCodeContent and the shop ID as a string map. The
     * shop ID is read when this method runs, not at subscription.
     */
    public Observable<String> zxingBinding(String qrCodeContent) {
        HashMap<String, String> map = new HashMap<>();
        map.put("qrCodeContent", qrCodeContent);
        map.put("shopId", getShopId());
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.zxingBinding(String.format("%s/sort/shelf/userlog/use", BASE_URL), getTokey(),map);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Reads the shelf grid currently bound to the stored shop.
     */
    public Observable<ZxingLook> zxingLook() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<ZxingLook>>>() {
                    @Override
                    public Observable<ResponseModel<ZxingLook>> call(String s) {
                        return mApiService.zxingBindingLook(String.format("%s/sort/shelf/userlog/shop/grid/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<ZxingLook>, ZxingLook>(mApiService));
    }

    /**
     * Clears the shelf binding of the stored shop. No QR content is needed.
     */
    public Observable<String> zxingUnbundling() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.zxingUnbundling(String.format("%s/sort/shelf/userlog/clearUse/%s", BASE_URL, getShopId()),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Checks a sub-order before distribution, using the shop ID, order ID and sub-order ID in the
     * path.
     */
    public Observable<DistributionCheck> DistributionCheck(String distributeOrderId, String orderSubId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<DistributionCheck>>>() {
                    @Override
                    public Observable<ResponseModel<DistributionCheck>> call(String s) {
                        return mApiService.DistributionCheck(String.format("%s/distribute/order/prepare/order/check/%s/%s/%s", BASE_URL, getShopId(), distributeOrderId, orderSubId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<DistributionCheck>, DistributionCheck>(mApiService));
    }

    /**
     * Submits a quarantine certificate image URL for a product as JSON with the keys image and
     * productId.
     */
    public Observable<String> quarantineProve(String imgUrl, String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("image", imgUrl);
        map.put("productId", productId);
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.quarantineProve(String.format("%s/shop/api/quarantine/add", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Reuses the quarantineProve call with a different URL. It sends image plus the record id as
     * JSON to the supplementary endpoint.
     */
    public Observable<String> supplementary(String image, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("image", image);
        map.put("id", id);
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.quarantineProve(String.format("%s/shop/api/quarantine/supplementary", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches the total order counts for the stored shop.
     */
    public Observable<OrderModel> orderCount() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<OrderModel>>>() {
                    @Override
                    public Observable<ResponseModel<OrderModel>> call(String s) {
                        return mApiService.orderCount(String.format("%s/distribute/order/shop/total/count/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<OrderModel>, OrderModel>(mApiService));
    }

    /**
     * Reads the shop's setting record through the purchaseHint API call. The shop ID is the last
     * path segment.
     */
    public Observable<PurchaseHint> purchase() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<PurchaseHint>>>() {
                    @Override
                    public Observable<ResponseModel<PurchaseHint>> call(String s) {
                        return mApiService.purchaseHint(String.format("%s/shop/merchant/shop/setting/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<PurchaseHint>, PurchaseHint>(mApiService));
    }

    /**
     * Pages the merchant's distribution orders with shop ID, page and pageSize, all sent as JSON
     * strings because the map holds Strings.
     */
    public Observable<DeliveryOrder> deliveryList(String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", getShopId());
        map.put("pageNum", page);
        map.put("pageSize", String.valueOf(Util.pageSize));
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<DeliveryOrder>>>() {
                    @Override
                    public Observable<ResponseModel<DeliveryOrder>> call(String s) {
                        return mApiService.deliveryList(String.format("%s/distribute/order/merchant/distribute/order/page", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<DeliveryOrder>, DeliveryOrder>(mApiService));
    }

    /**
     * Same category-list path as evaluationMenu, but the last segment is the caller's status
     * instead of the fixed -1.
     */
    public Observable<EvaluationMenu> getOneMenu(String keyword, String shopLevel, String parentId, String status) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<EvaluationMenu>>>() {
                    @Override
                    public Observable<ResponseModel<EvaluationMenu>> call(String s) {
                        return mApiService.evaluationMenu(String.format("%s/shop/api/category/getCategoryList/%s/%s/%s/%s/%s/%s/%s", BASE_URL, 1, 999, keyword, getShopId(), parentId, shopLevel, status), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<EvaluationMenu>, EvaluationMenu>(mApiService));
    }

    /**
     * Like getOneMenu, but it calls the getCategoryListByProductName path with the same seven
     * segments in the same order.
     */
    public Observable<EvaluationMenu> getOneMenuCommodity(String keyword, String shopLevel, String parentId, String status) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<EvaluationMenu>>>() {
                    @Override
                    public Observable<ResponseModel<EvaluationMenu>> call(String s) {
                        return mApiService.evaluationMenu(String.format("%s/shop/api/category/getCategoryListByProductName/%s/%s/%s/%s/%s/%s/%s", BASE_URL, 1, 999, keyword, getShopId(), parentId, shopLevel, status), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<EvaluationMenu>, EvaluationMenu>(mApiService));
    }

    /**
     * Searches products by category. productName is added only when StringUtils reports the
     * keyword as non-empty. A status of "-1" leaves the status key out, so no status filter is
     * sent. status must not be null, because equals is called on it.
     */
    public Observable<CommodityThree> getThreeMenu(String page, String keyword, String categoryId, String status) {
        Map<String , Object> map=new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        if (!StringUtils.isEmpty(keyword)){
            map.put("productName", keyword);
        }
        map.put("categoryId", categoryId);
        map.put("shopId", getShopId());
        if (!status.equals("-1")){
            map.put("status", status);
        }
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<CommodityThree>>>() {
                    @Override
                    public Observable<ResponseModel<CommodityThree>> call(String s) {
                        return mApiService.getThreeMenu(String.format("%s/shop/api/product/shopSearch", BASE_URL), getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<CommodityThree>, CommodityThree>(mApiService));
    }

    /**
     * Reads the SMS count through the printingLook API call with a different URL, and emits the
     * server's String.
     */
    public Observable<String> noteLook() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.printingLook(String.format("%s/shop/api/sms/smsCount/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Loads the stored shop's profile as a ShopMessage.
     */
    public Observable<ShopMessage> shopMessge() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<ShopMessage>>>() {
                    @Override
                    public Observable<ResponseModel<ShopMessage>> call(String s) {
                        return mApiService.shopMessage(String.format("%s/shop/merchant/shopInfo/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<ShopMessage>, ShopMessage>(mApiService));
    }

    /**
     * Loads the merchant wallet for the stored shop.
     */
    public Observable<Wallet> wallet() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<Wallet>>>() {
                    @Override
                    public Observable<ResponseModel<Wallet>> call(String s) {
                        return mApiService.wallet(String.format("%s/order/api/wallet/walletInfo/merchant/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<Wallet>, Wallet>(mApiService));
    }

    /**
     * Loads the business manager record for the stored shop.
     */
    public Observable<BusinessManager> businessManager() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<BusinessManager>>>() {
                    @Override
                    public Observable<ResponseModel<BusinessManager>> call(String s) {
                        return mApiService.businessManager(String.format("%s/shop/merchant/businessManager/%s", BASE_URL, getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<BusinessManager>, BusinessManager>(mApiService));
    }

    /**
     * Submits a phone-number change with the new number as toMobile and its SMS code as toSmsCode.
     * The old number is not part of the body.
     */
    public Observable<String> newPhoto(String newCellNum, String code, String smsEvent) {
        Map<String, String> map=new HashMap<>();
        map.put("smsEvent", smsEvent);
        map.put("toMobile", newCellNum);
        map.put("toSmsCode", code);
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.newPhoto(String.format("%s/user/merchant/mobile/changelog/add", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Lists the available SMS packages. Only the token is sent.
     */
    public Observable<List<SmsPackage>> smsPackage() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<SmsPackage>>>>() {
                    @Override
                    public Observable<ResponseModel<List<SmsPackage>>> call(String s) {
                        return mApiService.smsPackage(String.format("%s/shop/api/sms/setMeal", BASE_URL), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<SmsPackage>>, List<SmsPackage>>(mApiService));
    }

    /**
     * Creates an SMS purchase order for the package id under the stored shop, and emits the
     * payment model.
     */
    public Observable<SmsPayModel> getPayOrder(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<SmsPayModel>>>() {
                    @Override
                    public Observable<ResponseModel<SmsPayModel>> call(String s) {
                        return mApiService.getPayOrder(String.format("%s/shop/api/sms/createSMSOrder/%s/%s", BASE_URL, getShopId(), id), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<SmsPayModel>, SmsPayModel>(mApiService));
    }

    /**
     * Fetches the app payment parameters for an existing order ID. No shop ID is used here.
     */
    public Observable<SmsPayModel> getWxin(String orderID) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<SmsPayModel>>>() {
                    @Override
                    public Observable<ResponseModel<SmsPayModel>> call(String s) {
                        return mApiService.getWxin(String.format("%s/order/wechat/pay/getMerchantAppParams/%s", BASE_URL, orderID), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<SmsPayModel>, SmsPayModel>(mApiService));
    }

    /**
     * Sets the printer paper count to quantity for the stored shop. The quantity string is sent as
     * a JSON string.
     */
    public Observable<String> resetPrinting(String quantity) {
        Map<String, Object> map=new HashMap<>();
        map.put("quantity", quantity);
        map.put("shopId", getShopId());
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.resetPrinting(String.format("%s/shop/merchant/resetShopThermalPrinterPaper", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Updates the shop's hours and description. The shop ID goes under the key "id", not "shopId".
     */
    public Observable<String> setShopMessage(String time, String remarks) {
        Map<String, Object> map=new HashMap<>();
        map.put("businessHours", time);
        map.put("description", remarks);
        map.put("id", getShopId());
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.setShopMessage(String.format("%s/shop/merchant/editShopInfo", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Posts to the same SMS edit endpoint as orderSms but sends only abnormalOrderReminder, shopId
     * and the record id.
     */
    public Observable<String> abnormalSms(String abnormal, String id) {
        Map<String, Object> map=new HashMap<>();
        map.put("abnormalOrderReminder", abnormal);
        map.put("shopId", getShopId());
        map.put("id", id);
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.abnormalSms(String.format("%s/shop/api/sms/edit", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Posts to the SMS edit endpoint with the order-reminder switch and count, the shop ID and the
     * record id. The abnormal-order field is not included.
     */
    public Observable<String> orderSms(String receipt, String num, String id) {
        Map<String, Object> map=new HashMap<>();
        map.put("orderReminder", receipt);
        map.put("orderReminderCount", num);
        map.put("shopId", getShopId());
        map.put("id", id);
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.orderSms(String.format("%s/shop/api/sms/edit", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Pages wallet operations for the given shop and time range. The int type picks the filter: 2
     * sends type "1", 3 sends type "0", and any other value, such as 1, leaves type out.
     */
    public Observable<FundDetails> fundDetails(String shopId, String page, int type, String startTime, String endTime) {
        Map<String, Object> map=new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", Util.pageSize);
        map.put("shopId", shopId);
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        // With no default branch, an unknown type silently falls through to the unfiltered query.
        switch (type) {
            case 2:
                map.put("type", "1");
                break;
            case 3:
                map.put("type", "0");
                break;
        }

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<FundDetails>>>() {
                    @Override
                    public Observable<ResponseModel<FundDetails>> call(String s) {
                        return mApiService.fundDetails(String.format("%s/order/api/wallet/operlog/merchant", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<FundDetails>, FundDetails>(mApiService));
    }

    /**
     * Sends the selected product IDs as a JSON array under "ids" with inventory, type and the shop
     * ID. priceList and shelvesList use the same ApiService call with different URLs.
     */
    public Observable<String> stock(List<String> map1, String dailyInventory, String type) {
        Map<String, Object> map=new HashMap<>();
        map.put("ids", map1);
        map.put("inventory", dailyInventory);
        map.put("type", type);
        map.put("shopId", getShopId());

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.stock(String.format("%s/shop/api/product/editTodayInventory", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Sends the price range under "range" for the selected IDs, through the stock call pointed at
     * the updateUnitPriceRange endpoint.
     */
    public Observable<String> priceList(List<String> map1, String rightPrice, String type) {
        Map<String, Object> map=new HashMap<>();
        map.put("ids", map1);
        map.put("range", rightPrice);
        map.put("type", type);
        map.put("shopId", getShopId());

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.stock(String.format("%s/shop/api/product/updateUnitPriceRange", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Changes the status of the selected products, using the stock call with the changeStatus
     * endpoint.
     */
    public Observable<String> shelvesList(List<String> map1, String val, String type) {
        Map<String, Object> map=new HashMap<>();
        map.put("ids", map1);
        map.put("status", val);
        map.put("type", type);
        map.put("shopId", getShopId());

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.stock(String.format("%s/shop/api/product/changeStatus", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Posts to the same editSaleRule URL as editSaleRule, but with productId, type and unitPrice
     * only. No shop ID is sent.
     */
    public Observable<String> unitPrice(String productId, String saleType, String price) {
        Map<String, Object> map=new HashMap<>();
        map.put("productId", productId);
        map.put("type", saleType);
        map.put("unitPrice", price);

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.unitPrice(String.format("%s/shop/api/product/editSaleRule", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * The body is just the JSON array of IDs, and saleType is appended as a path segment.
     */
    public Observable<String> unitPriceList(List<String> map1, String saleType) {
        String gson = mGson.toJson(map1);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.unitPriceList(String.format("%s/shop/api/product/updateUnitPriceRange/%s", BASE_URL, saleType), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Loads a product for editing by its ID. The shop ID is not part of this path.
     */
    public Observable<ChangeCommodity> commodityMessage(String productId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<ChangeCommodity>>>() {
                    @Override
                    public Observable<ResponseModel<ChangeCommodity>> call(String s) {
                        return mApiService.commodityMessage(String.format("%s/shop/product/info/%s", BASE_URL, productId), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<ChangeCommodity>, ChangeCommodity>(mApiService));
    }

    /**
     * The status argument is sent under "type" and saleType under "quantity". totalInventory and
     * unitPrice are added only when StringUtils reports them non-empty.
     */
    public Observable<String> editSaleRule(String id, String stock, String saleType, String status, String totalStock, String price) {
        Map<String, Object> map=new HashMap<>();
        map.put("productId", id);
        map.put("dailyInventory", stock);
        map.put("type", status);
        map.put("quantity", saleType);
        if (!StringUtils.isEmpty(totalStock)){
            map.put("totalInventory", totalStock);
        }
        if (!StringUtils.isEmpty(price)){
            map.put("unitPrice", price);
        }

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.editSaleRule(String.format("%s/shop/api/product/editSaleRule", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Sends every field to the edit/today/info endpoint, including totalInventory even when it is
     * empty. Here status goes under its own key, and the shop ID is included.
     */
    public Observable<String> editSaleRuleInfo(String id, String stock, String saleType, String status, String totalStock) {
        Map<String, Object> map=new HashMap<>();
        map.put("productId", id);
        map.put("dailyInventory", stock);
        map.put("quantity", saleType);
        map.put("totalInventory", totalStock);
        map.put("status", status);
        map.put("shopId", getShopId());

        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.editSaleRule(String.format("%s/shop/api/product/edit/today/info", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Looks up the product's check type by ID in the path.
     */
    public Observable<String> checkType(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.checkType(String.format("%s/shop/api/product/checkType/%s", BASE_URL,id), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Sends date, productId and type as a plain string map, not a JSON body, to the loading and
     * unloading date endpoint.
     */
    public Observable<String> appointment(String dateTime, String id, String type) {
        Map<String, String> map=new HashMap<>();
        map.put("date", dateTime);
        map.put("productId", id);
        map.put("type", type);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.appointment(String.format("%s/shop/api/product/editLoadingAndUnloadingDate", BASE_URL), getTokey(), map);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Confirms arrival with address, coordinates, the image URL and the order ID as a JSON body.
     * The shop ID is not sent.
     */
    public Observable<String> confirmDelivery(String address, String latitude, String longitude, String headImg, String distributeOrderId) {
        Map<String, String> map=new HashMap<>();
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("image", headImg);
        map.put("distributeOrderId", distributeOrderId);
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.confirmDelivery(String.format("%s/distribute/Log/merchant/confirmReached", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches every exception from beginDate for the stored shop in one page of up to 999 items.
     * pageNum and pageSize are sent as strings.
     */
    public Observable<List<DialogException>> dialogexception(String beginDate) {
        Map<String, String> map=new HashMap<>();
        map.put("beginDate", beginDate);
        map.put("pageNum", "1");
        map.put("pageSize", "999");
        map.put("shopId", getShopId());
        String gson = mGson.toJson(map);
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<DialogException>>>>() {
                    @Override
                    public Observable<ResponseModel<List<DialogException>>> call(String s) {
                        return mApiService.dialogexception(String.format("%s/distribute/exception/shop/exception", BASE_URL), getTokey(), getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<DialogException>>, List<DialogException>>(mApiService));
    }

    /**
     * Reuses the message-center call with limit "999", page "1" and two extra keys, beginTime and
     * shopId, to narrow it to the stored shop from that time.
     */
    public Observable<InformationCenter> sellOut( String beginDate) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "999");
        hashMap.put("page", "1");
        hashMap.put("beginTime", beginDate);
        hashMap.put("shopId", getShopId());
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<InformationCenter>>>() {
                    @Override
                    public Observable<ResponseModel<InformationCenter>> call(String s) {
                        return mApiService.information(String.format("%s/message/receiver/merchant/page", BASE_URL),getTokey(),hashMap);
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<InformationCenter>, InformationCenter>(mApiService));
    }

    /**
     * Marks one message-center entry as read, using its id in the path.
     */
    public Observable<String> readSellOut(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.readSellOut(String.format("%s/message/receiver/merchant/read/%s", BASE_URL,id), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<String>, String>(mApiService));
    }

    /**
     * Fetches the business licence expiry details for the stored shop.
     */
    public Observable<BusinessLicenseExpirationTime> businessLicenseExpirationTime() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<BusinessLicenseExpirationTime>>>() {
                    @Override
                    public Observable<ResponseModel<BusinessLicenseExpirationTime>> call(String s) {
                        return mApiService.businessLicenseExpirationTime(String.format("%s/shop/merchant/businessLicenseExpirationTime/%s", BASE_URL,getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<BusinessLicenseExpirationTime>, BusinessLicenseExpirationTime>(mApiService));
    }

    /**
     * Fetches the pre-buy report list for the stored shop.
     */
    public Observable<List<PurchasePrntModel>> purchasePrint() {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<PurchasePrntModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<PurchasePrntModel>>> call(String s) {
                        return mApiService.purchasePrint(String.format("%s/distribute/order/prebuy/order/report/%s", BASE_URL,getShopId()), getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<ResponseModel<List<PurchasePrntModel>>, List<PurchasePrntModel>>(mApiService));
    }

    /**
     * Checks for updates with the caller's version, then "android" and "1", as path segments. No
     * token is sent, so it works before login.
     */
    public Observable<List<AppCheckUpdate>> appCheckUpdate(String compareVersion) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<AppCheckUpdate>>>>() {
                    @Override
                    public Observable<ResponseModel<List<AppCheckUpdate>>> call(String s) {
                        return mApiService.appCheckUpdate(String.format("%s/config/app/update/log/contrast/%s/%s/%s",BASE_URL,compareVersion,"android","1"));
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Calls the missing-item fine endpoint, using the shop ID and orderSubId in the path.
     */
    public Observable<String> getGine(String orderSubId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.getGine(String.format("%s/distribute/order/missing/fine/fee/%s/%s", BASE_URL,getShopId(),orderSubId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Reuses the getGine call to hit the quarantine ignore endpoint for the given id. No shop ID
     * is sent.
     */
    public Observable<String> getIgnore(String id) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<String>>>() {
                    @Override
                    public Observable<ResponseModel<String>> call(String s) {
                        return mApiService.getGine(String.format("%s/shop/api/quarantine/ignore/%s", BASE_URL,id),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Loads the overall wallet statistics for the caller's shopId, not the stored one.
     */
    public Observable<ShopMoney> getShopMoney(String shopId) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<ShopMoney>>>() {
                    @Override
                    public Observable<ResponseModel<ShopMoney>> call(String s) {
                        return mApiService.getShopMoney(String.format("%s/order/api/wallet/day/all/statistic/%s", BASE_URL,shopId),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Pages the daily statistics for the caller's shopId. pageNum stays a string, while pageSize
     * is sent as given.
     */
    public Observable<List<ShopMoneyList>> getShopMoneyList(String pageNum, String shopId, String date) {
        HashMap<String, Object> map = new HashMap<>();

        // A non-empty date is used as both beginTime and endTime, which limits the list to that
        // one day. With no date, neither bound is sent.
        if (!TextUtils.isEmpty(date)){
            map.put("beginTime", date);
            map.put("endTime", date);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", Util.pageSize);
        map.put("shopId",shopId);
        String gson = mGson.toJson(map);

        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<ShopMoneyList>>>>() {
                    @Override
                    public Observable<ResponseModel<List<ShopMoneyList>>> call(String s) {
                        return mApiService.getShopMoneyList(String.format("%s/order/api/wallet/day/day/statistic/list", BASE_URL),getTokey(),getBody(gson));
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Loads the day's service detail for the given shop and date, both as path segments. The token
     * log runs getTokey immediately, so the login redirect can fire before subscription.
     */
    public Observable<List<CapitalDetailedModel>> getCapitalDetailed(String shopId, String date) {
        Log.e("shopId",shopId);
        Log.e("date",date);
        Log.e("getTokey()", TextUtils.isEmpty(getTokey()) ? "empty" : "set");
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<CapitalDetailedModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<CapitalDetailedModel>>> call(String s) {
                        return mApiService.getCapitalDetailed(String.format("%s/order/api/wallet/day/detail/sub/service/%s/%s", BASE_URL,shopId,date),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Uses the same ApiService call and result type as getCapitalDetailed, but with the
     * exception/fine path.
     */
    public Observable<List<CapitalDetailedModel>> getAbnormal(String shopId, String date) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<CapitalDetailedModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<CapitalDetailedModel>>> call(String s) {
                        return mApiService.getCapitalDetailed(String.format("%s/order/api/wallet/day/detail/exception/fine/%s/%s", BASE_URL,shopId,date),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Uses the same call again with the order/detail path, so all three of these methods return
     * lists of CapitalDetailedModel.
     */
    public Observable<List<CapitalDetailedModel>> getAllIncome(String shopId, String date) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<CapitalDetailedModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<CapitalDetailedModel>>> call(String s) {
                        return mApiService.getCapitalDetailed(String.format("%s/order/api/wallet/day/detail/order/detail/%s/%s", BASE_URL,shopId,date),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Loads the late-fine detail for the shop and date as a single CapitalDetailedLate object, not
     * a list.
     */
    public Observable<CapitalDetailedLate> getLate(String shopId, String date) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<CapitalDetailedLate>>>() {
                    @Override
                    public Observable<ResponseModel<CapitalDetailedLate>> call(String s) {
                        return mApiService.getLate(String.format("%s/order/api/wallet/day/detail/late/fine/%s/%s", BASE_URL,shopId,date),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }

    /**
     * Lists other deductions for the shop and date from the fine detail endpoint.
     */
    public Observable<List<OtherDeductionsModel>> getOtherDeductions(String shopId, String date) {
        return Observable.just("")
                .flatMap(new Func1<String, Observable<ResponseModel<List<OtherDeductionsModel>>>>() {
                    @Override
                    public Observable<ResponseModel<List<OtherDeductionsModel>>> call(String s) {
                        return mApiService.getOtherDeductions(String.format("%s/order/shop/fine/merchant/fine/detail/list/%s/%s", BASE_URL,shopId,date),getTokey());
                    }
                })
                .compose(new SourceManager.LifeTransformer<>(mApiService));
    }
}
