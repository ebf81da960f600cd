// Stand-in for Cloth Config's ConfigEntryBuilder: bounded long/int field entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    private ConfigEntryBuilder() {
    }

    public static ConfigEntryBuilder create() {
        return new ConfigEntryBuilder();
    }

    public FieldBuilder<Long> startLongField(class_2561 name, long value) {
        return new FieldBuilder<>(name, value, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public static final class FieldBuilder<T extends Comparable<T>> {
        private final class_2561 name;
        private final T value;
        private T min;
        private T max;
        private T defaultValue;
        private Consumer<T> saveConsumer;

        FieldBuilder(class_2561 name, T value, T min, T max) {
            this.name = name;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public FieldBuilder<T> setMin(T min) {
            this.min = min;
            return this;
        }

        public FieldBuilder<T> setMax(T max) {
            this.max = max;
            return this;
        }

        public FieldBuilder<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public AbstractConfigListEntry<T> build() {
            T low = min;
            T high = max;
            // An out-of-range or null value is refused by setValue here and the old value is kept.
            // Cloth Config instead keeps the typed value and shows an error that blocks saving.
            return new AbstractConfigListEntry<>(name, value, defaultValue,
                v -> v != null && v.compareTo(low) >= 0 && v.compareTo(high) <= 0, saveConsumer);
        }
    }
}
