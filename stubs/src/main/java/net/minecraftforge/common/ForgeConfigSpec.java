// Stand-in for Forge 1.20.1 net.minecraftforge.common.ForgeConfigSpec: plain, only what legendarymod uses.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

    /**
     * Reads a plain map, and writes no clamped or defaulted values back to a file as Forge's
     * config loading does.
     */
    @Override public void acceptConfig(Map<String, Object> data) {
        for (ConfigValue<?> v : values) v.load(data.get(v.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are dropped; Forge writes them into the config file.
         */
        public Builder comment(String... comment) { return this; }
        public Builder push(String name) {
            path.addAll(List.of(name.split("\\.")));
            return this;
        }
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            DoubleValue v = new DoubleValue(String.join(".", p), defaultValue, min, max);
            values.add(v);
            return v;
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        private final T defaultValue;
        private volatile T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }
        // the file's value when valid, else null (the default is used)
        @SuppressWarnings("unchecked")
        protected T parse(Object raw) { return defaultValue.getClass().isInstance(raw) ? (T) raw : null; }
        void load(Object raw) {
            T v = raw == null ? null : parse(raw);
            value = v == null ? defaultValue : v;
        }
        @Override public T get() {
            T v = value;
            if (v == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return v;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;
        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }
        // out of range -> default (not clipped)
        @Override protected Double parse(Object raw) {
            // Forge clamps such numbers to min or max instead.
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null;
        }
    }
}
