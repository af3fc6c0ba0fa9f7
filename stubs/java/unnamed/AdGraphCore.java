/*
 * Imitates a dependency-injection runtime with plain value holders: each binding stores its
 * constructor arguments, and the caching wrappers ask their source once under a lock and keep even
 * a null result. Each map or set builder hands its live, insertion-ordered map or lists to the
 * binding it builds, so entries added after build still show up in that binding. The capacity and
 * count arguments only presize lists, or are dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/*
 * Stand-in for the ads SDK's dependency-injection runtime, used by the two ad component graphs
 * (AppContentAdapter, ComponentRegistry). The ads SDK is not rebuilt: a binding keeps its inputs
 * and, unless it builds a value, is its own value. The wrappers build once; the constant wrappers
 * refuse or keep null; the set and map builders keep their entries in order.
 */

interface DependencySource {
    Object get();
}

interface ValueProvider {
    Object get();
}

/** A graph node: keeps its inputs; its value is itself unless a subclass builds one. */
class Binding implements DependencySource, ValueProvider {
    final Object[] inputs;

    Binding(Object... inputs) {
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        return this;
    }
}

/** Asks its source once and hands out that same value after. */
final class Cached extends Binding {
    private final DependencySource source;
    private boolean done;
    private Object value;

    Cached(DependencySource source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}

final class CachingSources {
    static DependencySource memoize(DependencySource source) {
        return new Cached(source);
    }
}

final class LazySources {
    static DependencySource once(DependencySource source) {
        return new Cached(source);
    }
}

final class CachingProvider {
    static ValueProvider of(ValueProvider provider) {
        return new Cached(provider::get);
    }
}

final class LazyProvider {
    static ValueProvider of(ValueProvider provider) {
        return new Cached(provider::get);
    }
}

/** A source of one fixed value. */
final class ConstantSource extends Binding {
    private ConstantSource(Object value) {
        super(value);
    }

    static ConstantSource of(Object value) {
        return new ConstantSource(Checks.checkNotNull(value));
    }

    static ConstantSource ofNullable(Object value) {
        return new ConstantSource(value);
    }

    @Override
    public Object get() {
        return inputs[0];
    }
}

/** A provider of one fixed instance. */
final class InstanceProvider extends Binding {
    private InstanceProvider(Object value) {
        super(value);
    }

    static InstanceProvider of(Object value) {
        return new InstanceProvider(Checks.checkNotNull(value));
    }

    static InstanceProvider ofNullable(Object value) {
        return new InstanceProvider(value);
    }

    @Override
    public Object get() {
        return inputs[0];
    }
}

final class Checks {
    static final FlagSource FLAG_SOURCE = new FlagSource();

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider method");
        }
        return value;
    }
}

final class ListSupport {
    static final Binding sessionCacheSource = new Binding();

    static List<Object> presizedList(int size) {
        return new ArrayList<>(size);
    }
}

final class ListFactories {
    static final Binding SHARED_PROVIDER = new Binding();

    static List<Object> presizedList(int size) {
        return new ArrayList<>(size);
    }
}

/** Keeps named or keyed entries in the order they are put. */
class EntryMapBuilder {
    final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    void put(Object key, Object value) {
        entries.put(key, value);
    }

    void putSource(Object key, Object value) {
        entries.put(key, value);
    }
}

final class MapSource extends Binding {
    static final int marker = 0;

    MapSource(Object... inputs) {
        super(inputs);
    }

    static MapSourceBuilder builder(int capacity) {
        return new MapSourceBuilder(capacity);
    }
}

final class MapSourceBuilder extends EntryMapBuilder {
    MapSourceBuilder(int capacity) {
    }

    MapSource build() {
        return new MapSource(entries);
    }
}

final class SourceMap extends Binding {
    SourceMap(Object... inputs) {
        super(inputs);
    }

    static SourceMapBuilder builder() {
        return new SourceMapBuilder();
    }
}

final class SourceMapBuilder extends EntryMapBuilder {
    SourceMap build() {
        return new SourceMap(entries);
    }
}

final class KeyedProvider extends Binding {
    static final int MARKER = 0;

    KeyedProvider(Object... inputs) {
        super(inputs);
    }
}

final class KeyedProviderBuilder extends EntryMapBuilder {
    KeyedProviderBuilder(int capacity) {
    }

    KeyedProvider build() {
        return new KeyedProvider(entries);
    }
}

final class ProviderMap extends Binding {
    ProviderMap(Object... inputs) {
        super(inputs);
    }
}

final class ProviderMapBuilder extends EntryMapBuilder {
    ProviderMap build() {
        return new ProviderMap(entries);
    }
}

/** Keeps single entries and collection entries, each list in the order added. */
class EntrySetBuilder {
    final List<Object> singles;
    final List<Object> collections;

    EntrySetBuilder(int singleCount, int collectionCount) {
        singles = new ArrayList<>(singleCount);
        collections = new ArrayList<>(collectionCount);
    }
}

final class SetSource extends Binding {
    static final int marker = 0;

    SetSource(List<Object> singles, List<Object> collections) {
        super(singles, collections);
    }

    static SetSourceBuilder builder(int singleCount, int collectionCount) {
        return new SetSourceBuilder(singleCount, collectionCount);
    }
}

final class SetSourceBuilder extends EntrySetBuilder {
    SetSourceBuilder(int singleCount, int collectionCount) {
        super(singleCount, collectionCount);
    }

    void addSingle(Object source) {
        singles.add(source);
    }

    void addCollection(Object source) {
        collections.add(source);
    }

    SetSource build() {
        return new SetSource(singles, collections);
    }
}

final class SetProvider extends Binding {
    static final int MARKER = 0;

    SetProvider(List<Object> providers, List<Object> collections) {
        super(providers, collections);
    }

    static SetProviderBuilder builder(int providerCount, int collectionCount) {
        return new SetProviderBuilder(providerCount, collectionCount);
    }
}

final class SetProviderBuilder extends EntrySetBuilder {
    SetProviderBuilder(int providerCount, int collectionCount) {
        super(providerCount, collectionCount);
    }

    void addProvider(Object provider) {
        singles.add(provider);
    }

    void addCollectionProvider(Object provider) {
        collections.add(provider);
    }

    SetProvider build() {
        return new SetProvider(singles, collections);
    }
}
