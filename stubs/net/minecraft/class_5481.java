// Stand-in for Minecraft's FormattedCharSequence: one laid-out line, kept as plain text.
package net.minecraft;

public interface class_5481 {
    String text();
    static class_5481 of(String text) { return () -> text; }
}
