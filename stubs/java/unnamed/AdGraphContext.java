package unnamed;

/*
 * Stand-in for the ads SDK's component inputs and the values its graphs hand out (see
 * AdGraphCore.java): the app and component contexts, the modules, the static default sources,
 * and the six factories whose value an accessor casts, each building that value from its inputs.
 */

/** The inputs of AppContentAdapter: unset sources are null. */
final class AppContext {
    Binding accountSource;
    Binding adSource;
    Binding applicationInstance;
    Binding bannerSource;
    Binding browserRenderSource;
    Binding browserSource;
    Binding clockSource;
    Binding configSource;
    Binding consentSource;
    Binding contentSource;
    Binding contextSource;
    Binding dataPolicy;
    Binding defaultHandler;
    Binding deviceInfo;
    Binding dispatcher;
    Binding endpointSource;
    Binding environment;
    Binding eventBusSource;
    Binding eventPolicy;
    Binding executor;
    Binding executorSource;
    Binding fallbackHandler;
    Binding gateSource;
    Binding hostSource;
    Binding idSource;
    Binding identitySource;
    Binding inspectorSource;
    Binding instance;
    Binding interstitialSource;
    Binding keyStore;
    Binding locationSource;
    Binding logger;
    Binding measurementNpaSource;
    Binding networkOptions;
    Binding networkSource;
    Binding offlineSource;
    Binding overlayTracker;
    Binding packageSource;
    Binding paramSource;
    Binding preferences;
    Binding querySource;
    Binding rendererSource;
    Binding requestConfig;
    Binding resultSource;
    Binding scheduleSource;
    Binding schedulerSource;
    Binding sessionSource;
    Binding statusSource;
    Binding storageSource;
    Binding storeSource;
    Binding syncSource;
    Binding targetingSource;
    Binding taskQueueSource;
    Binding timeSource;
    Binding tracker;
    Binding uploadConfigSource;
    Binding uploadSource;
    Binding webSource;
    Binding webViewSource;

    static Binding accountSourceOf(AppContext context) {
        return context.accountSource;
    }

    static Binding bannerSourceOf(AppContext context) {
        return context.bannerSource;
    }

    static Binding browserSourceOf(AppContext context) {
        return context.browserSource;
    }

    static Binding consentSourceOf(AppContext context) {
        return context.consentSource;
    }

    static Binding contextSourceOf(AppContext context) {
        return context.contextSource;
    }

    static Binding dataPolicyOf(AppContext context) {
        return context.dataPolicy;
    }

    static Binding defaultHandlerOf(AppContext context) {
        return context.defaultHandler;
    }

    static Binding deviceInfoOf(AppContext context) {
        return context.deviceInfo;
    }

    static Binding dispatcherOf(AppContext context) {
        return context.dispatcher;
    }

    static Binding endpointSourceOf(AppContext context) {
        return context.endpointSource;
    }

    static Binding environmentOf(AppContext context) {
        return context.environment;
    }

    static Binding eventPolicyOf(AppContext context) {
        return context.eventPolicy;
    }

    static Binding executorOf(AppContext context) {
        return context.executor;
    }

    static Binding fallbackHandlerOf(AppContext context) {
        return context.fallbackHandler;
    }

    static Binding hostSourceOf(AppContext context) {
        return context.hostSource;
    }

    static Binding idSourceOf(AppContext context) {
        return context.idSource;
    }

    static Binding instanceOf(AppContext context) {
        return context.instance;
    }

    static Binding interstitialSourceOf(AppContext context) {
        return context.interstitialSource;
    }

    static Binding keyStoreOf(AppContext context) {
        return context.keyStore;
    }

    static Binding loggerOf(AppContext context) {
        return context.logger;
    }

    static Binding networkOptionsOf(AppContext context) {
        return context.networkOptions;
    }

    static Binding networkSourceOf(AppContext context) {
        return context.networkSource;
    }

    static Binding offlineSourceOf(AppContext context) {
        return context.offlineSource;
    }

    static Binding overlayTrackerOf(AppContext context) {
        return context.overlayTracker;
    }

    static Binding preferencesOf(AppContext context) {
        return context.preferences;
    }

    static Binding rendererSourceOf(AppContext context) {
        return context.rendererSource;
    }

    static Binding requestConfigOf(AppContext context) {
        return context.requestConfig;
    }

    static Binding resultSourceOf(AppContext context) {
        return context.resultSource;
    }

    static Binding statusSourceOf(AppContext context) {
        return context.statusSource;
    }

    static Binding trackerOf(AppContext context) {
        return context.tracker;
    }

    static Binding webSourceOf(AppContext context) {
        return context.webSource;
    }
}

/** The inputs of ComponentRegistry: unset sources are null. */
final class AdsComponent {
    ValueProvider adsConfigSource;
    ValueProvider browserSource;
    ValueProvider cacheConfigSource;
    ValueProvider cacheSource;
    ValueProvider callbackSource;
    ValueProvider commandConfigSource;
    ValueProvider commandExtensionSource;
    InstanceProvider componentInstance;
    ContextSource contextSource;
    ValueProvider debugSource;
    DeviceSource device;
    ValueProvider dispatchSource;
    EnvironmentSource environment;
    ValueProvider firstPartyRendererSource;
    ValueProvider firstPartySource;
    ValueProvider firstPartyTrackingSource;
    HandlerSource handlerSource;
    ValueProvider helperConfigSource;
    ValueProvider inspectorSource;
    LoggingSource logging;
    ValueProvider measurementConfigSource;
    ValueProvider measurementSource;
    NetworkSource network;
    ValueProvider networkConfigSource;
    ValueProvider networkGraphSource;
    ValueProvider networkRequestSource;
    ValueProvider networkStatusSource;
    PlatformSource platform;
    PreferenceSource preferences;
    ValueProvider queueConfigSource;
    ValueProvider queueSource;
    ValueProvider queueStateSource;
    ValueProvider rendererConfigSource;
    ValueProvider requestConfigSource;
    ValueProvider requestExtrasSource;
    ValueProvider requestOptionsSource;
    ValueProvider requestSource;
    ValueProvider requestStateSource;
    ValueProvider routingSource;
    ServiceSource service;
    ValueProvider sessionSource;
    ValueProvider storageSource;
    ValueProvider storeSource;
    ValueProvider thirdPartySource;
    ValueProvider timingSource;
    TracingSource tracing;
    ValueProvider validatorSource;
    ValueProvider vastSource;

