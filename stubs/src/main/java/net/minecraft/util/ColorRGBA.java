// Stand-in for Minecraft's net.minecraft.util.ColorRGBA: plain, only what the mod uses ("#RRGGBBAA" strings).
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Locale;

public record ColorRGBA(int rgba) {
    public static final Codec<ColorRGBA> CODEC = Codec.STRING.comapFlatMap(string -> {
        if (!string.startsWith("#")) {
            return DataResult.error(() -> "Not a color code: " + string);
        }
        try {
            return DataResult.success(new ColorRGBA((int) Long.parseLong(string.substring(1), 16)));
        } catch (NumberFormatException e) {
            return DataResult.error(() -> "Exception parsing color code: " + e.getMessage());
        }
    }, ColorRGBA::formatValue);

    private String formatValue() {
        return String.format(Locale.ROOT, "#%08X", this.rgba);
    }

    @Override
    public String toString() {
        return this.formatValue();
    }
}
