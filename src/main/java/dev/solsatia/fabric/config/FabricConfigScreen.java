/*
 * Replaces AutoConfig's default widgets for FabricConfig fields annotated BoundedDiscrete with
 * Cloth Config number fields that carry the annotation's min and max. The current value and the
 * reset value are read by reflection from the live config and from the defaults object. Saving
 * writes the edited number back into the live field, also by reflection. register must run on the
 * client before the screen is built.
 */
package dev.solsatia.fabric.config;

import java.lang.reflect.Field;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public final class FabricConfigScreen {
    private FabricConfigScreen() {
    }

    public static void register() {
        // The predicate and annotation class below limit this provider to long or int fields that
        // have BoundedDiscrete, so bounds is never null here.
        AutoConfig.getGuiRegistry(FabricConfig.class).registerAnnotationProvider((key, field, config, defaults, registry) -> {
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            ConfigEntryBuilder entries = ConfigEntryBuilder.create();
            class_5250 name = class_2561.method_43471(key);
            Number value = readNumber(field, config);
            Number defaultValue = readNumber(field, defaults);

            // The long path covers baseCost and chunkCostMultiplier, whose upper bound of
            // Long.MAX_VALUE would not fit an int field.
            if (field.getType() == long.class) {
                return List.of(entries.startLongField(name, value.longValue())
                    .setMin(bounds.min())
                    .setMax(bounds.max())
                    .setDefaultValue(defaultValue.longValue())
                    .setSaveConsumer(updated -> writeNumber(field, config, updated))
                    .build());
            }

            // Math.toIntExact throws ArithmeticException if an int field ever declares a bound
            // outside the int range. The current bounds of 1..65536 and 1..4096 fit.
            return List.of(entries.startIntField(name, value.intValue())
                .setMin(Math.toIntExact(bounds.min()))
                .setMax(Math.toIntExact(bounds.max()))
                .setDefaultValue(defaultValue.intValue())
                .setSaveConsumer(updated -> writeNumber(field, config, updated))
                .build());
        },
            field -> field.getType() == long.class || field.getType() == int.class,
            ConfigEntry.BoundedDiscrete.class);
    }

    /**
     * A checked IllegalAccessException cannot escape the provider lambda, so it is rethrown
     * unchecked. The fields are public, so access succeeds.
     */
    private static Number readNumber(Field field, Object config) {
        try {
            return (Number) field.get(config);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("Cannot read configuration field " + field.getName(), exception);
        }
    }

    private static void writeNumber(Field field, Object config, Number value) {
        try {
            // The boxed Integer or Long matches the field's primitive type, so Field.set unboxes
            // it without a widening error.
            field.set(config, value);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("Cannot write configuration field " + field.getName(), exception);
        }
    }
}
