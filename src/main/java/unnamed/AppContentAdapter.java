/*
 * Builds and holds the object graph behind an ad content component. The constructor turns one
 * AppContext and the passed-in modules into more than a hundred connected sources, each made from
 * sources created earlier in the same constructor. Those that other code reaches are stored as
 * public final fields. Shared providers are mostly wrapped with CachingSources.memoize, and groups
 * of them are bundled into MapSource and SetSource collections that later factories take as a
 * single argument. The overridden accessors at the end only read fields set here, and every field
 * is final, so none is reassigned after construction.
 */
package unnamed;

import java.util.List;

/**
 * Supplies the AdContentComponent accessors from fields filled in by the constructor. All fields
 * are public, so any holder of the adapter can reach the whole graph. Each field is assigned
 * exactly once, in the order the constructor sets.
 */
public final class AppContentAdapter extends AdContentComponent {
    /**
     * Set by the field initializer, which runs before the constructor body. It is therefore
     * already non-null when the constructor passes it to ConstantSource.of and when
     * newSubcomponent hands it on. It always refers to this instance.
     */
    public final AppContentAdapter self = this;
    /**
     * Root of most inputs. The constructor reads its members directly, such as
     * appContext.environment, and also through static AppContext accessors such as environmentOf.
     * newSubcomponent passes it on unchanged.
     */
    public final AppContext appContext;
    public final AdSettingsModule adSettings;
    /**
     * Passed to many of the request-side objects built near the end of the constructor, and read
     * again by requestOptions() on each call.
     */
    public final AdRequestFactory adRequestFactory;
    /**
     * Built from adSettings before any other object because many later factories, down to the
     * final block, take this same instance.
     */
    public final HttpClientHolder httpClientHolder;
    /**
     * Created from httpClientHolder and reused by several consumers: the renderer registry, the
     * content engine, the schedule target set, the task queue factory, the query handler and the
     * sync handler.
     */
    public final StoreFactory cacheStore;
    /**
     * Returned by executor() after a cast. The same wrapped object also goes to the content
     * engine, the signal store, the session coordinator, the session loader, the network adapter
     * and the content fetcher.
     */
    public final DependencySource executorProvider;
    public final DependencySource clockProvider;
    public final DependencySource rendererRegistry;
    /**
     * Built from the application instance, environment, request config, HTTP holder, cache store,
     * executor and renderer registry. It is only consumed again by the content loader factory
     * behind accountWriter, near the end of the constructor.
     */
    public final ContentEngine contentEngine;
    /**
     * Created from the environment and given to the signals factory and later to sessionHolder, so
     * both receive the same token store.
     */
    public final TokenStore tokenStore;
    /**
     * Only the signals factory receives this limiter, which is built here from httpClientHolder.
     */
    public final RequestLimiter requestLimiter;
    /**
     * One memoized time source shared by the signals factory, the session factory, the request
     * gate and sessionHolder.
     */
    public final DependencySource nowSupplier;
    public final DependencySource signalsFactory;
    public final DependencySource signalsSupplier;
    public final DependencySource rendererSupplier;
    public final DependencySource sessionSupplier;
    public final DependencySource bidderSupplier;
    public final DependencySource sessionFactory;
    public final DependencySource cookieSupplier;
    public final DependencySource configSupplier;
    public final DependencySource contentSupplier;
    public final DependencySource eventSupplier;
    /**
     * Kept as a field because the measurement handler built after sessionHolder needs it. Inside
     * the constructor, a local variable of type ConfigSettings with the same name shadows it, so
     * the field is always reached as this.configHolder there.
     */
    public final ConfigHolder configHolder;
    public final DependencySource measurementSupplier;
    /**
     * Wraps the bootstrap target set. Many later objects take it, among them the file supplier,
     * the log source, sessionHolder, both network mediators, the rewarded renderer, the event
     * router, the content fetcher and the content loader.
     */
    public final DependencySource adSupplier;
    /**
     * Built from adSettings and the environment before the settings block, because cookieSetting
     * needs it there. Many later factories receive the same source, including pathBuilder,
     * pathSupplier, the session gate, the renderers and the feed source.
     */
    public final DependencySource loaderSupplier;
    public final DependencySource contentUrlOptOutSupplier;
    public final DependencySource privacyConsentSupplier;
    /**
     * Created from the environment and used twice in the constructor: by the topics API setting
     * and by the browser handler.
     */
    public final ConsentHolder consentHolder;
    public final SettingsHolder settingsHolder;
    public final DependencySource topicsSupplier;
    public final DependencySource storeSupplier;
    public final DependencySource tagSupplier;
    public final NavigatorHolder navigatorHolder;
    /**
     * Wraps navigatorModule through ofNullable, so a null module is passed on as such. It feeds
     * both the ad loader supplier and the task source.
     */
    public final ConstantSource navigatorProvider;
    public final DependencySource adLoaderSupplier;
    public final DependencySource bannerSupplier;
    public final DependencySource nativeSupplier;
    public final DependencySource interstitialSupplier;
    public final DependencySource rewardedSupplier;
    public final EventChannelFactory eventBus;
    public final DialogFactory dialogFactory;
    public final DependencySource webViewSupplier;
    public final UrlSourceFactory urlSupplier;
    public final PathBuilder pathBuilder;
    public final DependencySource pathSupplier;
    public final DependencySource fileSupplier;
    public final LogSourceFactory logSupplier;
    public final DependencySource logSink;
    public final DependencySource logHolder;
    /**
     * Built from logHolder and read again by logWriter and by the session gate factory.
     */
    public final LogBuffer logBuffer;
    public final LogRecorder logWriter;
    public final UploadWriter uploadWriter;
    public final ContentSourceFactory uploadSupplier;
    public final ScheduleHolder scheduleHolder;
    public final ScheduleFactory scheduleFactory;
    public final ScheduleStore scheduleStore;
    public final StoreFactory scheduleCache;
    public final StoreFactory scheduleWrapper;
    public final ContentSourceFactory taskSupplier;
    public final LogHolderFactory taskFactory;
    public final StoreFactory taskSource;
    public final TaskHolder taskHolder;
    public final FileSourceFactory taskRegistry;
    public final DependencySource taskLookup;
    public final FileSourceFactory taskEntry;
    public final TaskWriter taskWriter;
    public final BannerSourceFactory taskReader;
    public final TaskTimer taskTimer;
    public final LogSinkFactory taskQueue;
    public final DependencySource taskQueueSupplier;
    public final SessionHolder sessionHolder;
    public final DependencySource sessionLookup;
    public final DependencySource sessionTimer;
    /**
     * Read by requestCoordinator(). It wraps a SessionSourceFactory made from adRequestFactory and
     * a set of five single and two collection entries, so all of those must exist before this
     * field is assigned.
     */
    public final DependencySource sessionStore;
    /**
     * Created from adSettings and shared by the session gate and the recursive renderer.
     */
    public final SessionEntry sessionEntry;
    public final DependencySource sessionCache;
    public final DependencySource sessionGate;
    public final DependencySource sessionLoader;
    public final DependencySource sessionWriter;
    public final DependencySource sessionReader;
    /**
     * Takes the ad, store, request and gate sources, the renderer map source and the topics
     * supplier. It must be assigned before accountWriter, whose factory receives it.
     */
    public final AdSessionCoordinator sessionManager;
    public final DependencySource accountSupplier;
    public final DependencySource accountStore;
    /**
     * Always holds ConstantSource.ofNullable(null). The content loader factory receives it in that
     * form.
     */
    public final ConstantSource accountProvider;
    public final AccountHolder accountHolder;
    public final AccountCoordinator accountManager;
    public final DependencySource accountLookup;
    public final DependencySource accountCache;
    public final DependencySource accountTimer;
    public final DependencySource accountEntry;
    public final DependencySource accountReader;
    /**
     * Read by contentLoader(). It is built last among the fields that draw on the wider graph,
     * combining the content engine, settings holder, session coordinator, account store and
     * manager, session holder, event hub, event router and content fetcher.
     */
    public final DependencySource accountWriter;
    public final ScheduleHolder networkHolder;
    public final NetworkFactory networkFactory;
    public final LoaderSourceFactory networkStore;
    public final NetworkCache networkCache;
    public final NetworkTimer networkTimer;
    public final DependencySource networkSupplier;
    public final MeasurementConsentFactory networkLookup;
    public final NetworkEntry networkEntry;
    public final NetworkWriter networkWriter;
    public final DependencySource networkReader;
    public final NetworkLoader networkLoader;
    public final LoaderFactory loaderFactory;
    public final LoaderHolder loaderHolder;
    public final TopicsSourceFactory loaderCache;
    public final DependencySource loaderLookup;
    public final LoaderTimer loaderTimer;
    public final LoaderEntry loaderEntry;
    public final LoaderStore loaderStore;
    public final LoaderEntry loaderReader;
    public final DependencySource loaderWriter;
    public final DependencySource loaderSupplier2;
    public final DependencySource loaderLookup2;
    public final LogSinkFactory loaderQueue;
    public final LoaderQueueHolder loaderQueueHolder;
    public final LoaderQueueFactory loaderQueueFactory;
    public final DependencySource loaderQueueSupplier;
    public final DependencySource loaderQueueLookup;
    public final LoaderHolder loaderQueueEntry;
    public final LoaderQueueTimer loaderQueueTimer;
    public final LoaderStore loaderQueueStore;
    public final DependencySource loaderQueueReader;
    public final DialogFactory loaderQueueWriter;
    public final LoaderQueueCache loaderQueueCache;

