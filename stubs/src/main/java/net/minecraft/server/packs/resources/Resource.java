// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource: plain, a file of a data pack.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Resource {
    private final String sourcePackId;
    private final Path file;

    public Resource(String sourcePackId, Path file) {
        this.sourcePackId = sourcePackId;
        this.file = file;
    }

    public String sourcePackId() {
        return this.sourcePackId;
    }

    public InputStream open() throws IOException {
        return Files.newInputStream(this.file);
    }

    public BufferedReader openAsReader() throws IOException {
        return Files.newBufferedReader(this.file, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return this.file + " (" + this.sourcePackId + ")";
    }
}
