// Stand-in for AutoConfig: registers config classes, holds them, builds their config screens from field annotations.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, GuiRegistry> GUI = new ConcurrentHashMap<>();

    private AutoConfig() {
    }

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type, ConfigSerializer.Factory<T> factory) {
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(type.getAnnotation(Config.class), type));
        if (HOLDERS.putIfAbsent(type, holder) != null) throw new IllegalStateException("Config " + type.getName() + " already registered");
        holder.load();
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(type);
        if (holder == null) throw new IllegalStateException("Config " + type.getName() + " is not registered");
        return holder;
    }

    public static GuiRegistry getGuiRegistry(Class<? extends ConfigData> type) {
        return GUI.computeIfAbsent(type, t -> new GuiRegistry());
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> type, class_437 parent) {
        return () -> {
            ConfigHolder<T> holder = getConfigHolder(type);
            String root = "text.autoconfig." + type.getAnnotation(Config.class).name();
            List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
            try {
                Object defaults = type.getDeclaredConstructor().newInstance();
                addEntries(root + ".option", holder.getConfig(), defaults, getGuiRegistry(type), entries);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return new ClothConfigScreen(parent, class_2561.method_43471(root + ".title"), entries, holder::save);
        };
    }

    // Collapsible objects are walked into; a field gets its registered provider's entries, else a plain unbounded entry.
    private static void addEntries(String prefix, Object config, Object defaults, GuiRegistry gui, List<AbstractConfigListEntry<?>> out)
        throws IllegalAccessException {
        for (Field field : config.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            String key = prefix + "." + field.getName();
            if (field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject.class)) {
                // A collapsible field's entries join the same flat list under the nested key,
                // where AutoConfig's screen groups them in a collapsible subcategory.
                addEntries(key, field.get(config), field.get(defaults), gui, out);
                continue;
            }
            List<AbstractConfigListEntry<?>> provided = gui.provide(key, field, config, defaults);
            if (provided != null) {
                out.addAll(provided);
            } else {
                // With no provider, a field becomes an unbounded entry that takes any non-null
                // value. BoundedDiscrete, Tooltip and RequiresRestart therefore act only through
                // providers the caller registers, while AutoConfig's own screen handles them by
                // default.
                out.add(new AbstractConfigListEntry<>(class_2561.method_43471(key), field.get(config), field.get(defaults),
                    v -> v != null, v -> set(field, config, v)));
            }
        }
    }

    private static void set(Field field, Object config, Object value) {
        try {
            field.set(config, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