    /**
     * Assigns every final field in dependency order. Java rejects reading a blank final field by
     * simple name, or as this.field, before it is definitely assigned, so most reordering mistakes
     * fail to compile. Reads through self are not checked that way. Only navigatorModule and
     * signalModule pass through ConstantSource.ofNullable; every other parameter is handed on as
     * received.
     */
    public AppContentAdapter(AppContext appContext, ListenerModule listenerModule, EventModule eventModule, EventModule secondEventModule, WebViewPool webViewPool, AdRequestFactory adRequestFactory, AdSettingsModule adSettings, TargetingModule targetingModule, NavigatorModule navigatorModule, SignalModule signalModule) {
        this.appContext = appContext;
        this.adSettings = adSettings;
        this.adRequestFactory = adRequestFactory;
        this.httpClientHolder = new HttpClientHolder(adSettings);
        this.cacheStore = new StoreFactory(httpClientHolder, 6);
        // Wraps the executor source from appContext once. The same wrapper object is then passed
        // to every later consumer rather than each one wrapping its own.
        this.executorProvider = CachingSources.memoize(new ExecutorFactory(appContext.executorSource, 6));
        this.clockProvider = CachingSources.memoize(ClockSources.clock);
        this.rendererRegistry = CachingSources.memoize(new RendererRegistryFactory(appContext.webViewSource, appContext.paramSource, httpClientHolder, clockProvider, cacheStore));
        // A single background executor source from SharedSources. It is the argument most of the
        // factories below take for background work.
        ExecutorSource background = SharedSources.background;
        this.contentEngine = new ContentEngine(appContext.applicationInstance, appContext.environment, appContext.requestConfig, httpClientHolder, cacheStore, executorProvider, rendererRegistry);
        this.tokenStore = new TokenStore(appContext.environment);
        this.requestLimiter = new RequestLimiter(2, httpClientHolder);
        this.nowSupplier = CachingSources.memoize(TimeSources.now);
        // Needs tokenStore, requestLimiter and nowSupplier, which is why those three are assigned
        // just above. The resulting source is later shared by the renderer holder, the ad loader
        // supplier and the session writer.
        this.signalsFactory = CachingSources.memoize(new SignalsFactory(appContext.environment, tokenStore, appContext.requestConfig, requestLimiter, nowSupplier));
        this.signalsSupplier = CachingSources.memoize(SignalSources.signals);
        this.rendererSupplier = CachingSources.memoize(RendererSources.renderer);
        int mapMarker = MapSource.marker;
        // Bundles the signals and renderer sources under RendererKey entries into one two-entry
        // MapSource. RendererHolder then receives them together with the signals factory in one
        // argument.
        MapSourceBuilder rendererBuilder = new MapSourceBuilder(2);
        rendererBuilder.put(RendererKey.SIGNALS, signalsSupplier);
        rendererBuilder.put(RendererKey.RENDERER, rendererSupplier);
        MapSource rendererRefs = rendererBuilder.build();
        RendererHolder rendererHolder = new RendererHolder(signalsFactory, rendererRefs);
        this.sessionSupplier = CachingSources.memoize(new SessionSourceFactory(background, rendererHolder, 3));
        int setMarker = SetSource.marker;
        // SetSource takes one list of single entries and one list of collection entries. Here both
        // bid targets go into the singles list, and the collection list stays empty.
        List bidSingles = ListSupport.presizedList(2);
        List bidCollections = ListSupport.presizedList(0);
        bidSingles.add(WebViewPool.defaultTarget);
        bidSingles.add(TimeSources.bidTarget);
        SetSource bidTargets = new SetSource(bidSingles, bidCollections);
        this.bidderSupplier = CachingSources.memoize(new BidderFactory(rendererRegistry, bidTargets, appContext.clockSource, 2));
        // A set with one single entry and no collections. Only the cookie source factory below
        // uses it.
        List configSingles = ListSupport.presizedList(1);
        List configCollections = ListSupport.presizedList(0);
        configSingles.add(SharedSources.configTarget);
        SetSource configTargets = new SetSource(configSingles, configCollections);
        this.sessionFactory = CachingSources.memoize(new SessionFactory(nowSupplier, 3));
        this.cookieSupplier = CachingSources.memoize(new CookieSourceFactory(configTargets, sessionFactory, 5));
        this.configSupplier = CachingSources.memoize(new ConfigSourceFactory(bidderSupplier, background, cookieSupplier, 2));
        this.contentSupplier = CachingSources.memoize(new ContentSourceFactory(appContext.contentSource, appContext.applicationInstance, 5));
        ContentHolder contentHolder = new ContentHolder(webViewPool, contentSupplier);
        this.eventSupplier = CachingSources.memoize(EventSources.events);
        EventHolder eventHolder = new EventHolder(appContext.environment);
        this.configHolder = new ConfigHolder(eventHolder, appContext.configSource);
        // This local ConfigSettings deliberately reuses the name configHolder and shadows the
        // field assigned on the line above. The measurement holder on the next line gets this
        // local object, not the field.
        ConfigSettings configHolder = new ConfigSettings(this.configHolder, appContext.consentSource);
        MeasurementHolder measurementHolder = new MeasurementHolder(eventSupplier, configHolder);
        this.measurementSupplier = CachingSources.memoize(new MeasurementSourceFactory(measurementHolder, background, 7));
        // The adds below alternate between the two lists, but each list keeps its own order. The
        // singles end up as configSupplier then measurementSupplier, and the collections as
        // sessionSupplier then contentHolder. All four must already be built, which is why this
        // block follows them.
        List bootstrapSingles = ListSupport.presizedList(2);
        List bootstrapCollections = ListSupport.presizedList(2);
        bootstrapCollections.add(sessionSupplier);
        bootstrapSingles.add(configSupplier);
        bootstrapCollections.add(contentHolder);
        bootstrapSingles.add(measurementSupplier);
        SetSource bootstrapTargets = new SetSource(bootstrapSingles, bootstrapCollections);
        this.adSupplier = CachingSources.memoize(new AdSourceFactory(background, appContext.adSource, new BootstrapTargets(bootstrapTargets), 7));
        ConsentSettingFactory npaSetting = new ConsentSettingFactory(appContext.measurementNpaSource, 1);
        InspectorSettingFactory inspectorServerData = new InspectorSettingFactory(appContext.inspectorSource, 0);
        // Two request-level settings under fixed string keys, kept apart from the nine-entry
        // settings map below. SettingsHolder receives the two maps as separate arguments.
        MapSourceBuilder requestBuilder = new MapSourceBuilder(2);
        requestBuilder.put("setAppMeasurementNPA", npaSetting);
        requestBuilder.put("setInspectorServerData", inspectorServerData);
        MapSource requestRefs = requestBuilder.build();
        this.loaderSupplier = CachingSources.memoize(new LoaderSourceFactory(adSettings, appContext.environment, 2));
        CookieSettingFactory cookieSetting = new CookieSettingFactory(loaderSupplier, 0);
        StoreFactory renderInBrowser = new StoreFactory(appContext.browserRenderSource, 2);
        this.contentUrlOptOutSupplier = CachingSources.memoize(new StoreFactory(appContext.consentSource, 1));
        ConsentSettingFactory contentVerticalOptOut = new ConsentSettingFactory(appContext.consentSource, 0);
        MeasurementConsentFactory measurementConsent = new MeasurementConsentFactory(appContext.environment, 0);
        InspectorGestureFactory inspectorGesture = new InspectorGestureFactory(appContext.inspectorSource, 1);
        TestModeFactory testMode = new TestModeFactory(appContext.inspectorSource, 1);
        // The only source in the constructor wrapped with LazySources.once rather than
        // CachingSources.memoize.
        this.privacyConsentSupplier = LazySources.once(EventSources.privacyConsent);
        this.consentHolder = new ConsentHolder(appContext.environment);
        // Built from consentHolder, so that holder is assigned on the line above.
        TestModeFactory topicsApi = new TestModeFactory(consentHolder, 0);
        // Nine string-keyed settings, matching the nine put calls that follow. They are combined
        // with requestRefs in SettingsHolder.
        MapSourceBuilder settingsBuilder = new MapSourceBuilder(9);
        settingsBuilder.put("setCookie", cookieSetting);
        settingsBuilder.put("setRenderInBrowser", renderInBrowser);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutSupplier);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSupplier);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        MapSource settingRefs = settingsBuilder.build();
        this.settingsHolder = new SettingsHolder(requestRefs, settingRefs);
        TargetingSettings targetingSettings = new TargetingSettings(appContext.targetingSource, appContext.packageSource, appContext.storageSource, appContext.locationSource);
        // The topics source is shared later by the store supplier, the recursive renderer, the
        // session coordinator and the content loader factory.
        this.topicsSupplier = CachingSources.memoize(new TopicsSourceFactory(adSettings, clockProvider, 2));
        this.storeSupplier = CachingSources.memoize(new StoreSourceFactory(targetingModule, appContext.clockSource, targetingSettings, topicsSupplier, appContext.storeSource, 2));
        this.tagSupplier = CachingSources.memoize(new CookieSourceFactory(appContext.environment, appContext.paramSource, 6));
        this.navigatorHolder = new NavigatorHolder(eventModule, tagSupplier, 2);
        this.navigatorProvider = ConstantSource.ofNullable(navigatorModule);
        // Starts a chain of sources: the ad loader supplier is built from the signals factory and
        // the navigator provider. The banner supplier then wraps it with the background source,
        // and later the account, queue and loader lookups build on it as well.
        this.adLoaderSupplier = CachingSources.memoize(new MeasurementSourceFactory(signalsFactory, navigatorProvider, 5));
        this.bannerSupplier = CachingSources.memoize(new MeasurementSourceFactory(adLoaderSupplier, background, 4));
        this.nativeSupplier = CachingSources.memoize(new BannerSourceFactory(rendererRegistry, appContext.webViewSource, 3));
        this.interstitialSupplier = CachingSources.memoize(new AdSourceFactory(sessionFactory, appContext.locationSource, appContext.paramSource, 5));
        // Combines the native and interstitial suppliers from the two lines above with the
        // background source. Those two suppliers are reused in the same pairing by accountEntry
        // and loaderLookup2.
        this.rewardedSupplier = CachingSources.memoize(new NativeSourceFactory(nativeSupplier, background, interstitialSupplier, 0));
        this.eventBus = new EventChannelFactory(webViewPool, contentSupplier);
        this.dialogFactory = new DialogFactory(adRequestFactory, 0);
        this.webViewSupplier = CachingSources.memoize(new ConfigSourceFactory(appContext.inspectorSource, httpClientHolder, clockProvider, 3));
        this.urlSupplier = new UrlSourceFactory(webViewSupplier, background, 7);
        // pathBuilder and pathSupplier both derive from loaderSupplier. Together with fileSupplier
        // they are handed to sessionHolder, and the task factory also takes the first two.
        this.pathBuilder = new PathBuilder(loaderSupplier);
        this.pathSupplier = CachingSources.memoize(new SessionSourceFactory(loaderSupplier, pathBuilder, 4));
        this.fileSupplier = CachingSources.memoize(new FileSourceFactory(adSupplier, loaderSupplier, 4));
        CookieSettingFactory logSetting = new CookieSettingFactory(background, 3);
        this.logSupplier = new LogSourceFactory(logSetting, appContext.adSource, 4);
        // Logging chain: logSink feeds logHolder, logHolder feeds logBuffer, and all three lead
        // into logWriter. logHolder is also reused by every listener-based factory near the end.
        this.logSink = CachingSources.memoize(new LogSinkFactory(appContext.clockSource, appContext.paramSource, httpClientHolder, 1));
        this.logHolder = CachingSources.memoize(new LogHolderFactory(appContext.clockSource, logSink, 0));
        this.logBuffer = new LogBuffer(logHolder);
        this.logWriter = new LogRecorder(logBuffer, appContext.timeSource, logHolder, tagSupplier, httpClientHolder, rendererRegistry, 0);
        this.uploadWriter = new UploadWriter(appContext.uploadSource, httpClientHolder, appContext.environment, appContext.uploadConfigSource);
        this.uploadSupplier = new ContentSourceFactory(appContext.clockSource, httpClientHolder, 8);
        // A one-entry target set holding cacheStore. It is shared by scheduleHolder and
        // scheduleCache rather than built twice.
        List scheduleSingles = ListSupport.presizedList(1);
        List scheduleCollections = ListSupport.presizedList(0);
        scheduleSingles.add(cacheStore);
        SetSource scheduleTargets = new SetSource(scheduleSingles, scheduleCollections);
        this.scheduleHolder = new ScheduleHolder(background, appContext.environment, scheduleTargets, 1);
        this.scheduleFactory = new ScheduleFactory(background, appContext.schedulerSource, appContext.scheduleSource, appContext.gateSource, 2);
        this.scheduleStore = new ScheduleStore(loaderSupplier, background, 4);
        this.scheduleCache = new StoreFactory(scheduleTargets, 7);
        SettingsSource settingsSource = new SettingsSource(adSettings);
        this.scheduleWrapper = new StoreFactory(settingsSource, 9);
        this.taskSupplier = new ContentSourceFactory(appContext.environment, background, 9);
        this.taskFactory = new LogHolderFactory(pathBuilder, pathSupplier, 2);
        this.taskSource = new StoreFactory(navigatorProvider, 10);
        this.taskHolder = new TaskHolder(background, httpClientHolder, appContext.requestConfig, appContext.paramSource, 3);
        this.taskRegistry = new FileSourceFactory(background, appContext.environment, 7);
        this.taskLookup = CachingSources.memoize(new EventChannelFactory(appContext.eventBusSource, appContext.environment, background, 3));
        this.taskEntry = new FileSourceFactory(taskLookup, background, 6);
        this.taskWriter = new TaskWriter(background, appContext.environment, appContext.requestConfig, appContext.identitySource, 3);
        this.taskReader = new BannerSourceFactory(background, appContext.environment, 6);
        this.taskTimer = new TaskTimer(background, 2);
        this.taskQueue = new LogSinkFactory(appContext.taskQueueSource, background, appContext.environment, 4);
        InspectorSettingFactory backgroundSetting = new InspectorSettingFactory(background, 5);
        MeasurementConsentFactory browserConsent = new MeasurementConsentFactory(appContext.browserRenderSource, 6);
        LogHolderFactory uploadHolder = new LogHolderFactory(background, appContext.uploadConfigSource, 1);
        // Must precede the task queue factory on the next line and the history monitor further
        // down, which both take it.
        this.taskQueueSupplier = CachingSources.memoize(new InspectorSettingFactory(appContext.schedulerSource, 4));
        TaskQueueFactory taskQueueFactory = new TaskQueueFactory(background, appContext.adSource, cacheStore, appContext.sessionSource, loaderSupplier, httpClientHolder, taskQueueSupplier, appContext.schedulerSource, appContext.syncSource, 0);
        UrlSourceFactory environmentUrls = new UrlSourceFactory(background, appContext.environment, 9);
        ConstantSource signalInstance = ConstantSource.ofNullable(signalModule);
        StoreFactory signalInstanceStore = new StoreFactory(signalInstance, 8);
        RequestGateFactory requestGate = new RequestGateFactory(nowSupplier, clockProvider, 2);
        QueryHandler queryHandler = new QueryHandler(appContext.querySource, httpClientHolder, cacheStore);
        MeasurementSourceFactory inspectorMeasurement = new MeasurementSourceFactory(background, appContext.inspectorSource, 8);
        SyncHandler syncHandler = new SyncHandler(appContext.adSource, cacheStore, loaderSupplier, httpClientHolder, appContext.applicationInstance);
        LogSourceFactory httpLog = new LogSourceFactory(background, httpClientHolder, 5);
        UserDataFactory userData = new UserDataFactory(AppContext.environmentOf(appContext), AppContext.networkSourceOf(appContext), AppContext.dispatcherOf(appContext), background, 1);
        KeyValueHandler keyValueHandler = new KeyValueHandler(background, httpClientHolder, AppContext.keyStoreOf(appContext), 1);
        TestModeFactory environmentTestMode = new TestModeFactory(AppContext.environmentOf(appContext), 5);
        LinkResolver linkResolver = new LinkResolver(AppContext.environmentOf(appContext), httpClientHolder, AppContext.requestConfigOf(appContext));
        InspectorGestureFactory backgroundGesture = new InspectorGestureFactory(background, 3);
        BrowserHandler browserHandler = new BrowserHandler(AppContext.consentSourceOf(appContext), AppContext.environmentOf(appContext), AppContext.dispatcherOf(appContext), consentHolder);
        // The 37 and 1 equal the number of addSingle calls and the single addCollection call that
        // follow. Adding or removing an entry changes these counts.
        SetSourceBuilder taskSetBuilder = SetSource.builder(37, 1);
        taskSetBuilder.addCollection(logSupplier);
        taskSetBuilder.addSingle(logWriter);
        taskSetBuilder.addSingle(uploadWriter);
        taskSetBuilder.addSingle(uploadSupplier);
        taskSetBuilder.addSingle(scheduleHolder);
        taskSetBuilder.addSingle(scheduleFactory);
        taskSetBuilder.addSingle(scheduleStore);
        taskSetBuilder.addSingle(scheduleCache);
        taskSetBuilder.addSingle(scheduleWrapper);
        taskSetBuilder.addSingle(taskSupplier);
        taskSetBuilder.addSingle(taskFactory);
        taskSetBuilder.addSingle(taskSource);
        taskSetBuilder.addSingle(taskHolder);
        taskSetBuilder.addSingle(taskRegistry);
        taskSetBuilder.addSingle(taskEntry);
        taskSetBuilder.addSingle(taskWriter);
        taskSetBuilder.addSingle(AppContext.defaultHandlerOf(this.appContext));
        taskSetBuilder.addSingle(taskReader);
        taskSetBuilder.addSingle(AppContext.fallbackHandlerOf(this.appContext));
        taskSetBuilder.addSingle(taskTimer);
        taskSetBuilder.addSingle(taskQueue);
        taskSetBuilder.addSingle(backgroundSetting);
        taskSetBuilder.addSingle(browserConsent);
        taskSetBuilder.addSingle(uploadHolder);
        taskSetBuilder.addSingle(taskQueueFactory);
        taskSetBuilder.addSingle(environmentUrls);
        taskSetBuilder.addSingle(signalInstanceStore);
        taskSetBuilder.addSingle(requestGate);
        taskSetBuilder.addSingle(queryHandler);
        taskSetBuilder.addSingle(inspectorMeasurement);
        taskSetBuilder.addSingle(syncHandler);
        taskSetBuilder.addSingle(httpLog);
        taskSetBuilder.addSingle(userData);
        taskSetBuilder.addSingle(keyValueHandler);
        taskSetBuilder.addSingle(environmentTestMode);
        taskSetBuilder.addSingle(linkResolver);
        taskSetBuilder.addSingle(backgroundGesture);
        taskSetBuilder.addSingle(browserHandler);
        SetSource taskSet = taskSetBuilder.build();
        // Wraps the full task set together with the environment and both executor sources.
        // sessionHolder is the only object that receives it.
        SignalStore taskSignals = new SignalStore(AppContext.environmentOf(appContext), taskSet, executorProvider, AppContext.executorOf(appContext));
        // Gathers the ad, path, file, token, time and task-signal sources into one holder. The
        // measurement handler and the content loader factory both take this same instance later.
        this.sessionHolder = new SessionHolder(adSupplier, AppContext.requestConfigOf(appContext), pathBuilder, tokenStore, pathSupplier, fileSupplier, AppContext.consentSourceOf(appContext), nowSupplier, taskSignals, httpClientHolder);
        MeasurementHandler measurementHandler = new MeasurementHandler(AppContext.environmentOf(appContext), sessionHolder, eventSupplier, this.configHolder, AppContext.consentSourceOf(appContext));
        // Builds on the measurement handler. sessionTimer wraps this source next, and
        // loaderQueueSupplier reuses it at the end of the constructor.
        this.sessionLookup = CachingSources.memoize(new FileSourceFactory(measurementHandler, AppContext.consentSourceOf(appContext), 5));
        this.sessionTimer = CachingSources.memoize(new ContentSourceFactory(sessionLookup, background, 7));
        // Five single entries and two collection entries, matching the counts passed to the
        // builder. The resulting set goes only to sessionStore.
        SetSourceBuilder requestSetBuilder = SetSource.builder(5, 2);
        requestSetBuilder.addSingle(navigatorHolder);
        requestSetBuilder.addSingle(bannerSupplier);
        requestSetBuilder.addSingle(rewardedSupplier);
        requestSetBuilder.addCollection(eventBus);
        requestSetBuilder.addCollection(dialogFactory);
        requestSetBuilder.addSingle(urlSupplier);
        requestSetBuilder.addSingle(sessionTimer);
        SetSource requestSet = requestSetBuilder.build();
        this.sessionStore = CachingSources.memoize(new SessionSourceFactory(adRequestFactory, requestSet));
        this.sessionEntry = new SessionEntry(adSettings);
        this.sessionCache = CachingSources.memoize(ListSupport.sessionCacheSource);
        // Draws on the store supplier, logBuffer, sessionEntry and the session cache alongside
        // several AppContext sources. The finished gate is passed to the session coordinator.
        this.sessionGate = CachingSources.memoize(new TaskQueueFactory(storeSupplier, AppContext.requestConfigOf(appContext), logBuffer, AppContext.rendererSourceOf(appContext), loaderSupplier, sessionEntry, sessionCache, AppContext.preferencesOf(appContext), AppContext.trackerOf(appContext), 1));
        // Wraps this adapter while it is still being built. Fields assigned below this line, such
        // as sessionManager and accountWriter, are still null at this point. The four consumers of
        // selfInstance (the bidder, the rewarded sink, the timeline and the first-party renderer)
        // therefore receive a partly built adapter during construction.
        ConstantSource selfInstance = ConstantSource.of(this.self);
        BidderFactory thirdPartyBidder = new BidderFactory(loaderSupplier, AppContext.contextSourceOf(appContext), selfInstance, 3);
        // Two mediators share the ad and web sources but differ in the third and fourth arguments.
        // One takes the banner source and the bidder, the other the interstitial source and the
        // rewarded sink. Both go into the third-party renderer factory.
        NetworkMediator thirdPartyMediator = new NetworkMediator(adSupplier, AppContext.webSourceOf(appContext), AppContext.bannerSourceOf(appContext), thirdPartyBidder);
        LogSinkFactory rewardedSink = new LogSinkFactory(loaderSupplier, AppContext.contextSourceOf(appContext), selfInstance, 3);
        NetworkMediator rewardedMediator = new NetworkMediator(adSupplier, AppContext.webSourceOf(appContext), AppContext.interstitialSourceOf(appContext), rewardedSink);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(thirdPartyMediator, rewardedMediator, httpClientHolder, 2);
        TimelineSource timeline = new TimelineSource(loaderSupplier, selfInstance);
        HistoryMonitor history = new HistoryMonitor(taskQueueSupplier, AppContext.browserSourceOf(appContext));
        RewardedRendererFactory rewardedRenderer = new RewardedRendererFactory(adSupplier, AppContext.webSourceOf(appContext), timeline, history, 1);
        this.sessionLoader = CachingSources.memoize(new UserDataFactory(AppContext.environmentOf(appContext), AppContext.dispatcherOf(appContext), AppContext.hostSourceOf(appContext), executorProvider, 0));
        InspectorSettingFactory overlaySetting = new InspectorSettingFactory(AppContext.overlayTrackerOf(appContext), 1);
        this.sessionWriter = CachingSources.memoize(new RendererCoordinator(loaderSupplier, AppContext.trackerOf(appContext), sessionLoader, AppContext.requestConfigOf(appContext), AppContext.deviceInfoOf(appContext), signalsFactory, overlaySetting, AppContext.loggerOf(appContext)));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(loaderSupplier, AppContext.requestConfigOf(appContext), httpClientHolder, AppContext.contextSourceOf(appContext), selfInstance, sessionWriter, AppContext.loggerOf(appContext), 1);
        SettingsReader settingsReader = new SettingsReader(adSettings);
        RequestReader requestReader = new RequestReader(adRequestFactory);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(AppContext.instanceOf(appContext), settingsReader, requestReader, sessionEntry, storeSupplier, topicsSupplier, 1);
        // Four renderer factories registered under string names in a four-entry map. The map is
        // wrapped by sessionReader, which the session coordinator receives.
        MapSourceBuilder rendererSourceBuilder = MapSource.builder(4);
        rendererSourceBuilder.putSource("ThirdPartyRenderer", thirdPartyRenderer);
        rendererSourceBuilder.putSource("RtbRendererRewarded", rewardedRenderer);
        rendererSourceBuilder.putSource("FirstPartyRenderer", firstPartyRenderer);
        rendererSourceBuilder.putSource("RecursiveRenderer", recursiveRenderer);
        MapSource rendererSources = rendererSourceBuilder.build();
        this.sessionReader = CachingSources.memoize(new TestModeFactory(rendererSources, 2));
        this.sessionManager = new AdSessionCoordinator(AppContext.environmentOf(appContext), adSupplier, storeSupplier, sessionStore, sessionGate, AppContext.idSourceOf(appContext), sessionReader, AppContext.dispatcherOf(appContext), topicsSupplier, executorProvider);
        ListenerSourceFactory listenerSource = new ListenerSourceFactory(listenerModule, logHolder, 1);
        this.accountSupplier = CachingSources.memoize(new RequestGateFactory(adLoaderSupplier, background, 1));
        SetSourceBuilder accountSetBuilder = SetSource.builder(2, 0);
        accountSetBuilder.addSingle(listenerSource);
        accountSetBuilder.addSingle(accountSupplier);
        SetSource accountSet = accountSetBuilder.build();
        this.accountStore = CachingSources.memoize(new InspectorSettingFactory(accountSet, 2));
        this.accountProvider = ConstantSource.ofNullable(null);
        DocumentHolder documentHolder = new DocumentHolder(AppContext.environmentOf(appContext));
        this.accountHolder = new AccountHolder(AppContext.accountSourceOf(appContext));
        // A single transfer object shared by the account coordinator and the feed binder.
        TransferFactory transfer = new TransferFactory(AppContext.environmentOf(appContext), AppContext.networkOptionsOf(appContext), accountHolder, AppContext.offlineSourceOf(appContext), AppContext.resultSourceOf(appContext));
        this.accountManager = new AccountCoordinator(documentHolder, transfer, AppContext.resultSourceOf(appContext), AppContext.environmentOf(appContext), AppContext.requestConfigOf(appContext));
        FeedSource feedSource = new FeedSource(loaderSupplier);
        FeedBinder feedBinder = new FeedBinder(feedSource, transfer);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(AppContext.environmentOf(appContext), httpClientHolder, feedBinder, background, AppContext.dispatcherOf(appContext), eventSupplier, executorProvider, 0);
        // A source map with one entry, keyed "Network", which goes to the adapter event hub.
        SourceMapBuilder adapterBuilder = SourceMap.builder();
        adapterBuilder.put("Network", networkAdapter);
        SourceMap adapters = adapterBuilder.build();
        CallbackSourceFactory callbackSource = new CallbackSourceFactory(listenerModule, logHolder, 1);
        this.accountLookup = CachingSources.memoize(new QueueSourceFactory(adLoaderSupplier, background, 2));
        this.accountCache = CachingSources.memoize(new NotificationWatcher(AppContext.environmentOf(appContext), httpClientHolder, AppContext.requestConfigOf(appContext), AppContext.consentSourceOf(appContext), AppContext.statusSourceOf(appContext), AppContext.resultSourceOf(appContext)));
        this.accountTimer = CachingSources.memoize(new NavigatorHolder(secondEventModule, accountCache, 0));
        this.accountEntry = CachingSources.memoize(new ContentHolder(nativeSupplier, background, interstitialSupplier, 1));
        GatewayFactory gateway = new GatewayFactory(webViewPool, contentSupplier, 1);
        KeyQueueFactory keyQueue = new KeyQueueFactory(1, adRequestFactory);
        ContentSourceFactory webViewContent = new ContentSourceFactory(webViewSupplier, background, 6);
        BackendEndpoint backend = new BackendEndpoint(AppContext.environmentOf(appContext), AppContext.endpointSourceOf(appContext));
        this.accountReader = CachingSources.memoize(new QueueSourceFactory(backend, background, 3));
        // Six single and two collection entries, matching the builder arguments. The resulting
        // adapter set is wrapped once in adapterListeners, which both the event hub and the
        // content fetcher take.
        SetSourceBuilder adapterSetBuilder = SetSource.builder(6, 2);
        adapterSetBuilder.addSingle(callbackSource);
        adapterSetBuilder.addSingle(accountLookup);
        adapterSetBuilder.addSingle(accountTimer);
        adapterSetBuilder.addSingle(accountEntry);
        adapterSetBuilder.addCollection(gateway);
        adapterSetBuilder.addCollection(keyQueue);
        adapterSetBuilder.addSingle(webViewContent);
        adapterSetBuilder.addSingle(accountReader);
        SetSource adapterSet = adapterSetBuilder.build();
        AdapterSet adapterListeners = new AdapterSet(adapterSet);
        AdapterEventHub eventHub = new AdapterEventHub(adapters, adapterListeners);
        GeneralFeed generalFeed = new GeneralFeed(AppContext.environmentOf(appContext), AppContext.dispatcherOf(appContext));
        WebEvents webEvents = new WebEvents(generalFeed);
        EventRouter eventRouter = new EventRouter(webEvents, adSupplier);
        EventScreen eventScreen = new EventScreen(AppContext.environmentOf(appContext), AppContext.dispatcherOf(appContext));
        // Built from the policy sources, account holder and shared network settings. The pending
        // event queue wraps it together with the event screen, and the content fetcher receives
        // that queue.
        NetworkAdapterFactory policyAdapter = new NetworkAdapterFactory(AppContext.environmentOf(appContext), AppContext.dataPolicyOf(appContext), AppContext.eventPolicyOf(appContext), RendererSources.networkSetting, accountHolder, background, SharedSources.networkOption, 1);
        PendingEventQueue eventQueue = new PendingEventQueue(eventScreen, policyAdapter);
        ContentFetcher contentFetcher = new ContentFetcher(adapterListeners, eventQueue, adSupplier, httpClientHolder, AppContext.requestConfigOf(appContext), AppContext.resultSourceOf(appContext), executorProvider, AppContext.environmentOf(appContext));
        this.accountWriter = CachingSources.memoize(new ContentLoaderFactory(contentEngine, httpClientHolder, adSupplier, settingsHolder, sessionManager, accountStore, accountProvider, accountManager, sessionHolder, eventHub, topicsSupplier, eventRouter, contentFetcher));
        // From here to the end, each field is built from inputs already in place. These are
        // adRequestFactory with a small integer argument, the webViewPool and contentSupplier
        // pair, listenerModule with logHolder, or earlier suppliers with the background source.
        // Apart from networkSupplier feeding networkLookup, none of them is read again in this
        // class.
        this.networkHolder = new ScheduleHolder(webViewPool, contentSupplier);
        this.networkFactory = new NetworkFactory(adRequestFactory, 0);
        this.networkStore = new LoaderSourceFactory(listenerModule, logHolder, 1);
        this.networkCache = new NetworkCache(webViewPool, contentSupplier, background, 1);
        this.networkTimer = new NetworkTimer(2, adRequestFactory);
        this.networkSupplier = CachingSources.memoize(WebViewPool.networkSource);
        this.networkLookup = new MeasurementConsentFactory(networkSupplier, 4);
        this.networkEntry = new NetworkEntry(adSettings);
        this.networkWriter = new NetworkWriter(listenerModule, logHolder, 1);
        this.networkReader = CachingSources.memoize(new ScheduleStore(adLoaderSupplier, background, 3));
        this.networkLoader = new NetworkLoader(webViewPool, contentSupplier);
        this.loaderFactory = new LoaderFactory(0, adRequestFactory);
        this.loaderHolder = new LoaderHolder(adRequestFactory, 1);
        this.loaderCache = new TopicsSourceFactory(listenerModule, logHolder, 0);
        this.loaderLookup = CachingSources.memoize(new UrlSourceFactory(adLoaderSupplier, background, 6));
        this.loaderTimer = new LoaderTimer(webViewPool, contentSupplier, 1);
        this.loaderEntry = new LoaderEntry(adRequestFactory, 0);
        this.loaderStore = new LoaderStore(adRequestFactory, 1);
        this.loaderReader = new LoaderEntry(adRequestFactory, 1);
        this.loaderWriter = CachingSources.memoize(new LoaderWriterFactory(listenerModule, logHolder, 2));
        this.loaderSupplier2 = CachingSources.memoize(new FileSourceFactory(adLoaderSupplier, background, 3));
        this.loaderLookup2 = CachingSources.memoize(new LoaderLookupFactory(nativeSupplier, background, interstitialSupplier, 2));
        this.loaderQueue = new LogSinkFactory(webViewPool, contentSupplier);
        this.loaderQueueHolder = new LoaderQueueHolder(0, adRequestFactory);
        this.loaderQueueFactory = new LoaderQueueFactory(adRequestFactory, 0);
        this.loaderQueueSupplier = CachingSources.memoize(new UrlSourceFactory(sessionLookup, background, 8));
        AdSourceFactory webViewAds = new AdSourceFactory(webViewPool, contentSupplier);
        LoaderQueueCache requestCache = new LoaderQueueCache(adRequestFactory, 1);
        // No single entries and two collection entries. The set is wrapped only by
        // loaderQueueLookup.
        SetSourceBuilder queueSetBuilder = SetSource.builder(0, 2);
        queueSetBuilder.addCollection(webViewAds);
        queueSetBuilder.addCollection(requestCache);
        SetSource queueSet = queueSetBuilder.build();
        this.loaderQueueLookup = CachingSources.memoize(new StoreFactory(queueSet, 4));
        this.loaderQueueEntry = new LoaderHolder(adRequestFactory, 0);
        this.loaderQueueTimer = new LoaderQueueTimer();
        this.loaderQueueStore = new LoaderStore(adRequestFactory, 0);
        NetworkFactory requestNetwork = new NetworkFactory(adRequestFactory, 1);
        // A one-collection set whose only entry is the request network factory. It is consumed
        // only by the request limiter wrapped in loaderQueueReader.
        SetSourceBuilder readerSetBuilder = SetSource.builder(0, 1);
        readerSetBuilder.addCollection(requestNetwork);
        SetSource readerSet = readerSetBuilder.build();
        this.loaderQueueReader = CachingSources.memoize(new RequestLimiter(1, readerSet));
        this.loaderQueueWriter = new DialogFactory(adRequestFactory, 1);
        this.loaderQueueCache = new LoaderQueueCache(adRequestFactory, 0);
    }

    /**
     * Reads adSettings.config on every call and passes it through Checks.checkNotNull before
     * returning it. Nothing here caches the value.
     */
    @Override
    public final AdSettingsConfig adSettingsConfig() {
        AdSettingsConfig config = adSettings.config;
        Checks.checkNotNull(config);
        return config;
    }

    /**
     * Fetches from sessionStore and casts the result. A value of any other type would fail the
     * cast with a ClassCastException.
     */
    @Override
    public final AdRequestCoordinator requestCoordinator() {
        return (AdRequestCoordinator) sessionStore.get();
    }

    /**
     * Creates a new ContentSubcomponent on every call. Each one receives the same appContext and
     * this adapter, through self, together with the caller's module and params.
     */
    @Override
    public final ContentSubcomponent newSubcomponent(ContentModule module, ContentParams params) {
        return new ContentSubcomponent(appContext, self, module, params);
    }

    /**
     * Fetches from accountWriter, the source wrapping the content loader factory, and casts the
     * result to AdContentLoader.
     */
    @Override
    public final AdContentLoader contentLoader() {
        return (AdContentLoader) accountWriter.get();
    }

    /**
     * Reads requestOptions from the adRequestFactory given to the constructor at the time of the
     * call.
     */
    @Override
    public final AdRequestOptions requestOptions() {
        return adRequestFactory.requestOptions;
    }

    /**
     * Fetches from the executor source built from appContext.executorSource and casts the result
     * to BackgroundRunner.
     */
    @Override
    public final BackgroundRunner executor() {
        return (BackgroundRunner) executorProvider.get();
    }
}
