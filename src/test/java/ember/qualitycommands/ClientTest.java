/*
 * Checks the client-side effects of the mod's custom data and rendering changes. A TestGame
 * supplies the status effect fx, whose damage command is t:hurt and whose shader is t:fx, plus a
 * plain custom block glow. The client world and player are made directly, and most tests write
 * keys into the local player's custom-data tag through the accessor mixins. They then check the
 * renderer, shader chains, debug info or texture formats.
 */
package ember.qualitycommands;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.opengl.GlConst;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.TextureFormat;
import com.mojang.blaze3d.vertex.PoseStack;

import ember.qualitycommands.util.*;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugEntryLookingAt;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.SubmitNodeCollector.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.BlockStateDefinitions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL30;

class ClientTest {
    final TestGame game = new TestGame(
            "data/t/qualitycommands/status_effect/fx.json", "{\"category\":\"harmful\",\"color\":1,\"damageEntityCommand\":\"t:hurt\",\"shaders\":[\"t:fx\"]}",
            "data/t/function/hurt.mcfunction", "air @s set 5\n",
            "data/t/qualitycommands/block/glow.json", "{\"id\":\"glow\",\"namespace\":\"t\"}");
    final Minecraft mc = new Minecraft();
    /**
     * The client level is also assigned to mc.level, so lookups by entity id through the client
     * find this player.
     */
    final LocalPlayer player = new LocalPlayer(mc.level = new ClientLevel(), "Dev");

    /**
     * Returns the entity's live custom-data tag, so writes through it change the entity directly.
     */
    static CompoundTag data(Entity entity) {
        return ((NbtComponentAccessor) ((EntityAccessor) entity).getCustomData()).getNbt();
    }

    static MobEffectInstance fx() {
        // The trailing get throws if t:fx did not load from the data pack.
        return new MobEffectInstance(ModRegistries.customEffectRegistry.get(Identifier.parse("t:fx")).get());
    }

    @Test
    void customDataReachesClient() {
        ServerPlayer server = new ServerPlayer(game.level, "Dev");
        game.level.addFreshEntity(server);
        // Sharing the server player's id makes data synced for that player land on the client
        // player.
        player.setId(server.getId());
        mc.level.addEntity(player);
        server.addEffect(fx());
        // Damage while under fx reaches the client as last_damage_type generic and
        // last_damage_amount 2.0.
        server.hurtServer(game.level, server.damageSources().generic(), 2);
        assertEquals("minecraft:generic", data(player).getString("last_damage_type").get());
        assertEquals(2f, data(player).getFloat("last_damage_amount").get());
    }

    @Test
    void waterVisionOverrideWhenPositive() {
        data(player).putDouble("water_visibility_override", 0.75);
        // A positive override is returned as the water vision; -0.5 gives 0.
        assertEquals(0.75f, player.getWaterVision());
        data(player).putDouble("water_visibility_override", -0.5);
        assertEquals(0f, player.getWaterVision());
    }

    @Test
    void postChainsAndEffectShadersRunAfterOutlinesSkippingBadIds() {
        mc.player = player;
        Map<Identifier, PostChain> chains = mc.getShaderManager().postChains;
        // fx's shader t:fx and the two listed ids get chains; Bad Id is not a valid identifier and
        // the empty entry names nothing.
        for (String id : List.of("t:a", "t:b", "t:fx")) chains.put(Identifier.parse(id), new PostChain(LevelTargetBundle.MAIN_TARGETS));
        data(player).putString("post_processes", "t:a,Bad Id,,t:b");
        player.addEffect(fx());
        mc.gameRenderer.render(partial -> 1, true);
        // Outlines are drawn once, and every chain, including the effect's, processes only the
        // main render target.
        assertEquals(1, mc.levelRenderer.entityOutlineDraws.size());
        chains.values().forEach(chain -> assertEquals(List.of(mc.getMainRenderTarget()), chain.processedTargets));
    }

