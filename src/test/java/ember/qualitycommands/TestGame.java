package ember.qualitycommands;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/**
 * The mod on the stand-in host, started as the server start does it (entrypoints, registries,
 * data pack through WorldLoader.load), with a data pack written for the test and a gamemaster
 * player whose feedback is kept in messages.
 */
public class TestGame implements CommandSource {
    public final List<String> messages = new ArrayList<>();
    public final Path pack;
    public final MinecraftServer server;
    public final ServerLevel level;
    public final Player player;
    public final CommandSourceStack source;

    /** files: pairs of a path under the pack folder and its text. */
    public TestGame(String... files) {
        try {
            pack = Files.createTempDirectory("pack");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        write(files);
        server = Main.start(pack, true);
        level = server.overworld();
        player = new Player(level, "Dev");
        level.addFreshEntity(player);
        source = new CommandSourceStack(this, player.position(), level, 2, "Dev", player.getName(), server, player);
    }

    public void write(String... files) {
        try {
            for (int i = 0; i < files.length; i += 2) {
                Path file = pack.resolve(files[i]);
                Files.createDirectories(file.getParent());
                Files.writeString(file, files[i + 1]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads the data pack again, as a world load does. */
    public void reload() {
        Main.load(server, pack);
    }

    public int run(String command) {
        return server.getCommands().performPrefixedCommand(source, command);
    }

    @Override
    public void sendSystemMessage(Component message) {
        messages.add(message.getString());
    }

    @Override
    public boolean acceptsSuccess() {
        return true;
    }

    @Override
    public boolean acceptsFailure() {
        return true;
    }
}
