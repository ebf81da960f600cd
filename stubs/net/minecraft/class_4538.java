// Stand-in for Minecraft's LevelReader.
package net.minecraft;

public interface class_4538 {
    class_2680 method_8320(class_2338 pos);
    class_2586 method_8321(class_2338 pos);
}
