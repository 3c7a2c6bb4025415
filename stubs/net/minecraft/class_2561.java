// Stand-in for Minecraft's Text: a translation key, shown in the English that the host loaded from the lang files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String key) {
	public static final Map<String, String> LANG = new HashMap<>();

	public static class_2561 method_43471(String key) { return new class_2561(key); }
	public String getString() { return LANG.getOrDefault(key, key); }
}
