// Stand-in for Minecraft's FleeEntityGoal: the type fled from.
package net.minecraft;

public class class_1338<T extends class_1309> extends class_1352 {
	public final Class<T> fleeFrom;

	public class_1338(class_1308 mob, Class<T> fleeFrom) { this.fleeFrom = fleeFrom; }
}
