// Stand-in for Minecraft's ParticleOptions / ParticleEffect (intermediary class_2394).
package net.minecraft;

public interface class_2394 {
}
