// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft;

public interface class_8103 {
	class_6862<?> field_42249 = new class_6862<>("is_explosion"), field_42246 = new class_6862<>("is_fire");
}
