/*
 * Builds and holds a wired graph of ad-related factories and providers from an AdsComponent and
 * several modules, then hands out a few of the built objects through overridden getters. The
 * constructor is one long ordered sequence in which each step creates a factory from component
 * sources and from providers made by earlier steps. Many of these factories are wrapped in
 * CachingProvider.of. Data flows forward from storage, cache, flags and signals, through command
 * handlers, routers and renderers, up to adLoaderProvider and adRequesterProvider. Handlers and
 * listeners are grouped into SetProvider and KeyedProvider collections, string-keyed maps tie
 * command and renderer names to their handlers, and the registry passes itself into parts of the
 * graph through its self field. Afterwards, getAdLoader, getAdRequester and getStorage read from
 * stored providers, getSettings and getClock read plain fields, and createSession builds a new
 * SessionComponent around this registry.
 */
package unnamed;

import java.util.List;

/**
 * Every built piece is a public final field, so each field is assigned exactly once, and any code
 * holding this registry (including a SessionComponent given self) can reach each piece directly
 * rather than only through the getters.
 */
public final class ComponentRegistry extends ComponentRegistryBase {
    /**
     * Set by a field initializer, which Java runs before the constructor body, so it already
     * refers to this object when the constructor wraps it in InstanceProvider.of for the
     * self-referencing renderer factories and when createSession passes it on.
     */
    public final ComponentRegistry self = this;
    public final AdsComponent component;
    /**
     * Holds the AdContext passed as the constructor parameter named clock; getSettings reads its
     * settings field.
     */
    public final AdContext context;
    /**
     * Kept for getClock and shared by the config-based listener and event factories built near the
     * end of the constructor.
     */
    public final AdConfig config;
    /**
     * One HelperFactory built from the context; the same instance is handed to the cache, loader,
     * session, debug, command, event router, renderer and network factories, so they all share it.
     */
    public final HelperFactory helper;
    public final ValueProvider storageProvider;
    public final ValueProvider sharedStateProvider;
    public final ValueProvider cacheProvider;
    public final LoaderFactory loaderFactory;
    public final KeyFactory keyFactory;
    public final ValueProvider flagsProvider;
    public final ValueProvider bidderProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    public final ValueProvider signalsMapProvider;
    public final ValueProvider validatorProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider fetcherProvider;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider extractorProvider;
    /**
     * Used twice: by the serializer chain behind viewControllerProvider and by RenderEventFactory,
     * so both paths share one parser factory.
     */
    public final VastParserFactory vastParserFactory;
    public final ValueProvider viewControllerProvider;
    public final ValueProvider adRequestProvider;
    public final ValueProvider cookieManagerProvider;
    public final ValueProvider contentUrlOptOutProvider;
    public final ValueProvider privacyApiConsentProvider;
    public final TopicsApiFactory topicsApiFactory;
    /**
     * Pairs the two-entry measurement map with the nine-entry command map; adLoaderProvider takes
     * this as one of its inputs.
     */
    public final CommandHandlerFactory commandHandlers;
    public final ValueProvider requestSettingsProvider;
    public final ValueProvider adsSourceProvider;
    public final ValueProvider networkProvider;
    public final JsBridgeFactory jsBridgeFactory;
    public final InstanceProvider idProvider;
    public final ValueProvider rewardedLoaderProvider;
    public final ValueProvider interstitialLoaderProvider;
    public final ValueProvider appOpenLoaderProvider;
    public final ValueProvider timingProvider;
    public final ValueProvider bannerLoaderProvider;
    public final EventBusFactory eventBusFactory;
    public final ConsentStoreFactory consentStoreFactory;
    public final ValueProvider webViewFactoryProvider;
    public final AdapterHostFactory adapterHostFactory;
    public final CookieStoreFactory cookieStoreFactory;
    public final ValueProvider cookieSyncProvider;
    public final ValueProvider requestCookieProvider;
    public final HandlerSetFactory baseHandlerSetFactory;
    public final ValueProvider sessionStateProvider;
    public final ValueProvider sessionTrackerProvider;
    public final SessionEventFactory sessionEventFactory;
    public final SessionHandlerFactory sessionHandlerFactory;
    public final DebugHandlerFactory debugHandlerFactory;
    public final DispatcherFactory contextHandlerFactory;
    public final ConfigHandlerFactory configHandlerFactory;
    public final QueueHandlerFactory queueHandlerFactory;
    public final CookieSyncFactory cookieExecutorHandlerFactory;
    public final SettingHandlerFactory configSetHandlerFactory;
    public final SettingHandlerFactory contextAppHandlerFactory;
    public final DispatcherFactory contextExecutorHandlerFactory;
    public final SessionTrackerFactory cookieSyncHandlerFactory;
    public final SettingHandlerFactory idHandlerFactory;
    public final HelperHandlerFactory helperHandlerFactory;
    public final CookieRequestFactory executorContextHandlerFactory;
    public final ValueProvider storeHandlerProvider;
    public final CookieRequestFactory storeHandlerFactory;
    public final ModuleHandlerFactory moduleHandlerFactory;
    public final AppOpenLoaderFactory contextTaskHandlerFactory;
    public final ExecutorHandlerFactory executorHandlerFactory;
    public final SessionStateFactory cacheHandlerFactory;
    public final InspectorHandlerFactory pingHandlerFactory;
    public final ConsentHandlerFactory browserHandlerFactory;
    public final SessionTrackerFactory measurementConfigHandlerFactory;
    public final ValueProvider queueProvider;
    public final RequestHandlerFactory requestHandlerFactory;
    public final AdapterHostFactory contextAdapterFactory;
    public final SettingHandlerFactory executorCommandFactory;
    public final FlagsCommandFactory flagsCommandFactory;
    public final ConfigCommandFactory configCommandFactory;
    public final AssetLoaderFactory inspectorCommandFactory;
    public final EventRouterFactory eventRouterFactory;
    public final ValueProvider renderEventProvider;
    public final ValueProvider renderListenerProvider;
    public final ValueProvider adRequesterProvider;
    public final ValueProvider sharedListProvider;
    public final ValueProvider adSourceRouterProvider;
    public final RtbRendererFactory rtbRendererFactory;
    public final ValueProvider firstPartyConfigProvider;
    public final ValueProvider firstPartyLoaderProvider;
    public final ValueProvider rendererSelectorProvider;
    public final AdRequestFlowFactory adRequestFlowFactory;
    public final ValueProvider rewardedListenerProvider;
    public final ValueProvider listenerSetProvider;
    /**
     * Wraps a null value through InstanceProvider.ofNullable and is passed to AdLoaderFactory as
     * one of its inputs.
     */
    public final InstanceProvider emptyInstance;
    public final NetworkConfigFactory networkConfigFactory;
    public final NetworkFlowFactory networkFlowFactory;
    /**
     * Holds a single entry under the key "Network"; networkLoaderFactory is built from it together
     * with the listener set factory.
     */
    public final ProviderMap networkAdaptersMap;
    public final TimerEventFactory timerEventFactory;
    public final ValueProvider rewardedEventProvider;
    public final ValueProvider networkEnvironmentProvider;
    public final ValueProvider adapterSettingsProvider;
    public final ValueProvider appOpenListenerProvider;
    public final ValueProvider networkStatusProvider;
    public final NetworkLoaderFactory networkLoaderFactory;
    public final ValueProvider adLoaderProvider;
    public final ConfigHandlerFactory dispatchListenerFactory;
    public final ConfigListenerFactory configListenerFactory;
    public final CookieManagerFactory timerSessionFactory;
    public final DispatchExecutorFactory dispatchExecutorFactory;
    public final ConfigEventFactory configEventFactory;
    public final ContextEventFactory contextEventFactory;
    public final TimerStateFactory timerStateFactory;
    public final ValueProvider rewardedStateProvider;
    public final DispatchStateFactory dispatchStateFactory;
    public final ConfigStateFactory configStateFactory;
    public final ConfigResultFactory configResultFactory;
    public final RequestSettingsFactory timerResultFactory;
    public final ValueProvider rewardedResultProvider;
    public final DispatchResultFactory dispatchResultFactory;
    public final ConfigErrorFactory configErrorFactory;
    public final ConfigClickFactory configClickFactory;
    public final ConfigErrorFactory configImpressionFactory;
    public final ValueProvider timerClickProvider;
    public final ValueProvider rewardedClickProvider;
    public final ValueProvider appOpenClickProvider;
    public final SessionStateFactory dispatchClickFactory;
    public final ConfigOpenFactory configOpenFactory;
    public final ConfigCloseFactory configCloseFactory;
    public final ValueProvider renderCloseProvider;
    public final ValueProvider closeListenerSetProvider;
    public final ConfigResultFactory configVisibilityFactory;
    public final EmptyListenerFactory emptyListenerFactory;
    public final ConfigClickFactory configAppEventFactory;
    public final ValueProvider appEventSetProvider;
    public final ConsentStoreFactory configRewardFactory;
    public final ConfigPaidEventFactory configPaidEventFactory;

