// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public record class_9288(List<class_1799> stacks) {
    public static final class_9288 field_49334 = new class_9288(List.of());
    static final Codec<class_9288> CODEC = class_1799.field_24671.listOf().xmap(class_9288::method_57493, c -> c.stacks);
    public static class_9288 method_57493(List<class_1799> stacks) {
        int last = stacks.size();
        while (last > 0 && stacks.get(last - 1).method_7960()) last--;
        return new class_9288(stacks.subList(0, last).stream().map(class_1799::method_7972).toList());
    }
    public class_1799 method_58114() { return stacks.isEmpty() ? class_1799.field_8037 : stacks.get(0).method_7972(); }
    @Override public boolean equals(Object o) {
        if (!(o instanceof class_9288 c) || c.stacks.size() != stacks.size()) return false;
        for (int i = 0; i < stacks.size(); i++) if (!class_1799.method_7973(stacks.get(i), c.stacks.get(i))) return false;
        return true;
    }
    /**
     * The hash depends only on the list size, unlike Minecraft, which hashes each stack.
     */
    @Override public int hashCode() { return stacks.size(); }
}
