// Stand-in for Fabric Loader's Knot launcher: boots Mixin, reads fabric.mod.json, calls the entrypoints, starts the game.
package net.fabricmc.loader.impl.launch.knot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Knot {
    // Refined Storage, the mod this one depends on, has no fabric.mod.json here: its initializers run first.
    private static final String[][] DEPENDENCIES = {{"main", "com.refinedmods.refinedstorage.fabric.ModInitializerImpl"},
        {"client", "com.refinedmods.refinedstorage.fabric.ClientModInitializerImpl"}};
    static KnotClassLoader loader;
    private static ClassLoader ready;
    private static Throwable failure;

    private Knot() {
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader knot = boot();
        Thread.currentThread().setContextClassLoader(knot);
        call(Class.forName("net.minecraft.client.main.Main", true, knot).getMethod("main", String[].class), null, (Object) args);
    }

    public static synchronized ClassLoader boot() throws Throwable {
        if (failure != null) throw new IllegalStateException("The loader failed to start", failure);
        if (ready != null) return ready;
        try {
            ready = start();
        } catch (Throwable e) {
            failure = e;
            throw e;
        }
        return ready;
    }

    private static ClassLoader start() throws Throwable {
        JsonObject mod;
        // Only the first fabric.mod.json found on the class path is read, where Fabric Loader
        // discovers each mod's own file.
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        System.setProperty("mixin.service", MixinServiceKnot.class.getName());
        MixinBootstrap.init();
        if (mod.has("mixins")) {
            for (JsonElement e : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
        }
        KnotClassLoader knot = new KnotClassLoader(Knot.class.getClassLoader());
        knot.transformer = MixinServiceKnot.factory.createTransformer();
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinServiceKnot.phase.accept(MixinEnvironment.Phase.DEFAULT);
        loader = knot;
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(knot);
        JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
        for (String[] dependency : DEPENDENCIES) {
            JsonArray list = new JsonArray();
            list.add(new JsonPrimitive(dependency[1]));
            if (entrypoints.has(dependency[0])) list.addAll(entrypoints.getAsJsonArray(dependency[0]));
            entrypoints.add(dependency[0], list);
        }
        // Fabric Loader itself never calls modmenu entrypoints. Here getModConfigScreenFactory is
        // called once at start, and its result is dropped.
        String[][] kinds = {{"main", "onInitialize"}, {"client", "onInitializeClient"}, {"modmenu", "getModConfigScreenFactory"}};
        for (String[] kind : kinds) {
            if (!entrypoints.has(kind[0])) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(kind[0])) {
                // Only the class form of an entrypoint value is handled, through a public
                // no-argument constructor. Fabric's default language adapter also accepts
                // Class::field and Class::method values.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                Class<?> type = Class.forName(name, true, knot);
                System.out.println("[Knot] entrypoint " + kind[0] + ": " + name + "." + kind[1] + "()");
                call(type.getMethod(kind[1]), type.getConstructor().newInstance());
            }
            if (kind[0].equals("main")) {
                // Architectury's common setup runs once every main entrypoint is done.
                Field setup = Class.forName("dev.architectury.event.events.common.LifecycleEvent", true, knot).getField("SETUP");
                ((Runnable) call(setup.getType().getMethod("invoker"), setup.get(null))).run();
            }
        }
        thread.setContextClassLoader(previous);
        return knot;
    }

    private static Object call(java.lang.reflect.Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
