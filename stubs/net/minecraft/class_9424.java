// Stand-in for Minecraft's Tool component.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_9424(List<class_9425> comp_2500, float comp_2501, int comp_2502) {
    public record class_9425(class_6862<class_2248> comp_2503, Optional<Float> comp_2504, Optional<Boolean> comp_2505) {
        public static class_9425 method_58427(class_6862<class_2248> tag) { return new class_9425(tag, Optional.empty(), Optional.of(false)); }
    }
}
