// Stand-in (stubs/) for Forge 43: a capability that may be absent, made when first asked for. Not Forge's code.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (supplier != null) {
            // Supplier runs each time; Forge's caches it.
            consumer.accept(supplier.get());
        }
    }
}
