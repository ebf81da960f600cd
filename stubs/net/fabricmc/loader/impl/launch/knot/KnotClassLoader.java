// Stand-in for Fabric Loader's Knot class loader: child-first, defines game and mod classes through the Mixin transformer.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT = {"java.", "jdk.", "sun.", "org.spongepowered.", "com.llamalad7.mixinextras.",
        "org.objectweb.asm.", "net.fabricmc.loader.impl.", "org.junit.", "org.opentest4j."};
    IMixinTransformer transformer;

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    // JDK classes (jrt:) stay with the parent.
    static byte[] read(ClassLoader source, String name) throws IOException {
        URL url = source.getResource(name.replace('.', '/') + ".class");
        if (url == null || url.getProtocol().equals("jrt")) return null;
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = null;
                boolean parent = false;
                for (String prefix : PARENT) parent |= name.startsWith(prefix);
                try {
                    if (!parent) bytes = read(getParent(), name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) return getParent().loadClass(name);
                bytes = transformer.transformClassBytes(name, name, bytes);
                // Classes are defined without a code source, so their protection domain reports
                // none, unlike Fabric's loader, which defines each class with its jar's code
                // source.
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
