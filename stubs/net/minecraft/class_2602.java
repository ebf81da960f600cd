// Stand-in for Minecraft's ClientGamePacketListener.
package net.minecraft;

public interface class_2602 {}
