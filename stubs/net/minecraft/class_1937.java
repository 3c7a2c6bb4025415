// Stand-in for Minecraft's World: client or server, the powered block positions and the explosions made.
package net.minecraft;

import java.util.*;

public class class_1937 {
	private final boolean client;
	public final Set<class_2338> powered = new HashSet<>();
	public final List<class_1927> explosions = new ArrayList<>();

	public class_1937(boolean client) { this.client = client; }

	public boolean method_8608() { return client; }
	public boolean method_49803(class_2338 pos) { return powered.contains(pos); }
	public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
		class_1927 explosion = new class_1927(entity, power, type);
		explosions.add(explosion);
		return explosion;
	}

	public enum class_7867 { field_40888, field_40889, field_40890, field_40891 }
}
