package consumers;

import io.reactivex.functions.Consumer;

/**
 * Consumers for a subscription whose items and errors need no handling.
 */
public final class ConsumerFactory {

    private ConsumerFactory() {
    }

    public static <T> Consumer<T> emptyConsumer() {
        return value -> {
        };
    }
}
