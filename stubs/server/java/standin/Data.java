/*
 * The servers' stand-in: reads its seed data, the plain JSON files in stubs/server/data, and other
 * files of the project that it serves (the labels asset). Each read parses the file again, so a
 * service seeds fresh state from it at each start and reset.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class Data {

    private Data() {
    }

    /** The project's root folder: the working folder or the nearest one above it holding stubs/server/data. */
    public static Path projectRoot() {
        Path folder = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path p = folder; p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/server/data"))) {
                return p;
            }
        }
        throw new IllegalStateException("stubs/server/data not found from " + folder);
    }

    /** A data file of stubs/server/data, parsed. */
    public static JsonElement read(String name) {
        return parse(projectRoot().resolve("stubs/server/data").resolve(name));
    }

    public static JsonObject object(String name) {
        return read(name).getAsJsonObject();
    }

    public static JsonArray array(String name) {
        return read(name).getAsJsonArray();
    }

    /** A file of the project (a path from its root), parsed as JSON. */
    public static JsonElement projectFile(String path) {
        return parse(projectRoot().resolve(path));
    }

    private static JsonElement parse(Path file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
