// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: plain, the server's level; tick() runs the due scheduled block ticks and the random ticks.
package net.minecraft.server.level;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ClassInstanceMultiMap;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private static final int RANDOM_TICK_SPEED = 3;

    private final MinecraftServer server;

    private final ClassInstanceMultiMap<Entity> entities = new ClassInstanceMultiMap<>(Entity.class);

    public final List<Map.Entry<Entity, Byte>> sentEntityEvents = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    public boolean addFreshEntity(Entity entity) {
        if (this.entities.contains(entity)) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    public Iterable<Entity> getAllEntities() {
        return List.copyOf(this.entities);
    }

    public <T extends Entity> Collection<T> getEntitiesOfClass(Class<T> type) {
        return this.entities.find(type);
    }

    public List<ServerPlayer> players() {
        return new ArrayList<>(this.entities.find(ServerPlayer.class));
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        // The event is only recorded in sentEntityEvents, not sent to tracking clients as
        // Minecraft does.
        this.sentEntityEvents.add(new AbstractMap.SimpleImmutableEntry<>(entity, event));
    }

    public void tick() {
        this.gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = this.scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.triggerTick() <= this.gameTime) {
                due.add(tick);
                it.remove();
            }
        }
        for (ScheduledTick tick : due) {
            BlockState state = this.getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), this.random);
            }
        }
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(this.blocks.entrySet())) {
            BlockState state = entry.getValue();
            // Each randomly ticking block gets its own 3-in-4096 chance at a fixed speed, where
            // Minecraft picks random positions per section at the game-rule speed.
            if (state.isRandomlyTicking() && this.random.nextInt(4096) < RANDOM_TICK_SPEED && this.getBlockState(entry.getKey()) == state) {
                state.randomTick(this, entry.getKey(), this.random);
            }
        }
    }
}
