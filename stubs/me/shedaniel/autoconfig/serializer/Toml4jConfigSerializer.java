// Stand-in for AutoConfig's Toml4jConfigSerializer: <gameDir>/config/<name>.toml through toml4j (gameDir: system property solsatia.gameDir, default ".").
package me.shedaniel.autoconfig.serializer;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class Toml4jConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> type;

    public Toml4jConfigSerializer(Config definition, Class<T> type) {
        this.definition = definition;
        this.type = type;
    }

    private Path path() {
        return Path.of(System.getProperty("solsatia.gameDir", "."), "config", definition.name() + ".toml");
    }

    @Override
    public void serialize(T config) throws SerializationException {
        try {
            Files.createDirectories(path().getParent());
            new TomlWriter().write(config, path().toFile());
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        // A missing file is written from the defaults at once here, while AutoConfig's serializer
        // returns the defaults without writing.
        if (!Files.exists(path())) {
            T config = createDefault();
            serialize(config);
            return config;
        }
        try {
            return new Toml().read(path().toFile()).to(type);
        } catch (RuntimeException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
