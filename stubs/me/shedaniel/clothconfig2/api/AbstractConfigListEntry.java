// Stand-in for Cloth Config's config list entry: a named value with bounds, a default and a save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    private final class_2561 name;
    private final T defaultValue;
    private final Predicate<T> allowed;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(class_2561 name, T value, T defaultValue, Predicate<T> allowed, Consumer<T> saveConsumer) {
        this.name = name;
        this.value = value;
        this.defaultValue = defaultValue;
        this.allowed = allowed;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    // Refuses (returns false, keeps the old value) a value outside the entry's bounds.
    public boolean setValue(T value) {
        if (!allowed.test(value)) return false;
        this.value = value;
        return true;
    }

    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
