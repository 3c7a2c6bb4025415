// Stand-in for Minecraft's CreeperEntity: goals, fuse, ignition and explosion.
package net.minecraft;

public class class_1548 extends class_1588 {
	private static final class_2940<Integer> field_7230 = new class_2940<>(-1);
	private static final class_2940<Boolean> field_7224 = new class_2940<>(false), field_7231 = new class_2940<>(false);
	private int field_7227, field_7228 = 30, field_7225 = 3;

	public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }

	protected void method_5959() {
		field_6201.method_6277(1, new class_1347(this));
		field_6201.method_6277(2, new class_1389(this));
		field_6201.method_6277(3, new class_1338<>(this, class_3701.class));
		field_6201.method_6277(3, new class_1338<>(this, class_1451.class));
		field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
	}

	public void method_5773() {
		if (method_5805()) {
			if (method_7000())
				method_7005(1);
			field_7227 = Math.max(0, field_7227 + method_7007());
			if (field_7227 >= field_7228) {
				field_7227 = field_7228;
				method_7006();
			}
		}
		super.method_5773();
	}

	public boolean method_5747(float fallDistance, float damagePerDistance, class_1282 source) {
		// A fall here does not shorten the fuse, unlike Minecraft's creeper; the call only passes
		// on to the living-entity fall damage.
		return super.method_5747(fallDistance, damagePerDistance, source);
	}

	public boolean method_6872() { return field_6011.method_12789(field_7224); }
	public boolean method_7000() { return field_6011.method_12789(field_7231); }
	public void method_7004() { field_6011.method_12778(field_7231, true); }
	public int method_7007() { return field_6011.method_12789(field_7230); }
	public void method_7005(int fuseSpeed) { field_6011.method_12778(field_7230, fuseSpeed); }

	private void method_7006() {
		if (!method_37908().method_8608()) {
			method_37908().method_8437(this, x, y, z, field_7225 * (method_6872() ? 2f : 1f), class_1937.class_7867.field_40890);
			removed = true;
		}
	}
}
