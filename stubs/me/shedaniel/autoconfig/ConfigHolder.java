// Stand-in for AutoConfig's ConfigHolder: the registered config object, reloaded from and saved to its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.createDefault();
    }

    public boolean load() {
        try {
            T loaded = serializer.deserialize();
            loaded.validatePostLoad();
            config = loaded;
            return true;
        } catch (ConfigSerializer.SerializationException | ConfigData.ValidationException e) {
            // A failed read or validation keeps the previous config object here (the fresh default
            // on the first load), where AutoConfig resets the config to its defaults.
            System.err.println("[AutoConfig] Failed to load config " + config.getClass().getName() + ": " + e.getMessage());
            return false;
        }
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        try {
            serializer.serialize(config);
        } catch (ConfigSerializer.SerializationException e) {
            System.err.println("[AutoConfig] Failed to save config " + config.getClass().getName() + ": " + e.getMessage());
        }
    }
}
