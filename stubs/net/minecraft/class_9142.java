// Stand-in for Minecraft's StreamEncoder (intermediary class_9142): writes a value into a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9142<B, V> {
    void encode(B buffer, V value);
}
