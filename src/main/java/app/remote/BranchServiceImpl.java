/*
 * Serves branch data from remote endpoints through ApiClient and keeps the downloaded list in a
 * BranchRepository cache. hasBranchesSince downloads all branches, may append one bundled branch
 * and saves them with a timestamp. It then calls onSuccess on each listener of the static set on
 * the main thread scheduler and emits TRUE. getBranchesByDistance orders a given list by haversine
 * distance and trims it by radius and count, and getBranchesById filters the cached branches by
 * company. The remaining methods request branch countries, stock, events and a status text that is
 * stored in preferences.
 */
package app.remote;

import com.google.common.base.Optional;
import com.google.common.reflect.TypeToken;
import com.google.gson.GsonBuilder;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchCountriesRequest;
import com.torlera.core.models.services.BranchCountriesResponse;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.BranchStockRequest;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetAllBranchesResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.mapping.BranchResponseMapper;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.errors.NoBranchInRangeException;
import app.errors.QuoteException;
import app.errors.UnknownErrorException;

import app.shop.AppConfig;
import app.shop.FlexibleBooleanAdapter;
import app.shop.MainThreadScheduler;
import app.shop.ResultCallback;
import app.shop.SessionState;

import app.contracts.BranchRepository;
import app.contracts.SecureStorage;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class BranchServiceImpl implements BranchService {
    /**
     * These listeners are static, so every instance shares them. The set ignores a second add
     * of the same callback, and getListeners hands out this live set.
     */
    private static final Set<ResultCallback> listeners = new CopyOnWriteArraySet<>();
    private final ApiClient client;
    private final BranchRepository branchCache;
    private final SecureStorage preferences;
    /**
     * Holds the AuthService; saveBranches reads it, and the RemoteConfigRepository below, only for
     * the employee check.
     */
    private final UserAccountService sessionManager;
    private final ConfigProvider customerProvider;

    @Inject
    public BranchServiceImpl(ApiClient apiClient, BranchRepository branchRepository, SecureStorage secureStorage, AuthService authService, RemoteConfigRepository remoteConfigRepository) {
        this.client = apiClient;
        this.branchCache = branchRepository;
        this.preferences = secureStorage;
        this.sessionManager = authService;
        this.customerProvider = remoteConfigRepository;
    }

    public static void removeListener(ResultCallback resultCallback) {
        listeners.remove(resultCallback);
    }

    /**
     * removeListener needs a callback equal to the registered one.
     */
    public static void addListener(ResultCallback resultCallback) {
        listeners.add(resultCallback);
    }

    public static Set<ResultCallback> getListeners() {
        return listeners;
    }

    /**
     * Multiplies by π/180, so 90 degrees gives about 1.5708.
     */
    public static double toRadians(double degrees) {
        return degrees * 0.017453292519943295;
    }

    @Override
    public Observable<BranchCountriesResponse> getBranchCountries(String countryCode, boolean flag) {
        BranchCountriesRequest branchCountriesRequest = new BranchCountriesRequest(countryCode, flag ? 1 : 0);
        return this.client.request(new Request<>(BranchCountriesResponse.class).setUrl("https://{domainMM}/mobile/service/index.php/branchCountries").setRequestBody(branchCountriesRequest));
    }

    @Override
    public Observable<Map<Double, Branch>> getBranchesByDistance(int maxCount, double maxDistance, List<Branch> branches, String latitude, String longitude) {
        // Runs anew on each subscription; a null or non-numeric coordinate makes parseDouble
        // throw, and Observable.create passes that to onError.
        return Observable.create(emitter -> computeNearestBranches(latitude, longitude, branches, maxDistance, maxCount, emitter));
    }

    private static void computeNearestBranches(String latitudeText, String longitudeText, List<Branch> branches, double maxDistance, int maxCount, ObservableEmitter observableEmitter) throws Throwable {
        // Keyed by distance, so iteration runs nearest first; a branch at exactly the same
        // distance as an earlier one replaces it.
        TreeMap treeMap = new TreeMap<>();
        double originLatitude = Double.parseDouble(latitudeText);
        double originLongitude = Double.parseDouble(longitudeText);
        for (Branch branch : branches) {
            double latitude = branch.getLatitude();
            double longitude = branch.getLongitude();
            double halfDeltaLatitude = toRadians(latitude - originLatitude) / 2.0d;
            double halfDeltaLongitude = toRadians(longitude - originLongitude) / 2.0d;
            // haversine formula
            double haversine = (Math.sin(halfDeltaLatitude) * Math.sin(halfDeltaLatitude)) + (Math.cos(toRadians(originLatitude)) * Math.cos(toRadians(latitude)) * Math.sin(halfDeltaLongitude) * Math.sin(halfDeltaLongitude));
            // Example: origin 0,0 and branch 0,1 give a haversine of about 7.615e-5, an angle of
            // about 0.017453 rad and about 111.19 km.
            double centralAngle = 2.0d * Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0d - haversine));
            // distance in kilometres, using a mean earth radius of 6371 km
            double distance = 6371 * centralAngle;
            // -1 means no distance limit
            if (maxDistance == -1.0d || distance < maxDistance) {
                // The comparison is strict, so a branch exactly at maxDistance is left out; a
                // maxDistance of 0 admits none and ends in NoBranchInRangeException.
                treeMap.put(distance, branch);
            }
        }
        if (treeMap.size() > 0) {
            // 0 and -1 mean no limit on the number of branches
            if (maxCount == 0 || maxCount == -1) {
                observableEmitter.onNext(treeMap);
            } else {
                TreeMap nearest = new TreeMap<>();
                int count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                    // Example: maxCount 2 with distances 3, 5 and 9 emits {3, 5} on reaching 9 and
                    // completes early; with fewer entries than maxCount, all are emitted below. A
                    // maxCount below -1 emits an empty map.
                    if (count < maxCount) {
                        nearest.put((Double) entry.getKey(), (Branch) entry.getValue());
                        count++;
                    } else {
                        observableEmitter.onNext(nearest);
                        observableEmitter.onComplete();
                        return;
                    }
                }
                observableEmitter.onNext(nearest);
            }
            observableEmitter.onComplete();
            return;
        }
        // When no branch is in range, the stream fails with NoBranchInRangeException instead of emitting an
        // empty map.
        observableEmitter.onError(new NoBranchInRangeException());
    }

    @Override
    public void clearBranches() {
        // Starts a full download and save stamped with the current time in milliseconds; the
        // emitted value goes to onBranchesUpdated, whose body is empty, and errors are only
        // printed.
        hasBranchesSince(new Date().getTime()).subscribe(updated -> onBranchesUpdated(updated), Throwable::printStackTrace);
    }

    @Override
    public Observable<BranchStockResponse> getBranchStock(List<String> branches, List<String> products) {
        // An empty branch list returns an empty response without a request, whatever the products.
        if (branches.size() == 0) {
            return Observable.just(new BranchStockResponse());
        }
        BranchStockRequest branchStockRequest = new BranchStockRequest();
        branchStockRequest.setBranches(branches);
        branchStockRequest.setProducts(products);
        return this.client.request(new Request<>(BranchStockResponse.class).setUrl("https://{domain}/EXT-REST-API/{company}/getBranchStock/{locale}/1.0;sid=").setRequestBody(branchStockRequest).setAuthenticationRequired(true).setErrorChecker(new BranchStockErrorChecker()));
    }

    static class BranchStockErrorChecker implements Function<BranchStockResponse, BranchStockResponse> {
        @Override
        public BranchStockResponse apply(BranchStockResponse branchStockResponse) {
            String statusCode = branchStockResponse.getStatusCode();
            statusCode.hashCode();
            if (!statusCode.equals("OK")) {
                if (!statusCode.equals("NO_RESULTS")) {
                    throw new UnknownErrorException();
                }
                throw new QuoteException();
            }
            return branchStockResponse;
        }
    }

    @Override
    public List<Branch> getBranchesById(List<String> companies, boolean buyBoxOnly) {
        List<Branch> result = new ArrayList<>();
        List<Branch> allBranches = new ArrayList<>();
        // A cached branch is kept if buyBoxOnly allows it and its company matches any entry; an
        // empty company list yields an empty result.
        if (companies != null) {
            for (Branch branch : this.branchCache.getBranches(true, SessionState.getPlantId2())) {
                if (!buyBoxOnly || branch.isBuyBox()) {
                    boolean matches = false;
                    for (String company : companies) {
                        // For the entry 1543 this result is replaced, so companies [1543] keep a
                        // branch of company 1401 but not one of company 1543.
                        matches = branch.getCompany().equals(company);
                        // company 1543 is served by the branches of company 1401
                        if ("1543".equals(company)) {
                            matches = "1401".equals(branch.getCompany());
                        }
                        if (matches) {
                            break;
                        }
                    }
                    if (matches) {
                        result.add(branch);
                    }
                }
            }
            return result;
        }
        // Without a company list every cached branch is returned and buyBoxOnly is not applied;
        // the copy gives the caller a list independent of the cache's array.
        for (Branch branch : Arrays.asList(this.branchCache.getBranches(true, SessionState.getPlantId2()))) {
            allBranches.add(branch);
        }
        return allBranches;
    }

    /**
     * The list passed in is modified by the append below. The timestamp and the downloading flag
     * "0" are written only after the cache reports branches and the save succeeds. Otherwise
     * UnknownErrorException leaves both preferences unchanged.
     */
    private Boolean saveBranches(long time, List list) throws Throwable {
        // employees of company 1401 also get the bundled employee shop branch
        if (this.sessionManager.isLoggedIn() && "EMPLOYEE".equals(this.sessionManager.getLoginResponse().getSettings().getCustomerType()) && "1401".equals(this.customerProvider.getCurrentCompanyConfig().getCompanyID())) {
            // Registering FlexibleBooleanAdapter for both Boolean.class and Boolean.TYPE makes
            // boxed and primitive boolean fields of Branch parse through it.
            Branch branch = new GsonBuilder().registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter()).registerTypeAdapter(Boolean.TYPE, new FlexibleBooleanAdapter()).create().fromJson(readBundledBranches(), Branch.class);
            list.add(branch);
        }
        Branch[] branches = new Branch[0];
        branches = (Branch[]) list.toArray(branches);
        // The && short-circuits, so no save is attempted when the cache reports no branches.
        if (!(this.branchCache.hasBranches() && this.branchCache.saveBranches(branches))) {
            throw new UnknownErrorException();
        }
        this.preferences.put("preferences_last_branch_update", String.valueOf(time));
        this.preferences.put("preferences_branches_currently_downloading", "0");
        return Boolean.TRUE;
    }

    private static void onBranchesUpdated(Boolean updated) throws Throwable {
    }

    /**
     * Ignores its argument and emits each listener; CopyOnWriteArraySet iterates over a snapshot,
     * so listeners added meanwhile are not called this round.
     */
    private static Observable<ResultCallback> listenersOnUpdate(Boolean updated) throws Throwable {
        return Observable.fromIterable(getListeners());
    }

    private static ResultCallback refreshListener(ResultCallback resultCallback) throws Throwable {
        resultCallback.onSuccess();
        return resultCallback;
    }

    /**
     * Returns TRUE for any list, including an empty one when no listener is registered.
     */
    private static Boolean confirmUpdate(List list) throws Throwable {
        return Boolean.TRUE;
    }

    @Override
    public Observable<Boolean> hasBranchesSince(long time) {
        // A failed saveBranches throws before any listener is reached, so no onSuccess runs and
        // the error goes downstream; toList waits for every callback, then the single TRUE arrives
        // on MainThreadScheduler.
        return fetchAllBranches().map(BranchResponseMapper.create()).observeOn(Schedulers.io()).map(list -> saveBranches(time, list)).flatMap(updated -> listenersOnUpdate(updated)).observeOn(MainThreadScheduler.getInstance()).map(callback -> refreshListener(callback)).observeOn(Schedulers.io()).toList().toObservable().map(list -> confirmUpdate(list)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance());
    }

    /**
     * Turns any request failure into an absent value, so isReady then emits FALSE instead of an
     * error.
     */
    private static Optional<String> absentOnError(Throwable error) throws Throwable {
        return Optional.absent();
    }

    private Boolean storeDefectiveFlag(Optional optional) throws Throwable {
        if (!optional.isPresent()) {
            return Boolean.FALSE;
        }
        this.preferences.put("preferences_defective_sylarix24", (String) optional.get());
        return Boolean.TRUE;
    }

    @Override
    public Observable<Boolean> isReady() {
        // onErrorReturn sits before the last map, so an exception from storeDefectiveFlag itself
        // still reaches the subscriber as an error.
        return this.client.request(new Request<>(String.class).setUrl("https://{domainMM}/mobile/defective_shop.txt").setRequestMethod("GET")).map(Optional::fromNullable).onErrorReturn(error -> absentOnError(error)).map(optional -> storeDefectiveFlag(optional));
    }

    private String readBundledBranches() {
        // The leading slash resolves the name from the classpath root; a missing resource gives a
        // null stream, and the Scanner constructor then throws NullPointerException.
        InputStream resourceAsStream = getClass().getResourceAsStream("/mitarbeitershop.json");
        // The \A delimiter matches only the start of input, so next() returns the whole resource
        // as one token.
        Scanner scanner = new Scanner(resourceAsStream, "UTF-8").useDelimiter("\\A");
        String content = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        try {
            resourceAsStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    public Observable<List<BranchEventResponse>> getBranchEvents(String companyId, String plant) {
        // Market reca requests a file named companyId_plant, so companyId 10 and plant A1 give
        // 10_A1.json; other markets use a query whose %22 marks are URL-encoded double quotes
        // around each filter value. A null companyId or plant makes replace throw
        // NullPointerException.
        return this.client.request(new Request<>(new TypeToken<List<BranchEventResponse>>() {
        }).setUrl(("reca".equals(AppConfig.getMarket()) ? "https://{host}/app/events/{companyId}_{plant}.json" : "https://{host}/web2/applications/caas_nl_events.php?proj=BranchesInternational&coll=branches&lang=DE&type=mixed&dataformat=json&channel=app&filter=company_id:%22{companyId}%22,plant:%22{plant}%22").replace("{host}", AppConfig.getEventsHost()).replace("{companyId}", companyId).replace("{plant}", plant)).setRequestMethod("GET"));
    }

    /**
     * hasBranchesSince is its only caller in this class; the TypeToken keeps the generic list type
     * for parsing.
     */
    public Observable<List<GetAllBranchesResponse>> fetchAllBranches() {
        return this.client.request(new Request<>(new TypeToken<List<GetAllBranchesResponse>>() {
        }).setUrl(AppConfig.getBranchesUrl()).setCacheable(true).setRequestMethod("GET"));
    }
}
