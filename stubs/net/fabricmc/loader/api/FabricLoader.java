// Stand-in for Fabric Loader's FabricLoader: the config folder under the working directory, made if missing.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return () -> {
			Path dir = Path.of("config").toAbsolutePath();
			dir.toFile().mkdirs();
			return dir;
		};
	}

	Path getConfigDir();
}
