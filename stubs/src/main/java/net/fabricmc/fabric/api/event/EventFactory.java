// Stand-in for Fabric API's net.fabricmc.fabric.api.event.EventFactory: array-backed events.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {
    }

    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new ArrayBackedEvent<>(type, invokerFactory);
    }

    private static final class ArrayBackedEvent<T> extends Event<T> {
        private final Class<? super T> type;
        private final Function<T[], T> invokerFactory;
        private final List<T> listeners = new ArrayList<>();

        ArrayBackedEvent(Class<? super T> type, Function<T[], T> invokerFactory) {
            this.type = type;
            this.invokerFactory = invokerFactory;
            this.update();
        }

        @Override
        public synchronized void register(T listener) {
            // A null listener is added without a check here, unlike Fabric API, which rejects it
            // with a NullPointerException.
            this.listeners.add(listener);
            this.update();
        }

        @SuppressWarnings("unchecked")
        private void update() {
            T[] array = this.listeners.toArray((T[]) Array.newInstance(this.type, 0));
            this.invoker = this.invokerFactory.apply(array);
        }
    }
}
