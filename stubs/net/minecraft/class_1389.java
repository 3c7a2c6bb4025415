// Stand-in for Minecraft's CreeperIgniteGoal: raises the fuse while the target is seen.
package net.minecraft;

public class class_1389 extends class_1352 {
	private final class_1548 creeper;

	public class_1389(class_1548 creeper) { this.creeper = creeper; }

	public void method_6268() {
		if (creeper.target == null || !creeper.method_5985().method_6369(creeper.target))
			creeper.method_7005(-1);
		else
			creeper.method_7005(1);
	}
}
