// Stand-in for Minecraft's Tool component (intermediary class_9424): mining rules by block tag, default speed and damage per block.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_9424(List<class_9425> comp_2500, float comp_2501, int comp_2502) {
    public float method_58425(class_2680 state) {
        for (class_9425 rule : comp_2500) if (rule.comp_2503.contains(state.method_26204()) && rule.comp_2504.isPresent()) return rule.comp_2504.get();
        return comp_2501;
    }

    public boolean method_58424(class_2680 state) {
        for (class_9425 rule : comp_2500) if (rule.comp_2503.contains(state.method_26204()) && rule.comp_2505.isPresent()) return rule.comp_2505.get();
        return false;
    }

    public record class_9425(class_6862<class_2248> comp_2503, Optional<Float> comp_2504, Optional<Boolean> comp_2505) {
        public static class_9425 method_58427(class_6862<class_2248> tag) {
            return new class_9425(tag, Optional.empty(), Optional.of(false));
        }
    }
}
