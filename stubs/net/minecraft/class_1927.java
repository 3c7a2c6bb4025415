// Stand-in for Minecraft's Explosion: its power and source type.
package net.minecraft;

public record class_1927(class_1297 entity, float power, class_1937.class_7867 type) {}
