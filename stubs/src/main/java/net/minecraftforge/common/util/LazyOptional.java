// Stand-in for Forge 1.20.1 net.minecraftforge.common.util.LazyOptional: plain, only what legendarymod uses.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * No invalidate or listeners here, so an optional, once made, stays present, unlike Forge.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private synchronized T getValue() {
        if (!isPresent()) return null;
        if (value == null) {
            value = supplier.get();
            if (value == null) throw new IllegalStateException("Supplier of LazyOptional returned null");
        }
        return value;
    }
    public boolean isPresent() { return supplier != null; }
    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = getValue();
        if (v != null) consumer.accept(v);
    }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public T orElse(T other) {
        T v = getValue();
        return v != null ? v : other;
    }
    public T orElseThrow() {
        T v = getValue();
        if (v == null) throw new NoSuchElementException("No value present");
        return v;
    }
}
