// Stand-in for Minecraft's net.minecraft.world.item.DyeColor: the sixteen dye colours with their map colours.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MapColor;

/**
 * Each colour keeps only an id, a name, a diffuse colour and a map colour, and the enum gives no
 * lookup by id or name; the game's DyeColor also carries firework and text colours and has such
 * lookups.
 */
public enum DyeColor implements StringRepresentable {
    WHITE(0, "white", 16383998, MapColor.SNOW),
    ORANGE(1, "orange", 16351261, MapColor.COLOR_ORANGE),
    MAGENTA(2, "magenta", 13061821, MapColor.COLOR_MAGENTA),
    LIGHT_BLUE(3, "light_blue", 3847130, MapColor.COLOR_LIGHT_BLUE),
    YELLOW(4, "yellow", 16701501, MapColor.COLOR_YELLOW),
    LIME(5, "lime", 8439583, MapColor.COLOR_LIGHT_GREEN),
    PINK(6, "pink", 15961002, MapColor.COLOR_PINK),
    GRAY(7, "gray", 4673362, MapColor.COLOR_GRAY),
    LIGHT_GRAY(8, "light_gray", 10329495, MapColor.COLOR_LIGHT_GRAY),
    CYAN(9, "cyan", 1481884, MapColor.COLOR_CYAN),
    PURPLE(10, "purple", 8991416, MapColor.COLOR_PURPLE),
    BLUE(11, "blue", 3949738, MapColor.COLOR_BLUE),
    BROWN(12, "brown", 8606770, MapColor.COLOR_BROWN),
    GREEN(13, "green", 6192150, MapColor.COLOR_GREEN),
    RED(14, "red", 11546150, MapColor.COLOR_RED),
    BLACK(15, "black", 1908001, MapColor.COLOR_BLACK);

    public static final Codec<DyeColor> CODEC = StringRepresentable.fromEnum(DyeColor::values);

    private final int id;
    private final String name;
    private final int textureDiffuseColor;
    private final MapColor mapColor;

    DyeColor(int id, String name, int textureDiffuseColor, MapColor mapColor) {
        this.id = id;
        this.name = name;
        this.textureDiffuseColor = textureDiffuseColor;
        this.mapColor = mapColor;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getTextureDiffuseColor() {
        return this.textureDiffuseColor;
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}
