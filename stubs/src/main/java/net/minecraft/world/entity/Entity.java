// Stand-in for Minecraft's net.minecraft.world.entity.Entity: plain, position, motion, air, tags and custom data of an entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    public static final int MAX_ENTITY_TAG_COUNT = 1024;

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public boolean needsSync;
    public boolean hurtMarked;
    public double fallDistance;
    private int airSupply;
    private final Set<String> tags = new HashSet<>();
    private CustomData customData = CustomData.of(new CompoundTag());
    @Nullable
    private Entity.RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.airSupply = this.getMaxAirSupply();
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public Level level() {
        return this.level;
    }

    public Component getName() {
        return this.type.getDescription();
    }

    public Vec3 position() {
        return this.position;
    }

    public double getX() {
        return this.position.x();
    }

    public double getY() {
        return this.position.y();
    }

    public double getZ() {
        return this.position.z();
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void setPos(Vec3 pos) {
        this.position = pos;
    }

    public double distanceToSqr(Vec3 pos) {
        double dx = this.getX() - pos.x();
        double dy = this.getY() - pos.y();
        double dz = this.getZ() - pos.z();
        return dx * dx + dy * dy + dz * dz;
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(this.xRot);
        double yaw = Math.toRadians(-this.yRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.setDeltaMovement(new Vec3(x, y, z));
    }

    public void lerpMotion(Vec3 movement) {
        this.setDeltaMovement(movement);
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Landing just clears the distance; Minecraft first passes it to the landed-on block's
        // fall handling, so state and pos go unused here.
        if (onGround) {
            this.fallDistance = 0.0;
        } else if (y < 0.0) {
            this.fallDistance -= y;
        }
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public int getAirSupply() {
        return this.airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    /**
     * All entities share one static set of the three stub damage types; Minecraft takes sources
     * from the entity's level.
     */
    public DamageSources damageSources() {
        return DAMAGE_SOURCES;
    }

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    public Set<String> entityTags() {
        return this.tags;
    }

    public boolean addTag(String tag) {
        return this.tags.size() < MAX_ENTITY_TAG_COUNT && this.tags.add(tag);
    }

    public boolean removeTag(String tag) {
        return this.tags.remove(tag);
    }

    @Nullable
    public ItemStack getWeaponItem() {
        return null;
    }

    public void tick() {
        this.baseTick();
        this.applyEffectsFromBlocks();
    }

    /**
     * Checks one floored block position per tick into a no-op applier; Minecraft checks blocks
     * along the moving bounding box and applies their effects.
     */
    protected void applyEffectsFromBlocks() {
        BlockPos pos = new BlockPos(Mth.floor(this.getX()), Mth.floor(this.getY()), Mth.floor(this.getZ()));
        this.level.getBlockState(pos).entityInside(this.level, pos, this, InsideBlockEffectApplier.NOOP, true);
    }

    /**
     * Empty, while Minecraft's base tick handles fire, lava, water and portal state.
     */
    public void baseTick() {
    }

    public boolean isAlive() {
        return !this.isRemoved();
    }

    public boolean isRemoved() {
        return this.removalReason != null;
    }

    @Nullable
    public Entity.RemovalReason getRemovalReason() {
        return this.removalReason;
    }

    public void remove(Entity.RemovalReason reason) {
        this.setRemoved(reason);
    }

    public void discard() {
        this.remove(Entity.RemovalReason.DISCARDED);
    }

    public void setRemoved(Entity.RemovalReason reason) {
        // Only the first reason is kept; Minecraft also dismounts passengers and tells the level
        // the entity is gone.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "['" + this.getName().getString() + "'/" + this.id + ", x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION;
    }
}
