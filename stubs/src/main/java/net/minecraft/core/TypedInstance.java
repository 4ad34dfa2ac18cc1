// Stand-in for Minecraft's net.minecraft.core.TypedInstance: plain, the mod only names it as a type bound.
package net.minecraft.core;

public interface TypedInstance<T> {
}
