// Stand-in for Minecraft's net.minecraft.world.level.WorldDataConfiguration: plain, the mod only names it.
package net.minecraft.world.level;

import java.util.List;

public record WorldDataConfiguration(List<String> enabledPacks) {
}
