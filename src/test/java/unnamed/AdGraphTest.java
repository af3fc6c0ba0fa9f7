/*
 * Builds the two ad component graphs directly from freshly made modules. It checks that each
 * tested accessor returns the same object on every call. It also checks that the settings accessor
 * throws NullPointerException until the settings field of the module or context passed in is set,
 * and then returns that exact object.
 */
package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * The two ad component graphs build and hand out one part each time; their settings accessors
 * refuse what was never set.
 */
public class AdGraphTest {
    @Test
    public void appContentAdapterHandsOutOneLoaderAndExecutor() {
        AdSettingsModule adSettings = new AdSettingsModule();
        // The last two constructor arguments are null, and building plus every accessor tested
        // here still works without them.
        AppContentAdapter graph = new AppContentAdapter(new AppContext(), new ListenerModule(), new EventModule(),
                new EventModule(), new WebViewPool(), new AdRequestFactory(), adSettings, new TargetingModule(),
                null, null);
        assertNotNull(graph.contentLoader());
        assertSame(graph.contentLoader(), graph.contentLoader());
        assertSame(graph.executor(), graph.executor());
        assertSame(graph.requestCoordinator(), graph.requestCoordinator());

        // The graph reads adSettings.config on each call rather than copying it when built, so a
        // value set afterwards is seen; the same holds for context.settings below.
        assertThrows(NullPointerException.class, graph::adSettingsConfig);
        adSettings.config = new AdSettingsConfig();
        assertSame(adSettings.config, graph.adSettingsConfig());
    }

    @Test
    public void componentRegistryHandsOutOneLoaderAndRequester() {
        AdContext context = new AdContext();
        ComponentRegistry graph = new ComponentRegistry(new AdsComponent(), new TimerModule(), new SettingsModule(),
                new SettingsModule(), new FactoryModule(), new AdConfig(), context, new SecondaryComponent(), null, null);
        assertNotNull(graph.getAdLoader());
        assertSame(graph.getAdLoader(), graph.getAdLoader());
        assertSame(graph.getAdRequester(), graph.getAdRequester());
        assertSame(graph.getStorage(), graph.getStorage());

        assertThrows(NullPointerException.class, graph::getSettings);
        context.settings = new AdSettings();
        assertSame(context.settings, graph.getSettings());
    }
}
