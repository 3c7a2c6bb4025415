// Stand-in for Minecraft's ActiveTargetGoal: the type it targets, its visibility check and predicate.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
	public final Class<T> targetClass;
	public final boolean checkVisibility;
	private final Predicate<class_1309> predicate;

	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, checkVisibility, entity -> true); }
	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> predicate) {
		this.targetClass = targetClass;
		this.checkVisibility = checkVisibility;
		this.predicate = predicate;
	}

	/**
	 * Only the class and the predicate decide here, whereas Minecraft also applies range and its
	 * other target checks.
	 */
	public boolean canTarget(class_1309 entity) { return targetClass.isInstance(entity) && predicate.test(entity); }
}
