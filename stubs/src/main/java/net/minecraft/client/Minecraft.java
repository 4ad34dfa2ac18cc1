// Stand-in for Minecraft's net.minecraft.client.Minecraft (the client singleton): plain, only what the mod uses.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.ShaderManager;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemModelResolver;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public final LevelRenderer levelRenderer;
    public final GameRenderer gameRenderer;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final ItemModelResolver itemModelResolver;
    private final ShaderManager shaderManager;
    private final RenderTarget mainRenderTarget;

    /**
     * Takes no arguments here, unlike Minecraft's constructor, which needs the game configuration.
     */
    public Minecraft() {
        instance = this;
        RenderSystem.initRenderer(new GpuDevice());
        this.mainRenderTarget = new RenderTarget("Main", true);
        this.shaderManager = new ShaderManager();
        this.itemModelResolver = new ItemModelResolver();
        this.entityRenderDispatcher = new EntityRenderDispatcher();
        this.levelRenderer = new LevelRenderer(this);
        this.gameRenderer = new GameRenderer(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public RenderTarget getMainRenderTarget() {
        return this.mainRenderTarget;
    }

    public ShaderManager getShaderManager() {
        return this.shaderManager;
    }

    public ItemModelResolver getItemModelResolver() {
        return this.itemModelResolver;
    }
}
