// Stand-in for Minecraft's Options.
package net.minecraft;

import java.util.*;

public class class_315 {
    public static final List<class_304> MAPPINGS = new ArrayList<>();
    public boolean field_1842;
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);
    public class_7172<class_4066> method_42475() { return particles; }
}
