// Stand-in for Minecraft's net.minecraft.util.Util: plain, only what the mod uses.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class Util {
    private Util() {
    }

    public static <T> Collector<T, ?, List<T>> toMutableList() {
        return Collectors.toCollection(ArrayList::new);
    }
}