    static ValueProvider callbackSourceOf(AdsComponent component) {
        return component.callbackSource;
    }

    static ContextSource contextSourceOf(AdsComponent component) {
        return component.contextSource;
    }

    static HandlerSource handlerSourceOf(AdsComponent component) {
        return component.handlerSource;
    }

    static LoggingSource loggingOf(AdsComponent component) {
        return component.logging;
    }

    static ValueProvider networkGraphSourceOf(AdsComponent component) {
        return component.networkGraphSource;
    }

    static ValueProvider networkStatusSourceOf(AdsComponent component) {
        return component.networkStatusSource;
    }

    static TracingSource tracingOf(AdsComponent component) {
        return component.tracing;
    }
}
abstract class AdContentComponent extends Binding {
    abstract AdSettingsConfig adSettingsConfig();

    abstract AdRequestCoordinator requestCoordinator();

    abstract ContentSubcomponent newSubcomponent(ContentModule module, ContentParams params);

    abstract AdContentLoader contentLoader();

    abstract AdRequestOptions requestOptions();

    abstract BackgroundRunner executor();
}

abstract class ComponentRegistryBase extends Binding {
    abstract AdSettings getSettings();

    abstract SessionComponent createSession(SessionOverlay overlay, DebugConfig debugConfig, AdModule ad);

    abstract AdLoader getAdLoader();

    abstract AdRequester getAdRequester();

    abstract AdClock getClock();

    abstract AdStorage getStorage();
}

/** Inputs whose fields the accessors read. */
final class AdSettingsModule extends Binding {
    AdSettingsConfig config;

    AdSettingsModule(Object... inputs) {
        super(inputs);
    }
}

final class AdRequestFactory extends Binding {
    AdRequestOptions requestOptions;

    AdRequestFactory(Object... inputs) {
        super(inputs);
    }
}

final class AdContext extends Binding {
    AdSettings settings;

    AdContext(Object... inputs) {
        super(inputs);
    }
}

final class AdConfig extends Binding {
    AdClock clock;

    AdConfig(Object... inputs) {
        super(inputs);
    }
}

/** The factories whose values the accessors cast. */
final class ExecutorFactory extends Binding {
    ExecutorFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new BackgroundRunner(inputs);
    }
}

final class SessionSourceFactory extends Binding {
    SessionSourceFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new AdRequestCoordinator(inputs);
    }
}

final class ContentLoaderFactory extends Binding {
    ContentLoaderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new AdContentLoader(inputs);
    }
}

final class AdLoaderFactory extends Binding {
    AdLoaderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new AdLoader(inputs);
    }
}

final class CompositeFactory extends Binding {
    CompositeFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new AdRequester(inputs);
    }
}

final class StorageFactory extends Binding {
    StorageFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new AdStorage(inputs);
    }
}

/** Static default sources. */
final class WebViewPool extends Binding {
    static final Binding defaultTarget = new Binding();
    static final Binding networkSource = new Binding();

    WebViewPool(Object... inputs) {
        super(inputs);
    }
}

final class FactoryModule extends Binding {
    static final FactoryConfig CONFIG = new FactoryConfig();
    static final ExecutorSource VALIDATOR_SOURCE = new ExecutorSource();

    FactoryModule(Object... inputs) {
        super(inputs);
    }
}

final class SharedSources {
    static final ExecutorSource background = new ExecutorSource();
    static final ExecutorSource EXECUTOR = new ExecutorSource();
    static final Binding configTarget = new Binding();
    static final Binding networkOption = new Binding();
    static final ModuleSource TRACKER_SOURCE = new ModuleSource();
    static final ModuleSource NETWORK_SOURCE = new ModuleSource();
}

final class ClockSources {
    static final Binding clock = new Binding();
}

final class TimeSources {
    static final Binding now = new Binding();
    static final Binding bidTarget = new Binding();
}

final class SignalSources {
    static final Binding signals = new Binding();
}

final class RendererSources {
    static final Binding renderer = new Binding();
    static final Binding networkSetting = new Binding();
}

final class EventSources {
    static final Binding events = new Binding();
    static final Binding privacyConsent = new Binding();
}

final class ExecutorDefaults {
    static final Binding PROVIDER = new Binding();
}

final class ExtractorDefaults {
    static final Binding PROVIDER = new Binding();
    static final Binding CONSENT_PROVIDER = new Binding();
}

final class FlagDefaults {
    static final Binding PROVIDER = new Binding();
    static final FlagSource SOURCE = new FlagSource();
}

final class SignalDefaults {
    static final Binding PROVIDER = new Binding();
    static final RendererOption RENDERER_OPTION = new RendererOption();
}

final class RendererDefaults {
    static final Binding PROVIDER = new Binding();
    static final RendererSource SOURCE = new RendererSource();
}

enum RendererKey {
    SIGNALS, RENDERER
}

enum SignalType {
    SIGNALS, RENDERER
}
