// Stand-in for Minecraft's PlayerEntity: shield disabling.
package net.minecraft;

public class class_1657 extends class_1309 {
	public int shieldCooldown;

	public class_1657(class_1937 world) { super(class_1299.field_6097, world); }

	public void method_7284(boolean sprinting) { shieldCooldown = 100; activeItem = null; }
}
