// Stand-in for Minecraft's net.minecraft.server.Main: the host's start, a console server with one level and one gamemaster player.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.loader.impl.launch.FabricEntrypoints;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Main {
    private static boolean bootstrapped;

    /**
     * Unlike Minecraft's server entry point, this main starts no network server: it reads commands
     * from standard input, runs them as one gamemaster player and ticks the single level about
     * every 50 ms.
     */
    public static void main(String[] args) throws InterruptedException {
        MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "datapack"), false);
        CommandSourceStack source = gamemaster(server, "Dev");
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Server started; commands run as Dev (permission level 2)");
        while (reader.isAlive() || !lines.isEmpty()) {
            long tickStart = System.currentTimeMillis();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (!line.isBlank()) {
                    System.out.println("> " + line);
                    System.out.println("result: " + server.getCommands().performPrefixedCommand(source, line));
                }
            }
            server.overworld().tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - tickStart)));
        }
    }

    public static synchronized MinecraftServer start(Path dataPack, boolean client) {
        if (!bootstrapped) {
            BuiltInRegistries.bootStrap();
            Attributes.bootstrap(BuiltInRegistries.ATTRIBUTE);
            Items.AIR.getClass();
            Blocks.AIR.getClass();
            FabricEntrypoints.run(client);
            BuiltInRegistries.freeze();
            bootstrapped = true;
        }
        MinecraftServer server = new MinecraftServer();
        server.addLevel(new ServerLevel(server));
        load(server, dataPack);
        return server;
    }

    public static void load(MinecraftServer server, Path dataPack) {
        WorldLoader.load(new WorldLoader.InitConfig(new WorldLoader.PackConfig(dataPack), Commands.LEVEL_GAMEMASTERS), context -> null, (resources, registries, cookie, level) -> {
            server.getFunctions().reload(resources);
            ((MappedRegistry<Item>) BuiltInRegistries.ITEM).bindTags(TagLoader.loadTagsForRegistry(resources, BuiltInRegistries.ITEM));
            return registries;
        }, Runnable::run, Runnable::run).join();
    }

    public static CommandSourceStack gamemaster(MinecraftServer server, String name) {
        Player player = new Player(server.overworld(), name);
        server.overworld().addFreshEntity(player);
        return server.createCommandSourceStack().withEntity(player).withPosition(player.position()).withPermission(Commands.LEVEL_GAMEMASTERS);
    }
}
