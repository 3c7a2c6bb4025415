// Stand-in for Minecraft's Entity: type, world, position, data tracker and removal.
package net.minecraft;

public class class_1297 {
	protected final class_2945 field_6011 = new class_2945();
	private final class_1299<?> type;
	private final class_1937 world;
	public double x, y, z;
	public boolean removed, sprinting;

	public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

	public class_1937 method_37908() { return world; }
	public class_1299<?> method_5864() { return type; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public boolean method_5624() { return sprinting; }
	public boolean method_5805() { return !removed; }
	/**
	 * Ticking does nothing here, unlike Minecraft's Entity, which runs its base tick.
	 */
	public void method_5773() {}
}