    @Test
    void overlaysAndItemModelsOnLivingEntities() {
        ModelPart head = new ModelPart(Map.of());
        // The head's y offset of 16 is part of the pose the hat item is checked against.
        head.y = 16;
        // Both sleeves reuse the head part.
        ModelPart root = new ModelPart(Map.of("head", head, "left_arm", new ModelPart(Map.of("left_sleeve", head)), "right_arm", new ModelPart(Map.of("right_sleeve", head))));
        AvatarRenderer renderer = new AvatarRenderer(new EntityRendererProvider.Context(new EntityRenderDispatcher(), mc.getItemModelResolver()), new PlayerModel(root));
        data(player).putString("overlays", "t:o");
        data(player).putString("emissive_overlays", "t:e");
        CompoundTag targets = new CompoundTag();
        targets.putString("head", "t:hat");
        // tail names no part of this model, so only the head target yields an item.
        targets.putString("tail", "t:x");
        data(player).put("targets", targets);
        List<Submit> submitted = submit(renderer);
        // The expected submits are the body, the hat item, the overlay and the emissive overlay,
        // in that order.
        assertEquals(4, submitted.size());
        ModelSubmit body = (ModelSubmit) submitted.get(0);
        ItemSubmit hat = (ItemSubmit) submitted.get(1);
        assertEquals(Identifier.parse("t:hat"), hat.itemModel());
        PoseStack onHead = new PoseStack();
        // The expected hat pose: scaled by -1 on x and y, then translated twice on y, compared
        // within 1e-6.
        onHead.scale(-1, -1, 1);
        onHead.translate(0, -1.501F, 0);
        onHead.translate(0, 1, 0);
        assertArrayEquals(onHead.last().pose(), hat.pose(), 1e-6F);
        for (int i = 2; i < 4; i++) {
            ModelSubmit overlay = (ModelSubmit) submitted.get(i);
            assertEquals(Identifier.parse(i == 2 ? "t:o" : "t:e"), overlay.renderType().texture());
            // Only the emissive overlay uses entity_translucent_emissive, and both overlays reuse
            // the body's light and overlay coordinates.
            assertEquals(i == 3, overlay.renderType().name().equals("entity_translucent_emissive"));
            assertEquals(body.lightCoords() + "/" + body.overlayCoords(), overlay.lightCoords() + "/" + overlay.overlayCoords());
        }
        // An empty string, a removed key and no targets leave only the body.
        data(player).putString("overlays", "");
        data(player).remove("emissive_overlays");
        data(player).remove("targets");
        assertEquals(1, submit(renderer).size());
    }

    List<Submit> submit(AvatarRenderer renderer) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(player, 0), new PoseStack(), collector, new CameraRenderState());
        return collector.submitted;
    }

    @Test
    void customBlockStatesMappedAndIdShown() throws Exception {
        Block glow = BuiltInRegistries.BLOCK.getValue(Identifier.parse("t:glow"));
        // The state definition mapper resolves t:glow to the block's own state definition.
        assertSame(glow.getStateDefinition(), BlockStateDefinitions.definitionLocationToBlockStateMapper().apply(Identifier.parse("t:glow")));
        BlockPos pos = new BlockPos(0, 0, 0);
        game.level.setBlock(pos, glow.defaultBlockState(), 3);
        Method extractInfo = DebugEntryLookingAt.DebugEntryLookingAtState.class.getDeclaredMethod("extractInfo", List.class, Level.class, BlockPos.class);
        extractInfo.setAccessible(true);
        List<String> lines = new ArrayList<>();
        extractInfo.invoke(new DebugEntryLookingAt.BlockStateInfo(), lines, game.level, pos);
        // The third line of the debug looking-at info ends with the block state's global id, which
        // must be positive.
        int id = Block.BLOCK_STATE_REGISTRY.getId(glow.defaultBlockState());
        assertTrue(id > 0 && lines.get(2).endsWith("Id: " + id));
    }

    @Test
    void floatTexturesRebuiltColourAndRgba16() {
        // RGBA8 is requested from OpenGL as GL_RGBA32F with GL_FLOAT components.
        assertEquals(GL30.GL_RGBA32F, GlConst.toGlInternalId(TextureFormat.RGBA8));
        assertEquals(GL30.GL_FLOAT, GlConst.toGlType(TextureFormat.RGBA8));
        RenderTarget target = new RenderTarget("T", false);
        target.createBuffers(4, 4);
        // createBuffers labels the colour texture, its view wraps that same texture, and the first
        // texture the device created is closed.
        assertEquals("T / Color", target.getColorTexture().getLabel());
        assertSame(target.getColorTexture(), target.getColorTextureView().texture());
        assertTrue(RenderSystem.getDevice().createdTextures.get(0).isClosed());
        // RGBA16 is the last enum constant, with 16 bytes per pixel and a colour aspect.
        TextureFormat rgba16 = TextureFormat.valueOf("RGBA16");
        assertEquals(TextureFormat.values().length - 1, rgba16.ordinal());
        assertEquals(16, rgba16.pixelSize());
        assertTrue(rgba16.hasColorAspect());
    }
}
