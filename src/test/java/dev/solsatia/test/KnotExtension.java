/*
 * Intercepts only test, @BeforeEach and @AfterEach invocations; any other JUnit callback keeps its
 * default path. For each one, JUnit's own call is skipped and the declaring class and parameter
 * types are looked up again in the Knot loader. The matching method is then invoked reflectively
 * on a Knot-side instance cached per JUnit test instance, with the thread's context class loader
 * switched to Knot for the call. A failure inside the method surfaces as its own exception.
 */
package dev.solsatia.test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

// Boots the stand-in Fabric Loader once per JVM (mixins, entrypoints) and runs each test and lifecycle method on the
// copy of the test class defined by its transforming class loader; the app-loader instance JUnit made is only a shell.
public final class KnotExtension implements InvocationInterceptor {
    private static final ExtensionContext.Namespace NAMESPACE = ExtensionContext.Namespace.create(KnotExtension.class);

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> call, ExtensionContext context) throws Throwable {
        run(invocation, call, context);
    }

    @Override
    public void interceptBeforeEachMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> call, ExtensionContext context) throws Throwable {
        run(invocation, call, context);
    }

    @Override
    public void interceptAfterEachMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> call, ExtensionContext context) throws Throwable {
        run(invocation, call, context);
    }

    private static void run(Invocation<Void> invocation, ReflectiveInvocationContext<Method> call, ExtensionContext context) throws Throwable {
        // An InvocationInterceptor must either proceed or skip each invocation; skipping keeps the
        // app-loader copy from running.
        invocation.skip();
        ClassLoader knot = Knot.boot();
        Method method = call.getExecutable();
        // true runs the Knot copy's static initialisers before its method is looked up.
        Class<?> type = Class.forName(method.getDeclaringClass().getName(), true, knot);
        Class<?>[] parameters = method.getParameterTypes();
        // Parameter classes from the app loader are distinct from Knot's classes of the same name,
        // so getDeclaredMethod would find no match. Primitives are shared by all loaders and stay
        // as they are.
        for (int i = 0; i < parameters.length; i++) {
            if (!parameters[i].isPrimitive()) parameters[i] = Class.forName(parameters[i].getName(), false, knot);
        }
        // Matching by name and reloaded parameter types picks the right overload.
        Method target = type.getDeclaredMethod(method.getName(), parameters);
        target.setAccessible(true);
        // One transformed instance per JUnit test instance, shared by its @BeforeEach, test and @AfterEach methods.
        Object instance = Modifier.isStatic(method.getModifiers()) ? null : context.getStore(NAMESPACE)
            .getOrComputeIfAbsent(call.getTarget().orElseThrow(), k -> construct(knot, k.getClass()), Object.class);
        // The context loader is swapped so that code inside the test which loads through it sees
        // Knot's classes; finally restores it even when the test throws.
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(knot);
        try {
            target.invoke(instance, call.getArguments().toArray());
        } catch (InvocationTargetException e) {
            // Unwrapping hands JUnit the test's own assertion error or exception rather than the
            // reflection wrapper.
            throw e.getCause();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    /**
     * Uses the no-argument constructor with setAccessible, since the test classes are
     * package-private; a reflective failure becomes an IllegalStateException.
     */
    private static Object construct(ClassLoader knot, Class<?> shell) {
        try {
            var constructor = Class.forName(shell.getName(), true, knot).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
