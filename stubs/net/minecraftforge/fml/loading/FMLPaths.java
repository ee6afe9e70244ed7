// Stand-in for Forge's FMLPaths: the game directory is the working directory.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Only CONFIGDIR exists here, where Forge has more entries.
 */
public enum FMLPaths {
    CONFIGDIR("config");

    private final String directory;

    FMLPaths(String directory) {
        this.directory = directory;
    }

    public Path get() {
        try {
            return Files.createDirectories(Path.of(directory).toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