    /**
     * Statements run in dependency order: a factory can only be given providers that earlier
     * statements have already assigned, so a new entry must go after everything it takes. Fields
     * are read as plain names or through this, which the compiler checks for definite assignment,
     * but the self-referencing factories get the whole registry before the constructor ends.
     */
    public ComponentRegistry(AdsComponent component, TimerModule timer, SettingsModule settings, SettingsModule adapterSource, FactoryModule factory, AdConfig config, AdContext clock, SecondaryComponent component2, NullHandler nullHandler, ExecutorModule executor) {
        this.component = component;
        this.context = clock;
        this.config = config;
        this.helper = new HelperFactory(clock);
        ValueProvider storageSource = component.storageSource;
        // Built first because the loader factory, the command router, first-party config, the
        // request flow, the network adapter and the network callback all take it, and getStorage
        // returns its value.
        storageProvider = CachingProvider.of(new StorageFactory(storageSource, 6));
        // Shared state provider reused by the cache, request settings, the web view factory and
        // the flags command factory.
        this.sharedStateProvider = CachingProvider.of(ExecutorDefaults.PROVIDER);
        ValueProvider cacheSource = component.cacheSource;
        EnvironmentSource environment = component.environment;
        // One FactoryConfig value reused by the cache, loader, config set, request handler, config
        // command and display command factories.
        FactoryConfig factoryConfig = FactoryModule.CONFIG;
        this.cacheProvider = CachingProvider.of(new CacheFactory(cacheSource, environment, this.helper, this.sharedStateProvider, factoryConfig));
        InstanceProvider componentInstance = component.componentInstance;
        ContextSource contextSource = component.contextSource;
        HandlerSource handlerSource = component.handlerSource;
        // One executor source used by most factories from here on, including nearly all command
        // handlers, listener providers and network factories.
        ExecutorSource backgroundExecutor = SharedSources.EXECUTOR;
        // The loader factory takes storage and cache providers built just above and is passed on
        // only to AdLoaderFactory at the end.
        this.loaderFactory = new LoaderFactory(componentInstance, contextSource, handlerSource, this.helper, factoryConfig, storageProvider, this.cacheProvider);
        // Built from the context source and shared by the bidder factory and the event router.
        this.keyFactory = new KeyFactory(contextSource);
        this.flagsProvider = CachingProvider.of(FlagDefaults.PROVIDER);
        FlagSource flagSource = Checks.FLAG_SOURCE;
        // bidderProvider combines the key factory, handler source, the flag source from Checks and
        // flagsProvider; it later feeds the signal map, the rewarded loader and the first-party
        // loader.
        this.bidderProvider = CachingProvider.of(new BidderFactory(contextSource, this.keyFactory, handlerSource, flagSource, this.flagsProvider));
        this.signalsProvider = CachingProvider.of(SignalDefaults.PROVIDER);
        this.rendererProvider = CachingProvider.of(RendererDefaults.PROVIDER);
        int keyedMarker = KeyedProvider.MARKER;
        // Maps the two SignalType keys to the signals and renderer providers; the map and
        // bidderProvider together make up SignalMapFactory.
        KeyedProviderBuilder signalMapBuilder = new KeyedProviderBuilder(2);
        signalMapBuilder.put(SignalType.SIGNALS, this.signalsProvider);
        signalMapBuilder.put(SignalType.RENDERER, this.rendererProvider);
        KeyedProvider signalMap = signalMapBuilder.build();
        SignalMapFactory signalMapFactory = new SignalMapFactory(this.bidderProvider, signalMap);
        // The signal map factory runs with the shared background executor; the result is one of
        // the two collection entries in the signal set built further down.
        this.signalsMapProvider = CachingProvider.of(new CompositeFactory(backgroundExecutor, signalMapFactory, 3));
        int setMarker = SetProvider.MARKER;
        // The validator set holds two single sources and no collections, and the presized
        // capacities match the adds that follow; keep capacities in step when adding entries.
        List validatorSources = ListFactories.presizedList(2);
        List validatorCollections = ListFactories.presizedList(0);
        ExecutorSource validatorSource = FactoryModule.VALIDATOR_SOURCE;
        validatorSources.add(validatorSource);
        FlagSource defaultFlagSource = FlagDefaults.SOURCE;
        validatorSources.add(defaultFlagSource);
        SetProvider validatorSet = new SetProvider(validatorSources, validatorCollections);
        ValueProvider componentValidatorSource = this.component.validatorSource;
        // Combines the cache provider, the validator set and the component's own validator source;
        // fetcherProvider depends on this result.
        validatorProvider = CachingProvider.of(new ValidatorFactory(this.cacheProvider, validatorSet, componentValidatorSource, 2));
        // The tracker set holds only SharedSources.TRACKER_SOURCE, while trackerProvider is built
        // from flags alone; the scheduler takes both, and timingProvider reuses trackerProvider.
        List trackerSources = ListFactories.presizedList(1);
        List trackerCollections = ListFactories.presizedList(0);
        ModuleSource trackerSource = SharedSources.TRACKER_SOURCE;
        trackerSources.add(trackerSource);
        SetProvider trackerSet = new SetProvider(trackerSources, trackerCollections);
        this.trackerProvider = CachingProvider.of(new TrackerFactory(this.flagsProvider, 3));
        this.schedulerProvider = CachingProvider.of(new SchedulerFactory(trackerSet, this.trackerProvider, 5));
        // The fetcher needs validator and scheduler providers, so both must exist before this
        // line; it becomes a single entry in the signal set.
        this.fetcherProvider = CachingProvider.of(new FetcherFactory(validatorProvider, backgroundExecutor, this.schedulerProvider, 2));
        ValueProvider dispatchSource = component.dispatchSource;
        // dispatcherProvider is reused by the event bus, dispatch listener, dispatch group and
        // every dispatch-based event factory at the end, each paired with the factory module.
        this.dispatcherProvider = CachingProvider.of(new DispatcherFactory(dispatchSource, component.componentInstance, 5));
        ListenerFactory dispatchListener = new ListenerFactory(factory, this.dispatcherProvider);
        this.extractorProvider = CachingProvider.of(ExtractorDefaults.PROVIDER);
        // Reader feeds parser, parser plus preferences feeds serializer, serializer plus extractor
        // feeds the view controller, which the background executor then wraps as
        // viewControllerProvider.
        VastReaderFactory vastReader = new VastReaderFactory(component.contextSource);
        vastParserFactory = new VastParserFactory(vastReader, component.vastSource);
        VastSerializerFactory vastSerializer = new VastSerializerFactory(vastParserFactory, component.preferences);
        ViewControllerFactory viewController = new ViewControllerFactory(this.extractorProvider, vastSerializer);
        viewControllerProvider = CachingProvider.of(new AssetLoaderFactory(viewController, backgroundExecutor, 7));
        // The adds interleave between the two lists, but each list keeps its own order: fetcher
        // then view controller as single entries, signals map then dispatch listener as
        // collections.
        List signalProviders = ListFactories.presizedList(2);
        List signalCollections = ListFactories.presizedList(2);
        signalCollections.add(this.signalsMapProvider);
        signalProviders.add(this.fetcherProvider);
        signalCollections.add(dispatchListener);
        signalProviders.add(viewControllerProvider);
        SetProvider signalSet = new SetProvider(signalProviders, signalCollections);
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet);
        ValueProvider requestSource = component.requestSource;
        // The ad request provider sits on the signal set and request source; request cookies, the
        // event router, the RTB and third-party renderers, the request flow, the request wrapper,
        // the network callback and the ad loader all take it.
        this.adRequestProvider = CachingProvider.of(new AdRequestFactory(backgroundExecutor, requestSource, signalSetFactory, 7));
        MeasurementHandlerFactory measurementHandler = new MeasurementHandlerFactory(component.measurementSource, 1);
        InspectorHandlerFactory inspectorDataHandler = new InspectorHandlerFactory(component.inspectorSource, 0);
        KeyedProviderBuilder measurementMapBuilder = new KeyedProviderBuilder(2);
        // The two measurement handlers are registered under these exact strings; the map goes into
        // CommandHandlerFactory beside the nine-entry command map.
        measurementMapBuilder.put("setAppMeasurementNPA", measurementHandler);
        measurementMapBuilder.put("setInspectorServerData", inspectorDataHandler);
        KeyedProvider measurementMap = measurementMapBuilder.build();
        ContextSource cookieContext = component.contextSource;
        // Built from the context passed as clock and the context source; later locals named
        // cookieManager, cookieManagerSource and rendererCookieManager all hold this same field
        // value.
        this.cookieManagerProvider = CachingProvider.of(new CookieManagerFactory(clock, cookieContext, 2));
        CookieHandlerFactory cookieHandler = new CookieHandlerFactory(this.cookieManagerProvider, 0);
        SettingHandlerFactory renderInBrowserHandler = new SettingHandlerFactory(component.browserSource, 2);
        PreferenceSource preferences = component.preferences;
        // Of the nine command handlers, only two are kept as fields: this one wrapped by
        // CachingProvider.of and privacyApiConsentProvider wrapped by LazyProvider.of; the others
        // stay locals.
        this.contentUrlOptOutProvider = CachingProvider.of(new SettingHandlerFactory(preferences, 1));
        MeasurementHandlerFactory contentVerticalHandler = new MeasurementHandlerFactory(preferences, 0);
        ContextSource consentContext = component.contextSource;
        ConsentHandlerFactory consentHandler = new ConsentHandlerFactory(consentContext, 0);
        ValueProvider inspectorSource = component.inspectorSource;
        GestureHandlerFactory gestureHandler = new GestureHandlerFactory(inspectorSource, 1);
        TestModeHandlerFactory testModeHandler = new TestModeHandlerFactory(inspectorSource, 1);
        privacyApiConsentProvider = LazyProvider.of(ExtractorDefaults.CONSENT_PROVIDER);
        // The topics API factory is used both by the handler registered under the topics command
        // name and by TopicsCommandFactory in the command set.
        topicsApiFactory = new TopicsApiFactory(consentContext);
        TestModeHandlerFactory topicsHandler = new TestModeHandlerFactory(topicsApiFactory, 0);
        // Nine puts for a capacity of nine; each string is the name its handler is registered
        // under, so renaming a key changes the name that handler is registered under.
        KeyedProviderBuilder commandMapBuilder = new KeyedProviderBuilder(9);
        commandMapBuilder.put("setCookie", cookieHandler);
        commandMapBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        commandMapBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        commandMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        commandMapBuilder.put("setAppMeasurementConsentConfig", consentHandler);
        commandMapBuilder.put("setInspectorGesture", gestureHandler);
        commandMapBuilder.put("setTestMode", testModeHandler);
        commandMapBuilder.put("setPrivacyPreservingApiConsent", privacyApiConsentProvider);
        commandMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        KeyedProvider commandMap = commandMapBuilder.build();
        commandHandlers = new CommandHandlerFactory(measurementMap, commandMap);
        ValueProvider requestConfigSource = component.requestConfigSource;
        ValueProvider timingSource = component.timingSource;
        // Combines four component sources and is used only as an input to adsSourceProvider.
        RequestConfigFactory requestConfig = new RequestConfigFactory(requestConfigSource, component.requestOptionsSource, component.routingSource, timingSource);
        ValueProvider sharedState = this.sharedStateProvider;
        requestSettingsProvider = CachingProvider.of(new RequestSettingsFactory(clock, sharedState, 2));
        ValueProvider adsValidatorSource = component.validatorSource;
        ValueProvider adsConfigSource = component.adsConfigSource;
        // The only use of the SecondaryComponent parameter; adsSourceProvider then feeds the ad
        // source router, the recursive renderer and the request flow.
        adsSourceProvider = CachingProvider.of(new AdsSourceFactory(component2, adsValidatorSource, requestConfig, requestSettingsProvider, adsConfigSource, 2));
        ContextSource networkContext = component.contextSource;
        EnvironmentSource networkEnvironment = component.environment;
        // Same SchedulerFactory class as schedulerProvider but built from context and environment,
        // so the class name alone does not tell the role; jsBridgeFactory and
        // sessionHandlerFactory take this one.
        networkProvider = CachingProvider.of(new SchedulerFactory(networkContext, networkEnvironment, 6));
        // Uses the settings module; a second JsBridgeFactory later uses the adapterSource module
        // with networkEnvironmentProvider instead.
        jsBridgeFactory = new JsBridgeFactory(settings, networkProvider, 2);
        // Wraps the nullHandler argument; both the rewarded loader and idHandlerFactory read it
        // through this provider.
        idProvider = InstanceProvider.ofNullable(nullHandler);
        // The rewarded loader builds on bidder and id providers; the interstitial loader wraps it
        // with the executor, and the rewarded listener, event, state, result and click providers
        // also depend on it.
        rewardedLoaderProvider = CachingProvider.of(new AssetLoaderFactory(this.bidderProvider, idProvider, 5));
        interstitialLoaderProvider = CachingProvider.of(new AssetLoaderFactory(rewardedLoaderProvider, backgroundExecutor, 4));
        ValueProvider cache = this.cacheProvider;
        // The app open loader and timingProvider together feed the banner loader here and later
        // the app open listener and click providers.
        appOpenLoaderProvider = CachingProvider.of(new AppOpenLoaderFactory(cache, component.cacheSource, 3));
        timingProvider = CachingProvider.of(new AdRequestFactory(this.trackerProvider, timingSource, networkEnvironment, 5));
        bannerLoaderProvider = CachingProvider.of(new BannerLoaderFactory(appOpenLoaderProvider, backgroundExecutor, timingProvider, 0));
        // The event bus and consent store factories are added as collection entries of the
        // listener set behind adRequesterProvider.
        eventBusFactory = new EventBusFactory(factory, this.dispatcherProvider);
        consentStoreFactory = new ConsentStoreFactory(config, 0);
        HelperFactory contextHelper = this.helper;
        // Built from the inspector source, the shared helper and the shared state provider; feeds
        // adapterHostFactory and later the web view dispatcher in the network listener set.
        webViewFactoryProvider = CachingProvider.of(new FetcherFactory(component.inspectorSource, contextHelper, sharedState, 3));
        adapterHostFactory = new AdapterHostFactory(webViewFactoryProvider, backgroundExecutor, 7);
        ValueProvider cookieManager = this.cookieManagerProvider;
        // The cookie store factory is reused by the cookie sync provider, the cookie sync handler
        // and the event router.
        cookieStoreFactory = new CookieStoreFactory(cookieManager);
        cookieSyncProvider = CachingProvider.of(new CompositeFactory(cookieManager, cookieStoreFactory, 4));
        requestCookieProvider = CachingProvider.of(new CookieRequestFactory(this.adRequestProvider, cookieManager, 4));
        CookieHandlerFactory executorHandler = new CookieHandlerFactory(backgroundExecutor, 3);
        // Becomes the one collection entry in the command set.
        baseHandlerSetFactory = new HandlerSetFactory(executorHandler, component.requestSource, 4);
        ValueProvider sessionValidatorSource = component.validatorSource;
        // Session chain: state feeds tracker, tracker feeds the event factory, and the session
        // handler takes all three along with the network, helper and cache providers; the
        // timer-based factories later reuse sessionTrackerProvider.
        sessionStateProvider = CachingProvider.of(new SessionStateFactory(sessionValidatorSource, networkEnvironment, contextHelper, 1));
        sessionTrackerProvider = CachingProvider.of(new SessionTrackerFactory(sessionValidatorSource, sessionStateProvider, 0));
        sessionEventFactory = new SessionEventFactory(sessionTrackerProvider);
        ValueProvider sessionSource = component.sessionSource;
        sessionHandlerFactory = new SessionHandlerFactory(sessionEventFactory, sessionSource, sessionTrackerProvider, networkProvider, contextHelper, cache, 0);
        debugHandlerFactory = new DebugHandlerFactory(component.debugSource, contextHelper, networkContext, component.measurementConfigSource);
        this.contextHandlerFactory = new DispatcherFactory(sessionValidatorSource, contextHelper, 8);
        List configSources = ListFactories.presizedList(1);
        List configCollections = ListFactories.presizedList(0);
        // The config set holds only factoryConfig and is shared by configHandlerFactory and
        // configSetHandlerFactory.
        configSources.add(factoryConfig);
        SetProvider configSet = new SetProvider(configSources, configCollections);
        ContextSource handlerContext = component.contextSource;
        this.configHandlerFactory = new ConfigHandlerFactory(backgroundExecutor, handlerContext, configSet, 1);
        ValueProvider queueSource = component.queueSource;
        ValueProvider queueConfigSource = component.queueConfigSource;
        ValueProvider queueStateSource = component.queueStateSource;
        this.queueHandlerFactory = new QueueHandlerFactory(backgroundExecutor, queueSource, queueConfigSource, queueStateSource, 2);
        ValueProvider cookieManagerSource = this.cookieManagerProvider;
        this.cookieExecutorHandlerFactory = new CookieSyncFactory(cookieManagerSource, backgroundExecutor, 4);
        this.configSetHandlerFactory = new SettingHandlerFactory(configSet, 7);
        ContextAppFactory contextApp = new ContextAppFactory(clock);
        contextAppHandlerFactory = new SettingHandlerFactory(contextApp, 9);
        this.contextExecutorHandlerFactory = new DispatcherFactory(handlerContext, backgroundExecutor, 9);
        cookieSyncHandlerFactory = new SessionTrackerFactory(cookieStoreFactory, cookieSyncProvider, 2);
        // Exposes idProvider as a command handler in the command set.
        idHandlerFactory = new SettingHandlerFactory(idProvider, 10);
        HelperFactory commandHelper = this.helper;
        HandlerSource commandHandlerSource = component.handlerSource;
        EnvironmentSource commandEnvironment = component.environment;
        helperHandlerFactory = new HelperHandlerFactory(backgroundExecutor, commandHelper, commandHandlerSource, commandEnvironment, 3);
        this.executorContextHandlerFactory = new CookieRequestFactory(backgroundExecutor, handlerContext, 7);
        // The store handler provider is kept as a field, and storeHandlerFactory wraps it with the
        // executor for the command set.
        this.storeHandlerProvider = CachingProvider.of(new EventBusFactory(component.storeSource, handlerContext, backgroundExecutor, 3));
        storeHandlerFactory = new CookieRequestFactory(this.storeHandlerProvider, backgroundExecutor, 6);
        ServiceSource service = component.service;
        this.moduleHandlerFactory = new ModuleHandlerFactory(backgroundExecutor, handlerContext, commandHandlerSource, service, 3);
        contextTaskHandlerFactory = new AppOpenLoaderFactory(backgroundExecutor, handlerContext, 6);
        this.executorHandlerFactory = new ExecutorHandlerFactory(backgroundExecutor, 2);
        cacheHandlerFactory = new SessionStateFactory(component.cacheConfigSource, backgroundExecutor, handlerContext, 4);
        pingHandlerFactory = new InspectorHandlerFactory(backgroundExecutor, 5);
        browserHandlerFactory = new ConsentHandlerFactory(component.browserSource, 6);
        measurementConfigHandlerFactory = new SessionTrackerFactory(backgroundExecutor, component.measurementConfigSource, 1);
        // queueProvider feeds both requestHandlerFactory and the queue link used by the RTB
        // renderer.
        queueProvider = CachingProvider.of(new InspectorHandlerFactory(component.queueSource, 4));
        ValueProvider commandRequestSource = component.requestSource;
        ValueProvider requestStateSource = component.requestStateSource;
        ValueProvider requestQueueSource = component.queueSource;
        ValueProvider requestExtrasSource = component.requestExtrasSource;
        // Takes nine inputs plus a trailing zero; RequestHandlerFactory is reused later for
        // adSourceRouterProvider with different inputs and a trailing one.
        requestHandlerFactory = new RequestHandlerFactory(backgroundExecutor, commandRequestSource, factoryConfig, requestStateSource, cookieManagerSource, commandHelper, queueProvider, requestQueueSource, requestExtrasSource, 0);
        contextAdapterFactory = new AdapterHostFactory(backgroundExecutor, handlerContext, 9);
        // Wraps the executor module argument through ofNullable for executorCommandFactory.
        InstanceProvider executorInstance = InstanceProvider.ofNullable(executor);
        executorCommandFactory = new SettingHandlerFactory(executorInstance, 8);
        flagsCommandFactory = new FlagsCommandFactory(this.flagsProvider, this.sharedStateProvider, 2);
        configCommandFactory = new ConfigCommandFactory(component.commandConfigSource, commandHelper, factoryConfig);
        inspectorCommandFactory = new AssetLoaderFactory(backgroundExecutor, component.inspectorSource, 8);
        ValueProvider displayRequestSource = component.requestSource;
        InstanceProvider displayInstance = component.componentInstance;
        // These eight locals, from the display command to the topics command, exist only to be
        // added to the command set and are not kept as fields.
        DisplayCommandFactory displayCommand = new DisplayCommandFactory(displayRequestSource, factoryConfig, cookieManagerSource, commandHelper, displayInstance);
        HandlerSetFactory helperSet = new HandlerSetFactory(backgroundExecutor, commandHelper, 5);
        ValueProvider measurementConfigSource = component.measurementConfigSource;
        ValueProvider measurementRequestSource = component.requestSource;
        FirstPartyConfigFactory measurementConfig = new FirstPartyConfigFactory(handlerContext, measurementConfigSource, measurementRequestSource, backgroundExecutor, 1);
        HelperCommandFactory helperCommand = new HelperCommandFactory(backgroundExecutor, commandHelper, component.helperConfigSource, 1);
        TestModeHandlerFactory contextTestHandler = new TestModeHandlerFactory(handlerContext, 5);
        ContextSource commandContext = component.contextSource;
        ContextCommandFactory contextCommand = new ContextCommandFactory(commandContext, commandHelper, component.handlerSource);
        GestureHandlerFactory executorGesture = new GestureHandlerFactory(backgroundExecutor, 3);
        TopicsCommandFactory topicsCommand = new TopicsCommandFactory(component.preferences, commandContext, component.requestSource, topicsApiFactory);
        // 37 single handlers plus one handler collection
        SetProviderBuilder commandSetBuilder = new SetProviderBuilder(37, 1);
        // The base handler set is added as a collection provider; every other entry below is a
        // single provider.
        commandSetBuilder.addCollectionProvider(baseHandlerSetFactory);
        commandSetBuilder.addProvider(sessionHandlerFactory);
        commandSetBuilder.addProvider(debugHandlerFactory);
        commandSetBuilder.addProvider(this.contextHandlerFactory);
        commandSetBuilder.addProvider(this.configHandlerFactory);
        commandSetBuilder.addProvider(this.queueHandlerFactory);
        commandSetBuilder.addProvider(this.cookieExecutorHandlerFactory);
        commandSetBuilder.addProvider(this.configSetHandlerFactory);
        commandSetBuilder.addProvider(contextAppHandlerFactory);
        commandSetBuilder.addProvider(this.contextExecutorHandlerFactory);
        commandSetBuilder.addProvider(cookieSyncHandlerFactory);
        commandSetBuilder.addProvider(idHandlerFactory);
        commandSetBuilder.addProvider(helperHandlerFactory);
        commandSetBuilder.addProvider(this.executorContextHandlerFactory);
        commandSetBuilder.addProvider(storeHandlerFactory);
        commandSetBuilder.addProvider(this.moduleHandlerFactory);
        // Two entries are taken straight from the component rather than from factories built here;
        // debugSource also feeds debugHandlerFactory.
        commandSetBuilder.addProvider(this.component.debugSource);
        commandSetBuilder.addProvider(contextTaskHandlerFactory);
        commandSetBuilder.addProvider(this.component.commandExtensionSource);
        commandSetBuilder.addProvider(this.executorHandlerFactory);
        commandSetBuilder.addProvider(cacheHandlerFactory);
        commandSetBuilder.addProvider(pingHandlerFactory);
        commandSetBuilder.addProvider(browserHandlerFactory);
        commandSetBuilder.addProvider(measurementConfigHandlerFactory);
        commandSetBuilder.addProvider(requestHandlerFactory);
        commandSetBuilder.addProvider(contextAdapterFactory);
        commandSetBuilder.addProvider(executorCommandFactory);
        commandSetBuilder.addProvider(flagsCommandFactory);
        commandSetBuilder.addProvider(configCommandFactory);
        commandSetBuilder.addProvider(inspectorCommandFactory);
        commandSetBuilder.addProvider(displayCommand);
        commandSetBuilder.addProvider(helperSet);
        commandSetBuilder.addProvider(measurementConfig);
        commandSetBuilder.addProvider(helperCommand);
        commandSetBuilder.addProvider(contextTestHandler);
        commandSetBuilder.addProvider(contextCommand);
        commandSetBuilder.addProvider(executorGesture);
        commandSetBuilder.addProvider(topicsCommand);
        SetProvider commandSet = commandSetBuilder.build();
        ContextSource routerContext = component.contextSource;
        // The full command set reaches the rest of the graph only through this router, which in
        // turn is reached only through eventRouterFactory.
        CommandRouterFactory commandRouter = new CommandRouterFactory(routerContext, commandSet, storageProvider, component.routingSource);
        HandlerSource routerHandlerSource = component.handlerSource;
        PreferenceSource routerPreferences = component.preferences;
        // Takes ten inputs, including the command router and the three cookie-related providers;
        // both RenderEventFactory and AdLoaderFactory depend on it.
        eventRouterFactory = new EventRouterFactory(this.adRequestProvider, routerHandlerSource, cookieStoreFactory, this.keyFactory, cookieSyncProvider, requestCookieProvider, routerPreferences, this.flagsProvider, commandRouter, this.helper);
        ContextSource renderContext = component.contextSource;
        PreferenceSource renderPreferences = component.preferences;
        // Render chain: the event factory is wrapped with preferences, then with the executor as
        // renderListenerProvider; renderEventProvider also feeds renderCloseProvider at the end.
        RenderEventFactory renderEvent = new RenderEventFactory(renderContext, eventRouterFactory, this.extractorProvider, vastParserFactory, renderPreferences);
        renderEventProvider = CachingProvider.of(new CookieRequestFactory(renderEvent, component.preferences, 5));
        renderListenerProvider = CachingProvider.of(new DispatcherFactory(renderEventProvider, backgroundExecutor, 7));
        // Five single listeners and two collections, matching the presized capacities; the
        // resulting set plus config forms adRequesterProvider, which getAdRequester reads.
        List listenerProviders = ListFactories.presizedList(5);
        List listenerCollections = ListFactories.presizedList(2);
        listenerProviders.add(jsBridgeFactory);
        listenerProviders.add(interstitialLoaderProvider);
        listenerProviders.add(bannerLoaderProvider);
        listenerCollections.add(eventBusFactory);
        listenerCollections.add(consentStoreFactory);
        listenerProviders.add(adapterHostFactory);
        listenerProviders.add(renderListenerProvider);
        SetProvider listenerSet = new SetProvider(listenerProviders, listenerCollections);
        adRequesterProvider = CachingProvider.of(new CompositeFactory(config, listenerSet));
        ContextStateFactory contextState = new ContextStateFactory(clock);
        sharedListProvider = CachingProvider.of(ListFactories.SHARED_PROVIDER);
        HandlerSource routingHandlerSource = component.handlerSource;
        ValueProvider routingSessionSource = component.sessionSource;
        ValueProvider routingValidatorSource = component.validatorSource;
        ValueProvider routingStoreSource = component.storeSource;
        // Same RequestHandlerFactory class as the command handler but wired to the ads source,
        // session event factory, a context state factory and the shared list provider.
        adSourceRouterProvider = CachingProvider.of(new RequestHandlerFactory(adsSourceProvider, routingHandlerSource, sessionEventFactory, routingSessionSource, this.cookieManagerProvider, contextState, sharedListProvider, routingValidatorSource, routingStoreSource, 1));
        // Hands the registry itself to the self link, the first-party renderer and the self
        // fetcher while the constructor is still running, so fields assigned below this line are
        // still unset at this point.
        InstanceProvider selfInstance = InstanceProvider.of(this.self);
        ValueProvider rendererCookieManager = this.cookieManagerProvider;
        SelfLinkFactory selfLink = new SelfLinkFactory(rendererCookieManager, selfInstance);
        ValueProvider rendererQueueSource = component.queueSource;
        // Links the queue provider with the component's queue source for the RTB renderer.
        QueueLinkFactory queueLink = new QueueLinkFactory(queueProvider, rendererQueueSource);
        ValueProvider adRequest = this.adRequestProvider;
        ValueProvider rendererConfigSource = component.rendererConfigSource;
        rtbRendererFactory = new RtbRendererFactory(adRequest, rendererConfigSource, selfLink, queueLink, 0);
        ContextSource firstPartyContext = component.contextSource;
        ValueProvider firstPartyRequestSource = component.requestSource;
        DeviceSource device = component.device;
        // First-party config combines context, request source, device and storage; the first-party
        // loader then adds the cookie manager, store, handler, platform, bidder, a first-party
        // handler and tracking source.
        firstPartyConfigProvider = CachingProvider.of(new FirstPartyConfigFactory(firstPartyContext, firstPartyRequestSource, device, storageProvider, 0));
        InspectorHandlerFactory firstPartyHandler = new InspectorHandlerFactory(component.firstPartySource, 1);
        ValueProvider firstPartyStoreSource = component.storeSource;
        HandlerSource firstPartyHandlerSource = component.handlerSource;
        PlatformSource platform = component.platform;
        ValueProvider firstPartyTrackingSource = component.firstPartyTrackingSource;
        firstPartyLoaderProvider = CachingProvider.of(new FirstPartyLoaderFactory(rendererCookieManager, firstPartyStoreSource, firstPartyConfigProvider, firstPartyHandlerSource, platform, this.bidderProvider, firstPartyHandler, firstPartyTrackingSource));
        ValueProvider firstPartyRendererSource = component.firstPartyRendererSource;
        HandlerSource rendererHandlerSource = component.handlerSource;
        RendererOption rendererOption = SignalDefaults.RENDERER_OPTION;
        ValueProvider rendererTrackingSource = component.firstPartyTrackingSource;
        // The first-party renderer receives both the registry itself and the first-party loader,
        // so it depends on the loader built just above.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, rendererCookieManager, firstPartyRendererSource, firstPartyLoaderProvider, this.helper, rendererHandlerSource, rendererOption, rendererTrackingSource, 0);
        ContextRendererFactory contextRenderer = new ContextRendererFactory(clock);
        ConfigRendererFactory configRenderer = new ConfigRendererFactory(config);
        InstanceProvider rendererInstance = component.componentInstance;
        // The recursive renderer reuses the ads source and request settings providers rather than
        // building its own.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(rendererInstance, contextRenderer, configRenderer, adsSourceProvider, requestSettingsProvider, 1);
        FetcherFactory selfFetcher = new FetcherFactory(rendererCookieManager, selfInstance, backgroundExecutor, 4);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(adRequest, component.rendererConfigSource, component.thirdPartySource, selfFetcher);
        // Four renderer names for a capacity of four; the map is wrapped as
        // rendererSelectorProvider, which the request flow takes.
        KeyedProviderBuilder rendererMapBuilder = new KeyedProviderBuilder(4);
        rendererMapBuilder.put("RtbRendererAppOpenInterstitial", rtbRendererFactory);
        rendererMapBuilder.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMapBuilder.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        KeyedProvider rendererMap = rendererMapBuilder.build();
        rendererSelectorProvider = CachingProvider.of(new TestModeHandlerFactory(rendererMap, 2));
        ContextSource flowContext = component.contextSource;
        ValueProvider flowAdsConfigSource = component.adsConfigSource;
        ValueProvider flowRequestSource = component.requestSource;
        // The request flow gathers the request, ads source, requester, source router, renderer
        // selector, request settings and storage providers, so all of them must be built before
        // this line.
        adRequestFlowFactory = new AdRequestFlowFactory(flowContext, this.adRequestProvider, adsSourceProvider, adRequesterProvider, adSourceRouterProvider, flowAdsConfigSource, rendererSelectorProvider, flowRequestSource, requestSettingsProvider, storageProvider);
        // The timer listener and the rewarded listener form a two-entry set with no collections,
        // wrapped as listenerSetProvider; this is distinct from the listenerSetFactory built later
        // for network loading.
        TimerListenerFactory timerListener = new TimerListenerFactory(timer, sessionTrackerProvider, 1);
        rewardedListenerProvider = CachingProvider.of(new FlagsCommandFactory(rewardedLoaderProvider, backgroundExecutor, 1));
        List rewardedProviders = ListFactories.presizedList(2);
        List rewardedCollections = ListFactories.presizedList(0);
        rewardedProviders.add(timerListener);
        rewardedProviders.add(rewardedListenerProvider);
        SetProvider rewardedSet = new SetProvider(rewardedProviders, rewardedCollections);
        listenerSetProvider = CachingProvider.of(new InspectorHandlerFactory(rewardedSet, 2));
        emptyInstance = InstanceProvider.ofNullable(null);
        ContextSource networkContextSource = component.contextSource;
        NetworkContextFactory networkContextFactory = new NetworkContextFactory(networkContextSource);
        networkConfigFactory = new NetworkConfigFactory(component.networkConfigSource);
        ContextSource networkRequestContext = component.contextSource;
        ModuleSource networkSource = SharedSources.NETWORK_SOURCE;
        NetworkSource network = component.network;
        ValueProvider networkRequestSource = component.networkRequestSource;
        RendererSource rendererSource = RendererDefaults.SOURCE;
        ValueProvider networkStorageSource = component.storageSource;
        // One network request factory is shared by networkFlowFactory and by the cookie-aware
        // request factory that feeds the network adapter.
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(networkRequestContext, network, networkConfigFactory, networkRequestSource, networkStorageSource);
        ValueProvider flowStorageSource = component.storageSource;
        ContextSource flowContextSource = component.contextSource;
        HandlerSource flowHandlerSource = component.handlerSource;
        networkFlowFactory = new NetworkFlowFactory(networkContextFactory, networkRequest, flowStorageSource, flowContextSource, flowHandlerSource);
        CookieNetworkFactory cookieNetwork = new CookieNetworkFactory(this.cookieManagerProvider);
        NetworkRequestCookieFactory requestCookie = new NetworkRequestCookieFactory(cookieNetwork, networkRequest);
        ContextSource adapterContextSource = component.contextSource;
        ValueProvider adapterRequestSource = component.requestSource;
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(adapterContextSource, this.helper, requestCookie, backgroundExecutor, adapterRequestSource, this.extractorProvider, storageProvider, 0);
        // The map holds only the "Network" adapter.
        ProviderMapBuilder networkMapBuilder = new ProviderMapBuilder();
        networkMapBuilder.put("Network", networkAdapter);
        networkAdaptersMap = networkMapBuilder.build();
        // The timer event factory and rewarded event provider open the network listener set below.
        timerEventFactory = new TimerEventFactory(timer, sessionTrackerProvider, 1);
        rewardedEventProvider = CachingProvider.of(new RewardedEventFactory(rewardedLoaderProvider, backgroundExecutor, 2));
        ContextSource environmentContext = component.contextSource;
        HandlerSource environmentHandlerSource = component.handlerSource;
        PreferenceSource environmentPreferences = component.preferences;
        ValueProvider environmentQueueConfigSource = component.queueConfigSource;
        ValueProvider environmentStorageSource = component.storageSource;
        networkEnvironmentProvider = CachingProvider.of(new NetworkEnvironmentFactory(environmentContext, this.helper, environmentHandlerSource, environmentPreferences, environmentQueueConfigSource, environmentStorageSource));
        // Settings from the adapterSource module combined with the network environment provider.
        adapterSettingsProvider = CachingProvider.of(new JsBridgeFactory(adapterSource, networkEnvironmentProvider, 0));
        appOpenListenerProvider = CachingProvider.of(new ListenerFactory(appOpenLoaderProvider, backgroundExecutor, timingProvider, 1));
        DispatchGroupFactory dispatchGroup = new DispatchGroupFactory(factory, this.dispatcherProvider, 1);
        ConfigGroupFactory configGroup = new ConfigGroupFactory(1, config);
        DispatcherFactory webViewDispatcher = new DispatcherFactory(webViewFactoryProvider, backgroundExecutor, 6);
        // From here the component is read through static AdsComponent accessors rather than direct
        // field reads.
        ContextSource statusContext = AdsComponent.contextSourceOf(component);
        ValueProvider statusSource = AdsComponent.networkStatusSourceOf(component);
        NetworkStatusFactory networkStatus = new NetworkStatusFactory(statusContext, statusSource);
        networkStatusProvider = CachingProvider.of(new RewardedEventFactory(networkStatus, backgroundExecutor, 3));
        // Six single listeners and two collection listeners, matching the builder's sizes; the set
        // is shared by the network loader and the network callback.
        SetProviderBuilder listenerSetBuilder = SetProvider.builder(6, 2);
        listenerSetBuilder.addProvider(timerEventFactory);
        listenerSetBuilder.addProvider(rewardedEventProvider);
        listenerSetBuilder.addProvider(adapterSettingsProvider);
        listenerSetBuilder.addProvider(appOpenListenerProvider);
        listenerSetBuilder.addCollectionProvider(dispatchGroup);
        listenerSetBuilder.addCollectionProvider(configGroup);
        listenerSetBuilder.addProvider(webViewDispatcher);
        listenerSetBuilder.addProvider(networkStatusProvider);
        SetProvider listenerProviderSet = listenerSetBuilder.build();
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(listenerProviderSet);
        networkLoaderFactory = new NetworkLoaderFactory(networkAdaptersMap, listenerSetFactory);
        ContextSource graphContext = AdsComponent.contextSourceOf(component);
        ValueProvider graphSource = AdsComponent.networkGraphSourceOf(component);
        // The graph source feeds a graph factory, which is wrapped and then paired with the ad
        // request provider as the request wrapper.
        NetworkGraphFactory networkGraph = new NetworkGraphFactory(graphContext, graphSource);
        NetworkWrapperFactory networkWrapper = new NetworkWrapperFactory(networkGraph);
        ValueProvider loaderAdRequest = this.adRequestProvider;
        NetworkRequestWrapperFactory requestWrapper = new NetworkRequestWrapperFactory(networkWrapper, loaderAdRequest);
        ContextSource errorContext = AdsComponent.contextSourceOf(component);
        ValueProvider errorSource = AdsComponent.networkGraphSourceOf(component);
        // The error factory reads networkGraphSourceOf, the same accessor as the graph factory,
        // and pairs with a second NetworkAdapterFactory built from logging, tracing and renderer
        // sources for the retry path.
        NetworkErrorFactory networkError = new NetworkErrorFactory(errorContext, errorSource);
        ContextSource retryContext = AdsComponent.contextSourceOf(component);
        LoggingSource logging = AdsComponent.loggingOf(component);
        TracingSource tracing = AdsComponent.tracingOf(component);
        NetworkAdapterFactory retryAdapter = new NetworkAdapterFactory(retryContext, logging, tracing, rendererSource, networkConfigFactory, backgroundExecutor, networkSource, 1);
        NetworkRetryFactory networkRetry = new NetworkRetryFactory(networkError, retryAdapter);
        HandlerSource callbackHandlerSource = AdsComponent.handlerSourceOf(component);
        ValueProvider callbackSource = AdsComponent.callbackSourceOf(component);
        ContextSource callbackContext = AdsComponent.contextSourceOf(component);
        HelperFactory loaderHelper = this.helper;
        // The callback shares listenerSetFactory with the network loader and adds the retry
        // factory, ad request, helper, handler, callback, storage and context sources.
        NetworkCallbackFactory networkCallback = new NetworkCallbackFactory(listenerSetFactory, networkRetry, loaderAdRequest, loaderHelper, callbackHandlerSource, callbackSource, storageProvider, callbackContext);
        // The top of the loader graph: it needs the loader, command handlers, request flow,
        // listener set, network flow, event router, network loader, request settings, request
        // wrapper and callback, which is why it is built last among the wired pieces; getAdLoader
        // reads it.
        adLoaderProvider = CachingProvider.of(new AdLoaderFactory(this.loaderFactory, loaderHelper, loaderAdRequest, commandHandlers, adRequestFlowFactory, listenerSetProvider, emptyInstance, networkFlowFactory, eventRouterFactory, networkLoaderFactory, requestSettingsProvider, requestWrapper, networkCallback));
        // The remaining factories come in families of dispatcher, config, timer, rewarded loader,
        // app open and render variants; none of them is passed to another factory here, and they
        // are reached through the public fields.
        ValueProvider dispatcher = this.dispatcherProvider;
        dispatchListenerFactory = new ConfigHandlerFactory(factory, dispatcher);
        this.configListenerFactory = new ConfigListenerFactory(config, 0);
        ValueProvider sessionTracker = sessionTrackerProvider;
        this.timerSessionFactory = new CookieManagerFactory(timer, sessionTracker, 1);
        dispatchExecutorFactory = new DispatchExecutorFactory(factory, dispatcher, backgroundExecutor, 1);
        this.configEventFactory = new ConfigEventFactory(2, config);
        contextEventFactory = new ContextEventFactory(clock);
        this.timerStateFactory = new TimerStateFactory(timer, sessionTracker, 1);
        ValueProvider rewardedLoader = rewardedLoaderProvider;
        this.rewardedStateProvider = CachingProvider.of(new CookieSyncFactory(rewardedLoader, backgroundExecutor, 3));
        dispatchStateFactory = new DispatchStateFactory(factory, dispatcher);
        configStateFactory = new ConfigStateFactory(0, config);
        this.configResultFactory = new ConfigResultFactory(config, 1);
        this.timerResultFactory = new RequestSettingsFactory(timer, sessionTracker, 0);
        this.rewardedResultProvider = CachingProvider.of(new AdapterHostFactory(rewardedLoader, backgroundExecutor, 6));
        this.dispatchResultFactory = new DispatchResultFactory(factory, dispatcher, 1);
        this.configErrorFactory = new ConfigErrorFactory(config, 0);
        configClickFactory = new ConfigClickFactory(config, 1);
        this.configImpressionFactory = new ConfigErrorFactory(config, 1);
        timerClickProvider = CachingProvider.of(new TimerClickFactory(timer, sessionTracker, 2));
        rewardedClickProvider = CachingProvider.of(new CookieRequestFactory(rewardedLoader, backgroundExecutor, 3));
        this.appOpenClickProvider = CachingProvider.of(new AppOpenClickFactory(appOpenLoaderProvider, backgroundExecutor, timingProvider, 2));
        dispatchClickFactory = new SessionStateFactory(factory, dispatcher);
        configOpenFactory = new ConfigOpenFactory(0, config);
        configCloseFactory = new ConfigCloseFactory(config, 0);
        this.renderCloseProvider = CachingProvider.of(new AdapterHostFactory(renderEventProvider, backgroundExecutor, 8));
        AdRequestFactory dispatchRequest = new AdRequestFactory(factory, dispatcher);
        ConfigPaidEventFactory configPaidEvent = new ConfigPaidEventFactory(config, 1);
        // Zero single entries and two collection entries; the close listener set is wrapped by
        // SettingHandlerFactory with its own trailing integer.
        SetProviderBuilder closeSetBuilder = SetProvider.builder(0, 2);
        closeSetBuilder.addCollectionProvider(dispatchRequest);
        closeSetBuilder.addCollectionProvider(configPaidEvent);
        SetProvider closeSet = closeSetBuilder.build();
        this.closeListenerSetProvider = CachingProvider.of(new SettingHandlerFactory(closeSet, 4));
        configVisibilityFactory = new ConfigResultFactory(config, 0);
        emptyListenerFactory = new EmptyListenerFactory();
        configAppEventFactory = new ConfigClickFactory(config, 0);
        ConfigListenerFactory appEventListener = new ConfigListenerFactory(config, 1);
        // A set with one collection entry, the config-based app event listener, wrapped by
        // AppEventSetFactory.
        SetProviderBuilder appEventSetBuilder = SetProvider.builder(0, 1);
        appEventSetBuilder.addCollectionProvider(appEventListener);
        SetProvider appEventSet = appEventSetBuilder.build();
        appEventSetProvider = CachingProvider.of(new AppEventSetFactory(1, appEventSet));
        configRewardFactory = new ConsentStoreFactory(config, 1);
        configPaidEventFactory = new ConfigPaidEventFactory(config, 0);
    }

    @Override
    public final AdSettings getSettings() {
        // Reads the settings field of the context passed in as clock and passes it through
        // Checks.checkNotNull before returning it.
        AdSettings settings = context.settings;
        Checks.checkNotNull(settings);
        return settings;
    }

    @Override
    public final SessionComponent createSession(SessionOverlay overlay, DebugConfig debugConfig, AdModule ad) {
        // Each call builds a new SessionComponent from the component, this registry, and the three
        // given arguments.
        return new SessionComponent(component, self, overlay, debugConfig, ad);
    }

    @Override
    public final AdLoader getAdLoader() {
        // Casts whatever the provider returns to AdLoader; a value of another type would throw
        // ClassCastException here.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final AdRequester getAdRequester() {
        // Same pattern as getAdLoader, casting the provider's value to AdRequester.
        return (AdRequester) adRequesterProvider.get();
    }

    @Override
    public final AdClock getClock() {
        // Reads the clock from config, not from the context field that was built from the
        // parameter named clock.
        return config.clock;
    }

    @Override
    public final AdStorage getStorage() {
        // Reads from the storage provider built at the start of the constructor and casts the
        // value to AdStorage.
        return (AdStorage) storageProvider.get();
    }
}
