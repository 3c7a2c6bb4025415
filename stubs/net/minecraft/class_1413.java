// Stand-in for Minecraft's VisibilityCache: the entities its mob can see.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1413 {
	public final Set<class_1297> seen = new HashSet<>();

	public boolean method_6369(class_1297 entity) { return seen.contains(entity); }
}
