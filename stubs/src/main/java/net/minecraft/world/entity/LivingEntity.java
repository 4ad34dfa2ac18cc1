// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: plain, health, attributes, equipment and status effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float health;
    protected boolean dead;
    public int deathTime;
    @Nullable
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        this(type, level, createLivingAttributes().build());
    }

    /**
     * Takes its attribute defaults as an argument here; Minecraft's LivingEntity looks them up by
     * entity type in DefaultAttributes.
     */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, AttributeSupplier defaultAttributes) {
        super(type, level);
        this.attributes = new AttributeMap(defaultAttributes);
        this.health = this.getMaxHealth();
    }

    /**
     * Only three attributes here; Minecraft's createLivingAttributes adds many more, such as
     * movement speed and knockback resistance.
     */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    public AttributeMap getAttributes() {
        return this.attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.attributes.getValue(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !this.isRemoved() && this.health > 0.0F;
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return this.lastDamageSource;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Takes the full amount off health; Minecraft's hurtServer also checks invulnerability and
        // the hurt cooldown and reduces damage by armor and absorption.
        if (this.isRemoved() || this.isDeadOrDying() || amount <= 0.0F) {
            return false;
        }
        this.lastDamageSource = source;
        this.setHealth(this.getHealth() - amount);
        for (MobEffectInstance effect : new ArrayList<>(this.activeEffects.values())) {
            effect.onMobHurt(level, this, source, amount);
        }
        if (this.isDeadOrDying()) {
            this.die(source);
        }
        return true;
    }

    /**
     * Only sets the flag here; Minecraft's die also drops loot, credits the killer and broadcasts
     * the death.
     */
    public void die(DamageSource source) {
        this.dead = true;
    }

    protected void tickDeath() {
        this.deathTime++;
        if (this.deathTime >= 20 && !this.isRemoved()) {
            this.remove(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        this.tickEffects();
        if (this.isDeadOrDying()) {
            this.tickDeath();
        }
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        if ((reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED) && this.level() instanceof ServerLevel serverLevel) {
            for (MobEffectInstance effect : new ArrayList<>(this.activeEffects.values())) {
                effect.onMobRemoved(serverLevel, this, reason);
            }
        }
        super.remove(reason);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return this.activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect);
    }

    public final boolean addEffect(MobEffectInstance effect) {
        return this.addEffect(effect, null);
    }

    /**
     * Has no canBeAffected check here, unlike Minecraft's, which first rejects effects this entity
     * cannot receive.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance current = this.activeEffects.get(effect.getEffect());
        if (current == null) {
            this.activeEffects.put(effect.getEffect(), effect);
            this.onEffectAdded(effect, source);
            return true;
        }
        if (current.update(effect)) {
            this.onEffectUpdated(current);
            return true;
        }
        return false;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = this.activeEffects.remove(effect);
        if (removed == null) {
            return false;
        }
        this.onEffectsRemoved(List.of(removed));
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect, @Nullable Entity source) {
        if (this.level() instanceof ServerLevel) {
            effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
            effect.onEffectStarted(this);
        }
    }

    protected void onEffectUpdated(MobEffectInstance effect) {
        if (this.level() instanceof ServerLevel) {
            MobEffect value = effect.getEffect().value();
            value.removeAttributeModifiers(this.attributes);
            value.addAttributeModifiers(this.attributes, effect.getAmplifier());
        }
    }

    protected void onEffectsRemoved(Collection<MobEffectInstance> effects) {
        if (this.level() instanceof ServerLevel) {
            for (MobEffectInstance effect : effects) {
                effect.getEffect().value().removeAttributeModifiers(this.attributes);
            }
        }
    }

    protected void tickEffects() {
        if (this.level() instanceof ServerLevel serverLevel) {
            List<MobEffectInstance> ended = new ArrayList<>();
            for (MobEffectInstance effect : new ArrayList<>(this.activeEffects.values())) {
                if (!effect.tickServer(serverLevel, this)) {
                    this.activeEffects.remove(effect.getEffect());
                    ended.add(effect);
                }
            }
            if (!ended.isEmpty()) {
                this.onEffectsRemoved(ended);
            }
        }
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    @Override
    public ItemStack getWeaponItem() {
        return this.getMainHandItem();
    }
}
