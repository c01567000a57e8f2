/*
 * Dagger module that assembles the HTTP stack: a Gson with custom adapters, an OkHttpClient, and a
 * Retrofit built on both. Every call first meets the response interceptor; in the mock build it
 * answers from bundled JSON assets and never touches the network. Otherwise the locale network
 * interceptor adds a locale query parameter and version and key headers. The auth network
 * interceptor then adds an Authorization header to requests accepted by requestMatchers. On a 401,
 * OkHttp calls the authenticator, which refreshes the token and replays the request. The static
 * localeCountry field is shared state, written by the locale interceptor and read by the mock
 * interceptor.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.ErrorMappingCallAdapterFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifierList;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters.DeliveryAndReturnsProductsEntityTypeAdapter;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.JsonRequestConverterFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AppInfoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.Dimensions;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.DeviceInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ExecuteRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxDescriptor;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenOrientationRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TokenRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public abstract class NetworkModule {

    // Requests that get the Authorization header
    private static final List<Predicate<Request>> requestMatchers = Arrays.asList(
            NetworkModule::isUserRequest,
            NetworkModule::isWishlistRequest,
            NetworkModule::isProductReminderRequest,
            NetworkModule::isCartRequest,
            NetworkModule::isPinVoucherRequest
    );

    /**
     * These values are read once from AppBuildConfig when the class initialises, so later config
     * changes are not seen. appEnvironment selects mock or real responses, baseUrl feeds Retrofit,
     * apiHost is the host test in the locale interceptor, and apiKey is sent as x-api-key.
     */
    private static final String appEnvironment = AppBuildConfig.getInstance().getBuildType();
    private static final String baseUrl = AppBuildConfig.getInstance().getBaseUrl();
    private static final String apiHost = AppBuildConfig.getInstance().getBvAuthenticateUrl();
    private static final String apiKey = AppBuildConfig.getInstance().getServiceApiKey();
    /**
     * localeLanguage is fixed. localeCountry starts as "DE", but the locale interceptor overwrites
     * it with the token repository's value. That value then persists for all later requests and
     * threads, including the mock interceptor's URL matching.
     */
    private static final String localeLanguage = "de".toLowerCase(Locale.ROOT);
    private static String localeCountry = "de".toUpperCase(Locale.ROOT);

    private NetworkModule() {
    }

    @Provides
    @Singleton
    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers plus the complete request and response bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    static Gson provideGson() {
        // LocalDateTime values go through deserializeDateTime, which accepts epoch seconds or a
        // date string. DeliveryQualifierList is registered for its exact type and as a hierarchy
        // adapter, so subclasses are handled by the same adapter.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(
                        LocalDateTime.class,
                        (JsonDeserializer<LocalDateTime>) (json, type, context) -> deserializeDateTime(json, type, context)
                )
                .registerTypeAdapter(DeliveryQualifierList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .registerTypeHierarchyAdapter(DeliveryQualifierList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .create();

        return gson;
    }

    @Named("AuthenticationInterceptor")
    @Provides
    @Singleton
    static Interceptor provideAuthenticationInterceptor(@NonNull Lazy<LoginRepository> authRepositoryLazy) {
        // The Lazy is resolved only inside addAuthHeader, and only for matching requests, not when
        // this interceptor is built.
        return chain -> addAuthHeader(authRepositoryLazy, chain);
    }

    @Provides
    @Singleton
    static Authenticator provideAuthenticator(@NonNull Lazy<LoginRepository> authRepositoryLazy) {
        // OkHttp invokes this after a 401 response. refreshAuthenticator returns the request to
        // retry, or null to give up and deliver the 401 to the caller.
        return (route, response) -> refreshAuthenticator(authRepositoryLazy, route, response);
    }

    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(
            @NonNull HttpLoggingInterceptor httpLoggingInterceptor,
            @NonNull Interceptor localeInterceptor,
            @Named("AuthenticationInterceptor") @NonNull Interceptor authenticationInterceptor,
            @NonNull Authenticator authenticator,
            @Named("ResponseHeaderInterceptor") @NonNull Interceptor responseInterceptor,
            @NonNull Context context) {

        // responseInterceptor is an application interceptor, so it runs first and can answer with
        // a mock response before the network interceptors run. The locale and auth interceptors
        // run in the order added, so the auth interceptor sees the URL that already carries the
        // locale parameter. As network interceptors, both run again on every retry, so a request
        // replayed by the authenticator picks up the refreshed Authorization header.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Only the read timeout is set; the connect and write timeouts keep OkHttp's defaults.
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        httpClient.addInterceptor(responseInterceptor);

        httpClient.addNetworkInterceptor(localeInterceptor);
        httpClient.addNetworkInterceptor(authenticationInterceptor);
        httpClient.authenticator(authenticator);

        return httpClient.build();
    }

    @Provides
    @Singleton
    static Retrofit provideRetrofit(@NonNull OkHttpClient okHttpClient, @NonNull Gson gson) {
        // Retrofit consults converter factories in the order added, so GsonConverterFactory is
        // asked before JsonRequestConverterFactory. Both use the Gson configured above. Calls are
        // adapted through ErrorMappingCallAdapterFactory.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ErrorMappingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(JsonRequestConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    @Provides
    @Singleton
    static Converter<ResponseBody, ErrorResponse> provideResponseBodyConverter(@NonNull Retrofit retrofit) {
        // Reuses Retrofit's converter chain, and so the same Gson setup, to parse error bodies
        // into ErrorResponse. The empty annotation array means no annotations influence which
        // factory is chosen.
        return retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
    }

    @Provides
    @Singleton
    static Interceptor provideLocaleInterceptor(Lazy<TokenRepository> tokenRepositoryLazy) {
        // Carries no @Named qualifier, so this is the plain Interceptor that provideOkHttpClient
        // receives as localeInterceptor.
        return chain -> localeInterceptor(tokenRepositoryLazy, chain);
    }

    @Provides
    @Named("ResponseHeaderInterceptor")
    @Singleton
    static Interceptor provideResponseHeaderInterceptor(AssetManager assetManager) {
        // Bound under the name that provideOkHttpClient uses for its application interceptor. The
        // AssetManager is kept for reading mock_data assets.
        return chain -> mockResponseInterceptor(assetManager, chain);
    }

    @Provides
    @Singleton
    static BVConversationsClient provideConversationsClient() {
        // Builds the client on the process-wide BVSDK instance.
        return new BVConversationsClient.Builder(BVSDK.getInstance()).build();
    }

    /**
     * Accepts any path containing a "user" segment, with three exclusions. A POST whose last
     * segment is "user" is excluded unless a "user" query parameter is present. A POST ending in
     * "forgottenpasswordtokens" is excluded. Any path containing "pinvoucher" is excluded and left
     * to isPinVoucherRequest. Examples: GET /rest/user gives true, POST /rest/user gives false,
     * POST /rest/user?user=x gives true, GET /rest/user/pinvoucher gives false.
     */
    private static boolean isUserRequest(Request request) {
        return matchesRequest(request, null, "user", null, false)
                && (!matchesRequest(request, "POST", "user", null, true)
                || matchesRequest(request, null, "user", "user", true))
                && !matchesRequest(request, "POST", "forgottenpasswordtokens", null, true)
                && !matchesRequest(request, null, "pinvoucher", null, false);
    }

    private static boolean isWishlistRequest(Request request) {
        return matchesRequest(request, null, "wishlists", null, false);
    }

    private static boolean isProductReminderRequest(Request request) {
        return matchesRequest(request, null, "productreminder", null, false);
    }

    private static boolean isCartRequest(Request request) {
        // Cart calls get the header only when the isAnonymous check passes.
        return matchesRequest(request, null, "carts", null, false) && isNotAnonymous(request);
    }

    private static boolean isPinVoucherRequest(Request request) {
        return matchesRequest(request, null, "pinvoucher", null, false) && isNotAnonymous(request);
    }

    /**
     * A null method or queryParam means that check is skipped. The method is compared
     * case-insensitively, and the query parameter only has to be present, whatever its value.
     * Empty path segments are dropped before matching, so /rest/user/ becomes [rest, user]. There
     * "user" sits at index 1, which equals count minus one, so it counts as the last segment. Only
     * the first matching segment is tested, so in /user/x/user index 0 is not last and the result
     * is false.
     */
    private static boolean matchesRequest(Request request, @Nullable String method, @NonNull String path, @Nullable String queryParam, boolean isLastSegment) {
        if (method != null && !method.equalsIgnoreCase(request.method())) {
            return false;
        }

        if (queryParam != null && request.url().queryParameter(queryParam) == null) {
            return false;
        }

        return Stream.of(request.url()
                .pathSegments())
                .filterNot(String::isEmpty)
                .findIndexed((index, value) -> value.equalsIgnoreCase(path))
                .filter(integer -> !isLastSegment || integer.getFirst() == Stream.of(request.url().pathSegments()).filterNot(String::isEmpty).count() - 1)
                .isPresent();
    }

    /**
     * True when isAnonymous is absent or exactly "false". The comparison is case-sensitive, so
     * "FALSE" or "true" count as anonymous and the header is withheld.
     */
    private static boolean isNotAnonymous(Request request) {
        return request.url().queryParameter("isAnonymous") == null || "false".equals(request.url().queryParameter("isAnonymous"));
    }

    /**
     * Tests the matchers in list order and stops at the first one that accepts the request.
     */
    public static boolean isApiRequest(Request request) {
        return Stream.of(requestMatchers).anyMatch(it -> it.test(request));
    }

    /**
     * Uppercases the first letter at the start and after each whitespace, leaving other characters
     * unchanged. A non-letter does not clear the flag, so "1st gen" becomes "1St Gen". Null or
     * empty input is returned as is.
     */
    private static String capitalizeWords(String string) {

        if (TextUtils.isEmpty(string)) {
            return string;
        }

        char[] arr = string.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";

        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * Builds one ExecuteRequest from the DeviceConfig height and width, deviceName(), the device
     * type, a fixed portrait orientation, the country config id and a single mbox descriptor. It
     * is serialised with a plain Gson rather than the configured one. Any exception is logged and
     * an empty string is returned, so callers always get a string. The method runs once per
     * matching request.
     */
    public static String buildAdobeTargetJson() {
        try {
            Dimensions dimensions = new Dimensions(
                    DeviceConfig.getInstance().getHeight(),
                    DeviceConfig.getInstance().getWidth()
            );
            DeviceInfo deviceInfo = new DeviceInfo(
                    deviceName(),
                    DeviceConfig.getInstance().getDeviceType(),
                    "android"
            );
            ScreenOrientationRequest screenOrientationRequest = new ScreenOrientationRequest(dimensions.getHeight(), dimensions.getWidth(), "portrait");
            AppInfoRequest appInfoRequest = new AppInfoRequest(
                    "mobile",
                    screenOrientationRequest,
                    deviceInfo
            );
            TokenRequest tokenRequest = new TokenRequest(
                    AppInfoUtils.getCountryConfigId()
            );

            MboxDescriptor[] descriptors = new MboxDescriptor[1];
            MboxDescriptor mboxDescriptor = new MboxDescriptor("rawboxHP_mobileApp_aldi", 0);
            descriptors[0] = mboxDescriptor;
            MboxRequest mboxRequest = new MboxRequest(descriptors);

            ExecuteRequest executeRequest = new ExecuteRequest(appInfoRequest, tokenRequest, mboxRequest);
            Gson gson = new Gson();
            return gson.toJson(executeRequest);
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * startsWith is case-sensitive. Manufacturer "maker" with model "maker x1" gives "Maker X1".
     * With model "x1" it gives "Maker x1", because only the manufacturer part is capitalised.
     */
    public static String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * The lock on Authenticator.class serialises concurrent 401 handling, so refreshes never
     * overlap. Each waiting call still runs its own refresh once it gets the lock, and blocks its
     * OkHttp thread until the refresh completes. Returning response.request() unchanged is enough,
     * because the auth network interceptor re-adds the header with the new token on the retry.
     */
    private static Request refreshAuthenticator(Lazy<LoginRepository> authRepositoryLazy, Route route, Response response) throws IOException {
        synchronized (Authenticator.class) {

            try {
                authRepositoryLazy.get().refreshToken().blockingAwait();
            } catch (Exception e) {
                Timber.w(e);
                return null;
            }

            return response.request();
        }
    }

    private static Response addAuthHeader(Lazy<LoginRepository> authRepositoryLazy,
                                          Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder newRequest = request
                .newBuilder();

        // The && short-circuits, so the repository Lazy is not resolved for requests no matcher
        // accepts. Both repository calls block the network thread. header() replaces any existing
        // Authorization value instead of adding a second one.
        if (isApiRequest(request) && authRepositoryLazy.get().isLoggedIn().blockingGet()) {
            newRequest.header("Authorization", authRepositoryLazy.get().getAuthState().blockingGet().getDisplayName());
        }

        return chain.proceed(newRequest.build());
    }

    /**
     * The X-MOBILE-VERSION value for non-apiHost requests joins a fixed prefix, the country, the
     * platform and a V-prefixed version with underscores.
     */
    private static Response localeInterceptor(Lazy<TokenRepository> tokenRepositoryLazy, Interceptor.Chain chain) throws IOException {
        final String country = "de".toUpperCase(Locale.ROOT);
        final Request request = chain.request();
        final HttpUrl httpUrl = request.url();
        final StringBuilder builder = new StringBuilder();

        builder.append("ALDI");
        builder.append("_");
        builder.append(country);
        builder.append("_");
        builder.append("ANDROID");
        builder.append("_");
        builder.append("V");
        builder.append("4.3.8.1");

        Request.Builder requestBuilder;
        // This is a substring test of the host against the whole apiHost string. Matching hosts
        // get only a bare version header and keep their URL.
        if (!apiHost.contains(httpUrl.host())) {
            // If the Lazy is null or the token is empty, the last stored localeCountry is kept. A
            // token of "XY" makes later requests carry locale=de-XY.
            if (tokenRepositoryLazy != null && TextFormatUtils.isNotEmpty(tokenRepositoryLazy.get().getToken().blockingGet())) {
                localeCountry = tokenRepositoryLazy.get().getToken().blockingGet();
            }
            // addQueryParameter appends, so a URL that already has a locale parameter ends up with
            // two.
            HttpUrl newUrl = httpUrl.newBuilder()
                    .addQueryParameter("locale", localeLanguage + "-" + localeCountry)
                    .build();

            // The extra header's JSON is rebuilt for every request while the DeviceConfig flag is
            // on. addHeader appends rather than replacing existing headers of the same name.
            if (DeviceConfig.getInstance().getAdobeTargetEnabled()) {
                requestBuilder = request.newBuilder()
                        .addHeader("X-MOBILE-VERSION", builder.toString())
                        .addHeader("x-api-key", apiKey)
                        .addHeader("adobeTarget", buildAdobeTargetJson())
                        .build()
                        .newBuilder()
                        .url(newUrl);
            } else {
                requestBuilder = request.newBuilder()
                        .addHeader("X-MOBILE-VERSION", builder.toString())
                        .addHeader("x-api-key", apiKey)
                        .build()
                        .newBuilder()
                        .url(newUrl);
            }

        } else {
            requestBuilder = request.newBuilder()
                    .addHeader("X-MOBILE-VERSION", "4.3.8.1")
                    .build()
                    .newBuilder()
                    .url(httpUrl);
        }

        final Request.Builder finalBuilder = requestBuilder;
        return chain.proceed(finalBuilder.build());
    }

    /**
     * A numeric value, or a numeric string, is read as epoch seconds in the device's default zone;
     * for example, 3600 is one hour after the epoch. If getAsLong fails, the value is parsed as a
     * string by DateUtils.parseDateTime. Exceptions from that fallback propagate to Gson.
     */
    private static LocalDateTime deserializeDateTime(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(json.getAsLong()), org.threeten.bp.ZoneId.systemDefault());
        } catch (Exception e) {
            return DateUtils.parseDateTime(json.getAsString());
        }
    }

    // In the mock build, responses are served from the assets in mock_data/
    private static Response mockResponseInterceptor(AssetManager assetManager, Interceptor.Chain chain) throws IOException {
        // In mock mode the locale parameter is added before matching, so mock file names can
        // encode it. Each asset name is lowercased, ",_," becomes "?", and ".json" is removed. For
        // example, "products,_,id=5.json" becomes "products?id=5", which matches any lowercased
        // URL containing that text. A later match overwrites an earlier one, so the last matching
        // file in list order wins. Lines are joined without newlines. No match yields a 404 with
        // an empty body. The response carries the original request, without the added parameter.
        if (appEnvironment.equalsIgnoreCase(BuildEnvironment.MOCK.get())) {
            final HttpUrl httpUrl = chain.request().url().newBuilder()
                    .addQueryParameter("locale", localeLanguage + "-" + localeCountry)
                    .build();
            final String[] mockFiles = assetManager.list("mock_data/");
            String mockResponse = "";
            for (String mock : mockFiles) {
                if (httpUrl.url().toString().toLowerCase(Locale.ROOT).contains(mock.toLowerCase(Locale.ROOT).replace(",_,", "?").replace(".json", ""))) {
                    try (final InputStream inputStream = assetManager.open("mock_data/" + mock);
                         InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                         BufferedReader bufferedReader = new BufferedReader(streamReader)) {
                        String readLine;
                        StringBuilder responseStrBuilder = new StringBuilder();
                        while ((readLine = bufferedReader.readLine()) != null) {
                            responseStrBuilder.append(readLine);
                        }
                        mockResponse = responseStrBuilder.toString();
                    }
                }

            }
            return new Response.Builder()
                    .code(mockResponse.isEmpty() ? 404 : 200)
                    .body(ResponseBody.create(mockResponse, MediaType.parse("application/json")))
                    .protocol(Protocol.HTTP_2)
                    .message("Mock response")
                    .request(chain.request())
                    .build();
        } else {
            // Outside mock mode the call proceeds normally, and only the server's Date header is
            // logged at debug level.
            Response response = chain.proceed(chain.request());
            Timber.d(response.headers().get("Date"));
            return response;
        }
    }

}
