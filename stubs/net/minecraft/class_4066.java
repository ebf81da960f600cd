// Stand-in for Minecraft's ParticleStatus.
package net.minecraft;

public enum class_4066 { field_18197, field_18199 }
