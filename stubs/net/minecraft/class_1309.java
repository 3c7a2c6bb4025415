// Stand-in for Minecraft's LivingEntity: health, damage, falls, the off hand and shield blocking.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	public float health = 20;
	public class_1799 offHand = new class_1799(new class_1792()), activeItem;
	private final class_5819 random = new class_5819();

	public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

	public boolean method_5643(class_1282 source, float amount) {
		for (ServerLivingEntityEvents.AllowDamage listener : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners)
			if (!listener.allowDamage(this, source, amount))
				return false;
		// Any held shield blocks all damage here, whereas Minecraft checks the hit's direction and
		// damage type.
		float dealt = method_6039() ? 0 : amount;
		health -= dealt;
		return dealt > 0;
	}

	public boolean method_5747(float fallDistance, float damagePerDistance, class_1282 source) {
		int damage = (int) Math.ceil((fallDistance - 3) * damagePerDistance);
		if (damage <= 0)
			return false;
		method_5643(source, damage);
		return true;
	}

	public boolean method_5805() { return super.method_5805() && health > 0; }
	public boolean method_6039() { return activeItem != null && activeItem.method_7909() instanceof class_1819; }
	public class_1799 method_6079() { return offHand; }
	public class_5819 method_6051() { return random; }
}
