// Stand-in for Minecraft's MobEntity: goals, target, visibility cache and spawn.
package net.minecraft;

public class class_1308 extends class_1309 {
	public final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
	public class_1309 target;
	private final class_1413 visibilityCache = new class_1413();

	public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		if (!world.method_8608())
			method_5959();
	}

	protected void method_5959() {}
	public class_1413 method_5985() { return visibilityCache; }
	/**
	 * Spawn initialization only returns the data, unlike Minecraft's MobEntity, which also rolls
	 * per-mob traits.
	 */
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData, class_2487 nbt) { return entityData; }
}
