// Stand-in for AutoConfig's GuiRegistry: annotation-driven providers that turn config fields into screen entries.
package me.shedaniel.autoconfig.gui.registry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public final class GuiRegistry {
    public interface GuiProvider {
        List<AbstractConfigListEntry<?>> get(String key, Field field, Object config, Object defaults, GuiRegistry registry);
    }

    private record Registration(GuiProvider provider, Predicate<Field> predicate, Class<? extends Annotation>[] annotations) {
    }

    private final List<Registration> providers = new ArrayList<>();

    /**
     * Only annotation providers exist here, while AutoConfig's GuiRegistry also takes type
     * providers, predicate providers and transformers.
     */
    @SafeVarargs
    public final void registerAnnotationProvider(GuiProvider provider, Predicate<Field> predicate, Class<? extends Annotation>... annotations) {
        providers.add(new Registration(provider, predicate, annotations));
    }

    public List<AbstractConfigListEntry<?>> provide(String key, Field field, Object config, Object defaults) {
        for (Registration r : providers) {
            for (Class<? extends Annotation> annotation : r.annotations()) {
                if (field.isAnnotationPresent(annotation) && r.predicate().test(field)) {
                    return r.provider().get(key, field, config, defaults, this);
                }
            }
        }
        return null;
    }
}
